/*
 * Handles the result code sent by the background update thread, on the handler's looper. Code 101
 * closes the dialog and finishes the screen, 102 reports a network failure, and any other code,
 * such as 103, reports failure. Each case acts only while the dialog is showing, so a repeated
 * message does nothing.
 */
package com.elmefen;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class SecretStatusHandler extends Handler {
	
	private SecretActivity activity;
	
	SecretStatusHandler(SecretActivity activity){
		this.activity = activity;
	}
	
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){ 
        	case 101:
        	if (activity.progressDialog.isShowing()){
                activity.progressDialog.dismiss();
                activity.finish();
        	}
        	break;
        	
        	case 102:
        	if (activity.progressDialog.isShowing()){
        	    Toast.makeText(activity.getApplicationContext(), "网络连接失败，请检查网络！",Toast.LENGTH_SHORT).show();        
            	activity.progressDialog.dismiss();
        	}
        	break;
        	
        	default:
        	if (activity.progressDialog.isShowing()){
        		Toast.makeText(activity.getApplicationContext(), "设置密保失败",Toast.LENGTH_SHORT).show();        
            	activity.progressDialog.dismiss();
        	}
        	break;
        }
	}
}
