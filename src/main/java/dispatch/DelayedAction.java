package dispatch;

import adapter.MediaAdapter;
import android.content.Context;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.coloring.ui.DrawingFragment;
import app.progress.LevelProgress;
import app.ui.holder.ImageContainerHolder;
import com.prisavan.baby.games.coloring.book.kids.Drawing_Coloring_Shape.Drawing_Coloring_Shape;
import gallery.ItemClickListener;

/**
 * Runs 200 ms after a page of a picture list is tapped (kind 11), once the press animation has
 * shown: the list's listener gets the tapped page. The pack's page list has none: there the page
 * opens in a DrawingFragment behind the curtain, spanning the whole screen.
 */
public final class DelayedAction implements Runnable {
    public final int position;
    public final int kind;
    public final ItemClickListener source;

    public DelayedAction(int position, int kind, ItemClickListener source) {
        this.position = position;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void run() {
        MediaAdapter adapter = (MediaAdapter) source.owner;
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position, adapter.items.get(position));
            return;
        }
        Context context = ((ImageContainerHolder) source.target).itemView.getContext();
        if (context instanceof Drawing_Coloring_Shape) {
            Drawing_Coloring_Shape screen = (Drawing_Coloring_Shape) context;
            Bundle args = new Bundle();
            args.putInt("id_position", position);
            args.putSerializable("progress_details", (LevelProgress) adapter.items.get(position));
            DrawingFragment page = new DrawingFragment();
            page.setArguments(args);
            int root = screen.rootLayout.getId();
            ConstraintLayout.LayoutParams full = new ConstraintLayout.LayoutParams(0, 0);
            full.startToStart = full.endToEnd = full.topToTop = full.bottomToBottom = root;
            screen.showColoringFragment(2131230849, page, full);
        }
    }
}
