package com.elmefen.pay;

/**
 * 图片资源id.
 *
 */
public final class DrawableIds {
    /** 背景图. */
    private static int bgId = ResourceHelper.getDrawableId("yeah_bg");
    /** 电信图标id. */
    public static int dainxinIconId = ResourceHelper.getDrawableId("yeah_dainxin_icon");
    /** 输入框图标id. */
    private static int inputImgId = ResourceHelper.getDrawableId("yeah_input_img");
    /** 联通图标id. */
    public static int liantongIconId = ResourceHelper.getDrawableId("yeah_liantong_icon");
    /** 分隔线图片id. */
    private static int lineBtnId = ResourceHelper.getDrawableId("yeah_line_btn");
    /** 分隔线off图片id. */
    private static int lineBtnOffId = ResourceHelper.getDrawableId("yeah_line_btn_off");
    /** 分隔线on图片id. */
    private static int lineBtnOnId = ResourceHelper.getDrawableId("yeah_line_btn_on");
    /** 按钮背景id. */
    private static int moneyBtnBgId = ResourceHelper.getDrawableId("yeah_money_btn_bg");
    /** 按钮背景off图片id. */
    public static int moneyBtnBgOffId = ResourceHelper.getDrawableId("yeah_money_btn_bg_off");
    /** 按钮背景on图片id. */
    private static int moneyBtnBgOnId = ResourceHelper.getDrawableId("yeah_money_btn_bg_on");
    /** 确认键图片id. */
    private static int okId = ResourceHelper.getDrawableId("yeah_ok");
    /** 确认键off图片id. */
    private static int okOffId = ResourceHelper.getDrawableId("yeah_ok_off");
    /** 确认键on图片id. */
    private static int okOnId = ResourceHelper.getDrawableId("yeah_ok_on");
    /** 支付按钮图片id. */
    private static int payBtnId = ResourceHelper.getDrawableId("yeah_pay_btn");
    /** 支付按钮off图片id. */
    private static int payBtnOffId = ResourceHelper.getDrawableId("yeah_pay_btn_off");
    /** 支付按钮on图片id. */
    private static int payBtnOnId = ResourceHelper.getDrawableId("yeah_pay_btn_on");
    /** 取消支付按钮图片id. */
    private static int payCancelBtnId = ResourceHelper.getDrawableId("yeah_pay_cancel_btn");
    /** 取消支付按钮off图片id. */
    private static int payCancelBtnOffId = ResourceHelper.getDrawableId("yeah_pay_cancel_btn_off");
    /** 取消支付按钮on图片id. */
    private static int payCancelBtnOnId = ResourceHelper.getDrawableId("yeah_pay_cancel_btn_on");
    /** 支付电信按钮图片id. */
    private static int payDianXinBtnId = ResourceHelper.getDrawableId("yeah_pay_dian_xin_btn");
    /** 支付电信按钮off图片id. */
    private static int payDianXinBtnOffId = ResourceHelper.getDrawableId("yeah_pay_dian_xin_btn_off");
    /** 支付电信按钮on图片id. */
    private static int payDianXinBtnOnId = ResourceHelper.getDrawableId("yeah_pay_dian_xin_btn_on");
    /** 支付图标id. */
    private static int payIconId = ResourceHelper.getDrawableId("yeah_pay_icon");
    /** 信息框id. */
    public static int payInfoId = ResourceHelper.getDrawableId("yeah_pay_info");
    /** 信息图标id. */
    public static int payInfoIconId = ResourceHelper.getDrawableId("yeah_pay_infoicon");
    /** 支付联通按钮off图片id. */
    private static int payLianTongBtnOffId = ResourceHelper.getDrawableId("yeah_pay_lian_tong_btn_off");
    /** 支付联通按钮on图片id. */
    private static int payLianTongBtnOnId = ResourceHelper.getDrawableId("yeah_pay_lian_tong_btn_on");
    /** 支付联通按钮图片id. */
    private static int payLiantongBtnId = ResourceHelper.getDrawableId("yeah_pay_liantong_btn");
    /** 支付充值按钮图片id. */
    private static int payMoneyBtnId = ResourceHelper.getDrawableId("yeah_pay_money_btn");
    /** 支付充值按钮off图片id. */
    private static int payMoneyBtnOffId = ResourceHelper.getDrawableId("yeah_pay_money_btn_off");
    /** 支付充值按钮on图片id. */
    private static int payMoneyBtnOnId = ResourceHelper.getDrawableId("yeah_pay_money_btn_on");
    /** 支付神州按钮图片id. */
    private static int payShenZhouBtnId = ResourceHelper.getDrawableId("yeah_pay_shen_zhou_btn");
    /** 支付神州按钮off图片id. */
    private static int payShenZhouBtnOffId = ResourceHelper.getDrawableId("yeah_pay_shen_zhou_btn_off");
    /** 支付神州按钮on图片id. */
    private static int payShenZhouBtnOnId = ResourceHelper.getDrawableId("yeah_pay_shen_zhou_btn_on");
    /** 标题图片id. */
    private static int payTitleBgId = ResourceHelper.getDrawableId("yeah_pay_title_bg");
    /** 支付银联按钮图片id. */
    private static int payUnionPayBtnId = ResourceHelper.getDrawableId("yeah_pay_union_pay_btn");
    /** 支付银联按钮off图片id. */
    private static int payUnionPayBtnOffId = ResourceHelper.getDrawableId("yeah_pay_union_pay_btn_off");
    /** 支付银联按钮on图片id. */
    private static int payUnionPayBtnOnId = ResourceHelper.getDrawableId("yeah_pay_union_pay_btn_on");
    /** 支付支付宝按钮图片id. */
    private static int payZfbBtnId = ResourceHelper.getDrawableId("yeah_pay_zfb_btn");
    /** 支付支付宝按钮off图片id. */
    private static int payZfbBtnOffId = ResourceHelper.getDrawableId("yeah_pay_zfb_btn_off");
    /** 支付支付宝按钮on图片id. */
    private static int payZfbBtnOnId = ResourceHelper.getDrawableId("yeah_pay_zfb_btn_on");
    /** 返回按钮图片id. */
    private static int returnId = ResourceHelper.getDrawableId("yeah_return");
    /** 返回按钮off图片id. */
    private static int returnOffId = ResourceHelper.getDrawableId("yeah_return_off");
    /** 返回按钮on图片id. */
    private static int returnOnId = ResourceHelper.getDrawableId("yeah_return_on");
    /** 神州图标id. */
    public static int shenzhouIconId = ResourceHelper.getDrawableId("yeah_shenzhou_icon");
    /** 银联图标id. */
    private static int unionPayIconId = ResourceHelper.getDrawableId("yeah_union_pay_icon");
    /** 支付宝图标id. */
    private static int zfbIconId = ResourceHelper.getDrawableId("yeah_zfb_icon");

}
