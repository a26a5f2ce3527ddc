/*
 * Holds view ids looked up by name. Each value must equal the id the resource build gives the
 * matching view.
 */
package app.util;

public abstract class ViewIds {
    public static int actionAbout = 0x7f090030;
    public static int actionGetKeyboard = 0x7f09003b;
    public static int actionHelp = 0x7f09003c;
    public static int actionRateApp = 0x7f090043;
    public static int actionSwitchView = 0x7f090045;
    public static int backspaceButton = 0x7f090050;
    public static int copyButton = 0x7f090060;
    public static int deleteButton = 0x7f090061;
    public static int footerText = 0x7f090062;
    public static int inputField = 0x7f09009f;
    /**
     * Every symbol fragment looks this up in its inflated grid layout. If that layout lacks a view
     * with this id, findViewById returns null and setAdapter throws NullPointerException.
     */
    public static int symbolGrid = 0x7f0900bf;
    public static int mainLayout = 0x7f090140;
    public static int promoText = 0x7f09015b;
    public static int shareButton = 0x7f090182;
    public static int symbolInput = 0x7f0901ac;
    public static int symbolSpinner = 0x7f0901ce;
    public static int toolbar = 0x7f0901cf;
    public static int viewPager = 0x7f0901d0;
    public static int viewId1D3 = 0x7f0901d3;
}
