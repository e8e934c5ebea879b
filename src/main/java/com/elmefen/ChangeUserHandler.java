/*
 * Updates the change-user screen from the request result in msg.what: 102 shows a network error,
 * 101 completes the switch, and any other code shows a switch failure. Each branch acts only while
 * the progress dialog is still showing, and then dismisses it. A result that arrives after the
 * dialog is gone is dropped.
 */
package com.elmefen;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elmefen.entity.UserInfo;
import com.elmefen.util.AppConnect;
import com.elmefen.util.AppManager;
import com.elmefen.util.SessionStore;

final class ChangeUserHandler extends Handler {

	private ChangeUserActivity activity;

	ChangeUserHandler(ChangeUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {

		// 网络错误
		case 102:
			if (activity.progressDialog.isShowing()) {
				Toast.makeText(activity.getApplicationContext(), 
						"网络连接失败，请检查网络！", Toast.LENGTH_SHORT).show();
				activity.progressDialog.dismiss();
			}
			break;
		// 切换成功（101）
		case 101:
			if (activity.progressDialog.isShowing()){//如果对话框没有消失
				activity.progressDialog.dismiss();//对话框消失
				// Uid, timestamp and sign are read from the session store. Integer.valueOf throws
				// NumberFormatException if the stored timestamp is not a decimal integer, and
				// nothing in handleMessage catches it.
				UserInfo userInfo = new UserInfo();
				userInfo.setUid(SessionStore.getInstance(activity.getApplicationContext()).getUid());
				userInfo.setTimestamp(Integer.valueOf(SessionStore.getInstance(activity.getApplicationContext()).getTimestamp()));
				userInfo.setSign(SessionStore.getInstance(activity.getApplicationContext()).getSign());
				
				AppConnect appConnect = AppConnect.getInstance();
				appConnect.notifyLoginResult(101, userInfo);
				// The user info from the session is handed on, then AppManager closes the tracked
				// screens other than keepActivityName.
				AppManager.getInstance().finishActivities(AppManager.CLOSE_OTHERS);
			}
			break;
		// 切换失败
		default:
			if (activity.progressDialog.isShowing()) {//如果对话框没有消失
				Toast.makeText(activity.getApplicationContext(), 
						"切换账号失败！", Toast.LENGTH_SHORT).show();//提示切换账号失败
				activity.progressDialog.dismiss();//对话框消失
			}
			break;
		}
	}

}
