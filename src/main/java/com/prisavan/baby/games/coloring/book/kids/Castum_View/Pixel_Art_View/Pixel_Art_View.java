/*
 * A 10x10 pixel-painting view. onSizeChanged records the size and calls rebuildGrid. rebuildGrid
 * makes a blank base bitmap for the user's painting and computes the cell centres. It then samples
 * the reference drawable at each centre into dots on an overlay bitmap and into a list of target
 * samples. Touches map to a cell and stamp a black square with a coloured square on top onto the
 * base. On each lift, every target is compared with the painting, and the listener hears
 * onCompleted when all of them match. Two flags draw the overlay above the painting.
 */
package com.prisavan.baby.games.coloring.book.kids.Castum_View.Pixel_Art_View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.prisavan.baby.games.coloring.book.kids.ViewHelpers;

import app.drawing.DrawingListener;

import pixelart.PixelSample;

import java.util.ArrayList;

public class Pixel_Art_View extends View {
   public int resId;
   /**
    * Both are copied from onSizeChanged and stay 0 until the first layout. rebuildGrid does
    * nothing while width is 0.
    */
   public int width, height;
   public boolean isOverlayVisible=false;

   /**
    * baseBitmap holds what the user paints. overlayBitmap holds the reference dots.
    */
   public Bitmap baseBitmap, overlayBitmap;
   public Canvas pixelCanvas;

   public final int columns = 10;
   public final int rows = 10;

   public DrawingListener drawingListener;


   public Pixel_Art_View(Context context, AttributeSet attrs) {
      super(context, attrs);


      strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setStrokeCap(Paint.Cap.SQUARE);
      strokePaint.setStrokeJoin(Paint.Join.ROUND);

      borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      borderPaint.setStyle(Paint.Style.STROKE);
      borderPaint.setStrokeCap(Paint.Cap.SQUARE);
      borderPaint.setColor(Color.BLACK);


   }

   public void set_paint_color(int c){
      strokePaint.setColor(c);
   }
   public void set_image_(int p){

   }

   public void setDrawingListener(DrawingListener listener) {
      this.drawingListener = listener;
   }



   public final ArrayList<Integer> rowCenters = new ArrayList<>(rows);
   public final ArrayList<Integer> columnCenters = new ArrayList<>(columns);
   public float cellHeight, cellWidth;
   public boolean isReady = false;

   /**
    * A rebuild happens only when the id changes. If this is called before layout, the early return
    * in rebuildGrid defers the work to onSizeChanged.
    */
   public void setRes_id(int resId1) {
      if (this.resId != resId1) {
         this.resId = resId1;
         rebuildGrid();
      }
   }

