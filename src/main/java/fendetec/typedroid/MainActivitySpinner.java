/*
 * Hosts the symbol picker screen in which a drop-down chooses one of ten symbol sets, a grid shows
 * that set, and tapping a grid cell appends the symbol to the text field. Backspace and copy
 * buttons act on that field. Shared preferences hold state that persists across launches: the
 * "TYPE" key marks this layout as the last one used, and other keys control which snackbar appears
 * on each resume. The order on resume matters: `prefs` is assigned before any snackbar method
 * runs, because those methods write through it. The footer and menu either share the app, open
 * other screens, or open the paid app's store page.
 */
package fendetec.typedroid;

import app.util.ArrayIds;
import app.util.AppUtils;
import app.util.LayoutIds;
import app.util.ScreenTracker;
import app.util.ViewIds;
import app.util.AttrIds;
import app.util.ExtraIds;
import app.util.StringIds;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;

public class MainActivitySpinner extends AppCompatActivity {

    //Global Variables
    Spinner symbolSpinner;
    EditText symbolInput;
    ImageButton backspaceButton;
    ImageButton copyButton;
    Toolbar toolbar;
    SharedPreferences prefs;
    /**
     * Holds the set currently shown in the grid; the grid's click listener reads it at click time,
     * so a tapped position always indexes the array the adapter was built from.
     */
    String [] symbols;
    /**
     * Anchor view for both snackbars; it is assigned in onCreate, before onResume can show one.
     */
    private LinearLayout snackbarContainer;

    /**
     * Shows the pro ad at most once per ten whole days, measured from the time stored under
     * "IsTypeDroidProAdsShown2", and moves that stored time forward whenever the ad is shown.
     */
    private void maybeShowProAd() {
        prefs = getSharedPreferences(AppUtils.prefsName, MODE_PRIVATE);
        long currentTime = System.currentTimeMillis();

        if(prefs.contains("IsTypeDroidProAdsShown2")){
            long lastShownTime = prefs.getLong("IsTypeDroidProAdsShown2", System.currentTimeMillis());
             // Integer division truncates at each step, so 10 days is 864,000,000 ms, which
             // becomes 864,000 s and then 10 days, while 9.9 days becomes 9 and the ad stays
             // hidden.
             long  timeDiff = ((currentTime -lastShownTime) / 1000);// convert to seconds
                    timeDiff =  (((timeDiff / 60) / 60) / 24);//convert to days
            if (timeDiff >= 10L) {
                //Show Pro Ad again after ten days
                showProAdSnackbar();
                //Change last time shown
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("IsTypeDroidProAdsShown2", currentTime);
                editor.apply();
            }

        }

        else {
            //First time here: only record the time, the ad waits
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("IsTypeDroidProAdsShown2", currentTime);
            editor.apply();
        }
    }

