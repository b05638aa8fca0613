/*
 * Handles a click on one of the filter buttons by asking the fragment to select a filter from 0 to
 * 3. The shared array of filter views is passed along on each call.
 */
package app.freedrawing;

import android.view.View;
import android.widget.ImageView;

public final class FilterClickListener implements View.OnClickListener {

    public final DrawingFragment fragment;
    public final int index;
    public final ImageView[] views;


    public FilterClickListener(DrawingFragment fragment, ImageView[] views, int index) {

        this.index = index;
        this.fragment = fragment;
        this.views = views;

    }

    @Override
    public final void onClick(View view) {

        // For indexes 0 to 7 the filter is the index mod 4, e.g. 6 gives filter 2 and 5 gives
        // filter 1. Any other index, including negatives, falls to the default and selects filter
        // 3.
        switch (index) {

            case 0:

                fragment.selectFilter(0, views);
                break;

            case 1:

                fragment.selectFilter(1, views);
                break;

            case 2:

                fragment.selectFilter(2, views);
                break;

            case 3:

                fragment.selectFilter(3, views);
                break;

            case 4:

                fragment.selectFilter(0, views);
                break;

            case 5:

                fragment.selectFilter(1, views);
                break;

            case 6:

                fragment.selectFilter(2, views);
                break;

            default:

                fragment.selectFilter(3, views);
                break;

        }

    }
    
}
