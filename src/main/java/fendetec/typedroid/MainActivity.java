/*
 * Hosts a symbol-picking screen built on a ViewPager of symbol fragments. Symbols picked on a page
 * arrive in onSymbolSelected and are appended to the input field, where a copy button sends the
 * text to the clipboard and a delete button trims the last character. Each onResume stores
 * "ViewPager" as the layout type in shared preferences. It then shows a one-time swipe hint or, on
 * later resumes, an upgrade snackbar once ten days have passed. The toolbar menu opens help and
 * about screens or store pages, or switches to the spinner activity and finishes this one, and
 * ScreenTracker records these events.
 */
package fendetec.typedroid;

import app.symbols.AlphabetsFragment;
import app.symbols.ArrowsFragment;
import app.symbols.BoxFragment;
import app.symbols.CurrencyFragment;
import app.symbols.InverseFragment;
import app.symbols.JamoFragment;
import app.symbols.MathFragment;
import app.symbols.NumbersFragment;
import app.symbols.PicturesFragment;
import app.symbols.SpecialsFragment;
import app.symbols.SymbolPagerAdapter;

import app.util.AppUtils;
import app.util.AttrIds;
import app.util.ExtraIds;
import app.util.LayoutIds;
import app.util.ScreenTracker;
import app.util.StringIds;
import app.util.ViewIds;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;

/**
 * Implements the selection listener interface of each symbol fragment, so this activity can act as
 * the receiver for symbols picked on any page.
 */
