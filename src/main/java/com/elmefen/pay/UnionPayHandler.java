/*
 * Turns result codes from the union query thread into feedback on the activity held in the field
 * named handler. Code 104 and any unlisted code show a notice that cannot be dismissed by touching
 * outside it or by the back key, and 5005 reports the order as submitted. Code 5009 carries a
 * transaction number in msg.obj, which is passed to the union-pay library to start payment. When
 * startPay returns 2 or -1, an install prompt is shown whose buttons use InstallPluginListener and
 * InstallDialogCancelListener.
 */
package com.elmefen.pay;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.unionpay.UPPayAssistEx;
import com.elmefen.pay.util.DialogUtil;
import com.elmefen.util.LogUtils;

final class UnionPayHandler extends Handler
{
	/**
	 * Holds the activity passed to the constructor; the install listener reaches it through this
	 * field.
	 */
	final UnionPayActivity handler;
	
	UnionPayHandler(UnionPayActivity activity) {
		this.handler = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
		case 104:// 网络超时
			// For 104, 5005 and the default case the notice appears only while the loading dialog
			// is still showing, so a late message is dropped.
			if (handler.loadingDialog.isShowing())
			{
				handler.loadingDialog.dismiss();
				handler.alertDialog = DialogUtil.createAlertDialog(handler, "提示", "网络连接失败，请检查网络后再提交！", 0);
				handler.alertDialog.setCanceledOnTouchOutside(false);
				// 屏蔽返回键
				handler.alertDialog.setCancelable(false);
				handler.alertDialog.show();
			}
			break;
		case 5005:// 订单已提交
			if (handler.loadingDialog.isShowing())
			{
				handler.loadingDialog.dismiss();
				handler.alertDialog = DialogUtil.createAlertDialog(handler, "提示", "你的充值订单已提交，如果半小时内金币未到，请联系客服！", 0);
				handler.alertDialog.setCanceledOnTouchOutside(false);
				// 屏蔽返回键
				handler.alertDialog.setCancelable(false);
				handler.alertDialog.show();
			}
			break;
		case 5009:// 调用银联插件
			// Unlike the other cases, 5009 goes on to start payment even if the loading dialog was
			// already closed.
			if (handler.loadingDialog.isShowing())
			{
				handler.loadingDialog.dismiss();
			}

			LogUtils.info("UnionPayActivity", "msg.obj=" + msg.obj);

			/*************************************************
			 * 通过银联工具类启动支付插件
			 *************************************************/
			if (msg.obj == null || ((String) msg.obj).length() == 0)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(handler);
				builder.setTitle("错误提示");
				builder.setMessage("网络连接失败,请重试!");
				builder.setNegativeButton("确定", new ErrorDialogDismissListener(this));
				builder.create().show();
			}
			else
			{
				String tn = (String) msg.obj;

				// tn has already been checked to be a non-empty string; the activity's payTypeCode
				// is passed through unchanged.
				int ret = UPPayAssistEx.startPay(handler, null, null, tn, handler.payTypeCode);
				if (ret == 2 || ret == -1)
				{
					// 未安装银联安全支付服务，或安装的版本已过时
					LogUtils.warn("UnionPayActivity", " plugin not found or need upgrade!!!");

					AlertDialog.Builder builder = new AlertDialog.Builder(handler);
					builder.setTitle("提示");
					builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
					// The button labelled confirm is set as the negative button and installs the
					// plugin; the one labelled cancel is the positive button and only closes the
					// prompt.
					builder.setNegativeButton("确定", new InstallPluginListener(this));
					builder.setPositiveButton("取消", new InstallDialogCancelListener(this));
					builder.create().show();
				}

				// Return values other than 2 and -1 are only logged here.
				LogUtils.info("UnionPayActivity", "ret=" + ret);
			}
			break;
		default:
			if (handler.loadingDialog.isShowing())
			{
				handler.loadingDialog.dismiss();
				handler.alertDialog = DialogUtil.createAlertDialog(handler, "提示", "订单提交失败,如果发现金额被扣，请联系客服！", 0);
				handler.alertDialog.setCanceledOnTouchOutside(false);
				// 屏蔽返回键
				handler.alertDialog.setCancelable(false);
				handler.alertDialog.show();
			}
			break;
		}
	}
}
