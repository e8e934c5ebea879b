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
 * Sends a NetManager.login request and reports the outcome to the activity's handler as
 * msg.what. A server status code is used as is. 102 means no network or a connection failure or
 * timeout, and 103 means any other failure.
 */
final class ChangeUserRequestThread extends Thread {
	private ChangeUserActivity activity;
	private User requestData;

	ChangeUserRequestThread(ChangeUserActivity activity,
			User requestData) {
		this.activity = activity;
		this.requestData = requestData;
	}

	@Override
	public final void run() {
		// Exactly one message is sent on every path, including each catch.
		Message msg = new Message();
		try {
			// 如果无网络
			if (!DeviceUtil.isNetworkAvailable(activity.getApplicationContext())) {
				// Being offline is reported with the same code as a timeout, so the user sees one
				// message for both.
				msg.what = 102;
				activity.handler.sendMessage(msg);
			}
			// 获取服务器返回消息
			else {
				String statusCode = NetManager.login(requestData,activity.getApplicationContext()).getResultCode();
				LogUtils.info("ChangeUserActivity", "statusCode=" + statusCode);
				// A status that is not numeric throws NumberFormatException, which the catch for
				// Exception reports as 103.
				msg.what = Integer.valueOf(statusCode);
				activity.handler.sendMessage(msg);
			}

		} catch (HttpHostConnectException e) {
			// 网络连接超时
			msg.what = 102;
			activity.handler.sendMessage(msg);
			LogUtils.info("ChangeUserActivity", "网络连接超时");
			e.printStackTrace();
		} catch (SocketTimeoutException e) {
			// 网络连接超时
			msg.what = 102;
			activity.handler.sendMessage(msg);
			LogUtils.info("ChangeUserActivity", "网络连接超时");
			e.printStackTrace();
		} catch (ConnectTimeoutException e) {
			// 网络连接超时
			msg.what = 102;
			activity.handler.sendMessage(msg);
			LogUtils.info("ChangeUserActivity", "网络连接超时");
			e.printStackTrace();
		} catch (Exception e) {
			// 获取数据或joson解析数据失败
			msg.what = 103;
			activity.handler.sendMessage(msg);
			LogUtils.info("ChangeUserActivity", "获取数据或joson解析数据失败");
			e.printStackTrace();
		}
	}

}
