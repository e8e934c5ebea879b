/*
 * Performs a register-then-login sequence in one background run and posts a single code to
 * LoginActivity's handler. Connectivity is checked first; without it, 102 is sent and no request
 * is made. Only login's result code is parsed and posted, so register's own result code is not
 * read here. Connection refusals and timeouts from either call give 102, and any other exception
 * gives 103.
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
 * Two-step variant: register is called first and its returned user, not the original request, is
 * passed to login.
 */
final class QuickLoginThread extends Thread {
    private LoginActivity activity;
    private User request;
    QuickLoginThread(LoginActivity activity, User request) {
        super();
        this.activity = activity;
        this.request = request;
    }
    public final void run() {
    	// One Message, created before the try, is filled and sent by whichever path finishes, so
    	// each run posts exactly one message.
    	Message msg = new Message();
        try {        	
        	if(DeviceUtil.isNetworkAvailable(activity.getApplicationContext())){
        		// The User passed on to login is whatever register returned, with the fields it
        		// filled, rather than the request built by the activity.
        		User user = NetManager.register(request, activity.getApplicationContext());
                // If register throws, login is never called and the catches below pick the message
                // code.
                String statusCode = NetManager.login(user, activity.getApplicationContext()).getResultCode();
                LogUtils.info("LoginActivity", "statusCode="+statusCode);
                // A null or non-numeric login code throws NumberFormatException here, which ends
                // in the 103 catch.
                msg.what = Integer.valueOf(statusCode);
                activity.handler.sendMessage(msg);
        	}else{
            	msg.what = 102;
    			activity.handler.sendMessage(msg);
            }
        } catch (HttpHostConnectException e) {        	
        	msg.what = 102;
			activity.handler.sendMessage(msg);
			LogUtils.info("LoginActivity", "网络连接超时");
			e.printStackTrace();
		} catch (SocketTimeoutException e) {
			msg.what = 102;
			activity.handler.sendMessage(msg);
			LogUtils.info("LoginActivity", "网络连接超时");
			e.printStackTrace();
		} catch (ConnectTimeoutException e) {
			msg.what = 102;
			activity.handler.sendMessage(msg);
			LogUtils.info("LoginActivity", "网络连接超时");
			e.printStackTrace();
		} catch (Exception e) {
            msg.what = 103;
            activity.handler.sendMessage(msg);
            LogUtils.info("LoginActivity", "获取数据或joson解析数据失败");
            e.printStackTrace();
        }
    }

}
