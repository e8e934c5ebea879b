/*
 * Drives RegisterActivity through a two-step flow using the codes posted by RegisterThread and
 * RegisterResultThread. Code 101 swaps the progress dialog for a logging-in one and calls
 * syncAccount. Code 104 is what RegisterResultThread posts for a successful login; it reports the
 * session from SessionStore through AppConnect and closes activities through AppManager. Codes
 * 1001, 1002, 1006 and 102 show specific toasts, and any other code shows a generic failure toast.
 */
package com.elmefen;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elmefen.entity.UserInfo;
import com.elmefen.util.AppConnect;
import com.elmefen.util.AppManager;
import com.elmefen.util.DialogUtils;
import com.elmefen.util.SessionStore;

final class RegisterHandler extends Handler {
    private RegisterActivity activity;
    RegisterHandler(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Every case except the dialog swap under 101 acts only while progressDialog is showing,
        // so a message arriving after the dialog is gone has no effect.
        switch (msg.what) {
			case 1001:
				if (activity.progressDialog.isShowing()) {
					Toast.makeText(activity.getApplicationContext(), "已存在此账号", Toast.LENGTH_SHORT).show();
					activity.progressDialog.dismiss();
				}
				break;
			case 1006:
				if(activity.progressDialog.isShowing()){
					Toast.makeText(activity.getApplicationContext(), "密码输入不合法", Toast.LENGTH_SHORT).show();
					activity.progressDialog.dismiss();
				}		
				break;
			case 1002:
				if(activity.progressDialog.isShowing()){
					Toast.makeText(activity.getApplicationContext(), "账号输入不合法", Toast.LENGTH_SHORT).show();
					activity.progressDialog.dismiss();
				}				
				break;
			case 104:
				if (activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
					// The UserInfo is built from SessionStore, not from the message, which carries
					// only the code.
					UserInfo info = new UserInfo();
					info.setUid(SessionStore.getInstance(activity.getApplicationContext()).getUid());
					info.setTimestamp(Integer
							.valueOf(SessionStore.getInstance(activity.getApplicationContext()).getTimestamp()));
					info.setSign(SessionStore.getInstance(activity.getApplicationContext()).getSign());
					AppConnect.getInstance().notifyLoginResult(101, info);
					// Finishes activities through AppManager with CLOSE_OTHERS instead of only this screen,
					// so the screens opened during registration close too.
					AppManager.getInstance().finishActivities(AppManager.CLOSE_OTHERS);	
				}
				break;
			case 102:
				if(activity.progressDialog.isShowing()){
					Toast.makeText(activity.getApplicationContext(), "网络连接失败，请检查网络！", Toast.LENGTH_SHORT).show();
					activity.progressDialog.dismiss();
				}				
				break;
			// RegisterResultThread never posts 101, because it remaps that code to 104. Among the
			// threads shown, this branch therefore reacts only to RegisterThread and cannot loop
			// back into itself after login.
			case 101:
				if (activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
					// The old dialog is dismissed and replaced before syncAccount, so the
					// isShowing checks in the other branches test the new dialog when the next
					// code arrives.
					activity.progressDialog = DialogUtils.createProgressDialogWithMessage(activity, "注册成功，正在登陆...");
					activity.progressDialog.show();
					activity.syncAccount();
				}
				break;
			// Code 103 from either thread lands here as well and shows the check-network failure
			// text.
			default:
				if(activity.progressDialog.isShowing()){
					Toast.makeText(activity.getApplicationContext(), "注册不成功，请检查网络！", Toast.LENGTH_SHORT).show();
					activity.progressDialog.dismiss();
				}	
        }
    }
}
