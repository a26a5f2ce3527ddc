/*
 * Provides static helpers for copying text to the clipboard and for a reminder message chosen by
 * the day. recordInstallDate stores the first-launch time in milliseconds under install_date in
 * the private preferences file prefsName. getReminderMessage reads that time back as whole days
 * and, once more than seven have passed, picks one of two string resources by whether today's day
 * of month is odd.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.Calendar;

public abstract class AppUtils {
    public static String prefsName = "typedroid_prefs";
    public static void copyToClipboard(Context context, String result){
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("textLabel", result);
        // getSystemService can return null. In that case a toast tells the user, and nothing is
        // copied.
        if(clipboard != null){
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(context, "CLIPBOARD SERVICE NOT SUPPORTED", Toast.LENGTH_SHORT).show();
        }
    }

    private static long daysSince(String installDate){
        if(installDate == null){
            return 0;
        }
        Calendar install = Calendar.getInstance();
        install.setTimeInMillis(Long.parseLong(installDate));
        Calendar today = Calendar.getInstance();
        // Integer division floors to whole days, so 8.9 days' worth of milliseconds gives 8. A
        // stored value that is not a number makes Long.parseLong throw NumberFormatException.
        return (today.getTimeInMillis() - install.getTimeInMillis()) / (1000 * 60 * 60 * 24);
    }

    private static String getInstallDate(Context context){
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getString("install_date", null);
    }

    public static String getReminderMessage(Context context){
        long daysSinceInstall = daysSince(getInstallDate(context));
        String msg = null;
        // The check is strictly greater than seven, so a seven-day-old install, or one with no
        // recorded date, still returns null and callers must handle it.
        if(daysSinceInstall > 7){
            if(isOddDay()){
                msg = context.getResources().getString(StringIds.reminderMessageOdd);
            }else{
                msg = context.getResources().getString(StringIds.reminderMessageEven);
            }
        }
        return msg;
    }

    public static boolean isOddDay(){
        Calendar today = Calendar.getInstance();
        // This is the day of the month, not of the year, so the 31st and the following 1st are
        // both odd.
        int day = today.get(Calendar.DATE);
        boolean isOdd = false;
        if(day % 2 != 0){
            isOdd = true;
        }
        return isOdd;
    }

    public static void recordInstallDate(Context context){
        // The date is written only once, so later launches keep the first date. apply saves
        // asynchronously.
        if(getInstallDate(context) == null){
            SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            String nowDate = String.valueOf(System.currentTimeMillis());
            editor.putString("install_date", nowDate);
            editor.apply();
        }
    }
}
