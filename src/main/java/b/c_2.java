package b;

import android.content.Intent;

import p0.e_2;

public final class c_2 extends b.a_2 {
    public static final a_2 a = new a_2(null);

    @Override
    public androidx.activity.result.a_2 a(int resultCode, Intent intent) {
        // Code and intent are passed on as they are, whatever the result code.
        return new androidx.activity.result.a_2(resultCode, intent);
    }

    public static final class a_2 {
        public a_2(e_2 marker) {
            this();
        }

        private a_2() {
        }
    }
}
