/*
 * Formats library versions as space-separated name/version tokens. A fixed set is formatted once
 * at construction, and describe adds the owner's current set, read fresh on each call, when that
 * set is not empty.
 */
package app.library;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
    public final String versionsText;
    public final ComponentHandler owner;

    public LibraryVersionSet(Set<LibraryVersion> versions, ComponentHandler owner) {
        this.versionsText = formatVersions(versions);
        this.owner = owner;
    }

    /**
     * {(a, 1), (b, 2)} gives "a/1 b/2" in the set's iteration order; an empty set gives an empty
     * string.
     */
    public static String formatVersions(Set<LibraryVersion> libraryVersions) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<LibraryVersion> iterator = libraryVersions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion libraryVersion = iterator.next();
            stringBuilder.append(libraryVersion.libraryName).append('/').append(libraryVersion.version);
            if (iterator.hasNext()) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }

    public final String describe() {
        Set<LibraryVersion> dynamic = this.owner.snapshotSet();
        // snapshotSet is called a second time here, so the appended part reflects the set at that
        // later call.
        return dynamic.isEmpty() ? this.versionsText : this.versionsText + " " + formatVersions(this.owner.snapshotSet());
    }
}
