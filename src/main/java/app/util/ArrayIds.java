package app.util;

/**
 * String-array resource ids, one per symbol set; each symbol fragment reads its own entry.
 */
public abstract class ArrayIds {
    /**
     * The names of the ten sets, shown by MainActivitySpinner's dropdown; not read by any of the
     * symbol fragments or the pager adapter.
     */
    public static int reservedSymbols = 0x7f030000;
    public static int alphabetsSymbols = 0x7f030001;
    public static int arrowsSymbols = 0x7f030002;
    public static int boxSymbols = 0x7f030003;
    public static int currencySymbols = 0x7f030004;
    public static int jamoSymbols = 0x7f030005;
    public static int mathSymbols = 0x7f030006;
    public static int picturesSymbols = 0x7f030007;
    public static int specialsSymbols = 0x7f030008;
    public static int inverseSymbols = 0x7f030009;
    public static int numbersSymbols = 0x7f03000a;
}
