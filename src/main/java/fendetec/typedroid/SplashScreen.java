/*
 * Records the install date and then opens one of two main screens, choosing by the "TYPE"
 * preference. MainActivitySpinner is opened when the value is anything other than "ViewPager";
 * MainActivity is opened when the value is "ViewPager" or the key is absent. The splash finishes
 * in every branch, so Back never returns to it.
 */
package fendetec.typedroid;

import app.util.AppUtils;
import app.util.AttrIds;
import app.util.LayoutIds;
import app.util.ScreenTracker;
import app.util.StringIds;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity {
    SharedPreferences prefs;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.splashScreen);
        ScreenTracker.trackScreenOpened(getApplicationContext(), getClass().getSimpleName());
        AppUtils.recordInstallDate(this);

        //Find last Activity Type Used (Spinner or ViewPager)
        prefs = getSharedPreferences(getResources().getString(StringIds.preferencesName), MODE_PRIVATE);
        //Switch to appropriate Activity Type
        if(prefs.contains("TYPE")) {
          // The default passed to getString is never used here, since contains("TYPE") was already
          // checked.
          if(prefs.getString("TYPE", "ViewPager").equals("ViewPager")) {
              startActivity(new Intent(this, MainActivity.class));
              overridePendingTransition(AttrIds.splashEnter, AttrIds.screenExit);
              // Finishing right after starting the next screen removes the splash from the back
              // stack.
              finish();
          }
            else{
              startActivity(new Intent(this, MainActivitySpinner.class));
              overridePendingTransition(AttrIds.splashEnter, AttrIds.screenExit);
              finish();
          }
        }
        else{
            //Default type is ViewPager
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(AttrIds.splashEnter, AttrIds.screenExit);
            finish();
        }

    }

    
}
