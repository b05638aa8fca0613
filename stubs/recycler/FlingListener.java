package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView's OnFlingListener under the name the carousel's fling listener extends. */
public abstract class FlingListener extends RecyclerView.OnFlingListener {
}
