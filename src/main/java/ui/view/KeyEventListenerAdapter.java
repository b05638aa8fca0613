package ui.view;

import android.view.KeyEvent;

public final class KeyEventListenerAdapter implements M.j_2 {
    public final KeyEventDispatcher owner;

    /**
     * Passes each key event to its owner and returns the owner's handled result.
     */
    public KeyEventListenerAdapter(KeyEventDispatcher keyEventDispatcher) {
        this.owner = keyEventDispatcher;
    }

    @Override // M.j_2
    public final boolean b(KeyEvent keyEvent) {
        return this.owner.dispatchKeyEvent(keyEvent);
    }
}
