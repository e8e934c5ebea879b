/*
 * Resolves view IDs by name through ResourceHelper.getIdResId when the class first initialises,
 * and keeps them in static int fields that listeners compare against View.getId(). Because the
 * fields are not final, they cannot serve as switch case labels, so callers such as
 * AmountClickListener test them in if-else chains. The groups cover the sixteen preset amount
 * buttons, the payment option screen, and the controls of the szf, union pay and zfb pages.
 */
package com.elmefen.pay;

/**
 * 控件资源id.
 *
 */
public final class ViewIds {
    /** 金额选择按钮. */
    public static int amount10Button = ResourceHelper.getIdResId("yeah_button_01_01");
    /**
     * The amount buttons are named in a grid from 01_01 to 04_04. AmountClickListener maps them in
     * field order to 10 through 90 in steps of 10, then 100, 200, 300, 400, 500, 800 and 1000.
     */
    public static int amount20Button = ResourceHelper.getIdResId("yeah_button_01_02");
    public static int amount30Button = ResourceHelper.getIdResId("yeah_button_01_03");
    public static int amount40Button = ResourceHelper.getIdResId("yeah_button_01_04");
    public static int amount50Button = ResourceHelper.getIdResId("yeah_button_02_01");
    public static int amount60Button = ResourceHelper.getIdResId("yeah_button_02_02");
    public static int amount70Button = ResourceHelper.getIdResId("yeah_button_02_03");
    public static int amount80Button = ResourceHelper.getIdResId("yeah_button_02_04");
    public static int amount90Button = ResourceHelper.getIdResId("yeah_button_03_01");
    public static int amount100Button = ResourceHelper.getIdResId("yeah_button_03_02");
    public static int amount200Button = ResourceHelper.getIdResId("yeah_button_03_03");
    public static int amount300Button = ResourceHelper.getIdResId("yeah_button_03_04");
    public static int amount400Button = ResourceHelper.getIdResId("yeah_button_04_01");
    public static int amount500Button = ResourceHelper.getIdResId("yeah_button_04_02");
    public static int amount800Button = ResourceHelper.getIdResId("yeah_button_04_03");
    public static int amount1000Button = ResourceHelper.getIdResId("yeah_button_04_04");

    /** 支付方式选项及确认、返回按钮. */
    public static int dianXinPayOption = ResourceHelper.getIdResId("yeah_pay_dian_xin");
    public static int lianTongPayOption = ResourceHelper.getIdResId("yeah_pay_lian_tong");
    /**
     * okButton and returnButton belong to the option screen and are separate IDs from each page's
     * own OK and return buttons.
     */
    public static int okButton = ResourceHelper.getIdResId("yeah_pay_ok");
    public static int returnButton = ResourceHelper.getIdResId("yeah_pay_return");
    public static int shenZhouPayOption = ResourceHelper.getIdResId("yeah_pay_shen_zhou");
    public static int unionPayOption = ResourceHelper.getIdResId("yeah_pay_union_pay");
    public static int zfbPayOption = ResourceHelper.getIdResId("yeah_pay_zfb");

    /** 各支付页面的控件. */
    public static int szfCancelButton = ResourceHelper.getIdResId("yeah_szf_cancel");
    /**
     * Each payment page has content, name, icon, money button and money edit text views, two OK
     * buttons, and return and cancel buttons; szf adds number and password views.
     */
    public static int szfContentView = ResourceHelper.getIdResId("yeah_szf_content");
    public static int szfIconView = ResourceHelper.getIdResId("yeah_szf_icon");
    public static int szfMoneyButton = ResourceHelper.getIdResId("yeah_szf_money_btn");
    public static int szfMoneyEditText = ResourceHelper.getIdResId("yeah_szf_money_et");
    public static int szfNameView = ResourceHelper.getIdResId("yeah_szf_name");
    public static int szfNumberView = ResourceHelper.getIdResId("yeah_szf_number");
    public static int szfOkButton = ResourceHelper.getIdResId("yeah_szf_ok");
    public static int szfOkButton2 = ResourceHelper.getIdResId("yeah_szf_ok2");
    public static int szfPasswordView = ResourceHelper.getIdResId("yeah_szf_password");
    public static int szfReturnButton = ResourceHelper.getIdResId("yeah_szf_return");
    public static int unionPayCancelButton = ResourceHelper.getIdResId("yeah_union_pay_cancel");
    public static int unionPayContentView = ResourceHelper.getIdResId("yeah_union_pay_content");
    /**
     * The icon view IDs for union pay and zfb are private, so only this class can read them, while
     * szfIconView is public.
     */
    private static int unionPayIconView = ResourceHelper.getIdResId("yeah_union_pay_icon");
    public static int unionPayMoneyButton = ResourceHelper.getIdResId("yeah_union_pay_money_btn");
    public static int unionPayMoneyEditText = ResourceHelper.getIdResId("yeah_union_pay_money_et");
    public static int unionPayNameView = ResourceHelper.getIdResId("yeah_union_pay_name");
    public static int unionPayOkButton = ResourceHelper.getIdResId("yeah_union_pay_ok");
    public static int unionPayOkButton2 = ResourceHelper.getIdResId("yeah_union_pay_ok2");
    public static int unionPayReturnButton = ResourceHelper.getIdResId("yeah_union_pay_return");
    public static int zfbCancelButton = ResourceHelper.getIdResId("yeah_zfb_cancel");
    public static int zfbContentView = ResourceHelper.getIdResId("yeah_zfb_content");
    private static int zfbIconView = ResourceHelper.getIdResId("yeah_zfb_icon");
    public static int zfbMoneyButton = ResourceHelper.getIdResId("yeah_zfb_money_btn");
    public static int zfbMoneyEditText = ResourceHelper.getIdResId("yeah_zfb_money_et");
    public static int zfbNameView = ResourceHelper.getIdResId("yeah_zfb_name");
    public static int zfbOkButton = ResourceHelper.getIdResId("yeah_zfb_ok");
    /**
     * AmountClickListener handles zfbOkButton and zfbOkButton2 the same way, both submitting the
     * recharge.
     */
    public static int zfbOkButton2 = ResourceHelper.getIdResId("yeah_zfb_ok2");
    /**
     * AmountClickListener closes the activity for both zfbReturnButton and zfbCancelButton.
     */
    public static int zfbReturnButton = ResourceHelper.getIdResId("yeah_zfb_return");

}
