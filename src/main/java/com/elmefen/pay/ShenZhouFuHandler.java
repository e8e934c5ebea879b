/*
 * Turns the result codes posted by the ShenZhouFu query thread into a dialog on the activity. Code
 * 104 reports a network failure, 5005 reports the order as submitted, and any other code reports
 * failure. Each case acts only while the progress dialog is still showing. It then closes that
 * dialog, shows a notice that cannot be closed by touching outside it or by the back key, and
 * clears both card fields, putting 100 back into the amount.
 */
package com.elmefen.pay;

import android.os.Handler;
import android.os.Message;

import com.elmefen.pay.util.DialogUtil;

final class ShenZhouFuHandler extends Handler
{
	private ShenZhouFuActivity activity;
	
	ShenZhouFuHandler(ShenZhouFuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
		case 104:// 网络超时
			// If the progress dialog is already gone, the message is dropped, so a late or
			// repeated result shows nothing.
			if (activity.progressDialog.isShowing())
			{
				activity.progressDialog.dismiss();
				activity.alertDialog = DialogUtil.createAlertDialog(activity, "提示", "网络连接失败，请检查网络后再提交！", 0);
				activity.alertDialog.setCanceledOnTouchOutside(false);
				// 屏蔽返回键
				activity.alertDialog.setCancelable(false);
				activity.alertDialog.show();

				activity.cardNumberInput.setText("");
				activity.cardPasswordInput.setText("");
				activity.amountInput.setText("100");
			}
			break;
		case 5005:// 订单已提交
			if (activity.progressDialog.isShowing())
			{
				activity.progressDialog.dismiss();
				activity.alertDialog = DialogUtil.createAlertDialog(activity, "提示", "你的充值订单已提交，如果半小时内金币未到，请联系客服！", 0);
				activity.alertDialog.setCanceledOnTouchOutside(false);
				// 屏蔽返回键
				activity.alertDialog.setCancelable(false);
				activity.alertDialog.show();

				activity.cardNumberInput.setText("");
				activity.cardPasswordInput.setText("");
				activity.amountInput.setText("100");
			}
			break;
		// Covers every code except 104 and 5005, including 105 from the query thread's catch
		// blocks and any other status the server returns.
		default:
			if (activity.progressDialog.isShowing())
			{
				activity.progressDialog.dismiss();
				activity.alertDialog = DialogUtil.createAlertDialog(activity, "提示", "订单提交失败,如果发现金额被扣，请联系客服！", 0);
				activity.alertDialog.setCanceledOnTouchOutside(false);
				// 屏蔽返回键
				activity.alertDialog.setCancelable(false);
				activity.alertDialog.show();

				activity.cardNumberInput.setText("");
				activity.cardPasswordInput.setText("");
				activity.amountInput.setText("100");
			}
			break;
		}
	}
}
