package b;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class c_2 extends b.a_2 {
    public static final a_2 a = new a_2(null);

    @Override
    public ActivityResult a(int resultCode, Intent intent) {
        // Code and intent are passed on as they are, whatever the result code.
        return new ActivityResult(resultCode, intent);
    }

    public static final class a_2 {
        public a_2(DefaultConstructorMarker marker) {
            this();
        }

        private a_2() {
        }
    }
}
