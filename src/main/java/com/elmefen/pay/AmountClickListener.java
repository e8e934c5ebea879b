/*
 * Routes every click on the Alipay recharge page to the ZhiFuBaoActivity it was built with. The
 * return and cancel buttons close the activity, both OK buttons submit the recharge, and the money
 * button opens the amount popup. Each preset amount button closes that popup and writes its amount
 * into the activity's amountInput field. The listener reads the activity's popupWindow and
 * amountInput fields directly, so those fields must stay visible to this package. A click whose
 * view id matches none of the listed ids does nothing.
 */
package com.elmefen.pay;

import android.view.View;

/**
 * 支付宝支付页面按键事件. 
 *
 */
final class AmountClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; every branch of onClick acts through this activity.
     */
    private ZhiFuBaoActivity activity = null;

    /**
     * 监听事件类的构造方法.
     * @param activity activity
     */
    AmountClickListener(ZhiFuBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An if-else chain is used instead of a switch because the ViewIds fields are non-final
        // statics filled at class load, and a switch needs constant case labels.
        int id = view.getId();
        if (id == ViewIds.zfbReturnButton) {
            activity.finish();
        } else if (id == ViewIds.zfbOkButton) {
            activity.submitRecharge();
        } else if (id == ViewIds.zfbMoneyButton) {
            // The clicked money button view itself is handed to showPopupMenu.
            activity.showPopupMenu(view);
        } else if (id == ViewIds.zfbOkButton2) {
            activity.submitRecharge();
        } else if (id == ViewIds.zfbCancelButton) {
            activity.finish();
        } else if (id == ViewIds.amount10Button) {
            // The popup is dismissed before the amount is filled in, and every amount button
            // assumes the popup has already been created by showPopupMenu.
            activity.popupWindow.dismiss();
            // The amount is set as decimal text, so pressing the 10 button replaces whatever was
            // typed with "10".
            activity.amountInput.setText("10");
        } else if (id == ViewIds.amount20Button) {
            activity.popupWindow.dismiss();
            activity.amountInput.setText("20");
        } else if (id == ViewIds.amount30Button) {
            activity.popupWindow.dismiss();
            activity.amountInput.setText("30");
        } else if (id == ViewIds.amount40Button) {
            activity.popupWindow.dismiss();
            activity.amountInput.setText("40");
        } else if (id == ViewIds.amount50Button) {
            activity.popupWindow.dismiss();
            activity.amountInput.setText("50");
        } else if (id == ViewIds.amount60Button) {
            activity.popupWindow.dismiss();
            activity.amountInput.setText("60");
        } else if (id == ViewIds.amount70Button) {
            activity.popupWindow.dismiss();
            activity.amountInput.setText("70");
        } else if (id == ViewIds.amount80Button) {
            activity.popupWindow.dismiss();
            activity.amountInput.setText("80");
        } else if (id == ViewIds.amount90Button) {
            activity.popupWindow.dismiss();
            activity.amountInput.setText("90");
        } else if (id == ViewIds.amount100Button) {
            activity.popupWindow.dismiss();
            activity.amountInput.setText("100");
        } else if (id == ViewIds.amount200Button) {
            activity.popupWindow.dismiss();
            activity.amountInput.setText("200");
        } else if (id == ViewIds.amount300Button) {
            activity.popupWindow.dismiss();
            activity.amountInput.setText("300");
        } else if (id == ViewIds.amount400Button) {
            activity.popupWindow.dismiss();
            activity.amountInput.setText("400");
        } else if (id == ViewIds.amount500Button) {
            activity.popupWindow.dismiss();
            activity.amountInput.setText("500");
        } else if (id == ViewIds.amount800Button) {
            activity.popupWindow.dismiss();
            activity.amountInput.setText("800");
        } else if (id == ViewIds.amount1000Button) {
            activity.popupWindow.dismiss();
            activity.amountInput.setText("1000");
        } 
    }

}
