package app.ui.holder;

import android.view.View;
import android.widget.ImageView;

import adapter.ItemViewHolder;

public final class TripleImageHolder extends ItemViewHolder {
    /**
     * All three image fields stay null until assigned; the constructor only passes the view up.
     */
    public ImageView firstImage;
    public ImageView secondImage;
    public ImageView thirdImage;

    public TripleImageHolder(View view) {
        super(view);
    }
}
