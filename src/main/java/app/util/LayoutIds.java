/*
 * Holds layout resource ids passed to inflation and adapters. Each must equal the id the resource
 * build gives that layout.
 */
package app.util;

public abstract class LayoutIds {
    public static int activityAbout = 0x7f0c001c;
    public static int activityHelp = 0x7f0c001d;
    public static int activityMain = 0x7f0c001e;
    public static int activityMainSpinner = 0x7f0c001f;
    public static int splashScreen = 0x7f0c0020;
    public static int symbolGridLayout = 0x7f0c0032;
    /**
     * ArrayAdapter receives this without a text view id, so the layout's root view must be a
     * TextView.
     */
    public static int symbolItemLayout = 0x7f0c0033;
    public static int spinnerItem = 0x7f0c0070;
}
