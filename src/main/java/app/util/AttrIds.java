package app.util;

/**
 * Attribute resource ids; each value has to match the id the resource build gives the same
 * attribute.
 */
public abstract class AttrIds {
    public static int attr01 = 0x7f010001;
    public static int attr2D = 0x7f01002d;
    public static int attr2E = 0x7f01002e;
    public static int attr2F = 0x7f01002f;
    public static int attr30 = 0x7f010030;
    public static int attr31 = 0x7f010031;
    public static int attr32 = 0x7f010032;
    public static int attr33 = 0x7f010033;
}
