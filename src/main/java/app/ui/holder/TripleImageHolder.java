/*
 * Keeps three image view references for one RecyclerView item.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class TripleImageHolder extends RecyclerView.ViewHolder {
    public ImageView firstImage;
    public ImageView secondImage;
    public ImageView thirdImage;

    /**
     * Passes only the item view to the base holder, so all three image fields start null.
     */
    public TripleImageHolder(View view) {
        super(view);
    }
}
