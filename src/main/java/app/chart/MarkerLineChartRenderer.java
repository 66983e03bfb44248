/*
 * Line chart renderer that first draws the normal extras and then paints an icon bitmap at each
 * visible MarkerEntry of any LineMarkerDataSet. drawExtras walks the visible index range, scaled
 * by the animation phase, and turns entry values into pixels with the transformer for the set's
 * axis. It keeps only points inside the viewport and passes them to drawMarker. drawMarker maps
 * the entry's string value to a drawable id through getMarkerIconRes, then rasterises that
 * drawable with toBitmap.
 */
package app.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.lorvodex.lib.chart.beans.LineMarkerDataSet;
import com.lorvodex.lib.chart.beans.MarkerEntry;

import java.util.List;

import app.resources2.DrawableIds;

public class MarkerLineChartRenderer extends LineChartRenderer {
   /**
    * Used only to load drawable resources for the markers.
    */
   private Context context;

   public MarkerLineChartRenderer(Context context, LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
      super(chart, animator, viewPortHandler);
      this.context = context;
   }

   /**
    * Draws nothing when the value has no icon. toBitmap paints the drawable into only the top-left
    * half of the bitmap in each direction. Shifting left by 25% of the bitmap width therefore
    * centres the icon on x. Shifting up by 35% of the height leaves the icon's centre slightly
    * above y.
    */
   private void drawMarker(Canvas c, LineMarkerDataSet lineMarkerDataSet, MarkerEntry entry, float x, float y, float radius) {
      this.mValuePaint.setAntiAlias(true);
      this.mValuePaint.setFilterBitmap(true);
      int iconRes = getMarkerIconRes(entry.getValue());
      if (iconRes == 0) {
         return;
      }
      // A new Drawable and a new Bitmap are created each time a marker is drawn.
      Bitmap bmp = toBitmap(this.context.getResources().getDrawable(iconRes));
      c.drawBitmap(bmp, (float) (((double) x) - (((double) bmp.getWidth()) * 0.25d)), (float) (((double) y) - (((double) bmp.getHeight()) * 0.35d)), this.mValuePaint);
   }

   @Override
   public void drawExtras(Canvas c) {
      // The base extras are drawn first, so the markers are painted over them.
      super.drawExtras(c);
      List<ILineDataSet> dataSets = this.mChart.getLineData().getDataSets();
      for (int i = 0; i < dataSets.size(); i++) {
         ILineDataSet lineDataSet = dataSets.get(i);
         if (lineDataSet instanceof LineMarkerDataSet) {
            LineMarkerDataSet dataSet = (LineMarkerDataSet) lineDataSet;
            // Each data set uses the transformer for its own axis dependency, so its values map
            // against the matching y axis.
            Transformer trans = this.mChart.getTransformer(lineDataSet.getAxisDependency());
            float verticalPadding = dataSet.getVerticalPadding();
            float markerRadius = dataSet.getMarkerRadius();
            // mXBounds is the renderer's shared buffer. It is refilled here for each data set with
            // that set's visible index range.
            this.mXBounds.set(this.mChart, lineDataSet);
            BarLineScatterCandleBubbleRenderer.XBounds xBounds = this.mXBounds;
            int min = xBounds.min;
            // The number of entries visited is the visible index span scaled by phase X, plus one
            // so both ends are included. For example, min 10, max 30 and phase 0.5 give (int)(20 *
            // 0.5) + 1 = 11 entries, indices 10 to 20.
            int range = (int) (((float) (xBounds.max - min)) * this.mAnimator.getPhaseX()) + 1;
            for (int j = 0; j < range; j++) {
               Entry e = lineDataSet.getEntryForIndex(this.mXBounds.min + j);
               if (e instanceof MarkerEntry) {
                  // Scaling y by phase Y makes the markers follow the animated line height.
                  float[] pos = {e.getX(), e.getY() * this.mAnimator.getPhaseY()};
                  trans.pointValuesToPixel(pos);
                  float x = pos[0];
                  float y = pos[1];
                  // The loop for this data set ends at the first point past the right edge,
                  // because later indices are taken to lie further right.
                  if (!this.mViewPortHandler.isInBoundsRight(x)) {
                     break;
                  }
                  // Points left of the content area or outside it vertically are skipped, but the
                  // loop goes on.
                  if (this.mViewPortHandler.isInBoundsLeft(x) && this.mViewPortHandler.isInBoundsY(y)) {
                     // verticalPadding is subtracted in pixels, which lifts the marker above the
                     // data point.
                     drawMarker(c, dataSet, (MarkerEntry) e, x, y - verticalPadding, markerRadius);
                  }
               }
            }
         }
      }
   }

   /**
    * Matches exact, case-sensitive strings. Any other value, including an empty string, returns 0,
    * which drawMarker treats as no icon. A null value throws on equals.
    */
   private int getMarkerIconRes(String value) {
      if (value.equals("1")) {
         return DrawableIds.ic_att_level_1_s;
      }
      if (value.equals("2")) {
         return DrawableIds.ic_att_level_2_s;
      }
      if (value.equals("3")) {
         return DrawableIds.ic_att_level_3_s;
      }
      if (value.equals("4")) {
         return DrawableIds.ic_att_level_4_s;
      }
      if (value.equals("HC")) {
         return DrawableIds.ic_att_level_hc_s;
      }
      return 0;
   }

   private Bitmap toBitmap(Drawable drawable) {
      // Drawables with no intrinsic size report -1, and createBitmap rejects a width or height
      // that is not positive.
      int width = drawable.getIntrinsicWidth();
      int height = drawable.getIntrinsicHeight();
      // Non-opaque drawables get ARGB_8888 so their transparency is kept; opaque ones use RGB_565.
      Bitmap bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
      Canvas canvas = new Canvas(bitmap);
      // The bounds are half the intrinsic size, so the drawable fills only the top-left quarter of
      // the bitmap. drawMarker's offsets allow for this.
      drawable.setBounds(0, 0, (int) (((double) width) * 0.5d), (int) (((double) height) * 0.5d));
      drawable.draw(canvas);
      return bitmap;
   }
}
