package app.ui.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapter.ItemViewHolder;

public final class ImageContainerHolder extends ItemViewHolder {
    /**
     * Container and image stay null after construction; nothing here looks them up.
     */
    public ConstraintLayout container;
    public ImageView image;

    public ImageContainerHolder(View view) {
        super(view);
    }
}
