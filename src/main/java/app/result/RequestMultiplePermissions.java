/*
 * Turns a request for several runtime permissions into a result contract. createIntent hands the
 * names to the androidx multiple-permissions contract. parseResult reads the names and grant codes
 * from the returned intent into a map from name to granted flag. The two methods keep no state
 * between calls.
 */
package app.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RequestMultiplePermissions extends ActivityResultContract<String[], Map<String, Boolean>> {
    public static final Companion Companion = new Companion(null);

    @Override
    public Intent createIntent(Context context, String[] permissions) {
        // The androidx contract writes the names under the same permissions extra that parseResult
        // reads back.
        return new ActivityResultContracts.RequestMultiplePermissions().createIntent(context, permissions);
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // Any code other than RESULT_OK, like a null intent, ends the same way as missing extras.
        if (resultCode != Activity.RESULT_OK) {
            return MapsKt.emptyMap();
        }
        if (intent == null) {
            return MapsKt.emptyMap();
        }
        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        // Both arrays must be present; if either is missing, the method falls through to the empty
        // map below.
        if (!(grantResults == null || permissions == null)) {
            List<Boolean> granted = new ArrayList<>(grantResults.length);
            for (int grantResult : grantResults) {
                // Every value other than PERMISSION_GRANTED maps to false.
                granted.add(grantResult == PackageManager.PERMISSION_GRANTED);
            }
            // zip pairs names and flags by index and stops at the shorter list, and toMap keeps
            // the later flag for a repeated name. For example, {"camera","mic"} with codes {0,-1}
            // gives {camera=true, mic=false}.
            return MapsKt.toMap(CollectionsKt.zip(ArraysKt.filterNotNull(permissions), granted));
        }
        return MapsKt.emptyMap();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
