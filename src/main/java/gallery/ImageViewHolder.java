/*
 * Holds one carousel image view; ImageAdapter sets image right after construction, so it is null
 * before that.
 */
package gallery;

import android.view.View;

import com.prisavan.baby.games.coloring.book.kids.Castum_View.ImageView_My_Effect_Click;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView_My_Effect_Click image;

    public ImageViewHolder(View view) {
        super(view);
    }
}
