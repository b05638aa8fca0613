/*
 * One click listener serves three kinds of list rows, chosen by mode. Mode 0 works on a
 * ColorPaletteAdapter. There, clicking an entry whose state is not 1 plays a sound and reports the
 * entry to the adapter's listener; it then reports and resets any other selected entry and sets
 * every other entry's state to 0. Mode 1 and any other mode work on a MediaAdapter with a
 * DualImageHolder or TripleImageHolder. They mark only the clicked ImageEntry as selected, play
 * the sound, report it to a non-null listener and refresh the whole list.
 */
package app.coloring;

import com.prisavan.baby.games.coloring.book.kids.R;

import android.view.View;

import app.ui.holder.DualImageHolder;
import app.ui.holder.TripleImageHolder;
import adapter.MediaAdapter;
import app.proxy.SharedMediaPlayerHolder;
import androidx.recyclerview.widget.RecyclerView;
import adapters.ColorPaletteAdapter;
import tools.ImageEntry;
import listeners.ClickListener;

public final class SelectionClickListener implements View.OnClickListener {
    /**
     * The holder and host casts in onClick depend on this value; a holder or adapter of another
     * type for the mode ends in a ClassCastException.
     */
    public final int mode;
    public final RecyclerView.Adapter host;
    public final RecyclerView.ViewHolder holder;

    public SelectionClickListener(RecyclerView.Adapter host, RecyclerView.ViewHolder holder, int mode) {
        this.mode = mode;
        this.host = host;
        this.holder = holder;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (this.mode) {
            case 0: {
                int pos;
                ColorItemHolder h = (ColorItemHolder) this.holder;
                // NO_POSITION means the holder has no adapter position, so the click is ignored.
                if (h.getPosition() != RecyclerView.NO_POSITION) {
                    pos = h.getPosition();
                    ColorPaletteAdapter adapter = (ColorPaletteAdapter) host;
                    // An entry already in state 1 ignores the click, with no sound and no
                    // callback.
                    if (((ColorItem) adapter.items.get(pos)).state != 1) {
                        SharedMediaPlayerHolder.playSound(h.preview, R.raw.color_pick);
                        adapter.listener.onItemClick(pos, adapter.items.get(pos));
                        for (int i = 0; i < adapter.items.size(); i++) {
                            if (i != pos) {
                                // E.g. with entry 1 in state 1 and entry 2 clicked, the listener
                                // gets 2 and then 1, and entries 0 and 1 end in state 0; this
                                // method does not change the clicked entry's state.
                                if (((ColorItem) adapter.items.get(i)).state == 1) {
                                    adapter.listener.onItemClick(i, adapter.items.get(i));
                                    ((ColorItem) adapter.items.get(i)).state = 0;
                                }
                                ((ColorItem) adapter.items.get(i)).state = 0;
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                DualImageHolder h = (DualImageHolder) this.holder;
                if (h.getPosition() != RecyclerView.NO_POSITION) {
                    // Exactly the clicked index gets selected 1 and every other entry 0 before the
                    // listener runs, so the listener sees the new flags.
                    for (int i = 0; i < ((MediaAdapter) host).items.size(); i++) {
                        ImageEntry entry = (ImageEntry) ((MediaAdapter) host).items.get(i);
                        if (h.getPosition() == i)
                            entry.selected = 1;
                        else
                            entry.selected = 0;
                    }
                    SharedMediaPlayerHolder.playSound(clickedView, R.raw.color_pick);
                    ImageEntry entry = (ImageEntry) ((MediaAdapter) host).items.get(h.getPosition());
                    ClickListener listener = ((MediaAdapter) host).listener;
                    if (listener != null)
                        listener.onItemClick(h.getPosition(), entry);
                    ((MediaAdapter) host).notifyDataSetChanged();
                    return;
                }
                return;
            }
            default: {
                // Same steps as mode 1, with a TripleImageHolder.
                TripleImageHolder h = (TripleImageHolder) this.holder;
                if (h.getPosition() != RecyclerView.NO_POSITION) {
                    for (int i = 0; i < ((MediaAdapter) host).items.size(); i++) {
                        ImageEntry entry = (ImageEntry) ((MediaAdapter) host).items.get(i);
                        if (h.getPosition() == i)
                            entry.selected = 1;
                        else
                            entry.selected = 0;
                    }
                    SharedMediaPlayerHolder.playSound(clickedView, R.raw.color_pick);
                    ImageEntry entry = (ImageEntry) ((MediaAdapter) host).items.get(h.getPosition());
                    ClickListener listener = ((MediaAdapter) host).listener;
                    if (listener != null)
                        listener.onItemClick(h.getPosition(), entry);
                    ((MediaAdapter) host).notifyDataSetChanged();
                    return;
                }
                return;
            }
        }
    }
}
