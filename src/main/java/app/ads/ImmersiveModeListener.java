package app.ads;

import android.view.View;

public final class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;

    public ImmersiveModeListener(View view) {
        this.view = view;
    }

    /**
     * Applies the same fixed flag set on every change, whatever visibility was reported.
     */
    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        int navigationHidden = visibility & 2;
        view.setSystemUiVisibility(4098);
    }
}
