/*
 * Animated zoom job that recomputes the zoom on every animator tick and once more at the end. Each
 * step interpolates scale and the top-left value position by the current phase. It applies the
 * scale to the shared matrix buffer, then translates so the view moves toward the requested zoom
 * centre.
 */
package app.chart;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.view.View;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.jobs.AnimatedZoomJob;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class ZoomAnimationJob extends AnimatedZoomJob {
    public ZoomAnimationJob(ViewPortHandler viewPortHandler, View view, Transformer transformer, YAxis yAxis, float xValue, float yValue, float xOrigin, float yOrigin, float zoomCenterX, float zoomCenterY, float xAxisRange, float zoomOriginX, float zoomOriginY, long duration) {
        super(viewPortHandler, view, transformer, yAxis, xValue, yValue, xOrigin, yOrigin, zoomCenterX, zoomCenterY, xAxisRange, zoomOriginX, zoomOriginY, duration);
    }

    /**
     * The steps run in a fixed order: set the scale, commit it, read the new scale to get the
     * visible x and y value spans, interpolate the top-left target point, convert it to pixels,
     * translate, and refresh with invalidation. For example, xAxisRange 100 at scale 4 gives a
     * visible x span of 25, and with zoomCenterX 60 the target left edge is 47.5.
     */
    private void applyZoomStep() {
        Matrix zoomMatrix = this.mOnAnimationUpdateMatrixBuffer;
        float scaleX = this.xOrigin + ((this.xValue - this.xOrigin) * this.phase);
        float startScaleY = this.yOrigin;
        this.mViewPortHandler.setZoom(scaleX, startScaleY + ((this.yValue - startScaleY) * this.phase), zoomMatrix);
        // The scale must be committed before getScaleX and getScaleY are read, or the spans below
        // would use the previous scale.
        this.mViewPortHandler.refresh(zoomMatrix, this.view, false);
        float yRange = this.yAxis.mAxisRange;
        // This holds the visible y value span at the current scale, not an origin.
        float zoomOriginY = yRange / this.mViewPortHandler.getScaleY();
        float xRange = this.xAxisRange / this.mViewPortHandler.getScaleX();
        float[] points = this.pts;
        float startX = this.zoomOriginX;
        float currentPhase = this.phase;
        float startY = this.zoomOriginY;
        points[0] = startX + (((this.zoomCenterX - (xRange / 2.0f)) - startX) * currentPhase);
        // The top edge adds half the span because the top-left corner carries the larger y value.
        points[1] = startY + (((this.zoomCenterY + (zoomOriginY / 2.0f)) - startY) * currentPhase);
        this.mTrans.pointValuesToPixel(points);
        this.mViewPortHandler.translate(this.pts, zoomMatrix);
        this.mViewPortHandler.refresh(zoomMatrix, view, true);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        applyZoomStep();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // One last step runs at the final phase before the base class handles the end of the
        // animation.
        applyZoomStep();
        super.onAnimationEnd(animation);
    }
}
