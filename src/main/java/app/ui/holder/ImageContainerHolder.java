/*
 * Keeps a layout container and one image view for one RecyclerView item.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageContainerHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout container;
    public ImageView image;

    /**
     * Sets neither field, so both stay null until assigned after construction.
     */
    public ImageContainerHolder(View view) {
        super(view);
    }
}
