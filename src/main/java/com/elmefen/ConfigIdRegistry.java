/*
 * Resolves the raw resource named yeah_config to its integer id once, when the class is first
 * initialized.
 */
package com.elmefen;

public final class ConfigIdRegistry
{
    public static int configResId = ResourceHelper.getRawId("yeah_config");
    
    public ConfigIdRegistry() {
        super();
    }
}
