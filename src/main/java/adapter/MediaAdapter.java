/*
 * Shows a mixed list of drawing pages and image options in a RecyclerView, loading every picture
 * through Glide. getItemViewType maps each item to one of three layouts. onCreateViewHolder
 * inflates that layout, stores its image views on a holder and attaches click listeners.
 * onBindViewHolder works out the type again and loads the item's picture into the views that the
 * item's fields make visible. replaceItems refills the same list object that was given to the
 * constructor, so that list must stay mutable.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.coloring.SelectionClickListener;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.prisavan.baby.games.coloring.book.kids.R;

import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams;

import listeners.ClickListener;

import gallery.ItemClickListener;

import java.util.List;

import callbacks.ImageLoadListener;

import app.media.GlideRequestManager;

import tools.ImageEntry;

import app.progress.LevelProgress;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;


import app.ui.holder.DualImageHolder;
import app.ui.holder.ImageContainerHolder;
import app.ui.holder.TripleImageHolder;

public final class MediaAdapter extends RecyclerView.Adapter {
    public final RequestManager requestManager;
    /**
     * This is the caller's list reference, not a copy, and replaceItems clears and refills it in
     * place.
     */
    public final List items;
    public final ClickListener listener;


    public MediaAdapter(List items, GlideRequestManager requestManager, ClickListener listener) {
        this.requestManager = requestManager;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    // 0 = progress item, 1 = single-image entry, 2 = multi-image entry
    @Override
    public final int getItemViewType(int position) {
        List list = items;
        // A LevelProgress becomes type 0, whatever its fields hold.
        if (list.get(position) instanceof LevelProgress) {
            return 0;
        }
        if (list.get(position) instanceof ImageEntry) {
            // Kind 0 uses the two-image layout. Kinds 1, 2 and 3 all share the three-image layout,
            // and bind later splits them by kind, so an entry of kind 3 gives type 2.
            int layoutMode = ((ImageEntry) list.get(position)).kind;
            if (layoutMode == 0) {
                return 1;
            }
            if (layoutMode == 1) {
                return 2;
            }
            if (layoutMode == 2) {
                return 2;
            }
            if (layoutMode == 3) {
                return 2;
            }
        }
        return position;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position){
        RequestManager requestManager = this.requestManager;
        List items = this.items;
        // Bind works out the type again from the item itself, so each cast below matches the
        // holder that onCreateViewHolder built for that type.
        int viewType = getItemViewType(position);
        if(viewType == 0){
            ImageContainerHolder pageHolder = (ImageContainerHolder) holder;
            LevelProgress progress = (LevelProgress) items.get(position);
            int status = progress.status;
            ImageView image = pageHolder.image;
            RequestBuilder request;
            // Status 0 loads the drawable id held in pictureResId. If pictureResId is 0, the bind returns
            // without touching the image.
            if(status == 0){
                int pictureResId = progress.pictureResId;
                if(pictureResId == 0){
                    return;
                }
                request = requestManager.load(pictureResId);
            } else {
                // Any status other than 0 loads from the path returned by getPhotoPath instead of
                // a resource id.
                request = requestManager.load(progress.getPhotoPath());
            }
            RequestBuilder builder = (RequestBuilder) request.centerCrop();
            builder.into(image);
        } else if(viewType == 1){
            DualImageHolder dualHolder = (DualImageHolder) holder;
            ImageEntry entry = (ImageEntry) items.get(position);
            // A selected value of 1 shows only the second image, and any other value shows only
            // the first. Both visibilities are set every time because holders are reused, and an
            // old item's state would otherwise remain.
            int displayMode = entry.selected;
            ImageView firstImage = dualHolder.firstImage;
            ImageView secondImage = dualHolder.secondImage;
            if(displayMode == 1){
                secondImage.setVisibility(View.VISIBLE);
                firstImage.setVisibility(View.GONE);
                RequestBuilder builder = (RequestBuilder) requestManager.load(entry.resId).centerCrop();
                builder.into(secondImage);
            } else {
                secondImage.setVisibility(View.GONE);
                firstImage.setVisibility(View.VISIBLE);
                RequestBuilder builder = (RequestBuilder) requestManager.load(entry.resId).centerCrop();
                builder.into(firstImage);
            }
        } else if(viewType == 2){
            TripleImageHolder tripleHolder = (TripleImageHolder) holder;
            ImageEntry entry = (ImageEntry) items.get(position);
            int displayMode = entry.selected;
            ImageView thirdImage = tripleHolder.thirdImage;
            ImageView firstImage = tripleHolder.firstImage;
            ImageView secondImage = tripleHolder.secondImage;
            // In selected mode the first image is hidden, and the same resource is loaded into
            // both the second and third images.
            if(displayMode == 1){
                secondImage.setVisibility(View.VISIBLE);
                thirdImage.setVisibility(View.VISIBLE);
                firstImage.setVisibility(View.GONE);
                int layoutMode = entry.kind;
                LayoutParams params;
                // Kinds 2 and 3 are scaled to fit inside the view. The second image is given half
                // of the constrained width, and the return skips the kind 1 setup below.
                if (layoutMode == 2 || layoutMode == 3) {
                    RequestBuilder builder = (RequestBuilder) requestManager.load(entry.resId).centerInside();
                    builder.into(secondImage);
                    builder = (RequestBuilder) requestManager.load(entry.resId).centerInside();
                    builder.into(thirdImage);
                    // The cast needs a ConstraintLayout parent. The percent is set on every bind,
                    // 0.5 here and 1 below, because a reused holder keeps whatever value it was
                    // last given.
                    params = (LayoutParams) secondImage.getLayoutParams();
                    params.matchConstraintPercentWidth = 0.5F;
                    secondImage.setLayoutParams(params);
                    ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
                    secondImage.setScaleType(scaleType);
                    thirdImage.setScaleType(scaleType);
                    return;
                }
                // Kind 1 stretches both images with FIT_XY and loads them with no Glide transform,
                // and the second image takes the full constrained width.
                ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
                secondImage.setScaleType(scaleType);
                thirdImage.setScaleType(scaleType);
                requestManager.load(entry.resId).into(secondImage);
                requestManager.load(entry.resId).into(thirdImage);
                params = (LayoutParams) secondImage.getLayoutParams();
                params.matchConstraintPercentWidth = 1F;
                secondImage.setLayoutParams(params);
            } else {
                // In unselected mode the same split by kind is applied to the first image alone:
                // half width and FIT_CENTER for kinds 2 and 3, full width and FIT_XY otherwise.
                LayoutParams params;
                int layoutMode = entry.kind;
                if (layoutMode == 2 || layoutMode == 3) {
                    firstImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    params = (LayoutParams) firstImage.getLayoutParams();
                    params.matchConstraintPercentWidth = 0.5F;
                } else {
                    firstImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    params = (LayoutParams) firstImage.getLayoutParams();
                    params.matchConstraintPercentWidth = 1F;
                }
                firstImage.setLayoutParams(params);
                secondImage.setVisibility(View.GONE);
                thirdImage.setVisibility(View.GONE);
                firstImage.setVisibility(View.VISIBLE);
                int layoutModeCheck = entry.kind;
                RequestBuilder request;
                // Only kinds 2 and 3 add centerInside. Any other kind loads the image
                // untransformed and leaves the stretching to the FIT_XY scale type set above.
                if (layoutModeCheck == 2 || layoutModeCheck == 3) {
                    request = requestManager.load(entry.resId);
                    request = (RequestBuilder) request.centerInside();
                } else {
                    request = requestManager.load(entry.resId);
                }
                request.into(firstImage);
            }
        }
    }

    /**
     * The old size is read before clear, because clear would make it 0. Removal of the old range
     * is reported first, then insertion of the new one. With 5 old items and 3 new ones, positions
     * 0 to 4 are removed and 0 to 2 are inserted.
     */
    public final void replaceItems(List items) {
        List list = this.items;
        int size = list.size();
        list.clear();
        list.addAll(items);
        notifyItemRangeRemoved(0, size);
        notifyItemRangeInserted(0, list.size());
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        ViewHolder holder;
        // For type 0 the page image and container are found once, at creation. The frame drawable
        // is center-cropped and sent to an ImageLoadListener built on the container and holder,
        // rather than to an ImageView.
        if(viewType == 0){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawing_page, parent, false);
            holder = new ImageContainerHolder(itemView);
            ImageContainerHolder pageHolder = (ImageContainerHolder)holder;
            ImageView image = pageHolder.image = itemView.findViewById(R.id.page_image);
            ConstraintLayout container = pageHolder.container = itemView.findViewById(R.id.page_container);
            RequestBuilder builder = (RequestBuilder) requestManager.asDrawable().load(R.drawable.page_frame).centerCrop();
            builder.into(new ImageLoadListener(container, pageHolder));
            // Only the page image gets the click listener, not the whole row, and it is passed
            // this adapter, the holder, the parent and 2.
            image.setOnClickListener(new ItemClickListener(this, pageHolder, parent, 2));
        } else if(1 == viewType){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_dual, parent, false);
            holder = new DualImageHolder(itemView);
            DualImageHolder dualHolder = (DualImageHolder)holder;
            dualHolder.firstImage = itemView.findViewById(R.id.option_image_1);
            dualHolder.secondImage = itemView.findViewById(R.id.option_image_2);
            // For the option layouts the click listener sits on the whole item view. Its last
            // argument is 1 here and 2 for the three-image layout.
            itemView.setOnClickListener(new SelectionClickListener(this, dualHolder, 1));
        } else if(2 == viewType){
            // The three-image layout reuses the ids option_image_1 and option_image_2 from the
            // two-image layout and adds a third.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_triple, parent, false);
            holder = new TripleImageHolder(itemView);
            TripleImageHolder tripleHolder = (TripleImageHolder)holder;
            tripleHolder.firstImage = itemView.findViewById(R.id.option_image_1);
            tripleHolder.secondImage = itemView.findViewById(R.id.option_image_2);
            tripleHolder.thirdImage = itemView.findViewById(R.id.option_image_3);
            itemView.setOnClickListener(new SelectionClickListener(this, tripleHolder, 2));
        } else {
            holder = null;
        }
        return holder;
    }
}
