package app.util;

/**
 * Animation resource ids (the screens' transitions); each value has to match the id the resource
 * build gives the same animation.
 */
public abstract class AttrIds {
    public static int attr01 = 0x7f010001;
    public static int openEnter = 0x7f01002d;
    public static int openExit = 0x7f01002e;
    public static int screenEnter = 0x7f01002f;
    public static int screenExit = 0x7f010030;
    public static int splashEnter = 0x7f010031;
    public static int switchEnter = 0x7f010032;
    public static int switchExit = 0x7f010033;
}
