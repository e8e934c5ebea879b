/*
 * Shows the result of the found-password check from msg.what: 102 is a network error, 1004 an
 * unknown account, 3001 no security info set, and 101 success. Anything else, including the 103
 * that a failed request reports, shows the mismatch message. Each branch acts only while the
 * progress dialog is showing, and then dismisses it.
 */
package com.elmefen;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class FoundPasswordHandler extends Handler {

	private FoundPasswordActivity activity;

	FoundPasswordHandler(FoundPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// 网络错误
		case 102:
			if (activity.progressDialog.isShowing()) {
				Toast.makeText(activity.getApplicationContext(), "网络连接失败，请检查网络！",
						Toast.LENGTH_SHORT).show();
				activity.progressDialog.dismiss();
			}
			break;
		// 账号不存在（1004）
		case 1004:
			if (activity.progressDialog.isShowing()) {
				Toast.makeText(activity.getApplicationContext(), "账号不存在！",
						Toast.LENGTH_SHORT).show();
				activity.progressDialog.dismiss();
			}
			break;
		// 未设定密保（3001）
		case 3001:
			if (activity.progressDialog.isShowing()) {
				Toast.makeText(activity.getApplicationContext(),"未设定密保，请联系客服!", 
						Toast.LENGTH_LONG).show();
				activity.progressDialog.dismiss();
			}
			break;
		// 校验成功（101）
		case 101:
			if (activity.progressDialog.isShowing()){
				activity.progressDialog.dismiss();
				//跳转到输入新密码界面
				activity.finish();
				Intent intent = new Intent(activity.getApplicationContext(), 
						NewPwdActivity.class);
				activity.startActivity(intent);
			}
			break;
		// 与绑定信息不符及其它错误
		default:
			if (activity.progressDialog.isShowing()) {
				Toast.makeText(activity.getApplicationContext(), 
						"与绑定信息不符，请重新输入手机号或邮箱!", Toast.LENGTH_SHORT).show();
				activity.progressDialog.dismiss();
			}
			break;
		}
	}

}
