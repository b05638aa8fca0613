/*
 * Drives the tool options list from animator events. In SHOW_LIST mode each repeat reloads the
 * options adapter with the selected tool's items and scrolls to its selected entry, and the end
 * makes the list visible and opens the size popup. Any other mode hides the list at the end and
 * opens the size popup only in eraser mode. Start and cancel do nothing in any mode.
 */
package app.freedrawing;

import android.animation.Animator;
import android.view.View;

/**
 * Mode 0 (SHOW_LIST) and every other mode react differently to the same animator events.
 */
public final class AnimationListener implements Animator.AnimatorListener {

    protected static final int SHOW_LIST = 0;

    /**
     * The fragment whose optionsList, optionAdapter and toolStates are changed. It is read on
     * every event, so it must stay set for the listener's lifetime.
     */
    public final DrawingFragment fragment;
    public final int mode;


    public AnimationListener(DrawingFragment fragment, int mode) {

        this.mode = mode;
        this.fragment = fragment;

    }

    @Override
    public final void onAnimationStart(Animator animator) {

        // Every case here only breaks, so a start event has no effect in any mode.
        switch (mode) {

            case SHOW_LIST:


                break;

        }

    }

    @Override
    public final void onAnimationEnd(Animator animator) {

        switch (mode) {

            case SHOW_LIST:

                DrawingFragment fragment = this.fragment;
                // UI work happens only while getActivity() is non-null and not finishing.
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {

                    // Unlike the other branches, this one does not check optionsList for null
                    // first.
                    fragment.optionsList.setVisibility(View.VISIBLE);
                    fragment.showSizePopup();

                }

                break;

            default:

                // The local declared in the SHOW_LIST case is in scope here but not assigned on
                // this path, so it is assigned again before use.
                fragment = this.fragment;
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {

                    if (fragment.optionsList != null) {

                        fragment.optionsList.setVisibility(View.GONE);
                        // After hiding, the size popup reappears only while the eraser is active.
                        if (fragment.eraserMode) fragment.showSizePopup();

                    }

                }

                break;

        }

    }


    @Override
    public final void onAnimationCancel(Animator animator) {

        switch (mode) {

            case SHOW_LIST:

                break;

        }

    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

        switch (mode) {

            case SHOW_LIST:

                DrawingFragment fragment = this.fragment;
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {

                    if (fragment.optionsList != null) {

                        // The items are replaced before the scroll, so the scroll position refers
                        // to the new list. Both use the same toolStates entry, selected by
                        // selectedTool.
                        fragment.optionAdapter.replaceItems(fragment.toolStates.get(fragment.selectedTool).items);
                        fragment.optionsList.scrollToPosition(fragment.toolStates.get(fragment.selectedTool).selectedIndex);

                    }

                }

                break;

        }

    }
}
