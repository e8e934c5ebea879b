/*
 * Queries the union order for activity.orderInfo off the calling thread and posts one message to
 * messageHandler. The server status code becomes the message's what value. For 5009, the
 * transaction number from getTn is placed in obj so the handler can start payment. No network,
 * connection failures and timeouts give 104, and any other exception, such as a non-numeric
 * status, gives 105.
 */
package com.elmefen.pay;

import android.os.Message;

import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

import com.elmefen.pay.model.OrderInfo;
import com.elmefen.util.LogUtils;
import com.elmefen.pay.util.PaymentNetwork;

final class UnionPayQueryThread extends Thread
{
	private UnionPayActivity activity;
	
	UnionPayQueryThread(UnionPayActivity activity) {
		this.activity = activity;
	}

	private static final String TAG = "UnionPayActivity";

	/** 线程入口 **/
	@Override
	public final void run()
	{
		Message msg = new Message();

		try
		{
			// 判断网络是否可用
			boolean isConnected = PaymentNetwork.isNetworkAvailable(activity.getApplicationContext());

			if (!isConnected)
			{
				msg.what = 104;
				activity.messageHandler.sendMessage(msg);
			}
			else
			{
				// 调用服务接口获得结果
				OrderInfo orderInfo = PaymentNetwork.queryCardOrder(activity.orderInfo, activity.getApplicationContext());

				String statusCode = orderInfo.getStatusCode();
				LogUtils.info(TAG, "statusCode=" + statusCode);
				
				// An empty status becomes 5004, which the handler has no case for, so it shows the
				// failure notice instead of failing with a NumberFormatException.
				if ("".equals(statusCode))
				{
					statusCode = "5004";
				}

				// A null status passes the check above and throws here, which ends in 105.
				int ret = Integer.valueOf(statusCode);

				switch (ret) {
				case 5005:// 订单已提交
					msg.what = ret;
					activity.messageHandler.sendMessage(msg);
					break;
				case 5009:// 获得交易流水号
					msg.what = ret;
					msg.obj = orderInfo.getTn();
					activity.messageHandler.sendMessage(msg);
					break;
				default:
					msg.what = ret;
					activity.messageHandler.sendMessage(msg);
					break;
				}
			}
		}
		catch (HttpHostConnectException e)
		{
			msg.what = 104;
			activity.messageHandler.sendMessage(msg);
			LogUtils.info(TAG, "网络连接超时");
			e.printStackTrace();
		}
		catch (SocketTimeoutException e)
		{
			msg.what = 104;
			activity.messageHandler.sendMessage(msg);
			LogUtils.info(TAG, "网络连接超时");
			e.printStackTrace();
		}
		catch (ConnectTimeoutException e)
		{
			msg.what = 104;
			activity.messageHandler.sendMessage(msg);
			LogUtils.info(TAG, "网络连接超时");
			e.printStackTrace();
		}
		catch (Exception e)
		{
			msg.what = 105;
			activity.messageHandler.sendMessage(msg);
			LogUtils.info(TAG, "其他异常，获取数据失败");
			e.printStackTrace();
		}
	}
}
