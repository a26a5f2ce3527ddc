package app.util;

import android.content.Context;
import android.os.Bundle;

// Each method only builds the event bundle; it is not sent anywhere.
public abstract class ScreenTracker {
    /**
     * Puts the name under the "ScreenName" key; the context argument is never read and the bundle
     * is dropped on return.
     */
    public static void trackCopyClicked(Context context, String name){
        Bundle bundle = new Bundle();
        bundle.putString("ScreenName", name);
    }

    /**
     * Same as trackCopyClicked; extraInfo is accepted but not written into the bundle.
     */
    public static void trackScreenWithExtra(Context context, String name, String extraInfo){
        Bundle bundle = new Bundle();
        bundle.putString("ScreenName", name);
    }

    /**
     * Same body as trackCopyClicked, as are the three below; only the method names tell the events
     * apart.
     */
    public static void trackProAdShown(Context context, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("ScreenName", name);
    }

    public static void trackScreenOpened(Context context, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("ScreenName", name);
    }

    public static void trackShareClicked(Context context, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("ScreenName", name);
    }

    public static void trackStoreLinkClicked(Context context, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("ScreenName", name);
    }
}
