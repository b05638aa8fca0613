/*
 * Looks up the tapped page through the listener's owner, which must be a MediaAdapter, and passes
 * its position and item to that adapter's listener.
 */
package dispatch;

import adapter.MediaAdapter;
import gallery.ItemClickListener;

/**
 * Runs 200 ms after a page of a picture list is tapped (kind 11), once the press animation has
 * shown: the list's listener gets the tapped page.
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
        // The position was fixed when the tap was queued; if items no longer reaches it, for
        // example position 4 in a list of 3, the tap is dropped.
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        adapter.listener.onItemClick(position, adapter.items.get(position));
    }
}
