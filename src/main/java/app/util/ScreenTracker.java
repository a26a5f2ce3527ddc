package app.util;

import android.content.Context;
import android.os.Bundle;

// Each method only builds the event bundle; it is not sent anywhere.
public abstract class ScreenTracker {
    /**
     * Puts the name under the "ScreenName" key; the context argument is never read and the bundle
     * is dropped on return.
     */
    public static void trackScreen(Context context, String name){
        Bundle bundle = new Bundle();
        bundle.putString("ScreenName", name);
    }

    /**
     * Same as trackScreen; extraInfo is accepted but not written into the bundle.
     */
    public static void trackScreenWithExtra(Context context, String name, String extraInfo){
        Bundle bundle = new Bundle();
        bundle.putString("ScreenName", name);
    }

    /**
     * Same body as trackScreen, so any of these variants can stand in for another.
     */
    public static void trackScreenCompat(Context context, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("ScreenName", name);
    }

    public static void trackScreenLegacy(Context context, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("ScreenName", name);
    }

    public static void trackScreenFallback(Context context, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("ScreenName", name);
    }

    public static void trackScreenSimple(Context context, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("ScreenName", name);
    }
}
