package app.util;

/**
 * View resource ids; they have to match the ids in the layouts they are looked up in.
 */
public abstract class ViewIds {
    public static int viewId30 = 0x7f090030;
    public static int viewId3B = 0x7f09003b;
    public static int viewId3C = 0x7f09003c;
    public static int viewId43 = 0x7f090043;
    public static int viewId45 = 0x7f090045;
    public static int viewId50 = 0x7f090050;
    public static int viewId60 = 0x7f090060;
    public static int viewId61 = 0x7f090061;
    public static int viewId62 = 0x7f090062;
    public static int viewId9F = 0x7f09009f;
    /**
     * Grid that every symbol fragment looks up inside symbolGridLayout, so that layout has to
     * contain a view with this id.
     */
    public static int symbolGrid = 0x7f0900bf;
    public static int viewId140 = 0x7f090140;
    public static int viewId15B = 0x7f09015b;
    public static int viewId182 = 0x7f090182;
    public static int viewId1AC = 0x7f0901ac;
    public static int viewId1CE = 0x7f0901ce;
    public static int viewId1CF = 0x7f0901cf;
    public static int viewId1D0 = 0x7f0901d0;
    public static int viewId1D3 = 0x7f0901d3;
}
