// Stand-in for the DiscreteScrollView library's carousel view.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal RecyclerView that centres the current item (snapping after a drag or fling), scales
 * the items beside it through its item transformer, and reports the current item to its listeners.
 * A fling moves one item, or slides on when slide-on-fling is set and the fling is faster than the
 * threshold; a change of item is animated over the transition time.
 */
public class DiscreteScrollView extends RecyclerView {
    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    private final LinearLayoutManager layout;
    private final List<OnItemChangedListener> listeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    private boolean slideOnFling;
    private int slideOnFlingThreshold = 2100;
    private int transitionTimeMillis = 150;
    private int currentItem = NO_POSITION;
    private int pendingItem = 0;
    private int lastSettleOffset;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This stub always lays items out horizontally with a LinearLayoutManager, while the
        // library uses its own layout manager and can also scroll vertically.
        layout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView view, State state, int position) {
                CenteringScroller scroller = new CenteringScroller(view.getContext());
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        };
        setLayoutManager(layout);
        setOverScrollMode(OVER_SCROLL_NEVER);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                applyItemTransformation();
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                if (state == SCROLL_STATE_IDLE) {
                    settle();
                }
            }
        });
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.itemTransformer = transformer;
        applyItemTransformation();
    }

    public void setSlideOnFling(boolean slideOnFling) {
        this.slideOnFling = slideOnFling;
    }

    public void setSlideOnFlingThreshold(int threshold) {
        this.slideOnFlingThreshold = threshold;
    }

    public void setItemTransitionTimeMillis(int millis) {
        this.transitionTimeMillis = millis;
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        currentItem = NO_POSITION;
        pendingItem = 0;
        super.setAdapter(adapter);
    }

    @Override
    public void scrollToPosition(int position) {
        pendingItem = position;
        super.scrollToPosition(position);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (slideOnFling && Math.abs(velocityX) >= slideOnFlingThreshold) {
            return super.fling(velocityX, velocityY);
        }
        if (Math.abs(velocityX) < getMinFlingVelocity()) {
            return false;
        }
        OnFlingListener flingListener = getOnFlingListener();
        if (flingListener != null && flingListener.onFling(velocityX, velocityY)) {
            return true;
        }
        if (currentItem == NO_POSITION || getAdapter() == null) {
            return false;
        }
        int target = currentItem + (velocityX > 0 ? 1 : -1);
        smoothScrollToPosition(Math.max(0, Math.min(getAdapter().getItemCount() - 1, target)));
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingItem != NO_POSITION && getChildCount() > 0 && getAdapter() != null
                && pendingItem < getAdapter().getItemCount()) {
            int position = pendingItem;
            pendingItem = NO_POSITION;
            ViewHolder holder = findViewHolderForAdapterPosition(position);
            if (holder != null) {
                scrollBy(childCentre(holder.itemView) - parentCentre(), 0);
            }
            setCurrentItem(position);
        }
        applyItemTransformation();
    }

    private int childCentre(View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left = layout.getDecoratedLeft(child) - params.leftMargin;
        int right = layout.getDecoratedRight(child) + params.rightMargin;
        return (left + right) / 2;
    }

    private int parentCentre() {
        return (getPaddingLeft() + getWidth() - getPaddingRight()) / 2;
    }

    private void settle() {
        View closest = null;
        int offset = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = childCentre(child) - parentCentre();
            if (Math.abs(distance) < Math.abs(offset)) {
                offset = distance;
                closest = child;
            }
        }
        if (closest == null) {
            return;
        }
        int position = getChildAdapterPosition(closest);
        // An item that cannot reach the centre (at the end of a finite list) is taken where it stopped.
        if (offset != 0 && offset != lastSettleOffset && position != NO_POSITION) {
            lastSettleOffset = offset;
            smoothScrollToPosition(position);
        } else {
            lastSettleOffset = 0;
            setCurrentItem(position);
        }
    }

    private void setCurrentItem(int position) {
        if (position == NO_POSITION || position == currentItem) {
            return;
        }
        currentItem = position;
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        for (OnItemChangedListener listener : new ArrayList<>(listeners)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    private void applyItemTransformation() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float position = (childCentre(child) - parentCentre()) / (float) Math.max(1, child.getWidth());
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }

    private final class CenteringScroller extends LinearSmoothScroller {
        CenteringScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
        }

        @Override
        protected int calculateTimeForScrolling(int dx) {
            View child = DiscreteScrollView.this.getChildCount() > 0 ? DiscreteScrollView.this.getChildAt(0) : null;
            int itemWidth = child == null ? 0 : child.getWidth();
            if (itemWidth <= 0) {
                return super.calculateTimeForScrolling(dx);
            }
            return Math.max(1, (int) ((long) transitionTimeMillis * Math.abs(dx) / itemWidth));
        }
    }
}
