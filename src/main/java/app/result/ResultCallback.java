/*
 * Handles the Boolean result of a permission request for the colouring fragment.
 */
package app.result;

import androidx.activity.result.ActivityResultCallback;

import app.coloring.ui.DrawingFragment;

/**
 * Kind 17: the storage permission result of the colouring screen. Only an explicit TRUE saves the
 * drawing; FALSE or null does nothing.
 */
public final class ResultCallback implements ActivityResultCallback<Boolean> {
    public final DrawingFragment fragment;
    public final int kind;

    public ResultCallback(DrawingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        // Comparing with Boolean.TRUE avoids unboxing a null result. kind is never consulted, so
        // every instance behaves the same.
        if (Boolean.TRUE.equals(granted)) {
            fragment.saveDrawing();
        }
    }
}
