/*
 * Turns the numeric code of each incoming message into UI changes on the activity. Code 1 carries
 * a result string in obj; the string is parsed for resultStatus and memo and answered with a
 * dialog. Code 5000 closes the loading dialog and passes the returned OrderInfo to doPay. Codes
 * 5001 to 5003, 104 and any other code show a non-cancelable alert, but only while loadingDialog2
 * is still showing. These codes match what PayRequestThread and PayStatusThread send, and their
 * 105 falls to the default failure branch.
 */
package com.elmefen.pay;

import android.os.Handler;
import android.os.Message;

import com.elmefen.pay.model.OrderInfo;
import com.elmefen.pay.util.DialogHelper;
import com.elmefen.pay.util.DialogUtil;
import com.elmefen.util.LogUtils;
import com.elmefen.pay.util.PayResultVerifier;

/**
 * 查询订单支付的结果显示到页面上. 
 *
 */
final class PayResultHandler extends Handler {
    private ZhiFuBaoActivity activity = null;

    /**
     * 在主线程中根据支付结果修改activity中的组件.
     * @param activity activity
     */
    PayResultHandler(ZhiFuBaoActivity activity) {
        this.activity = activity;
    }

    /**
     * Any exception escaping the switch is caught here, so a failed cast or dialog call is only
     * printed.
     */
    public void handleMessage(Message msg) {
        try {
            String strRet = null;
            switch (msg.what) {
                case 1:// 支付宝支付结果
                    strRet = (String) msg.obj;
                    LogUtils.debug("ZhiFuBaoActivity", strRet);
                    // onReady is called before parsing, whatever the result turns out to be.
                    activity.onReady();
                    // 支付成功或者支付失败
                    try {
                        // The string is split on ";" and each piece is searched for
                        // "resultStatus={" and "memo={". A value runs from just after its marker
                        // to the first "}" in that piece. For "resultStatus={9000}" the start is 0
                        // + 14 = 14 and the brace is at 18, giving "9000".
                        String[] strArray = strRet.split(";");
                        String tempMemo = "memo={";
                        String tempResultStatus = "resultStatus={";
                        for (int i = 0; i < strArray.length; i++) {
                            LogUtils.info("ZhiFuBaoActivity", strArray[i]);

                            int iStatus = strArray[i].indexOf("resultStatus={");
                            if (iStatus != -1) {
                                iStatus = strArray[i].indexOf("resultStatus=");
                                // The offset added is the length of tempResultStatus, which equals
                                // the 14-character marker only until a value has been stored in
                                // it.
                                iStatus = iStatus + tempResultStatus.length();
                                int iStatus2 = strArray[i].indexOf("}");
                                tempResultStatus = strArray[i].substring(iStatus, iStatus2);
                            }

                            int iMemo = strArray[i].indexOf("memo={");
                            if (iMemo != -1) {
                                iMemo = strArray[i].indexOf("memo=");
                                // For "memo={ok}" the start is 0 + 6 = 6 and the brace is at 8,
                                // giving "ok".
                                iMemo = iMemo + tempMemo.length();
                                int iMemo2 = strArray[i].indexOf("}");
                                tempMemo = strArray[i].substring(iMemo, iMemo2);
                            }
                         

                        }

                        // If no piece held the marker, tempResultStatus keeps its initial text and
                        // matches neither 9000 nor 6001, so the generic failure dialog is shown.
                        if (tempResultStatus.equals("9000")) {
                            PayResultVerifier verify = new PayResultVerifier(strRet);
                            // A result of 1 from verifySign selects the check-sign-failed string
                            // with the system alert icon; any other value shows the success text.
                            int verifyRet = verify.verifySign();
                            if (1 == verifyRet) {
                                DialogHelper
                                        .showDialog(
                                                activity,
                                                "提示",
                                                activity.getResources().getString(
                                                        StringIds.checkSignFailedStringId),
                                                android.R.drawable.ic_dialog_alert);

                            } else {
                                DialogHelper.showDialog(activity, "提示", "支付成功，如半小时内金额未到账，请联系客服!",
                                        DrawableIds.payInfoIconId);
                            }

                        } else if (tempResultStatus.equals("6001")) {
                            // For 6001 the parsed memo text is shown ahead of the fixed advice.
                            DialogHelper.showDialog(activity, "提示", tempMemo + "如发现金额被扣，请联系客服!",
                                    DrawableIds.payInfoIconId);
                        } else {
                            DialogHelper.showDialog(activity, "提示", "支付失败，如发现金额被扣，请联系客服!",
                                    DrawableIds.payInfoIconId);
                        }

                        LogUtils.info("ZhiFuBaoActivity", "交易状态码:" + tempResultStatus);

                    } catch (Exception e) {
                        // A null string, a missing "}" that gives substring a negative end, or a
                        // failed dialog call all end here with the generic failure dialog.
                        e.printStackTrace();
                        DialogHelper.showDialog(activity, "提示", "支付失败，如发现金额被扣，请联系客服!",
                                DrawableIds.payInfoIconId);
                        LogUtils.info("ZhiFuBaoActivity", "strRet=" + strRet);
                    }

                    break;
                case 5000:// 订单请求成功，进入支付
                    OrderInfo orderInfoResult = (OrderInfo) msg.obj;
                    // The loading dialog is dismissed only if it is showing, but doPay runs either
                    // way.
                    if (activity.loadingDialog2.isShowing()) {
                        activity.loadingDialog2.dismiss();
                    }
                    activity.doPay(orderInfoResult);
                    break;
                case 5001:// 支付失败
                    // The alert is created only while loadingDialog2 is showing, so a message
                    // arriving after that dialog is gone shows nothing.
                    if (activity.loadingDialog2.isShowing()) {
                        activity.loadingDialog2.dismiss();
                        // The last argument to createAlertDialog is 0 for failure and 1 for success,
                        // and the dialog can be closed only through its own buttons.
                        activity.alertDialog = DialogUtil.createAlertDialog(activity, "提示",
                                "支付失败，如发现金额被扣，请联系客服！", 0);
                        activity.alertDialog.setCanceledOnTouchOutside(false);
                        activity.alertDialog.setCancelable(false);
                        activity.alertDialog.show();
                    }

                    break;
                // 5002 is the status on which PayStatusThread stops polling.
                case 5002:// 查询出支付成功，则直接显示支付成功
                    if (activity.loadingDialog2.isShowing()) {
                        activity.loadingDialog2.dismiss();
                        activity.alertDialog = DialogUtil.createAlertDialog(activity, "提示",
                                "支付成功！", 1);
                        activity.alertDialog.setCanceledOnTouchOutside(false);
                        activity.alertDialog.setCancelable(false);
                        activity.alertDialog.show();
                    }

                    break;
                case 5003:// 若查询出支付失败，则直接显示支付失败
                    if (activity.loadingDialog2.isShowing()) {
                        activity.loadingDialog2.dismiss();
                        activity.alertDialog = DialogUtil.createAlertDialog(activity, "提示",
                                "支付失败，如发现金额被扣，请联系客服！", 0);
                        activity.alertDialog.setCanceledOnTouchOutside(false);
                        activity.alertDialog.setCancelable(false);
                        activity.alertDialog.show();
                    }

                    break;

                // 104 covers no network and the three connection failures in both request threads.
                case 104:// 网络不可用或连接超时
                     if (activity.loadingDialog2.isShowing()) {
                        activity.loadingDialog2.dismiss();
                        activity.alertDialog = DialogUtil.createAlertDialog(activity, "提示",
                                "网络连接失败，请检查网络后再提交！", 0);
                        activity.alertDialog.setCanceledOnTouchOutside(false);
                        activity.alertDialog.setCancelable(false);
                        activity.alertDialog.show();
                    }
                    break;
                // Reached by 105 and by any other server status, such as 5004, which is shown as a
                // failure.
                default:
                    if (activity.loadingDialog2.isShowing()) {
                        activity.loadingDialog2.dismiss();
                        activity.alertDialog = DialogUtil.createAlertDialog(activity, "提示",
                                "支付失败，如发现金额被扣，请联系客服！", 0);
                        activity.alertDialog.setCanceledOnTouchOutside(false);
                        activity.alertDialog.setCancelable(false);
                        activity.alertDialog.show();
                    }
                    break;
            }

            // The base Handler.handleMessage is called after every case.
            super.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
