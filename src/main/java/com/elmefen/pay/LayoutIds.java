package com.elmefen.pay;

/**
 * layout资源id定义.
 *
 */
public final class LayoutIds {
    /** 支付布局. */
    public static int payLayoutId = ResourceHelper.getLayoutId("yeah_pay");

    /** popuwindow布局. */
    public static int popupWindowLayoutId = ResourceHelper.getLayoutId("yeah_popuwindow");

    /** 神州支付的layoutId. */
    public static int szfLayoutId = ResourceHelper.getLayoutId("yeah_szf");

    /** 银联支付布局. */
    public static int unionPayLayoutId = ResourceHelper.getLayoutId("yeah_union_pay");

    /** 支付宝的layoutId. */
    public static int zfbLayoutId = ResourceHelper.getLayoutId("yeah_zfb");
}
