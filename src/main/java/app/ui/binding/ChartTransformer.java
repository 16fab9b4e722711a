package app.ui.binding;

import android.graphics.Matrix;
import android.graphics.Path;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Transformer class that contains all matrices and is responsible for transforming values into pixels on the screen and backwards.
 * When built with the view constructor, the same fields hold the views of a layout instead.
 */
public class ChartTransformer {

    /// matrix to map the values to the screen pixels
    public final Object scaleMatrix;

    /// matrix for handling the different offsets of the chart
    public final Object translationMatrix;

    /**
     * Holds a float[1] or the image view, depending on which constructor built the instance.
     */
    public Object valueBuffer;

    /**
     * Only instances from this constructor hold Matrix and float[] objects. The matrix methods
     * cast the fields, so on a view-built instance they throw ClassCastException.
     */
    public ChartTransformer(chart.ChartViewPortHandler viewPortHandler) {
        super();
        scaleMatrix = new Matrix();
        translationMatrix = new Matrix();
        valueBuffer = new float[1];
        inverseMatrix = new Matrix();
        pointBuffer = new float[2];
        spareMatrix = new Matrix();
        new Matrix();
        this.viewPortHandler = viewPortHandler;
    }

    /// scratch matrix for the inverse transformation
    public final Object inverseMatrix;

    /// reused point buffer
    public final Object pointBuffer;

    public final Object spareMatrix;

    public final Object viewPortHandler;

    /// Converts a value to a pixel.
    ///
    /// - parameter x: x-value in the chart
    /// - parameter y: y-value in the chart
    ///
    /// - returns: The pixel position on the screen ( encapsulated in a ``PointD`` ).
    public chart.PointD valueToPixel(float x, float y) {
        // The point buffer is shared, so calls on one instance must not overlap across threads.
        float[] pts = (float[]) pointBuffer;
        pts[0] = x;
        pts[1] = y;
        // Applies scale, then touch, then translation. invertPoints undoes these in reverse order.
        mapPoints2(pts);
        double pixelX = pts[0];
        double pixelY = pts[1];
        // The result comes from the PointD pool and is not allocated here, widening float to
        // double.
        chart.PointD pixelPoint = chart.PointD.pool.get();
        pixelPoint.x = pixelX;
        pixelPoint.y = pixelY;
        return pixelPoint;
    }

    /// Converts a pixel to a value.
    ///
    /// - parameter x: x-position in pixels on the screen
    /// - parameter y: y-position in pixels on the screen
    ///
    /// - returns: The x and y values in the chart at the given touch point
    /// ( encapsulated in a ``PointD`` ).
    public chart.PointD pixelToValueNew(float x, float y) {
        chart.PointD valuePoint = chart.PointD.pool.get();
        valuePoint.x = 0.0;
        valuePoint.y = 0.0;
        pixelToValueInto(x, y, valuePoint);
        return valuePoint;
    }

    /// Converts a pixel to a value.
    ///
    /// - parameter x: x-position in pixels on the screen
    /// - parameter y: y-position in pixels on the screen
    /// - parameter valueOut: receives the x and y values in the chart at the given touch point
    public void pixelToValueInto(float x, float y, chart.PointD valueOut) {
        float[] pts = (float[]) pointBuffer;
        pts[0] = x;
        pts[1] = y;
        // Undoes translation, then touch, then scale, which exactly reverses mapPoints2.
        invertPoints(pts);
        valueOut.x = pts[0];
        valueOut.y = pts[1];
    }

    /// Applies the value, touch and offset matrices to the path.
    public void transformPath(Path path) {
        path.transform((Matrix) scaleMatrix);
        path.transform(((chart.ChartViewPortHandler) viewPortHandler).touchMatrix);
        path.transform((Matrix) translationMatrix);
    }

    public void invertPoints(float[] pts) {
        final Matrix inverse = (Matrix) inverseMatrix;
        inverse.reset();
        ((Matrix) translationMatrix).invert(inverse);
        inverse.mapPoints(pts);
        ((chart.ChartViewPortHandler) viewPortHandler).touchMatrix.invert(inverse);
        inverse.mapPoints(pts);
        ((Matrix) scaleMatrix).invert(inverse);
        inverse.mapPoints(pts);
    }

    public void mapPoints2(float[] pts) {
        ((Matrix) scaleMatrix).mapPoints(pts);
        ((chart.ChartViewPortHandler) viewPortHandler).touchMatrix.mapPoints(pts);
        ((Matrix) translationMatrix).mapPoints(pts);
    }

    public void resetTranslation() {
        final Matrix matrix = (Matrix) translationMatrix;
        {
            matrix.reset();
            chart.ChartViewPortHandler ph = (chart.ChartViewPortHandler) viewPortHandler;
            // Places the origin at the left edge of the content and at chartHeight minus the
            // bottom offset, so values grow upward from the bottom of the content.
            matrix.postTranslate(ph.contentRect.left, ph.chartHeight - ph.offsetBottom());
        }
    }

    /**
     * - parameter xChartMin: The smallest x-value of the chart
     * - parameter deltaX: The difference between the largest and smallest x-value in the chart
     * - parameter deltaY: The difference between the largest and smallest y value in the chart
     * - parameter yChartMin: The smallest y-value of the chart
     */
    public void setScaleMatrix(
            float xChartMin,
            float deltaX,
            float deltaY,
            float yChartMin) {
        chart.ChartViewPortHandler ph = (chart.ChartViewPortHandler) viewPortHandler;

        // For example, a 600 px wide content area with deltaX 30 gives 20 px per x unit.
        float scaleX = ((ph.contentRect.width()) / deltaX);
        float scaleY = (ph.contentRect.height() / deltaY);

        // A delta of 0 with a non-zero size divides to infinity. Scale 0 then maps every value to
        // one coordinate.
        if (Float.isInfinite(scaleX)) {
            scaleX = 0.0f;
        }
        if (Float.isInfinite(scaleY)) {
            scaleY = 0.0f;
        }

        final Matrix matrix = (Matrix) scaleMatrix;
        matrix.reset();
        // Translating first makes the minimum map to 0. For example, yChartMin 10, deltaY 40 and a
        // 400 px height take y 30 to (30 - 10) * -10 = -200 before the bottom translation.
        matrix.postTranslate(-xChartMin, -yChartMin);
        // y is negated because screen y grows downward.
        matrix.postScale(scaleX, -scaleY);
    }

    /**
     * Holds views in the matrix fields, so none of the transform methods may be called on such an
     * instance.
     */
    public ChartTransformer(RelativeLayout rootLayout, AppCompatImageView imageView, RelativeLayout headerLayout,
            LinearLayout contentLayout, RelativeLayout footerLayout, MaterialTextView titleText, WebView webView) {
        this.scaleMatrix = rootLayout;
        this.valueBuffer = imageView;
        this.translationMatrix = headerLayout;
        inverseMatrix = contentLayout;
        this.viewPortHandler = footerLayout;
        this.pointBuffer = titleText;
        this.spareMatrix = webView;
    }

}
