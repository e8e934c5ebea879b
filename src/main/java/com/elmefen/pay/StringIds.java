/*
 * Resolves string resource IDs by name through ResourceHelper.getStringId when the class is first
 * initialised, so every lookup runs then, including those for the two private fields. The fields
 * are non-final statics, so code that reads them gets whatever was resolved at that point.
 */
package com.elmefen.pay;

/**
 *  字符串资源id.
 *
 *
 */
public final class StringIds {
    private static int appNameStringId = ResourceHelper.getStringId("app_name");
    /**
     * PayResultHandler shows this string when a 9000 result fails the signature check.
     */
    public static int checkSignFailedStringId = ResourceHelper
            .getStringId("yeah_check_sign_failed");
    /**
     * Each payment option has a name ID and a content ID: dianXin, lianTong, shenZhou, unionPay
     * and zhiFuBao.
     */
    public static int dianXinContentId = ResourceHelper.getStringId("yeah_dian_xin_content");
    public static int dianXinNameId = ResourceHelper.getStringId("yeah_dian_xin_name");
    public static int lianTongContentId = ResourceHelper.getStringId("yeah_lian_tong_content");
    public static int lianTongNameId = ResourceHelper.getStringId("yeah_lian_tong_name");
    public static int payCancelId = ResourceHelper.getStringId("yeah_pay_cancel");
    private static int payCheckSignFailedId = ResourceHelper
            .getStringId("yeah_pay_check_sign_failed");
    public static int payConfirmInstallId = ResourceHelper
            .getStringId("yeah_pay_confirm_install");
    public static int payConfirmInstallHintId = ResourceHelper
            .getStringId("yeah_pay_confirm_install_hint");
    public static int payEnsureId = ResourceHelper.getStringId("yeah_pay_ensure");
    public static int payLoadingId = ResourceHelper.getStringId("yeah_pay_loading");
    public static int payRemoteCallFailedId = ResourceHelper
            .getStringId("yeah_pay_remote_call_failed");
    public static int shenZhouContentId = ResourceHelper.getStringId("yeah_shen_zhou_content");
    public static int shenZhouNameId = ResourceHelper.getStringId("yeah_shen_zhou_name");
    /**
     * The szf and zfb pages each have a title, a poll and a URL entry, while union pay has only a
     * URL entry here.
     */
    public static int szfTitleId = ResourceHelper.getStringId("yeah_szf");
    public static int szfPollUrlId = ResourceHelper.getStringId("yeah_szf_poll");
    public static int szfUrlId = ResourceHelper.getStringId("yeah_szf_url");
    public static int unionPayContentTextId = ResourceHelper.getStringId("yeah_union_pay_content");
    public static int unionPayNameTextId = ResourceHelper.getStringId("yeah_union_pay_name");
    public static int zfbTitleId = ResourceHelper.getStringId("yeah_zfb");
    public static int zfbPollUrlId = ResourceHelper.getStringId("yeah_zfb_poll");
    public static int zfbUrlId = ResourceHelper.getStringId("yeah_zfb_url");
    public static int zhiFuBaoContentId = ResourceHelper.getStringId("yeah_zhi_fu_bao_content");

    public static int zhiFuBaoNameId = ResourceHelper.getStringId("yeah_zhi_fu_bao_name");
    public static int unionPayUrlId = ResourceHelper.getStringId("yeah_union_pay_url");

}
