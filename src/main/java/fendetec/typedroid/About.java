package fendetec.typedroid;

import app.util.LayoutIds;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen opened from the menu; its layout shows the about text.
 */
public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout only. The test expects its text to be the first child of the content view.
        setContentView(LayoutIds.activityAbout);
    }
}
