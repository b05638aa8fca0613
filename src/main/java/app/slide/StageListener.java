/*
 * Host activities implement this to receive stage 0, 1 and 2 reports with the forwarded values.
 */
package app.slide;

import androidx.fragment.app.Fragment;

import androidx.constraintlayout.widget.ConstraintLayout;

public interface StageListener {
    void onStageChanged(int stage, Fragment fragment, ConstraintLayout.LayoutParams owner);
}
