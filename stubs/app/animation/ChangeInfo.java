package app.animation;

import androidx.recyclerview.widget.RecyclerView;

/** Stands in for DefaultItemAnimator.ChangeInfo. */
public class ChangeInfo {
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
}
