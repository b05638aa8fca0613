/*
 * Keeps two image view references for one RecyclerView item.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class DualImageHolder extends RecyclerView.ViewHolder {
    public ImageView firstImage;
    public ImageView secondImage;

    /**
     * Leaves both image fields null until a caller assigns them.
     */
    public DualImageHolder(View view) {
        super(view);
    }
}
