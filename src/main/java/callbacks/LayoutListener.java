/*
 * Waits for the first global layout of Drawing_Pixel's first colour chip before starting the page.
 */
package callbacks;

import android.view.ViewTreeObserver;

import com.prisavan.baby.games.coloring.book.kids.Drawing_Pixel.Drawing_Pixel;

/**
 * Pixel art's first layout (kind 0): once the colour chips and the grid have their size, the
 * first colour is selected and the first page is drawn. Runs once.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Drawing_Pixel activity;
    public final int kind;

    public LayoutListener(Drawing_Pixel activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first because global layout fires on every later layout pass
        // too. kind is never read.
        activity.getColorLayer1().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.getColorLayer1().setIs_select(true);
        activity.loadAnswerImage();
    }
}
