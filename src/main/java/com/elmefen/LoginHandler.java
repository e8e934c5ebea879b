/*
 * Takes the status code that LoginThread or QuickLoginThread posts in msg.what and turns it into
 * UI feedback on LoginActivity. The no-argument Handler constructor ties it to the looper of the
 * thread that creates it. Failure codes show a toast and dismiss the activity's progressDialog.
 * Code 101 builds a UserInfo from SessionStore, reports it through AppConnect and closes the
 * screen. Code 1004 hands control to the activity's quickLogin instead.
 */
package com.elmefen;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elmefen.entity.UserInfo;
import com.elmefen.util.AppConnect;
import com.elmefen.util.SessionStore;

final class LoginHandler extends Handler {
    private LoginActivity activity;
    LoginHandler(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
			case 103:
				// Every branch except 1004 acts only while the progress dialog is still showing,
				// so a late or repeated message for an attempt whose dialog is already gone
				// changes nothing.
				if(activity.progressDialog.isShowing()){
					Toast.makeText(activity.getApplicationContext(), "数据交互不成功，请重新登录！", Toast.LENGTH_SHORT).show();
					activity.progressDialog.dismiss();
				}				
				break;
			case 102:
				if(activity.progressDialog.isShowing()){
					Toast.makeText(activity.getApplicationContext(), "网络连接失败，请检查网络！", Toast.LENGTH_SHORT).show();
					activity.progressDialog.dismiss();
				}				
				break;
			case 101:
				if (activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
					// The message carries only a code, so uid, timestamp and sign come from
					// whatever SessionStore holds at the moment this message is handled.
					UserInfo info = new UserInfo();
					info.setUid(SessionStore.getInstance(activity.getApplicationContext()).getUid());
					info.setTimestamp(Integer
							.valueOf(SessionStore.getInstance(activity.getApplicationContext()).getTimestamp()));
					info.setSign(SessionStore.getInstance(activity.getApplicationContext()).getSign());
					AppConnect.getInstance().notifyLoginResult(101, info);
					activity.finish();
				}				
				break;			
			case 1004:
				// This branch neither checks nor dismisses the dialog; it passes control to
				// LoginActivity.quickLogin.
				activity.quickLogin();
				break;
			case 1006:
				if(activity.progressDialog.isShowing()){
					Toast.makeText(activity.getApplicationContext(), "密码不正确", Toast.LENGTH_SHORT).show();
					activity.progressDialog.dismiss();
				}		
				break;
			case 1007:
				if(activity.progressDialog.isShowing()){
					Toast.makeText(activity.getApplicationContext(), "密码不正确", Toast.LENGTH_SHORT).show();
					activity.progressDialog.dismiss();
				}		
				break;
			// Any code not listed above, including unknown server codes, shows a wrong-password
			// toast.
			default:
				if(activity.progressDialog.isShowing()){
					Toast.makeText(activity.getApplicationContext(), "密码不正确！", Toast.LENGTH_SHORT).show();
					activity.progressDialog.dismiss();
				}	
        }
    }
}
