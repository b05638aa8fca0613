/*
 * Draws a selection image behind this image view while it is selected. setIs_select switches the
 * state, loads the selection bitmap with the view height as both size arguments, and adds padding
 * so the image shrinks inside it. onDraw paints that bitmap centred horizontally before the image
 * itself. Deselecting frees the bitmap and sets the padding back to zero.
 */
package com.prisavan.baby.games.coloring.book.kids.Castum_View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.prisavan.baby.games.coloring.book.kids.ViewHelpers;
import com.prisavan.baby.games.coloring.book.kids.R;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageView_Color_Layer extends AppCompatImageView {

    public boolean isSelected = false;


    public Bitmap colorBitmap;

    public ImageView_Color_Layer(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        super.setBackgroundDrawable(new ColorDrawable(0x00000000));

    }


    public void setIs_select(boolean is_selected) {
        // Returns at once when the state is unchanged, so a repeated call neither reloads the
        // bitmap nor resets the padding.
        if (is_selected == this.isSelected) return;

        int padding=0;
        if (is_selected) {
            this.isSelected = is_selected;
            int w = getWidth();
            int h = getHeight();

            if (colorBitmap != null) {
                // The old bitmap is recycled before a new one replaces it, so repeated selections
                // release its memory.
                colorBitmap.recycle();
                colorBitmap = null;
            }
            colorBitmap = ViewHelpers.drawableToBitmap(getResources(), R.drawable.image_white_select_color, h, h);

            padding=getResources().getDimensionPixelSize(R.dimen.space_padding_36dp_PX);
        } else {
            if (!this.isSelected) return;
            this.isSelected = is_selected;
            if (colorBitmap != null) {
                colorBitmap.recycle();
                colorBitmap = null;
            }
        }
        // Padding stays 0 on the deselect path, so the image fills the view again.
        setPadding(padding, padding, padding, padding);

        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (isSelected && colorBitmap != null) {
            int w = getWidth();
            int h = getHeight();

            // Centres an h-wide square across the width: for w=300 and h=200 the offset is 50.
            float offsetX = (w - h) / 2f;
            float offsetY = 0;

            canvas.drawBitmap(colorBitmap, offsetX, offsetY, null);
        }

        // The super call comes after the selection bitmap so the image is painted on top of it.
        super.onDraw(canvas);
    }
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