    /**
     * The footer is hidden when AppUtils returns no reminder message, but its click listener is
     * attached in either case.
     */
    private void setupFooterLink(){
        TextView footer = findViewById(ViewIds.footerText);
        String message = AppUtils.getReminderMessage(this);
        if(message != null){
            footer.setVisibility(View.VISIBLE);
            footer.setText(message);
        }
        else{
            footer.setVisibility(View.GONE);
        }


        footer.setOnClickListener(new TextView.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Depending on AppUtils.isOddDay, a tap opens a share chooser with the app's share
                // text or opens the paid app's store page.
                if (AppUtils.isOddDay()){
                    ScreenTracker.trackShareClicked(getApplicationContext(), MainActivitySpinner.this.getClass().getSimpleName());
                    String shareBody = getResources().getString(StringIds.shareText);
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "1000+ symbols for your phone!");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sharingIntent, "Share"));
                }
                else{
                    ScreenTracker.trackStoreLinkClicked(getApplicationContext(), MainActivitySpinner.this.getClass().getSimpleName());
                    openPaidAppStore();
                }
            }
        });

    }

    /**
     * Maps a drop-down position to its string array and rebuilds the grid adapter. Positions 0 to
     * 9 follow the drop-down order.
     */
    private void loadSymbols(int symbolSet){
        //Function to load symbols to the Grid View
        Resources res = getResources();
        switch (symbolSet) {
            case 0: symbols = res.getStringArray(ArrayIds.specialsSymbols);
                break;
            case 1: symbols = res.getStringArray(ArrayIds.picturesSymbols);
                break;
            case 2: symbols = res.getStringArray(ArrayIds.numbersSymbols);
                break;
            case 3: symbols = res.getStringArray(ArrayIds.arrowsSymbols);
                break;
            case 4: symbols = res.getStringArray(ArrayIds.mathSymbols);
                break;
            case 5: symbols = res.getStringArray(ArrayIds.alphabetsSymbols);
                break;
            case 6: symbols = res.getStringArray(ArrayIds.currencySymbols);
                break;
            case 7: symbols = res.getStringArray(ArrayIds.inverseSymbols);
                break;
            case 8: symbols = res.getStringArray(ArrayIds.boxSymbols);
                break;
            case 9: symbols = res.getStringArray(ArrayIds.jamoSymbols);
                break;
            // Any other position keeps the previous array, so the grid is rebuilt with whatever
            // `symbols` already holds.
            default:
                break;
        }
        //Fill Grid View with preloaded symbols
        GridView gridview = findViewById(ViewIds.symbolGrid);
        gridview.setAdapter(new ArrayAdapter<String>(this, LayoutIds.symbolItemLayout, symbols));
        //Function that listens for a click on a symbol
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                //Add symbol string into the EditText file
                symbolInput.append(symbols[pos]);
            }
        });



    }


    /**
     * Tries the store app's market: link first; if no activity can handle it,
     * ActivityNotFoundException is caught and the same listing opens as a web page.
     */
    private void openPaidAppStore(){
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=fendetec.typedroid.paid")));

        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=fendetec.typedroid.paid")));

        }
    }
    /**
     * Shows an indefinite snackbar until the user dismisses it or taps Download. The snackbar is
     * tracked before it is shown.
     */
    private void showProAdSnackbar() {
        ScreenTracker.trackProAdShown(getApplicationContext(), getClass().getSimpleName());
        Snackbar snackbar = Snackbar
                .make(snackbarContainer,"Get KeyBoard! NO Ads!" , Snackbar.LENGTH_INDEFINITE)
                .setAction("Download!", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //Open store to buy pro version
                        openPaidAppStore();
                    }
                });

        snackbar.show();

        //Record that this snack bar has been shown
        SharedPreferences.Editor editor = prefs.edit();
        // Stores the time under "IsTypeDroidProAdsShown"; maybeShowProAd reads and updates its own
        // separate key, "IsTypeDroidProAdsShown2".
        editor.putLong("IsTypeDroidProAdsShown", System.currentTimeMillis());
        editor.apply();


    }
    /**
     * Calls finish() so that Back from the other layout does not return to this one.
     */
    private void switchToViewPager(){
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        overridePendingTransition(AttrIds.switchEnter, AttrIds.switchExit);
        finish();

    }


    /**
     * Shown on a resume only while "IsSpinnerSnapBarShown" is absent; its OK button just dismisses
     * it. Later resumes go to maybeShowProAd instead.
     */
    public void showSpinnerTip() {
        Snackbar snackbar = Snackbar
                .make(snackbarContainer,"Use DropDown to change Symbols" , Snackbar.LENGTH_INDEFINITE)
                .setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //Don't do anything. Only display message
                    }
                });

        snackbar.show();

        //Record that this snack bar has been shown
        SharedPreferences.Editor editor = prefs.edit();
        // Only the key's presence is checked, in onResume, so the stored value itself is never
        // read.
        editor.putString("IsSpinnerSnapBarShown", "YES");
        editor.apply();
    }
    /**
     * Wires the views and listeners only. Snackbars are left to onResume, which sets `prefs`
     * before they are used.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityMainSpinner);

        toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        snackbarContainer = findViewById(ViewIds.mainLayout);

        setupFooterLink();
        ScreenTracker.trackScreenOpened(getApplicationContext(), getClass().getSimpleName());

        symbolInput = findViewById(ViewIds.symbolInput);
        backspaceButton = findViewById(ViewIds.backspaceButton);
        copyButton = findViewById(ViewIds.copyButton);
        copyButton.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.copyToClipboard(getApplicationContext(), symbolInput.getText().toString());
                ScreenTracker.trackCopyClicked(getApplicationContext(), MainActivitySpinner.this.getClass().getSimpleName());
            }
        });

        backspaceButton.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the last character of the text, so "ab" becomes "a"; an empty field is
                // left unchanged, which avoids a delete with a range of -1 to 0.
                if(symbolInput.length() != 0)
                    symbolInput.setText(symbolInput.getText().delete(symbolInput.length()-1, symbolInput.length()));
            }
        });


        //Get Spinner Choices from an array into an array adapter
        symbolSpinner = findViewById(ViewIds.symbolSpinner); // Get spinner by Id

        // The entries of this array fill the drop-down, and their positions are the ones
        // loadSymbols switches on.
        String[] drop_down_fillers = getResources().getStringArray(ArrayIds.reservedSymbols); // Retrieve the saved array
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, LayoutIds.spinnerItem, drop_down_fillers);

        symbolSpinner.setAdapter(spinnerArrayAdapter);

        //Listen for click on spinner and use load symbols accordingly
        symbolSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The spinner also reports its initial selection, position 0, after layout; that call
            // fills the grid the first time.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                //Load the right symbols
                loadSymbols(pos);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                //Nothing happens
            }
        });
    }

    @Override
    //Create Options Menu
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(ExtraIds.mainMenu, menu);
        return true;
    }

    /**
     * Each handled item is tracked under its own label and returns true. Unknown ids go to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == ViewIds.actionHelp) {
            ScreenTracker.trackScreenWithExtra(getApplicationContext(), getClass().getSimpleName(), "help");
            startActivity(new Intent(getApplicationContext(), Help.class));
            overridePendingTransition(AttrIds.screenEnter, AttrIds.screenExit);
            return true;
        }

        else if (id == ViewIds.actionRateApp) {
            ScreenTracker.trackScreenWithExtra(getApplicationContext(), getClass().getSimpleName(), "rate_app");
            // The rate link uses this app's own package name and falls back to a web page in the
            // same way as openPaidAppStore.
            final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
            }
            return true;
        }
        else if (id == ViewIds.actionAbout) {
            ScreenTracker.trackScreenWithExtra(getApplicationContext(), getClass().getSimpleName(), "about");
            startActivity(new Intent(getApplicationContext(), About.class));
            overridePendingTransition(AttrIds.screenEnter, AttrIds.screenExit);
            return true;
        }
        else if (id == ViewIds.actionGetKeyboard) {
            ScreenTracker.trackScreenWithExtra(getApplicationContext(), getClass().getSimpleName(), "get_keyboard");
            //Open store to buy pro version
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=fendetec.typedroid.paid")));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=fendetec.typedroid.paid")));
            }
            return true;
        }
        else if (id == ViewIds.actionSwitchView) {
            ScreenTracker.trackScreenWithExtra(getApplicationContext(), getClass().getSimpleName(), "switch_view");
            switchToViewPager();
            return  true;
        }


        return super.onOptionsItemSelected(item);
    }
    /**
     * Runs on every return to the screen, so the "TYPE" marker is rewritten and one snackbar path
     * is chosen each time.
     */
    @Override
    protected void onResume(){
        super.onResume();
        prefs = getSharedPreferences(AppUtils.prefsName, MODE_PRIVATE);
        //Mark as Last Type Used. (Spinner or ViewPager)
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("TYPE", "Spinner");
        editor.apply();


        //Show appropriate Snack Bars
        if(prefs.contains("IsSpinnerSnapBarShown")){
            // Reached from the second resume onward, after the tip has been shown once.
            maybeShowProAd();
        }
        else{
            showSpinnerTip();
        }


    }
}
