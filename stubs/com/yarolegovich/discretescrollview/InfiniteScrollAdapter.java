// Stand-in for DiscreteScrollView's InfiniteScrollAdapter: wraps an adapter and repeats its items without end.
package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class InfiniteScrollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int CENTER = Integer.MAX_VALUE / 2;
    public RecyclerView.Adapter wrapped;
    // Follows the scroll view's current (centred) item.
    public final State state = new State();

    public static final class State {
        public int currentPosition;
    }

    public int toRealPosition(int position) {
        int count = wrapped.getItemCount();
        if (count <= 1) {
            return position;
        }
        int real = (position - CENTER) % count;
        return real < 0 ? real + count : real;
    }

    @Override
    public int getItemCount() {
        int count = wrapped.getItemCount();
        return count > 1 ? Integer.MAX_VALUE : count;
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(toRealPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, toRealPosition(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        wrapped.onAttachedToRecyclerView(recyclerView);
        // The library's adapter also registers a data observer on the wrapped adapter when it is
        // attached, but this stub registers none.
        if (recyclerView instanceof DiscreteScrollView) {
            ((DiscreteScrollView) recyclerView).addOnItemChangedListener((holder, position) -> state.currentPosition = position);
        }
        // Starts in the middle, on the first real item, so the list can be swiped both ways.
        if (wrapped.getItemCount() > 1) {
            state.currentPosition = CENTER;
            recyclerView.scrollToPosition(CENTER);
        }
    }
}
