package b;

import android.content.Intent;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class b_2 extends b.a_2 {
    public static final a_2 a = new a_2(null);

    @Override
    public Map a(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK. Any other code, like a null intent, ends the same way as
        // missing extras.
        if (resultCode != -1) {
            return MapsKt.emptyMap();
        }
        if (intent == null) {
            return MapsKt.emptyMap();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        // Both extras are required; if either is absent, no permission is reported.
        if (!(intArrayExtra == null || stringArrayExtra == null)) {
            Collection arrayList = new ArrayList(intArrayExtra.length);
            for (int grantResult : intArrayExtra) {
                // 0 is PackageManager.PERMISSION_GRANTED; every other value maps to false.
                arrayList.add(Boolean.valueOf(grantResult == 0));
            }
            // Names and flags are paired by index.
            return MapsKt.toMap(CollectionsKt.zip(ArraysKt.filterNotNull(stringArrayExtra), arrayList));
        }
        return MapsKt.emptyMap();
    }

    public static final class a_2 {
        public a_2(DefaultConstructorMarker marker) {
            this();
        }

        private a_2() {
        }
    }
}
