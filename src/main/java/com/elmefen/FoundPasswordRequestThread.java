package com.elmefen;

import android.os.Message;

import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

import com.elmefen.entity.User;
import com.elmefen.util.DeviceUtil;
import com.elmefen.util.LogUtils;
import com.elmefen.util.NetManager;

/**
 * Same protocol as the change-user thread, but it calls NetManager.findPassword. 102 means no
 * network or timeout, 103 means any other failure, and any other value is the server status code.
 */
final class FoundPasswordRequestThread extends Thread {
	/**
	 * Both fields are set once in the constructor. The activity supplies the context for the
	 * network check and the handler that receives the result.
	 */
	private FoundPasswordActivity activity;
	private User requestData;

	FoundPasswordRequestThread(FoundPasswordActivity activity, User requestData) {
		this.activity = activity;
		this.requestData = requestData;
	}

	@Override
	public final void run() {
		// One Message per run; each path sets what and sends it once. Sending it from this worker
		// thread queues it for the handler's own thread.
		Message msg = new Message();
		try {
			// 如果无网络
			if (!DeviceUtil.isNetworkAvailable(activity.getApplicationContext())) {
				msg.what = 102;
				activity.handler.sendMessage(msg);
			}
			// 获取服务器返回消息
			else {
				String statusCode = NetManager.findPassword(requestData, activity.getApplicationContext()).getResultCode();
				LogUtils.info("FoundPasswordActivity", "statusCode=" + statusCode);
				// A status string that is null or not a decimal integer makes Integer.valueOf
				// throw NumberFormatException, which the last catch turns into 103. A status of
				// "1004" becomes what 1004.
				msg.what = Integer.valueOf(statusCode);
				activity.handler.sendMessage(msg);
			}

		} catch (HttpHostConnectException e) {
			// 网络连接超时
			msg.what = 102;
			activity.handler.sendMessage(msg);
			LogUtils.info("FoundPasswordActivity", "网络连接超时");
			e.printStackTrace();
		} catch (SocketTimeoutException e) {
			// 网络连接超时
			msg.what = 102;
			activity.handler.sendMessage(msg);
			LogUtils.info("FoundPasswordActivity", "网络连接超时");
			e.printStackTrace();
		} catch (ConnectTimeoutException e) {
			// 网络连接超时
			msg.what = 102;
			activity.handler.sendMessage(msg);
			LogUtils.info("FoundPasswordActivity", "网络连接超时");
			e.printStackTrace();
		} catch (Exception e) {
			// 获取数据或joson解析数据失败
			msg.what = 103;
			// This general catch has to stay after the three timeout catches: Java rejects a
			// subclass catch placed after its superclass.
			activity.handler.sendMessage(msg);
			LogUtils.info("FoundPasswordActivity", "获取数据或joson解析数据失败");
			e.printStackTrace();
		}
	}

}
