/*
 * Adapts a KeyEventDispatcher to the androidx Component interface by forwarding
 * superDispatchKeyEvent to the owner's dispatchKeyEvent and returning its result unchanged.
 */
package ui.view;

import android.view.KeyEvent;

import androidx.core.view.KeyEventDispatcher.Component;

public final class KeyEventListenerAdapter implements Component {
    public final KeyEventDispatcher owner;

    public KeyEventListenerAdapter(KeyEventDispatcher keyEventDispatcher) {
        this.owner = keyEventDispatcher;
    }

    @Override // androidx.core.view.KeyEventDispatcher.Component
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.owner.dispatchKeyEvent(keyEvent);
    }
}
