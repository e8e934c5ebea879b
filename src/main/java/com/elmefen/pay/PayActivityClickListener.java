/*
 * Routes clicks on the payment-method screen. The return and OK buttons close the screen, and each
 * payment option opens its own payment screen with the order details copied from the activity.
 * Every option passes the same eight order extras and differs only in the target screen and the
 * payType number. The ShenZhouFu option and the two after it all open ShenZhouFuActivity and are
 * told apart only by payType 0, 1 or 2. The union option sends 4 and the zfb option sends 3.
 */
package com.elmefen.pay;

import android.content.Intent;
import android.view.View;

final class PayActivityClickListener implements View.OnClickListener
{
	private PayActivity activity;
	
	PayActivityClickListener(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View controller)
	{
		// Views are matched by id against ViewIds, so a view whose id is not listed falls through
		// every branch and the click does nothing.
		int controllerId = controller.getId();
		if (controllerId == ViewIds.returnButton) {
			// 点击返回事件
			activity.finish();
		} else if (controllerId == ViewIds.okButton) {
			// 点击返回事件
			activity.finish();
		} else if (controllerId == ViewIds.unionPayOption) {
			// 银联支付
			Intent intent = new Intent(activity.getApplicationContext(), UnionPayActivity.class);
			// The same nine keys are written in each of the five branches, so a change to one key
			// or to the order fields sent should be made in all of them.
			intent.putExtra("payType", 4);
			intent.putExtra("fromId", activity.fromId);
			intent.putExtra("uid", activity.uid);
			intent.putExtra("areaId", activity.areaId);
			intent.putExtra("areaName", activity.areaName);
			intent.putExtra("roleId", activity.roleId);
			intent.putExtra("callbackInfo", activity.callbackInfo);
			intent.putExtra("cpRechargeText", activity.cpRechargeText);
			intent.putExtra("money", activity.money);
			activity.startActivity(intent);
		} else if (controllerId == ViewIds.zfbPayOption) {
			// 支付宝支付
			Intent intent = new Intent(activity.getApplicationContext(), ZhiFuBaoActivity.class);
			intent.putExtra("payType", 3);
			intent.putExtra("fromId", activity.fromId);
			intent.putExtra("uid", activity.uid);
			intent.putExtra("areaId", activity.areaId);
			intent.putExtra("areaName", activity.areaName);
			intent.putExtra("roleId", activity.roleId);
			intent.putExtra("callbackInfo", activity.callbackInfo);
			intent.putExtra("cpRechargeText", activity.cpRechargeText);
			intent.putExtra("money", activity.money);
			activity.startActivity(intent);
		} else if (controllerId == ViewIds.shenZhouPayOption) {
			// 神州付支付
			Intent intent = new Intent(activity.getApplicationContext(), ShenZhouFuActivity.class);
			// This branch shares ShenZhouFuActivity with the next two; payType 0, 1 or 2 is the
			// only extra that differs among them.
			intent.putExtra("payType", 0);
			intent.putExtra("fromId", activity.fromId);
			intent.putExtra("uid", activity.uid);
			intent.putExtra("areaId", activity.areaId);
			intent.putExtra("areaName", activity.areaName);
			intent.putExtra("roleId", activity.roleId);
			intent.putExtra("callbackInfo", activity.callbackInfo);
			intent.putExtra("cpRechargeText", activity.cpRechargeText);
			intent.putExtra("money", activity.money);
			activity.startActivity(intent);
		} else if (controllerId == ViewIds.lianTongPayOption) {
			// 神州付支付
			Intent intent = new Intent(activity.getApplicationContext(), ShenZhouFuActivity.class);
			// Same target and extras as the branch above, with payType 1 in place of 0.
			intent.putExtra("payType", 1);
			intent.putExtra("fromId", activity.fromId);
			intent.putExtra("uid", activity.uid);
			intent.putExtra("areaId", activity.areaId);
			intent.putExtra("areaName", activity.areaName);
			intent.putExtra("roleId", activity.roleId);
			intent.putExtra("callbackInfo", activity.callbackInfo);
			intent.putExtra("cpRechargeText", activity.cpRechargeText);
			intent.putExtra("money", activity.money);
			activity.startActivity(intent);
		} else if (controllerId == ViewIds.dianXinPayOption) {
			// 神州付支付
			Intent intent = new Intent(activity.getApplicationContext(), ShenZhouFuActivity.class);
			// Same target and extras again, with payType 2.
			intent.putExtra("payType", 2);
			intent.putExtra("fromId", activity.fromId);
			intent.putExtra("uid", activity.uid);
			intent.putExtra("areaId", activity.areaId);
			intent.putExtra("areaName", activity.areaName);
			intent.putExtra("roleId", activity.roleId);
			intent.putExtra("callbackInfo", activity.callbackInfo);
			intent.putExtra("cpRechargeText", activity.cpRechargeText);
			intent.putExtra("money", activity.money);
			activity.startActivity(intent);
		}
	}
}
