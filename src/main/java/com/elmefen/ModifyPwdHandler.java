/*
 * Receives the code posted by ModifyPwdThread and updates ModifyPwdActivity. Code 101 dismisses
 * the dialog and finishes the screen without a toast, and 102 reports a network failure. Every
 * other code, including 103 for local errors, shows a wrong-old-password toast. Each branch acts
 * only while progressDialog is still showing.
 */
package com.elmefen;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ModifyPwdHandler extends Handler {
    private ModifyPwdActivity activity;
    ModifyPwdHandler(ModifyPwdActivity activity) {
        super();
        this.activity = activity;
    }
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
			case 101:
				if (activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
					activity.finish();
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
					Toast.makeText(activity.getApplicationContext(), "旧密码不对！", Toast.LENGTH_SHORT).show();
					activity.progressDialog.dismiss();
				}	
        }
    }

}
