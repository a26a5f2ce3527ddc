/*
 * Holds static integer id constants under fixed names for other code to read.
 */
package app.util;

public abstract class ExtraIds {
    public static int mainMenu = 0x7f0e0000;
    public static int extra01 = 0x7f0e0001;
    public static int extra02 = 0x7f0e0002;
    public static int extra03 = 0x7f0e0003;
}
