package ui.view;

import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarOverlayLayout;

/** Stands in for the fields of AppCompat's WindowDecorActionBar that ActionModeHider touches. */
public class ActionBarController {
    public boolean contentAnimations;
    public View contentView;
    public ActionBarContainer containerView;
    public Object currentAnimation;
    public ActionMode.Callback deferredModeDestroyCallback;
    public ActionMode deferredDestroyActionMode;
    public ActionBarOverlayLayout overlayLayout;
}
