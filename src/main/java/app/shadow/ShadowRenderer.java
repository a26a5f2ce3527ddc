/*
 * Paints soft shadows in one colour, where setShadowColor derives start, middle and end shades
 * with alphas 68, 20 and 0. drawCornerShadow fills a pie slice with a radial gradient, and
 * drawEdgeShadow fills a rectangle with a vertical linear gradient. Both draw methods change the
 * caller's RectF in place and apply the given matrix between a canvas save and restore.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {
    /**
     * These arrays are static, so every instance shares them; each draw call refills the colours,
     * and for corners two of the stops, right before building its gradient.
     */
    private static final int[] edgeColors = new int[3];
    private static final float[] edgePositions = new float[]{0.0f, 0.5f, 1.0f};
    private static final int[] cornerColors = new int[4];
    private static final float[] cornerPositions = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
    private int shadowStartColor;
    private int shadowMiddleColor;
    private int shadowEndColor;
    private final Path wedgePath = new Path();
    private final Paint transparentPaint = new Paint();
    private final Paint shadowPaint = new Paint();
    private final Paint cornerShadowPaint;
    private final Paint edgeShadowPaint;

    public void drawCornerShadow(Canvas canvas, Matrix transform, RectF bounds, int shadowSize, float startAngle, float sweepAngle) {
        boolean negativeSweep = sweepAngle < 0.0f;
        // A negative sweep reverses the colours so the darkest shade sits at the rim, and the rect
        // is neither grown nor clipped.
        if (negativeSweep) {
            cornerColors[0] = Color.TRANSPARENT;
            cornerColors[1] = this.shadowEndColor;
            cornerColors[2] = this.shadowMiddleColor;
            cornerColors[3] = this.shadowStartColor;
        } else {
            // The wedge is built from the rect before it grows, so it covers exactly the shape
            // being shadowed. Afterwards the rect grows by shadowSize on each side, e.g. 10..50
            // becomes 6..54 for size 4.
            wedgePath.rewind();
            wedgePath.moveTo(bounds.centerX(), bounds.centerY());
            wedgePath.arcTo(bounds, startAngle, sweepAngle);
            wedgePath.close();
            bounds.inset(-shadowSize, -shadowSize);
            cornerColors[0] = Color.TRANSPARENT;
            cornerColors[1] = this.shadowStartColor;
            cornerColors[2] = this.shadowMiddleColor;
            cornerColors[3] = this.shadowEndColor;
        }
        float radius = bounds.width() / 2.0f;
        // RadialGradient rejects a radius that is not positive, and the division below needs a
        // non-zero one.
        if (radius <= 0.0f) {
            return;
        }
        // With radius 24 and size 4 the stop is 1 - 4/24 ≈ 0.833 and the middle ≈ 0.917, so for a
        // grown rect the start colour falls exactly on the old rim of radius 20.
        float innerStop = 1.0f - (shadowSize / radius);
        cornerPositions[1] = innerStop;
        cornerPositions[2] = ((1.0f - innerStop) / 2.0f) + cornerPositions[1];
        RadialGradient radialGradient = new RadialGradient(bounds.centerX(), bounds.centerY(), radius, cornerColors, cornerPositions, Shader.TileMode.CLAMP);
        cornerShadowPaint.setShader(radialGradient);
        canvas.save();
        canvas.concat(transform);
        canvas.scale(1.0f, bounds.height() / bounds.width());
        if (!negativeSweep) {
            // Cuts the wedge out, so only the ring beyond the shadowed shape is painted.
            canvas.clipPath(wedgePath, Region.Op.DIFFERENCE);
            canvas.drawPath(wedgePath, this.transparentPaint);
        }
        canvas.drawArc(bounds, startAngle, sweepAngle, true, cornerShadowPaint);
        canvas.restore();
    }

    public void drawEdgeShadow(Canvas canvas, Matrix transform, RectF bounds, int shadowSize) {
        // The net effect is that the top moves up by shadowSize and the bottom stays put, e.g.
        // 0,0,60,4 becomes 0,-4,60,4. The gradient runs from the transparent end colour at the top
        // to the start colour at the bottom.
        bounds.bottom += shadowSize;
        bounds.offset(0.0f, -shadowSize);
        edgeColors[0] = this.shadowEndColor;
        edgeColors[1] = this.shadowMiddleColor;
        edgeColors[2] = this.shadowStartColor;
        edgeShadowPaint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom, edgeColors, edgePositions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(transform);
        canvas.drawRect(bounds, edgeShadowPaint);
        canvas.restore();
    }

    public Paint getShadowPaint() {
        return this.shadowPaint;
    }

    /**
     * Keeps the colour's RGB and replaces only its alpha; blue gives a start shade of
     * argb(68,0,0,255).
     */
    public void setShadowColor(int color) {
        this.shadowStartColor = ColorUtils.setAlphaComponent(color, 68);
        this.shadowMiddleColor = ColorUtils.setAlphaComponent(color, 20);
        this.shadowEndColor = ColorUtils.setAlphaComponent(color, 0);
        this.shadowPaint.setColor(this.shadowStartColor);
    }

    public ShadowRenderer() {
        this(Color.BLACK);
    }

    public ShadowRenderer(int color) {
        setShadowColor(color);
        this.transparentPaint.setColor(Color.TRANSPARENT);
        // edgeShadowPaint copies cornerShadowPaint's flags and fill style.
        this.cornerShadowPaint = new Paint(Paint.DITHER_FLAG);
        this.cornerShadowPaint.setStyle(Paint.Style.FILL);
        this.edgeShadowPaint = new Paint(this.cornerShadowPaint);
    }
}
