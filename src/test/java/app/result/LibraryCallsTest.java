/*
 * Checks the two result contracts with hand-built result intents, then draws shadows into a 60×60
 * bitmap and reads pixels back. Native graphics mode makes the bitmap hold real rendering.
 */
package app.result;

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

import app.shadow.ShadowRenderer;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The activity-result contracts in package app.result and the shadow painter ShadowRenderer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryCallsTest {

    @Test
    public void permissionResultsBecomeANameToGrantedMap() {
        // Codes 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED.
        Intent intent = new Intent()
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", new String[] {"camera", "mic"})
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[] {0, -1});
        assertEquals(Map.of("camera", true, "mic", false), new RequestMultiplePermissions().parseResult(Activity.RESULT_OK, intent));
        // The same complete intent gives nothing once the code is a cancel.
        assertEquals(Collections.emptyMap(), new RequestMultiplePermissions().parseResult(Activity.RESULT_CANCELED, intent));
        assertEquals(Collections.emptyMap(), new RequestMultiplePermissions().parseResult(Activity.RESULT_OK, null));
        // With only the names left, there are no grants to pair, so the result is an empty map.
        intent.removeExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        assertEquals(Collections.emptyMap(), new RequestMultiplePermissions().parseResult(Activity.RESULT_OK, intent));

        // The plain contract passes the cancel code and the now-stripped intent through, returning
        // the same intent object.
        ActivityResult result = new StartActivityForResult().parseResult(Activity.RESULT_CANCELED, intent);
        assertEquals(Activity.RESULT_CANCELED, result.getResultCode());
        assertSame(intent, result.getData());
    }

    @Test
    public void shadowPainterDrawsCornersAndEdgesInItsColour() {
        ShadowRenderer shadow = new ShadowRenderer();
        shadow.setShadowColor(Color.BLUE);
        assertEquals(Color.argb(68, 0, 0, 255), shadow.getShadowPaint().getColor());

        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Positive sweep: the rect grows by the shadow size and the ring outside the wedge is shaded.
        RectF corner = new RectF(10, 10, 50, 50);
        // Start 180 sweeping 90 covers the upper-left quarter around (30,30). (15,15) lies about
        // 21.2 away, beyond the wedge radius 20 but inside the grown radius 24, so it is shaded.
        // (25,25), about 7.1 away, sits in the cut-out wedge.
        shadow.drawCornerShadow(canvas, new Matrix(), corner, 4, 180, 90);
        assertEquals(new RectF(6, 6, 54, 54), corner);
        assertTrue(Color.alpha(bitmap.getPixel(15, 15)) > 0);
        assertEquals(0, bitmap.getPixel(25, 25));
        // Negative sweep: the rect stays and the ring inside it is shaded.
        corner = new RectF(10, 10, 50, 50);
        // Start 90 sweeping -90 covers the lower-right quarter. With radius 20 the middle stop is
        // 0.9, and (43,43), about 18.4 away (0.92), falls between that stop and the rim.
        shadow.drawCornerShadow(canvas, new Matrix(), corner, 4, 90, -90);
        assertEquals(new RectF(10, 10, 50, 50), corner);
        assertTrue(Color.alpha(bitmap.getPixel(43, 43)) > 0);
        // Edge: the top moves up by the shadow size, shaded most at the bottom.
        RectF edge = new RectF(0, 0, 60, 4);
        shadow.drawEdgeShadow(canvas, new Matrix(), edge, 4);
        assertEquals(new RectF(0, -4, 60, 4), edge);
        // The OR forces full alpha, so only the pixel's RGB is compared with blue.
        assertEquals(Color.BLUE, bitmap.getPixel(30, 3) | 0xff000000);
    }
}
