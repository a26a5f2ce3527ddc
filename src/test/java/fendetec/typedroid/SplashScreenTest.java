/*
 * Checks which main screen the splash screen starts: the tabbed MainActivity by default, and
 * MainActivitySpinner once the "TYPE" preference holds "Spinner".
 */
package fendetec.typedroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * Package-visible so other tests can reuse it. It fails unless the splash finishes itself, and
     * returns the class named by the intent it started.
     */
    static Class<?> launch() throws ClassNotFoundException {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(splash.isFinishing());
        return Class.forName(shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void opensTheScreenUsedLast() throws Exception {
        assertEquals(MainActivity.class, launch());
        RuntimeEnvironment.getApplication().getSharedPreferences("typedroid_prefs", Context.MODE_PRIVATE)
                .edit().putString("TYPE", "Spinner").commit();
        assertEquals(MainActivitySpinner.class, launch());
    }
}
