/*
 * Only animationRunning steers run; kind is stored alongside it, but run never reads it. Both
 * branches call back into the same Drawing_Coloring_Shape, and the restore branch passes that
 * activity's own currentFragmentName, so that name must be current when run fires.
 */
package actions;

import com.prisavan.baby.games.coloring.book.kids.Drawing_Coloring_Shape.Drawing_Coloring_Shape;

/**
 * Runs after the interstitial when a colouring page is closed (kind 7): back to the page list, or,
 * when the page's opening animation was still running, back to the screen recorded before.
 */
public final class ExitAction implements Runnable {
    public final int kind;
    public final Drawing_Coloring_Shape activity;
    public final boolean animationRunning;

    public ExitAction(int kind, Drawing_Coloring_Shape activity, boolean animationRunning) {
        this.kind = kind;
        this.activity = activity;
        this.animationRunning = animationRunning;
    }

    @Override
    public void run() {
        if (!animationRunning) {
            activity.showMainMenu();
        } else {
            activity.restoreFragment(activity.currentFragmentName);
        }
    }
}
