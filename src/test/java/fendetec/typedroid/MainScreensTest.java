/*
 * Drives the tabbed MainActivity and the dropdown MainActivitySpinner through their real layouts.
 * Each test opens a screen and drains the main looper so posted startup work runs. It then taps
 * grids, buttons and toolbar menu items, and checks the input text, clipboard, toasts and started
 * intents. Helpers hide which view IDs each screen uses for the same control. Expected symbols and
 * titles come from resource arrays, so the checks follow the resource contents rather than fixed
 * strings.
 */
package fendetec.typedroid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.symbols.AlphabetsFragment;
import app.symbols.ArrowsFragment;
import app.util.ArrayIds;
import app.util.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Both symbol screens, used through their own layouts as a person would. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    private static <T extends Activity> T open(Class<T> type) {
        // setup() carries the activity through create, start and resume and makes it visible; idle
        // then runs anything those steps posted.
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static EditText input(Activity activity) {
        // The two screens give their input field different IDs.
        return activity.findViewById(activity instanceof MainActivity ? ViewIds.inputField : ViewIds.symbolInput);
    }

    private static void tap(GridView grid, int position) {
        // Calls the grid's item-click listener directly, with no child view and the position as
        // row id, so no layout pass is needed.
        grid.performItemClick(null, position, position);
    }

    private static GridView tab(MainActivity activity, int position, Class<? extends Fragment> type) {
        ((ViewPager) activity.findViewById(ViewIds.viewPager)).setCurrentItem(position);
        // Idling after the page change lets the pager attach that page's fragment before the
        // fragment manager is searched. The first fragment of the wanted type supplies the grid.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.requireView().findViewById(ViewIds.symbolGrid);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    private static String[] items(Adapter adapter) {
        String[] items = new String[adapter.getCount()];
        for (int i = 0; i < items.length; i++) {
            // Each item is cast to String, so an adapter holding another type fails here with
            // ClassCastException.
            items[i] = (String) adapter.getItem(i);
        }
        return items;
    }

    @Test
    public void tabbedPickerAppendsSymbolsFromTwoTabs() {
        MainActivity activity = open(MainActivity.class);
        ViewPager pager = activity.findViewById(ViewIds.viewPager);
        String[] titles = new String[pager.getAdapter().getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = pager.getAdapter().getPageTitle(i).toString();
        }
        // There are ten pages in this fixed order: index 3 is Arrows, 5 is Alphabets, 8 is Box and
        // 9 is Jamo, which the taps and selections below rely on.
        assertArrayEquals(new String[] {"Specials", "Pictures", "Numbers", "Arrows", "Math", "Alphabets",
                "Currency", "Inverse", "Box", "Jamo"}, titles);
        assertArrayEquals(titles, res.getStringArray(ArrayIds.reservedSymbols));

        tap(tab(activity, 3, ArrowsFragment.class), 2);
        tap(tab(activity, 5, AlphabetsFragment.class), 4);
        // The expected text is both symbols in tap order, so the field starts empty and each tap
        // appends.
        assertEquals(res.getStringArray(ArrayIds.arrowsSymbols)[2] + res.getStringArray(ArrayIds.alphabetsSymbols)[4],
                input(activity).getText().toString());
    }

    @Test
    public void dropdownPickerRefillsTheGrid() {
        MainActivitySpinner activity = open(MainActivitySpinner.class);
        Spinner spinner = activity.findViewById(ViewIds.symbolSpinner);
        GridView grid = activity.findViewById(ViewIds.symbolGrid);
        assertArrayEquals(res.getStringArray(ArrayIds.reservedSymbols), items(spinner.getAdapter()));
        // Before any selection, the grid shows the first entry's symbols.
        assertArrayEquals(res.getStringArray(ArrayIds.specialsSymbols), items(grid.getAdapter()));

        spinner.setSelection(8);
        // Idling lets the selection listener run and the grid refill before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(res.getStringArray(ArrayIds.boxSymbols), items(grid.getAdapter()));
        tap(grid, 1);
        spinner.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(res.getStringArray(ArrayIds.jamoSymbols), items(grid.getAdapter()));
        tap(grid, 0);
        // The symbol tapped from Box stays in the field after the grid switches to Jamo.
        assertEquals(res.getStringArray(ArrayIds.boxSymbols)[1] + res.getStringArray(ArrayIds.jamoSymbols)[0],
                input(activity).getText().toString());
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        for (Activity activity : new Activity[] {open(MainActivity.class), open(MainActivitySpinner.class)}) {
            // The text is non-ASCII and tagged with the screen's class name, so each pass checks
            // its own copy.
            String text = "★→" + activity.getClass().getSimpleName();
            input(activity).setText(text);
            // The copy control is the share button on the tabbed screen and the copy button on the
            // dropdown screen.
            activity.findViewById(activity instanceof MainActivity ? ViewIds.shareButton : ViewIds.copyButton).performClick();
            assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void deleteRemovesOnlyTheLastCharacter() {
        for (Activity activity : new Activity[] {open(MainActivity.class), open(MainActivitySpinner.class)}) {
            int button = activity instanceof MainActivity ? ViewIds.deleteButton : ViewIds.backspaceButton;
            input(activity).setText("ab");
            activity.findViewById(button).performClick();
            assertEquals("a", input(activity).getText().toString());
            // Delete on an empty field leaves it empty rather than failing.
            input(activity).setText("");
            activity.findViewById(button).performClick();
            assertEquals("", input(activity).getText().toString());
        }
    }

    private static Intent choose(Activity activity, int item) {
        Menu menu = ((Toolbar) activity.findViewById(ViewIds.toolbar)).getMenu();
        // performIdentifierAction returns false when no item with that ID handles the action. The
        // started intent is then taken from Robolectric's record, or null if none was started.
        assertTrue(menu.performIdentifierAction(item, 0));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuOpensScreensAndStorePagesAndSwitchesView() throws Exception {
        // A browser takes the web store pages; it is only consulted while checkActivities is on.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // These are the store pages for the app itself and for its paid package.
        for (String id : new String[] {"fendetec.typedroid", "fendetec.typedroid.paid"}) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + id)), browser);
        }
        for (Activity activity : new Activity[] {open(MainActivity.class), open(MainActivitySpinner.class)}) {
            Menu menu = ((Toolbar) activity.findViewById(ViewIds.toolbar)).getMenu();
            assertEquals(5, menu.size());
            assertEquals("Help", menu.getItem(0).getTitle().toString());
            assertEquals(Help.class.getName(), choose(activity, ViewIds.actionHelp).getComponent().getClassName());
            assertEquals(About.class.getName(), choose(activity, ViewIds.actionAbout).getComponent().getClassName());
            // With activity checking off, any intent is recorded, so the market: link is what the
            // screen tries first.
            assertEquals("market://details?id=fendetec.typedroid", choose(activity, ViewIds.actionRateApp).getDataString());
            assertEquals("market://details?id=fendetec.typedroid.paid", choose(activity, ViewIds.actionGetKeyboard).getDataString());

            // Where no app takes market: links, the web store page opens instead.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            assertEquals("http://play.google.com/store/apps/details?id=fendetec.typedroid",
                    choose(activity, ViewIds.actionRateApp).getDataString());
            assertEquals("http://play.google.com/store/apps/details?id=fendetec.typedroid.paid",
                    choose(activity, ViewIds.actionGetKeyboard).getDataString());
            // Checking is switched off again so the switch-view intent below starts without a
            // registered handler.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

            Class<? extends Activity> other = activity instanceof MainActivity ? MainActivitySpinner.class : MainActivity.class;
            // Switching starts the other screen's class and finishes the current one. The first
            // pass goes to the dropdown screen, and the second goes back to the tabs.
            assertEquals(other.getName(), choose(activity, ViewIds.actionSwitchView).getComponent().getClassName());
            assertTrue(activity.isFinishing());
            open(other);
            // Once the other screen has been opened, the splash screen launches it, so the next
            // start shows the screen used last.
            assertEquals(other, SplashScreenTest.launch());
        }
    }

    @Test
    public void helpAndAboutShowTheirText() {
        ViewGroup help = open(Help.class).findViewById(android.R.id.content);
        // Each layout's root view under the content frame is a TextView holding the help or about
        // string.
        assertEquals(res.getString(R.string.help_text), ((TextView) help.getChildAt(0)).getText().toString());
        ViewGroup about = open(About.class).findViewById(android.R.id.content);
        assertEquals(res.getString(R.string.about_text), ((TextView) about.getChildAt(0)).getText().toString());
    }
}
