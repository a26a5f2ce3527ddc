/*
 * Holds string resource ids. AppUtils picks between the two reminder strings by whether the day of
 * the month is odd.
 */
package app.util;

public abstract class StringIds {
    public static int reminderMessageEven = 0x7f110028;
    public static int reminderMessageOdd = 0x7f1100a6;
    public static int shareText = 0x7f1100a7;
    public static int preferencesName = 0x7f1100a8;
}
