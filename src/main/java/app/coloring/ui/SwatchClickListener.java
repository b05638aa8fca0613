/*
 * Each tap is forwarded to DrawingFragment.selectSize with a slot that is always 0 to 3. Every
 * listener passes the same swatchViews array it was given, so the fragment receives the whole
 * group of views alongside the chosen slot.
 */
package app.coloring.ui;

import android.view.View;
import android.widget.ImageView;

/**
 * The index is fixed when the listener is built, and the whole swatchViews array goes along with
 * every click.
 */
public final class SwatchClickListener implements View.OnClickListener {
   public final int swatchIndex;
   public final DrawingFragment fragment;
   public final ImageView[] swatchViews;

   /**
    * The constructor stores its arguments as given and does not check the index; the switch in
    * onClick accepts any value.
    */
   public SwatchClickListener(DrawingFragment fragment, ImageView[] swatchViews, int swatchIndex) {
      this.swatchIndex = swatchIndex;
      this.fragment = fragment;
      this.swatchViews = swatchViews;
   }

   // Indices 4 to 7 select the same swatches as 0 to 3.
   public final void onClick(View view) {
      // Any index outside 0 to 6, negative ones included, falls to the default and selects swatch
      // 3.
      switch(this.swatchIndex) {
      case 0:
         this.fragment.selectSize(0, this.swatchViews);
         return;
      case 1:
         this.fragment.selectSize(1, this.swatchViews);
         return;
      case 2:
         this.fragment.selectSize(2, this.swatchViews);
         return;
      case 3:
         this.fragment.selectSize(3, this.swatchViews);
         return;
      case 4:
         this.fragment.selectSize(0, this.swatchViews);
         return;
      case 5:
         this.fragment.selectSize(1, this.swatchViews);
         return;
      case 6:
         this.fragment.selectSize(2, this.swatchViews);
         return;
      default:
         this.fragment.selectSize(3, this.swatchViews);
      }
   }
}
