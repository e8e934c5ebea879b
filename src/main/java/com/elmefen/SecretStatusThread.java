/*
 * Sends a profile update for the secret screen off the UI thread and posts the outcome as a
 * message to the activity's handler.
 */
package com.elmefen;

import android.os.Message;

import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

import com.elmefen.entity.User;
import com.elmefen.util.DeviceUtil;
import com.elmefen.util.LogUtils;
import com.elmefen.util.NetManager;

final class SecretStatusThread extends Thread {
	
	private SecretActivity activity;
	private User userRequest;
	
	SecretStatusThread(SecretActivity activity, User userRequest){
		this.activity = activity;
		this.userRequest = userRequest;
	}
	
	public final void run() {
        Message message=new Message(); 
		try {
			// With no network it posts 102 and returns, so that path sends one message and skips
			// the final send.
			if (!DeviceUtil.isNetworkAvailable(activity.getApplicationContext())) {
				message.what = 102;
		    	activity.handler.sendMessage(message);
				return;
			}
			String statusCode = NetManager.updateProfile(userRequest, activity.getApplicationContext()).getResultCode();
			LogUtils.info("SecretActivity", "statusCode=" + statusCode);
	        // The server's result code becomes the message code; a null or non-numeric code throws
	        // NumberFormatException, which the last catch turns into 103.
	        message.what = Integer.valueOf(statusCode);
		} catch (HttpHostConnectException e) {
			message.what = 102;
			LogUtils.info("SecretActivity", "网络连接超时");
			e.printStackTrace();
		}catch (SocketTimeoutException e) {
			message.what = 102;
			LogUtils.info("SecretActivity", "网络连接超时");
			e.printStackTrace();
		} catch (ConnectTimeoutException e) {
			message.what = 102;
			LogUtils.info("SecretActivity", "网络连接超时");
			e.printStackTrace();
		} catch (Exception e) {
			message.what = 103;
			LogUtils.info("SecretActivity", "获取数据或joson解析数据失败");
			e.printStackTrace();
		} 
    	//发消息通知完成
		activity.handler.sendMessage(message);   
	}
}
