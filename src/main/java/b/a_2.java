package b;

import android.content.Intent;

/**
 * Base of the activity-result parsers b_2 and c_2: turns a result code and intent into the result.
 */
public abstract class a_2 {
    public abstract Object a(int resultCode, Intent intent);
}
