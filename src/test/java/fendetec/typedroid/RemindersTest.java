/*
 * Tests the time-based messages on both main screens by writing timestamps into the
 * "typedroid_prefs" preferences before a screen opens, so no real waiting is needed. One test
 * covers the one-time tip and the ten-day pro snackbar, whose keys differ per screen. The other
 * covers the install-date banner and footer, moving the default time zone to choose the day's
 * parity. Preferences persist across opens within a test, which is what carries state from one
 * open to the next.
 */
package fendetec.typedroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.util.ViewIds;

import java.time.LocalDate;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The snackbars and the reminder banner of both main screens, timed through stored timestamps. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    /**
     * One day in milliseconds, the unit of System.currentTimeMillis and of the stored stamps.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("typedroid_prefs", Context.MODE_PRIVATE);
    /**
     * Saved per instance, since JUnit builds a new instance for each test, and restored after it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Controller of the screen currently open; open tears it down through pause, stop and destroy
     * before starting the next.
     */
    private ActivityController<? extends Activity> shown;

    /** Opens the screen after closing the one before, as Snackbar shows one bar at a time. */
    private Activity open(Class<? extends Activity> type) {
        if (shown != null) {
            shown.pause().stop().destroy();
        }
        shown = Robolectric.buildActivity(type).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return shown.get();
    }

    private static String snackbar(Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Null when no snackbar text view is in the screen's hierarchy.
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void tipOnceThenProSnackbarEveryTenDays() {
        for (Class<? extends Activity> type : java.util.List.of(MainActivity.class, MainActivitySpinner.class)) {
            boolean tabs = type == MainActivity.class;
            String key = tabs ? "IsTypeDroidProAdsShown" : "IsTypeDroidProAdsShown2";
            assertEquals(tabs ? "Swipe to change symbols" : "Use DropDown to change Symbols", snackbar(open(type)));
            // The second open shows no bar, so the tip appears only once.
            assertNull(snackbar(open(type)));

            // One minute short of ten days, there is still no pro snackbar.
            prefs.edit().putLong(key, System.currentTimeMillis() - 10 * DAY + 60000).commit();
            assertNull(snackbar(open(type)));
            prefs.edit().putLong(key, System.currentTimeMillis() - 10 * DAY).commit();
            Activity activity = open(type);
            assertEquals("Get KeyBoard! NO Ads!", snackbar(activity));
            // Showing the bar resets the stored stamp to about now, restarting the ten-day wait.
            assertTrue(System.currentTimeMillis() - prefs.getLong(key, 0) < 60000);
            activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
            assertEquals("market://details?id=fendetec.typedroid.paid",
                    shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void bannerAfterSevenDaysSharesOnOddDaysAndSellsOnEvenDays() {
        TextView banner = open(MainActivity.class).findViewById(ViewIds.promoText);
        assertEquals(View.GONE, banner.getVisibility());
        // The install date is stored as a decimal string of milliseconds. Seven days ago still
        // keeps the banner hidden; eight days ago shows it.
        prefs.edit().putString("install_date", String.valueOf(System.currentTimeMillis() - 7 * DAY)).commit();
        assertEquals(View.GONE, ((TextView) open(MainActivity.class).findViewById(ViewIds.promoText)).getVisibility());

        prefs.edit().putString("install_date", String.valueOf(System.currentTimeMillis() - 8 * DAY)).commit();
        // The zones 26 hours apart hold two dates, so most days both parities are tried.
        for (String id : new String[] {"Etc/GMT+12", "Etc/GMT-14"}) {
            TimeZone.setDefault(TimeZone.getTimeZone(id));
            // Etc/GMT+12 is UTC-12 and Etc/GMT-14 is UTC+14. Parity comes from the day of month in
            // the newly set default zone.
            boolean odd = LocalDate.now().getDayOfMonth() % 2 == 1;
            Activity activity = open(MainActivity.class);
            banner = activity.findViewById(ViewIds.promoText);
            assertEquals(View.VISIBLE, banner.getVisibility());
            assertEquals(activity.getString(odd ? R.string.reminder_message_odd : R.string.reminder_message_even),
                    banner.getText().toString());
            banner.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            // Odd days open a share chooser wrapping the share text; even days open the paid app's
            // market page.
            if (odd) {
                assertEquals(Intent.ACTION_CHOOSER, started.getAction());
                Intent share = started.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(activity.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
            } else {
                assertEquals("market://details?id=fendetec.typedroid.paid", started.getDataString());
            }
            TextView footer = open(MainActivitySpinner.class).findViewById(ViewIds.footerText);
            // The dropdown screen's footer shows the same reminder text the banner showed.
            assertEquals(banner.getText().toString(), footer.getText().toString());
        }
    }
}
