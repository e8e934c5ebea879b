/*
 * Runs off the UI thread to submit the activity's orderInfo through
 * PaymentNetwork.requestMobileRecharge, and reports the outcome to activity.messageHandler as one
 * Message. No network gives 104, and a status of 5000 gives 5000 with the returned OrderInfo in
 * obj. Any other numeric status is sent as its own code. Connection failures give 104, and parse
 * or other failures give 105.
 */
package com.elmefen.pay;

import android.os.Message;

import com.elmefen.pay.model.OrderInfo;
import com.elmefen.util.LogUtils;
import com.elmefen.pay.util.PaymentNetwork;

import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.json.JSONException;

/**
 * 向服务器提交订单请求，并将响应结果发送给页面的线程. 
 *
 */
final class PayRequestThread extends Thread {
    private ZhiFuBaoActivity activity = null;
    
    /**
     * 构造方法.
     * @param activity activity
     */
    PayRequestThread(ZhiFuBaoActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // One Message is built per run and is sent on whichever path the run ends on.
        Message msg = new Message();
        
        try {
            // 查看网络状态
            if (!PaymentNetwork.isNetworkAvailable(activity.getApplicationContext())) {
                msg.what = 104;
                activity.messageHandler.sendMessage(msg);
            } else {
                // 向服务器请求的结果
            OrderInfo orderInfoResult = PaymentNetwork
                    .requestMobileRecharge(
                        activity.orderInfo, activity.getApplicationContext());
            
            // 解析返回值
            String statusCode = orderInfoResult.getStatusCode();
            
            LogUtils.info("ZhiFuBaoActivity", "statusCode=" + statusCode);

            // An empty status is treated as 5001, which the result handler shows as a payment
            // failure.
            if ("".equals(statusCode)) {
                // 返回为空
                statusCode = "5001";
            }
            
            // 将返回值转化为数字
            int statusCodeNum = Integer.valueOf(statusCode);
            
            // Integer.valueOf throws for non-numeric text such as "abc", which lands in the final
            // catch and sends 105. Only the 5000 branch attaches the OrderInfo, which the handler
            // casts back before calling doPay.
            if (5000 != statusCodeNum) {
                msg.what = statusCodeNum;
                activity.messageHandler.sendMessage(msg);
            } else if (5000 == statusCodeNum) {
                msg.what = statusCodeNum;
                msg.obj = orderInfoResult;
                activity.messageHandler.sendMessage(msg);
            }
            }
            
        } catch (HttpHostConnectException e) {
            // Host-refused, socket-timeout and connect-timeout errors all report 104, the same
            // code as no network.
            msg.what = 104;
            activity.messageHandler.sendMessage(msg);
            LogUtils.info("ZhiFuBaoActivity", "网络连接超时");
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            msg.what = 104;
            activity.messageHandler.sendMessage(msg);
            LogUtils.info("ZhiFuBaoActivity", "网络连接超时");
            e.printStackTrace();
        } catch (ConnectTimeoutException e) {
            msg.what = 104;
            activity.messageHandler.sendMessage(msg);
            LogUtils.info("ZhiFuBaoActivity", "网络连接超时");
            e.printStackTrace();
        } catch (JSONException e) {
            msg.what = 105;
            activity.messageHandler.sendMessage(msg);
            LogUtils.info("ZhiFuBaoActivity", "获取数据或joson解析数据失败");
            e.printStackTrace();
        } catch (Exception e) {
            msg.what = 105;
            activity.messageHandler.sendMessage(msg);
            LogUtils.info("ZhiFuBaoActivity", "其他异常，获取数据失败");
            e.printStackTrace();
        }
    }
}
