/*
 * Holds two background color ids and three numbered color ids resolved by name when the class is
 * initialized, so the shared resource context must be set before first use.
 */
package com.elmefen;

/**
 * 用户界面使用色彩
 */
public final class ThemeColors {
    private static int transparentBackground =
        ResourceHelper.getColorId("yeah_transparent_background");//透明
    private static int transparentBackground2 =
        ResourceHelper.getColorId("yeah_transparent_background_2");//透明2

    private static int color01 = ResourceHelper.getColorId("yeah_color_01");
    private static int color02 = ResourceHelper.getColorId("yeah_color_02");
    private static int color03 = ResourceHelper.getColorId("yeah_color_03");
}