   public final void rebuildGrid() {
      isReady = false;
      isOverlayVisible = false;
      // overlayBitmap is cleared here, so the sampling branch below runs every time the drawable
      // loads.
      if (overlayBitmap != null) {
         overlayBitmap.recycle();
         overlayBitmap = null;
      }

      // Guard: If view dimensions aren't ready, or rows/columns are invalid, don't proceed.
      if (rows < 1 || columns < 1 || width <= 0) {
         return;
      }

      // cellHeight is the width divided by rows, and cellWidth is the height divided by columns. A
      // 500x400 view gives 50 and 40.
      cellHeight = (float) getWidth() / rows;
      cellWidth = (float) getHeight() / columns;
      int mw = (int) (cellHeight * 0.5f);
      int mh = (int) (cellWidth * 0.5f);
      // A rebuild starts a new blank base, so any painting made so far is lost.
      if (baseBitmap != null) baseBitmap.recycle();
      if (!pixels.isEmpty()) pixels.clear();

      baseBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
      pixelCanvas = new Canvas(baseBitmap);

      // m0 and m1 together equal cellHeight. For a cellHeight of 50 they are about 2.06 and 47.94.
      float m0 = 0.041237113402061855f * cellHeight;
      float m1 = 0.9587628865979382f * cellHeight;
      // The black border stroke is the full cell and the colour stroke is m1. With square caps,
      // each stamp leaves a thin black rim around the coloured square.
      int sStrokes = (int) cellHeight;

      strokePaint.setStrokeWidth(m1);
      // Half a coloured square: about 23.97 px for 50 px cells.
      moveThreshold = m1 / 2f;

      borderPaint.setColor(Color.BLACK);
      borderPaint.setStrokeWidth(sStrokes);

      rowCenters.clear();
      columnCenters.clear();
      // One loop fills both lists, which relies on rows and columns both being 10. For a 500x400
      // view, row 0 gives a row centre of 21 and a column centre of 26.
      for (int r = 0; r < rows; r++) {
         rowCenters.add((int) (cellWidth * r + mh + m0 / 2));
         columnCenters.add((int) (cellHeight * r + mw + m0 / 2));
      }

      // Tải bitmap mới
      // Sưr dụng target width/height
      Bitmap bitmap = ViewHelpers.drawableToBitmap(getResources(), resId, width, height);
      if (bitmap != null) {
         if(overlayBitmap!=null){
            invalidate();
         } else {
            if (!pixels.isEmpty()) pixels.clear();
            // Tạo Overlay
            // Tạo bitmap trống hoàn toàn (A=0)
            overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas overlayCanvas = new Canvas(overlayBitmap);

            // Sử dụng Paint riêng cho Overlay để tránh ảnh hưởng Paint của người dùng
            Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            overlayPaint.setStyle(Paint.Style.STROKE);
            overlayPaint.setStrokeCap(Paint.Cap.SQUARE);
            overlayPaint.setStrokeJoin(Paint.Join.ROUND);
            overlayPaint.setStrokeWidth(cellHeight / 3f); // Độ dày của "chấm màu" trong hình ảnh clone

            for (int r = 0; r < rows; r++) {
               for (int c = 0; c < columns; c++) {
                  int x = columnCenters.get(c);
                  int y = rowCenters.get(r);
                  // Giới hạn tọa độ trong kích thước Bitmap gốc
                  if (columnCenters.get(c) >= bitmap.getWidth()) x = bitmap.getWidth() - 1;
                  if (rowCenters.get(r) >= bitmap.getHeight()) y = bitmap.getHeight() - 1;

                  // Lấy màu từ Bitmap gốc
                  int qc; // màu lấy mẫu
                  qc = bitmap.getPixel(x, y);

                  // Vẽ chỉ khi màu không phải là màu trắng
                  if (qc != 0xFFFFFFFF) {
                     // Vẽ điểm chung tâm ô (x, y). Mỗi ô sẽ có 1 điểm màu
                     overlayPaint.setColor(qc);
                     // With a square cap and a stroke of cellHeight/3, each dot is a small square,
                     // about 16.7 px for 50 px cells.
                     overlayCanvas.drawPoint(x, y, overlayPaint);

                     PixelSample pixel = new PixelSample();
                     pixel.x = x;
                     pixel.y = y;
                     pixel.color = qc;
                     pixels.add(pixel);
                  }
               }
            }
            bitmap.recycle();
         }

      }

      // The view becomes ready even when no drawable could be loaded. In that case the target list
      // stays empty.
      isReady = true;
      invalidate();
   }
   public final ArrayList<PixelSample> pixels = new ArrayList<>();
   // Tối ưu hóa Touch: Giảm số lần vẽ Bitmap tĩnh
   public float lastX, lastY;
   /**
    * Holds 4 until the first rebuild sets it from the cell size.
    */
   public float moveThreshold = 4f;
   public final Paint strokePaint;
   public final Paint borderPaint;
   @Override
   public final void onDraw(Canvas canvas) {
      // Before the first rebuild the base bitmap does not exist, so nothing is drawn.
      if (!isReady) {
         return; // Dừng vẽ nếu kích thước chưa được đo
      }
      canvas.drawBitmap(baseBitmap, 0, 0, null);
      if (isOverlayVisible)
         canvas.drawBitmap(overlayBitmap, 0, 0, null);
      if (isHighlightVisible)
         canvas.drawBitmap(overlayBitmap, 0, 0, null);
   }


