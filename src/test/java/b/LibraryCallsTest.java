package b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.activity.result.ActivityResult;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The activity-result parsers in package b and the shadow painter c0.a_2. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryCallsTest {

    @Test
    public void permissionResultsBecomeANameToGrantedMap() {
        Intent intent = new Intent()
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", new String[] {"camera", "mic"})
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[] {0, -1});
        assertEquals(Map.of("camera", true, "mic", false), new b_2().a(Activity.RESULT_OK, intent));
        assertEquals(Collections.emptyMap(), new b_2().a(Activity.RESULT_CANCELED, intent));
        assertEquals(Collections.emptyMap(), new b_2().a(Activity.RESULT_OK, null));
        intent.removeExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        assertEquals(Collections.emptyMap(), new b_2().a(Activity.RESULT_OK, intent));

        ActivityResult result = new c_2().a(Activity.RESULT_CANCELED, intent);
        assertEquals(Activity.RESULT_CANCELED, result.getResultCode());
        assertSame(intent, result.getData());
    }

    @Test
    public void shadowPainterDrawsCornersAndEdgesInItsColour() {
        c0.a_2 shadow = new c0.a_2();
        shadow.d(Color.BLUE);
        assertEquals(Color.argb(68, 0, 0, 255), shadow.c().getColor());

        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Positive sweep: the rect grows by the shadow size and the ring outside the wedge is shaded.
        RectF corner = new RectF(10, 10, 50, 50);
        shadow.a(canvas, new Matrix(), corner, 4, 180, 90);
        assertEquals(new RectF(6, 6, 54, 54), corner);
        assertTrue(Color.alpha(bitmap.getPixel(15, 15)) > 0);
        assertEquals(0, bitmap.getPixel(25, 25));
        // Negative sweep: the rect stays and the ring inside it is shaded.
        corner = new RectF(10, 10, 50, 50);
        shadow.a(canvas, new Matrix(), corner, 4, 90, -90);
        assertEquals(new RectF(10, 10, 50, 50), corner);
        assertTrue(Color.alpha(bitmap.getPixel(43, 43)) > 0);
        // Edge: the top moves up by the shadow size, shaded most at the bottom.
        RectF edge = new RectF(0, 0, 60, 4);
        shadow.b(canvas, new Matrix(), edge, 4);
        assertEquals(new RectF(0, -4, 60, 4), edge);
        assertEquals(Color.BLUE, bitmap.getPixel(30, 3) | 0xff000000);
    }
}
