// Stand-in for InfiniteScrollAdapter's data observer: any change in the wrapped adapter refreshes the infinite one.
package com.yarolegovich.discretescrollview;

import androidx.recyclerview.widget.RecyclerView;

public final class InfiniteScrollAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final InfiniteScrollAdapter adapter;
    public final int kind;

    public InfiniteScrollAdapterObserver(InfiniteScrollAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        adapter.notifyDataSetChanged();
    }
}
