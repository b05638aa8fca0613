/*
 * Plays a whoosh sound from the raw resources on each fling of the discrete scroll view.
 */
package app.ads;

import com.prisavan.baby.games.coloring.book.kids.R;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import androidx.recyclerview.widget.RecyclerView.OnFlingListener;

import app.proxy.SharedMediaPlayerHolder;

public final class ScrollViewFlingListener extends OnFlingListener {
    public final DiscreteScrollView scrollView;

    public ScrollViewFlingListener(DiscreteScrollView discreteScrollView) {
        this.scrollView = discreteScrollView;
    }

    @Override
    public final boolean onFling(int velocityX, int velocityY) {
        SharedMediaPlayerHolder.playSound(scrollView, R.raw.fling_whoosh);
        // Returning false leaves the fling unconsumed, so the view still scrolls by its default
        // handling.
        return false;
    }
}
