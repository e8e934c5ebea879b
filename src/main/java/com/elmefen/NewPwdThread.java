/*
 * Submits the new password through NetManager.changePassword off the main thread and posts one
 * integer code to NewPwdActivity's handler. It shares the request path with ModifyPwdThread but
 * logs under its own tag. The server code is parsed from a string; no network and the three
 * connection or timeout exceptions give 102, and any other failure gives 103.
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

final class NewPwdThread extends Thread {
    private NewPwdActivity activity;
    private User request; 
    NewPwdThread(NewPwdActivity activity, User request) {
        super();
        this.activity = activity;
        this.request = request;
    }
    public final void run() {
    	// Created before the try so that every branch, the catches included, sends this same
    	// single Message.
    	Message msg = new Message();
        try {   
        	
        	if(DeviceUtil.isNetworkAvailable(activity.getApplicationContext())){
        		String statusCode = NetManager.changePassword(request, activity.getApplicationContext()).getResultCode();
                LogUtils.info("FoundPasswordActivity", "statusCode="+statusCode);
                // A null or non-numeric code makes Integer.valueOf throw NumberFormatException,
                // which the final catch turns into 103.
                msg.what = Integer.valueOf(statusCode);
                activity.handler.sendMessage(msg);
        	}else{
            	msg.what = 102;
    			activity.handler.sendMessage(msg);
            }
        } catch (HttpHostConnectException e) {        	
        	msg.what = 102;
			activity.handler.sendMessage(msg);
			LogUtils.info("FoundPasswordActivity", "网络连接超时");
			e.printStackTrace();
		} catch (SocketTimeoutException e) {
			msg.what = 102;
			activity.handler.sendMessage(msg);
			LogUtils.info("FoundPasswordActivity", "网络连接超时");
			e.printStackTrace();
		} catch (ConnectTimeoutException e) {
			msg.what = 102;
			activity.handler.sendMessage(msg);
			LogUtils.info("FoundPasswordActivity", "网络连接超时");
			e.printStackTrace();
		} catch (Exception e) {
			msg.what = 103;
			activity.handler.sendMessage(msg);
			LogUtils.info("FoundPasswordActivity", "获取数据或joson解析数据失败");
			e.printStackTrace();
		}
    }

}
