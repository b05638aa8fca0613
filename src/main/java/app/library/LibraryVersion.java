/*
 * An immutable pair of a library name and a version string, compared and hashed on both fields so
 * it can be kept in sets like the one ComponentHandler.snapshotSet returns. The constructor
 * rejects a null version but accepts a null name.
 */
package app.library;

import app.coloring.ColoringHelper;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) object;
            return this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as (nameHash ^ 1000003) * 1000003 ^ versionHash, so pairs that
        // are equal by equals always get the same hash.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {

        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");

        sb.append(this.libraryName);
        sb.append(", version=");

        return ColoringHelper.appendTwo(sb, this.version, "}");
    }
}