public class MainActivity extends AppCompatActivity implements SpecialsFragment.SpecialsSelectionListener, PicturesFragment.PicturesSelectionListener, NumbersFragment.NumbersSelectionListener, ArrowsFragment.ArrowsSelectionListener, MathFragment.MathSelectionListener, AlphabetsFragment.AlphabetsSelectionListener, CurrencyFragment.CurrencySelectionListener, InverseFragment.InverseSelectionListener, BoxFragment.BoxSelectionListener, JamoFragment.JamoSelectionListener {
    EditText inputField;
    ImageButton shareButton, deleteButton;
    /**
     * Stays null until onResume assigns it, so showSwipeSnackbar and showAdsSnackbar, which both
     * write through it, must not run before the first resume.
     */
    SharedPreferences prefs;
    /**
     * The main layout serves as the parent view for both snackbars.
     */
    private LinearLayout snackbarAnchor;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityMain);
        toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        snackbarAnchor = findViewById(ViewIds.mainLayout);
        // Fills or hides the promo text before the pager and input field are wired up.
        setupShareView();
        ScreenTracker.trackScreenOpened(getApplicationContext(), getClass().getSimpleName());
        ViewPager viewPager = findViewById(ViewIds.viewPager);
        // The pages come from SymbolPagerAdapter, which is given the support fragment manager to
        // host them.
        viewPager.setAdapter(new SymbolPagerAdapter(getSupportFragmentManager()));
        inputField = findViewById(ViewIds.inputField);

        shareButton = findViewById(ViewIds.shareButton);
        deleteButton = findViewById(ViewIds.deleteButton);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScreenTracker.trackCopyClicked(getApplicationContext(), MainActivity.this.getClass().getSimpleName());
                AppUtils.copyToClipboard(getApplicationContext(), inputField.getText().toString());
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard matters because on an empty field the range would start at -1 and
                // throw. For "abc" the range is [2, 3), which leaves "ab".
                if (inputField.length() != 0) {
                    inputField.setText(inputField.getText().delete(inputField.length() - 1, inputField.length()));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // prefs is assigned here because showSwipeSnackbar writes through it.
        prefs = getSharedPreferences(AppUtils.prefsName, MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        // Written on every resume, before either snackbar decision is made.
        edit.putString("TYPE", "ViewPager");
        edit.apply();
        // On the very first resume only the swipe hint runs, so the ad timer is not started until
        // a later resume.
        if (!prefs.contains("IsMainSnapBarShown")) {
            showSwipeSnackbar();
        } else {
            showAdsIfDue();
        }
    }

    @Override
    public void onSymbolSelected(String symbol) {
        // Appends at the end of the text, whatever the cursor position is.
        inputField.append(symbol);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(ExtraIds.mainMenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == ViewIds.actionHelp) {
            ScreenTracker.trackScreenWithExtra(getApplicationContext(), getClass().getSimpleName(), "help");
            startActivity(new Intent(getApplicationContext(), Help.class));
            overridePendingTransition(AttrIds.openEnter, AttrIds.openExit);
            return true;
        } else if (id == ViewIds.actionRateApp) {
            ScreenTracker.trackScreenWithExtra(getApplicationContext(), getClass().getSimpleName(), "rate_app");
            String packageName = getPackageName();
            // The market scheme targets an installed store app. If no activity handles it, the web
            // URL is used instead, and that second startActivity is not guarded.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException unused) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
            }
            return true;
        } else if (id == ViewIds.actionAbout) {
            ScreenTracker.trackScreenWithExtra(getApplicationContext(), getClass().getSimpleName(), "about");
            startActivity(new Intent(getApplicationContext(), About.class));
            overridePendingTransition(AttrIds.openEnter, AttrIds.openExit);
            return true;
        } else if (id == ViewIds.actionGetKeyboard) {
            ScreenTracker.trackScreenWithExtra(getApplicationContext(), getClass().getSimpleName(), "get_keyboard");
            try {
                // Uses the same fallback as rating, but always points at the fixed paid package id
                // instead of this app's package.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=fendetec.typedroid.paid")));
            } catch (ActivityNotFoundException unused) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=fendetec.typedroid.paid")));
            }
            return true;
        } else if (id == ViewIds.actionSwitchView) {
            ScreenTracker.trackScreenWithExtra(getApplicationContext(), getClass().getSimpleName(), "switch_view");
            startActivity(new Intent(getApplicationContext(), MainActivitySpinner.class));
            overridePendingTransition(AttrIds.switchEnter, AttrIds.switchExit);
            // Finishing means Back from the spinner activity does not return to this screen.
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void showSwipeSnackbar() {
        // The snackbar stays until dismissed, and the empty OK action only gives the user a way to
        // close it.
        Snackbar snackbar = Snackbar.make(this.snackbarAnchor, "Swipe to change symbols", Snackbar.LENGTH_INDEFINITE).setAction("OK", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        snackbar.show();
        SharedPreferences.Editor edit = prefs.edit();
        // Only the presence of this key is checked, so the stored "YES" value is never read. The
        // hint appears once even if the app closes before it is dismissed.
        edit.putString("IsMainSnapBarShown", "YES");
        edit.apply();
    }

    private void setupShareView() {
        TextView share = findViewById(ViewIds.promoText);
        String message = AppUtils.getReminderMessage(this);
        // A null message hides the promo text. The click listener below is still attached either
        // way.
        if (message != null) {
            share.setVisibility(View.VISIBLE);
            share.setText(message);
        } else {
            share.setVisibility(View.GONE);
        }

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alternates by day, so a click either opens a share chooser with the share text
                // or the paid app's store page.
                if (AppUtils.isOddDay()) {
                    ScreenTracker.trackShareClicked(getApplicationContext(), MainActivity.this.getClass().getSimpleName());

                    String shareText = getResources().getString(StringIds.shareText);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "1000+ symbols for your phone!");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

                    MainActivity.this.startActivity(Intent.createChooser(shareIntent, "Share"));
                } else {
                    ScreenTracker.trackStoreLinkClicked(getApplicationContext(), MainActivity.this.getClass().getSimpleName());
                    openPaidAppStore();
                }
            }
        });
    }
    /**
     * Tries the store app first and falls back to the web store page, as the menu items do.
     */
    private void openPaidAppStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=fendetec.typedroid.paid")));
        } catch (android.content.ActivityNotFoundException unused) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=fendetec.typedroid.paid")));
        }
    }

    // Shows the upgrade snackbar at most once every ten days.
    private void showAdsIfDue() {
        // Fetches prefs again here rather than relying on the field set in onResume.
        prefs = getSharedPreferences(AppUtils.prefsName, MODE_PRIVATE);
        long currentTime = System.currentTimeMillis();
        // The first call only stores the current time and returns, so the earliest ad comes at
        // least ten days later.
        if (!prefs.contains("IsTypeDroidProAdsShown")) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putLong("IsTypeDroidProAdsShown", currentTime);
            edit.apply();
            return;
        }
        // Integer division turns elapsed milliseconds into whole days, so 9.9 days gives 9 and no
        // ad, while 864,000,000 ms gives exactly 10 and shows it. The default value is not used,
        // because the key is known to exist at this point.
        if (((currentTime - prefs.getLong("IsTypeDroidProAdsShown", System.currentTimeMillis())) / 1000) / 60 / 60 / 24 >= 10) {
            showAdsSnackbar();
            // showAdsSnackbar has already stored a timestamp, so this second write only moves it
            // to the time captured at the start of the method.
            SharedPreferences.Editor edit2 = prefs.edit();
            edit2.putLong("IsTypeDroidProAdsShown", currentTime);
            edit2.apply();
        }
    }

    private void showAdsSnackbar() {
        // The tracking event fires before the snackbar appears, whether or not the user acts on
        // it.
        ScreenTracker.trackProAdShown(getApplicationContext(), getClass().getSimpleName());
        Snackbar snackbar = Snackbar.make(this.snackbarAnchor, "Get KeyBoard! NO Ads!", Snackbar.LENGTH_INDEFINITE).setAction("Download!", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.openPaidAppStore();
            }
        });
        snackbar.show();
        SharedPreferences.Editor edit = prefs.edit();
        // Stamping the time here restarts the ten-day interval even when this method is called
        // from somewhere other than showAdsIfDue.
        edit.putLong("IsTypeDroidProAdsShown", System.currentTimeMillis());
        edit.apply();
    }
}
