// Stand-in for InfiniteScrollAdapter's data observer: any change in the wrapped adapter refreshes the infinite one.
package M4;

import androidx.recyclerview.widget.RecyclerView;

public final class k_2 extends RecyclerView.AdapterDataObserver {
    public final l_2 adapter;
    public final int kind;

    public k_2(l_2 adapter, int kind) {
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
