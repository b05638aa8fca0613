/*
 * Feeds an infinite-scroll carousel of drawing packs. Items that are ProgressDetails get view type
 * 0 and are shown as images found by resource name and loaded through Glide; any other item gets
 * type 10 and has nothing bound. Each created holder gets a mode-0 ItemClickListener, which reads
 * helper, listener and items from this adapter at click time, so those public fields must be
 * assigned before any click arrives.
 */
package gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.progress.ProgressDetails;

import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.prisavan.baby.games.coloring.book.kids.Castum_View.ImageView_My_Effect_Click;
import com.prisavan.baby.games.coloring.book.kids.R;

import java.util.List;

import listeners.ClickListener;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public RequestManager glide;
    public List items;
    public InfiniteScrollAdapter helper;
    public ClickListener listener;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // For example, the list [ProgressDetails, String] gives types 0 and 10.
        return this.items.get(position) instanceof ProgressDetails ? 0 : 10;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            ProgressDetails progressDetails = (ProgressDetails) this.items.get(position);
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // getPhotoPath is treated as a drawable resource name in the app's own package, so a
            // path of "pack_1" resolves to the id of a drawable named pack_1.
            int drawableId = imageViewHolder.itemView.getResources().getIdentifier(progressDetails.getPhotoPath(), "drawable", imageViewHolder.itemView.getContext().getPackageName());
            ((RequestBuilder) this.glide.load(drawableId).centerCrop()).into(imageViewHolder.image);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType != 0) {
            return null;
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_drawing_pack, viewGroup, false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(view);
        ImageView_My_Effect_Click imageView = view.findViewById(R.id.imagetestimonial);
        imageViewHolder.image = imageView;
        // The listener is attached once per created holder, not on every bind, and it looks up the
        // holder's adapter position when clicked, so a reused holder still reports the right item.
        imageView.setOnClickListener(new ItemClickListener(this, imageViewHolder, view, 0));
        return imageViewHolder;
    }
}
