/*
 * Holds two single-entry attribute id arrays, one for is_height and one for width_same_height.
 */
package app.ads;

import com.prisavan.baby.games.coloring.book.kids.R;

public abstract class ResourceIds {
    public static final int[] styleIds = {
            R.attr.is_height
    };
    public static final int[] layoutIds = {
            R.attr.width_same_height
    };
}
