package com.elmefen.pay;

/**
 * raw资源id.
 *
 */
public final class RawIds {
    /** 配置文件id. */
    public static int configXmlId = ResourceHelper.getRawId("yeah_config");

}
