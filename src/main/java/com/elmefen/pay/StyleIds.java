/*
 * Looks up four style resource IDs by name on first class initialisation and keeps them in private
 * static fields.
 */
package com.elmefen.pay;

/**
 * 样式资源id.
 *
 */
public final class StyleIds {
    private static int appBaseThemeStyleId = ResourceHelper.getStyleId("AppBaseTheme");
    private static int appThemeStyleId = ResourceHelper.getStyleId("AppTheme");
    private static int transparentStyleId = ResourceHelper.getStyleId("yeah_transparent");
    private static int transparent2StyleId = ResourceHelper.getStyleId("yeah_transparent_2");

}
