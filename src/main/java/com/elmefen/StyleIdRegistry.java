/*
 * Resolves four style resource ids by name into private static fields when the class is first
 * initialized.
 */
package com.elmefen;

public final class StyleIdRegistry
{
    private static int AppBaseThemeId = ResourceHelper.getStyleId("AppBaseTheme");
    private static int AppThemeId = ResourceHelper.getStyleId("AppTheme");
    private static int transparentId = ResourceHelper.getStyleId("yeah_transparent");
    private static int transparent2Id = ResourceHelper.getStyleId("yeah_transparent_2");
    
    public StyleIdRegistry() {
        super();
    }
}
