/*
 * Feeds a RecyclerView from one untyped items list whose element type depends on kind: ConfigList
 * rows for kind 0 and ColorItem chips for any other kind. onCreateViewHolder picks the layout and
 * holder by kind, and onBindViewHolder casts by the same test, so items, kind and holder type must
 * agree. requestManager is needed only for kind 0 rows. Chip taps go through a
 * SelectionClickListener built with this adapter and the holder. Both requestManager and the
 * listener are public fields that are set from outside before binding.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ad.config.AdConfig;
import ad.config.ConfigList;

import app.coloring.ColorItem;
import app.coloring.ColorItemHolder;
import app.coloring.SelectionClickListener;
import app.media.GlideRequestManager;

import com.prisavan.baby.games.coloring.book.kids.Castum_View.richpath.RichPathView;
import com.prisavan.baby.games.coloring.book.kids.R;

import gallery.ItemClickListener;

import java.util.List;

import listeners.ClickListener;

/**
 * Kind 0: the start screen's house-ad rows, one ConfigList of up to four ads per row; a tap opens
 * the ad's link. Kind 1: the colour-by-numbers palette, one chip per ColorItem showing its number
 * on its colour, full size while selected; a tap goes to the listener.
 */
public final class ColorPaletteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    public List items;
    public GlideRequestManager requestManager;
    public ClickListener listener;

    public ColorPaletteAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before items is assigned.
        return items == null ? 0 : items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (kind == 0) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads_row, parent, false);
            return new AdRowHolder(row);
        }
        // Any kind other than 0 gets a colour chip, not only kind 1.
        View chip = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_number, parent, false);
        ColorItemHolder holder = new ColorItemHolder(chip);
        holder.container = chip.findViewById(R.id.color_container);
        holder.preview = chip.findViewById(R.id.color_preview);
        holder.label = chip.findViewById(R.id.color_label);
        // The click listener is made once per holder when it is created, not on every bind, and it
        // receives the adapter and that holder.
        holder.container.setOnClickListener(new SelectionClickListener(this, holder, 0));
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (kind == 0) {
            List configs = ((ConfigList) items.get(position)).items;
            ImageView[] images = ((AdRowHolder) holder).images;
            Activity activity = (Activity) holder.itemView.getContext();
            // A row always has exactly four image slots. A ConfigList with fewer ads hides the
            // spare slots, and any ads past the fourth are not shown.
            for (int i = 0; i < images.length; i++) {
                if (i < configs.size()) {
                    AdConfig config = (AdConfig) configs.get(i);
                    images[i].setVisibility(View.VISIBLE);
                    // requestManager must be set before a kind 0 row binds.
                    requestManager.load(config.getAdsSize()).into(images[i]);
                    images[i].setOnClickListener(new ItemClickListener(images[i], config, activity));
                } else {
                    // INVISIBLE rather than GONE keeps the remaining images in their places. The
                    // listener is cleared because a recycled holder still carries the one from a
                    // previous row.
                    images[i].setVisibility(View.INVISIBLE);
                    images[i].setOnClickListener(null);
                }
            }
            return;
        }
        ColorItem item = (ColorItem) items.get(position);
        ColorItemHolder chip = (ColorItemHolder) holder;
        chip.label.setText(String.valueOf(item.index));
        // The colour comes from the number alone, through RichPathView.numberColor, and not from
        // any colour field of the item.
        chip.preview.setBackgroundColor(RichPathView.numberColor(item.index));
        // Any state other than 1 shrinks the chip to 90 percent on both axes.
        float scale = item.state == 1 ? 1.0f : 0.9f;
        chip.container.setScaleX(scale);
        chip.container.setScaleY(scale);
    }

    /**
     * Looks up the four image views once per inflated row, in the order that onBindViewHolder
     * pairs with list positions 0 to 3.
     */
    public static final class AdRowHolder extends RecyclerView.ViewHolder {
        public final ImageView[] images;

        public AdRowHolder(View view) {
            super(view);
            images = new ImageView[]{view.findViewById(R.id.ads_image_1), view.findViewById(R.id.ads_image_2),
                    view.findViewById(R.id.ads_image_3), view.findViewById(R.id.ads_image_4)};
        }
    }
}
