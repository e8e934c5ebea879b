/*
 * Sends the registration request through NetManager.register on a background thread and posts the
 * parsed result code to RegisterActivity's handler. It checks connectivity first and posts 102
 * without a request when there is none. Connection refusals and timeouts also give 102, and every
 * other exception gives 103.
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

/**
 * Uses NetManager.register; RegisterHandler then reads its status code, with 101
 * meaning registration succeeded.
 */
final class RegisterThread extends Thread {
	private RegisterActivity activity;
    private User request;
    RegisterThread(RegisterActivity activity, User request) {
        super();
        this.activity = activity;
        this.request = request;
    }

    public final void run() {
        // A single Message is shared by every exit path, so each run posts exactly one code.
        Message msg = new Message();
        try {
        	
        	if(DeviceUtil.isNetworkAvailable(activity.getApplicationContext())){
        		
        		User result = NetManager.register(request, activity.getApplicationContext());
                String statusCode = result.getResultCode();
                LogUtils.info("RegisterActivity", "statusCode="+statusCode);
                // A null or non-numeric code throws NumberFormatException, which is caught below
                // and sent as 103. For example, "1001" is posted as 1001.
                msg.what = Integer.valueOf(statusCode);
                activity.handler.sendMessage(msg);
        	}else{
            	msg.what = 102;
    			activity.handler.sendMessage(msg);
            }      
            
        } catch (HttpHostConnectException e) {        	
        	msg.what = 102;
			activity.handler.sendMessage(msg);
			LogUtils.info("RegisterActivity", "网络连接超时");
			e.printStackTrace();
		} catch (SocketTimeoutException e) {
			msg.what = 102;
			activity.handler.sendMessage(msg);
			LogUtils.info("RegisterActivity", "网络连接超时");
			e.printStackTrace();
		} catch (ConnectTimeoutException e) {
			msg.what = 102;
			activity.handler.sendMessage(msg);
			LogUtils.info("RegisterActivity", "网络连接超时");
			e.printStackTrace();
		} catch (Exception e) {
            msg.what = 103;
            activity.handler.sendMessage(msg);
            LogUtils.info("RegisterActivity", "获取数据或joson解析数据失败");
            e.printStackTrace();
        }
    }
}