   public boolean isHighlightVisible=false;

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      // CHỈ CHO PHÉP TƯƠNG TÁC NẾU ĐÃ SẴN SÀNG
      if (!isReady) {
         return true;
      }

      float x = event.getX();
      float y = event.getY();
      // Touches outside the view are consumed but paint nothing.
      if (x < 0 || x > width || y < 0 || y > height) return true;

      // The touch is turned into a cell index. x=260 on a width of 500 gives 5.2, which truncates
      // to 5. x equal to the width gives 10, which is clamped to 9.
      int xInt = (int) (x / (float) width * columns);
      int yInt = (int) (y / (float) height * rows);

      if (xInt >= columns) xInt = columns - 1;
      else if (xInt < 0) xInt = 0;
      if (yInt >= rows) yInt = rows - 1;
      else if (yInt < 0) yInt = 0;
      switch (event.getAction()) {
         case MotionEvent.ACTION_DOWN:
            // The border is stamped first so the colour lands on top of it.
            pixelCanvas.drawPoint(
                    columnCenters.get(xInt),
                    rowCenters.get(yInt),
                    borderPaint);
            pixelCanvas.drawPoint(
                    columnCenters.get(xInt),
                    rowCenters.get(yInt),
                    strokePaint);
            break;
         case MotionEvent.ACTION_MOVE:
            // Moves shorter than the threshold on both axes are ignored. lastX and lastY advance
            // only when a stamp is drawn.
            if (Math.abs(x - lastX) >= moveThreshold
                    || Math.abs(y - lastY) >= moveThreshold) {
               pixelCanvas.drawPoint(
                       columnCenters.get(xInt),
                       rowCenters.get(yInt),
                       borderPaint);
               pixelCanvas.drawPoint(
                       columnCenters.get(xInt),
                       rowCenters.get(yInt),
                       strokePaint);
               lastX = x;
               lastY = y;
               invalidate();
               return true;
            } else {
               return true;
            }
         case MotionEvent.ACTION_UP:
            pixelCanvas.drawPoint(
                    columnCenters.get(xInt),
                    rowCenters.get(yInt),
                    borderPaint);
            pixelCanvas.drawPoint(
                    columnCenters.get(xInt),
                    rowCenters.get(yInt),
                    strokePaint);

            // Checked on every lift, alpha included, so an unpainted (transparent) cell never
            // matches a dark sample. Source (200,100,50) matches painted (220,80,75) since each
            // difference is at most 30. An empty sample list, as from an all-white image,
            // completes on any lift.
            if(pixels ==null || baseBitmap ==null) break;
//======================================check all pixel fad
            int fad = 0;
            for(int i=0;i<pixels.size();i++){
               // Reads the painting at the same point where the reference was sampled.
               int tem1 = baseBitmap.getPixel(pixels.get(i).x, pixels.get(i).y);
               int tem2= pixels.get(i).color;
               int r1 = Color.red(tem1);
               int g1 = Color.green(tem1);
               int b1 = Color.blue(tem1);

               int r2 = Color.red(tem2);
               int g2 = Color.green(tem2);
               int b2 = Color.blue(tem2);

               int threshold = 30; // có thể tùy chỉnh
               int dr = Math.abs(r1 - r2);
               int dg = Math.abs(g1 - g2);
               int db = Math.abs(b1 - b2);
               int da = Math.abs(Color.alpha(tem1) - Color.alpha(tem2));

               if (dr <= threshold && dg <= threshold && db <= threshold && da <= threshold) {
                  fad++;
               }
            }
            // Every target must match. With 37 targets, all 37 must pass.
            if(fad==pixels.size()) {
               // The listener is notified again on each later lift for as long as the painting
               // still matches.
               if(drawingListener!=null)
                  drawingListener.onCompleted();
            }

            break;
         // Other actions are consumed without drawing or redrawing.
         default:
            return true;
      }
      // Down and up both record the position, so the first move is measured from the down point.
      lastX = x;
      lastY = y;
      invalidate();
      return true;
   }


   @Override
   public final void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // The size is stored before rebuildGrid because that method checks width and builds the
      // overlay at this size.
      width = w;
      height = h;

      rebuildGrid();
   }
}
