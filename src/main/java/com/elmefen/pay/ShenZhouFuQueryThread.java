/*
 * Runs the ShenZhouFu card payment request off the calling thread and reports the outcome to the
 * activity's resultHandler as a message code. It first checks connectivity, then submits
 * payRequest and sends the server status code as the message's what value. Connection and timeout
 * failures become 104. JSON errors and any other failure, including a status code that is not a
 * number, become 105.
 */
package com.elmefen.pay;

import android.os.Message;

import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.json.JSONException;

import com.elmefen.pay.model.OrderInfo;
import com.elmefen.util.LogUtils;
import com.elmefen.pay.util.PaymentNetwork;

final class ShenZhouFuQueryThread extends Thread
{
	private ShenZhouFuActivity activity;
	
	ShenZhouFuQueryThread(ShenZhouFuActivity activity) {
		this.activity = activity;
	}

	private static final String TAG = "ShenZhouFuActivity";

	@Override
	public final void run()
	{
		// One message is created per run, and every path through the method sends it exactly once.
		Message msg = new Message();

		try
		{
			boolean isConnected = PaymentNetwork.isNetworkAvailable(activity.getApplicationContext());

			if (!isConnected)
			{
				msg.what = 104;
				activity.resultHandler.sendMessage(msg);
			}
			else
			{
				// 调用服务接口获得结果
				OrderInfo orderInfo = PaymentNetwork.submitCardPayment(activity.payRequest, activity.getApplicationContext());

				String statusCode = orderInfo.getStatusCode();
				String orderId = orderInfo.getOrderId();
				LogUtils.info(TAG, "statusCode=" + statusCode);
				LogUtils.info(TAG, "orderId=" + orderId);
				
				// A null or non-numeric status makes valueOf throw NumberFormatException, which
				// the last catch turns into 105.
				int ret = Integer.valueOf(statusCode);

				// Both branches send ret unchanged; for example a status of "5005" reaches the
				// handler as what 5005.
				switch (ret) {
				case 5005:// 订单已提交
					msg.what = ret;
					activity.resultHandler.sendMessage(msg);
					break;
				default:
					msg.what = ret;
					activity.resultHandler.sendMessage(msg);
					break;
				}
			}
		}
		catch (HttpHostConnectException e)
		{
			msg.what = 104;
			activity.resultHandler.sendMessage(msg);
			LogUtils.info(TAG, "网络连接超时");
			e.printStackTrace();
		}
		catch (SocketTimeoutException e)
		{
			msg.what = 104;
			activity.resultHandler.sendMessage(msg);
			LogUtils.info(TAG, "网络连接超时");
			e.printStackTrace();
		}
		catch (ConnectTimeoutException e)
		{
			msg.what = 104;
			activity.resultHandler.sendMessage(msg);
			LogUtils.info(TAG, "网络连接超时");
			e.printStackTrace();
		}
		catch (JSONException e)
		{
			msg.what = 105;
			activity.resultHandler.sendMessage(msg);
			LogUtils.info(TAG, "获取数据或joson解析数据失败");
			e.printStackTrace();
		}
		catch (Exception e)
		{
			msg.what = 105;
			activity.resultHandler.sendMessage(msg);
			LogUtils.info(TAG, "其他异常，获取数据失败");
			e.printStackTrace();
		}
	}
}
