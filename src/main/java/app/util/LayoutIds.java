package app.util;

/**
 * Layout resource ids; they have to match the ids the resource build gives these layouts.
 */
public abstract class LayoutIds {
    public static int layout1C = 0x7f0c001c;
    public static int layout1D = 0x7f0c001d;
    public static int layout1E = 0x7f0c001e;
    public static int layout1F = 0x7f0c001f;
    public static int layout20 = 0x7f0c0020;
    public static int symbolGridLayout = 0x7f0c0032;
    /**
     * Item layout given to ArrayAdapter, so it has to be a layout whose root is a TextView.
     */
    public static int symbolItemLayout = 0x7f0c0033;
    public static int layout70 = 0x7f0c0070;
}
