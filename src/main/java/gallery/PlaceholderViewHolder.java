package gallery;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * View holder with no fields of its own. It adds nothing to BaseViewHolder.
 */
public final class PlaceholderViewHolder extends BaseViewHolder {
    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
