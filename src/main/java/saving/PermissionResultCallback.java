/*
 * Reacts to the storage permission answer by calling saveDrawing on the owner, which is cast
 * according to kind.
 */
package saving;

import androidx.activity.result.ActivityResultCallback;

import com.prisavan.baby.games.coloring.book.kids.Drawing_Show_Color.Drawing_Show_Color;
import com.prisavan.baby.games.coloring.book.kids.Drawing_Sky.Drawing_Sky;

/**
 * The storage permission answer (kind 0 reveal the colour, kind 2 neon drawing): when granted the
 * drawing is saved.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final Object owner;
    public final int kind;

    public PermissionResultCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // A null answer counts as a refusal, so nothing is saved.
        if (granted == null || !granted) {
            return;
        }
        // Every kind other than 0 is taken as Drawing_Sky; an owner of any other type fails the
        // cast with ClassCastException.
        if (kind == 0) {
            ((Drawing_Show_Color) owner).saveDrawing();
        } else {
            ((Drawing_Sky) owner).saveDrawing();
        }
    }
}
