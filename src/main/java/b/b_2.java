package b;

import android.content.Intent;

import i0.A_2;
import i0.e_2;
import i0.k_2;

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
            return A_2.d();
        }
        if (intent == null) {
            return A_2.d();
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
            return A_2.g(k_2.g(e_2.f(stringArrayExtra), arrayList));
        }
        return A_2.d();
    }

    public static final class a_2 {
        public a_2(p0.e_2 marker) {
            this();
        }

        private a_2() {
        }
    }
}
