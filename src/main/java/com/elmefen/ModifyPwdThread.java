/*
 * Sends a change-password request through NetManager.changePassword on a background thread and
 * posts exactly one code to ModifyPwdActivity's handler. The server code is parsed from its string
 * form. No connectivity and connection or socket timeouts give 102, and any other exception,
 * including a non-numeric code, gives 103.
 */
package com.elmefen;

import android.os.Message;

import com.elmefen.entity.User;
import com.elmefen.util.DeviceUtil;
import com.elmefen.util.LogUtils;
import com.elmefen.util.NetManager;

import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

final class ModifyPwdThread extends Thread {
    private ModifyPwdActivity activity;
    private User request; 
    ModifyPwdThread(ModifyPwdActivity activity, User request) {
        super();
        this.activity = activity;
        this.request = request;
    }
    public final void run() {
    	// A single Message is created up front and reused by whichever path completes, so each run
    	// sends one message only.
    	Message msg = new Message();
        try {   
        	
        	if(DeviceUtil.isNetworkAvailable(activity.getApplicationContext())){
        		String statusCode = NetManager.changePassword(request, activity.getApplicationContext()).getResultCode();
                LogUtils.info("ModifyPwdActivity", "statusCode="+statusCode);
                // A null or non-numeric result code throws NumberFormatException here and ends in
                // the 103 catch.
                msg.what = Integer.valueOf(statusCode);
                activity.handler.sendMessage(msg);
        	}else{
            	msg.what = 102;
    			activity.handler.sendMessage(msg);
            }
        } catch (HttpHostConnectException e) {        	
        	msg.what = 102;
			activity.handler.sendMessage(msg);
			LogUtils.info("ModifyPwdActivity", "网络连接超时");
			e.printStackTrace();
		} catch (SocketTimeoutException e) {
			msg.what = 102;
			activity.handler.sendMessage(msg);
			LogUtils.info("ModifyPwdActivity", "网络连接超时");
			e.printStackTrace();
		} catch (ConnectTimeoutException e) {
			msg.what = 102;
			activity.handler.sendMessage(msg);
			LogUtils.info("ModifyPwdActivity", "网络连接超时");
			e.printStackTrace();
		} catch (Exception e) {
			msg.what = 103;
			activity.handler.sendMessage(msg);
			LogUtils.info("ModifyPwdActivity", "获取数据或joson解析数据失败");
			e.printStackTrace();
		}
    }

}
