/*
 * A square image view. After the normal measure pass, it sets both sides to the size from either
 * the width spec or, when useHeight is set, the height spec. useHeight comes from the first entry
 * of ResourceIds.styleIds in the layout attributes and defaults to false.
 */
package com.prisavan.baby.games.coloring.book.kids.Castum_View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.ads.ResourceIds;

import androidx.appcompat.widget.AppCompatImageView;

public class Image_View_Width_Same_Height_By_Width_Default extends AppCompatImageView {
   public boolean useHeight = false;

   public Image_View_Width_Same_Height_By_Width_Default(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      if(attrs == null)return;
      // Index 0 below is the first attribute in ResourceIds.styleIds. The TypedArray is recycled
      // once the value is read.
      TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.styleIds, 0, 0);
      useHeight = a.getBoolean(0, false);
      a.recycle();
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      int w;
      if(useHeight){
         // The spec size is used whatever the mode, so a height spec of 120 gives a 120x120 view.
         w=MeasureSpec.getSize(heightMeasureSpec);
      } else {
         w=MeasureSpec.getSize(widthMeasureSpec);
      }
      setMeasuredDimension(w, w);
   }
   /**
    * The new value takes effect on the next measure pass. This setter does not request one.
    */
   public void setIs_height(boolean is_h){
      this.useHeight=is_h;
   }
}
