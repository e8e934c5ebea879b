/*
 * Reacts to the code NewPwdThread posts for NewPwdActivity. Code 101 closes this screen and opens
 * LoginActivity so the user signs in again. Code 102 shows a network-failure toast, and any other
 * code, including 103, shows a password-recovery-failed toast. Each branch runs only while the
 * progress dialog is showing.
 */
package com.elmefen;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class NewPwdHandler extends Handler {
    private NewPwdActivity activity;
    NewPwdHandler(NewPwdActivity activity) {
        super();
        this.activity = activity;
    }
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
			case 101:
				if (activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
					// finish only marks the activity to close and does not stop this method, so
					// the startActivity call below still runs.
					activity.finish();					
					//修改密码成功，跳转至登录界面，重登
					activity.startActivity(new Intent(activity.getApplicationContext(), LoginActivity.class));
				}				
				break;
			case 102:
				if(activity.progressDialog.isShowing()){
					Toast.makeText(activity.getApplicationContext(), "网络连接失败，请检查网络！", Toast.LENGTH_SHORT).show();
					activity.progressDialog.dismiss();
				}				
				break;
			default:
				if(activity.progressDialog.isShowing()){
					Toast.makeText(activity.getApplicationContext(), "找回密码失败！", Toast.LENGTH_SHORT).show();
					activity.progressDialog.dismiss();
				}	
        }
    }

}
