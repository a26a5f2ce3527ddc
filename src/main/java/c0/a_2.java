package c0;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class a_2 {
    /**
     * These four arrays are static and shared by every instance. Each draw refills them just
     * before building its shader.
     */
    private static final int[] i = new int[3];
    private static final float[] j = new float[]{0.0f, 0.5f, 1.0f};
    private static final int[] k = new int[4];
    private static final float[] l = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
    private int d;
    private int e;
    private int f;
    private final Path g = new Path();
    private final Paint h = new Paint();
    private final Paint a = new Paint();
    private final Paint b;
    private final Paint c;

    public void a(Canvas canvas, Matrix transform, RectF bounds, int shadowSize, float startAngle, float sweepAngle) {
        int negativeSweep = sweepAngle < 0.0f ? 1 : 0;
        Path path = this.g;
        // A negative sweep skips the wedge path and the outward inset, and uses the colors in
        // reverse order.
        if (negativeSweep != 0) {
            int[] colors = k;
            colors[0] = 0;
            colors[1] = this.f;
            colors[2] = this.e;
            colors[3] = this.d;
        } else {
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.arcTo(bounds, startAngle, sweepAngle);
            path.close();
            // Grows the caller's rect outward by shadowSize on each side, so the caller sees it
            // changed.
            bounds.inset(-((float) shadowSize), -((float) shadowSize));
            int[] colors = k;
            colors[0] = 0;
            colors[1] = this.d;
            colors[2] = this.e;
            colors[3] = this.f;
        }
        float radius = bounds.width() / 2.0f;
        // Guards the division below; a zero-width or inverted rect draws nothing.
        if (radius <= 0.0f) {
            return;
        }
        // E.g. radius 20 and shadowSize 4 give innerStop 0.8 and positions {0, 0.8, 0.9, 1}.
        float innerStop = 1.0f - (((float) shadowSize) / radius);
        float[] positions = l;
        positions[1] = innerStop;
        positions[2] = ((1.0f - innerStop) / 2.0f) + positions[1];
        RadialGradient radialGradient = new RadialGradient(bounds.centerX(), bounds.centerY(), radius, k, positions, Shader.TileMode.CLAMP);
        Paint paint = this.b;
        paint.setShader(radialGradient);
        canvas.save();
        canvas.concat(transform);
        // Squashes the circular gradient into an ellipse matching the rect's aspect.
        canvas.scale(1.0f, bounds.height() / bounds.width());
        if (negativeSweep == 0) {
            // Cuts out the wedge itself so only the ring outside it is shaded.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, this.h);
        }
        canvas.drawArc(bounds, startAngle, sweepAngle, true, paint);
        canvas.restore();
    }

    public void b(Canvas canvas, Matrix transform, RectF bounds, int shadowSize) {
        // Net effect: the top moves up by shadowSize and the bottom stays put. The caller's rect
        // is changed.
        bounds.bottom += (float) shadowSize;
        bounds.offset(0.0f, -((float) shadowSize));
        int[] colors = i;
        colors[0] = this.f;
        colors[1] = this.e;
        colors[2] = this.d;
        Paint paint = this.c;
        float left = bounds.left;
        paint.setShader(new LinearGradient(left, bounds.top, left, bounds.bottom, colors, j, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(transform);
        canvas.drawRect(bounds, paint);
        canvas.restore();
    }

    public Paint c() {
        return this.a;
    }

    public void d(int color) {
        this.d = ColorUtils.setAlphaComponent(color, 68);
        this.e = ColorUtils.setAlphaComponent(color, 20);
        this.f = ColorUtils.setAlphaComponent(color, 0);
        this.a.setColor(this.d);
    }

    public a_2() {
        this(-16777216);
    }

    public a_2(int color) {
        d(color);
        this.h.setColor(0);
        // 4 is Paint.DITHER_FLAG; c copies b's flags and fill style.
        this.b = new Paint(4);
        this.b.setStyle(Paint.Style.FILL);
        this.c = new Paint(this.b);
    }
}
