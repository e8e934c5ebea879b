/*
 * Logs in with the registration request on a background thread and posts one code to
 * RegisterActivity's handler. The parsed login code is passed through, except that success is
 * renumbered. No connectivity and the connection or timeout exceptions give 102, and any other
 * exception, including a non-numeric code, gives 103.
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

final class RegisterResultThread extends Thread {
	private RegisterActivity activity;
    private User request;
    RegisterResultThread(RegisterActivity activity, User request) {
        super();
        this.activity = activity;
        this.request = request;
    }

    public final void run() {
        // Created before the try so that each path, including every catch, sends this one Message.
        Message msg = new Message();
        try {
        	
        	if(DeviceUtil.isNetworkAvailable(activity.getApplicationContext())){
                String statusCode = NetManager.login(request, activity.getApplicationContext()).getResultCode();
                LogUtils.info("RegisterActivity", "statusCode="+statusCode);
                int code = Integer.valueOf(statusCode);
                // Success (101) is renumbered to 104 so RegisterHandler can tell login success
                // apart from RegisterThread's registration success. For example, 101 becomes 104,
                // while 1006 is posted unchanged as 1006.
                msg.what = (code == 101) ? 104 : code;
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
