/*
 * Runs the login request off the main thread and reports its outcome to LoginActivity's handler as
 * a single integer code. It first checks connectivity through DeviceUtil, then parses the result
 * code string returned by NetManager.login. Connection refusals and timeouts map to 102. Every
 * other exception maps to 103.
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
 * Background worker that calls NetManager.login and always posts exactly one Message to the
 * activity's handler, whose what is the server status code or a local 102/103 code.
 */
final class LoginThread extends Thread {
    private LoginActivity activity;
    private User request;
    LoginThread(LoginActivity activity, User request) {
        super();
        this.activity = activity;
        this.request = request;
    }
    public final void run() {
        // The Message is created before the try so that the normal path and each catch fill and
        // send the same object.
        Message msg = new Message();
        try {        	
        	if(DeviceUtil.isNetworkAvailable(activity.getApplicationContext())){
                String statusCode = NetManager.login(request, activity.getApplicationContext()).getResultCode();
                LogUtils.info("LoginActivity", "statusCode="+statusCode);
                // Integer.valueOf throws NumberFormatException for a null or non-numeric code,
                // which falls to the last catch and becomes 103. For example, "1006" is posted as
                // what=1006.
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
