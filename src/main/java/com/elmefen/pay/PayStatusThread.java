/*
 * Runs off the UI thread to confirm a submitted payment with PaymentNetwork.confirmMobileRecharge.
 * It queries again until the status is 5002 or four queries have been made, then sends the last
 * status code to activity.messageHandler. No network or a connection failure sends 104. A parse
 * error or any other exception, including a non-numeric status, sends 105.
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
 * 向服务器查询支付状态，并将结果发送给页面的线程. 
 *
 */
final class PayStatusThread extends Thread {
    private ZhiFuBaoActivity activity = null;
    /**
     * The order response from the submit step; every query in this run sends this same object.
     */
    private OrderInfo payResponse = null;
    
    /**
     * 构造方法.
     * @param activity activity
     * @param payResponse 支付response对象 
     */
    PayStatusThread(ZhiFuBaoActivity activity, OrderInfo payResponse) {
        this.activity = activity;
        this.payResponse = payResponse;
    }

    public void run() {
        Message msg = new Message();
        
        try {
            // 查看网络状态
            if (!PaymentNetwork.isNetworkAvailable(activity.getApplicationContext())) {
                msg.what = 104;
                activity.messageHandler.sendMessage(msg);
            } else {
                // 支付交易查询
            OrderInfo queryResponse = PaymentNetwork.confirmMobileRecharge(
                    payResponse,
                    activity.getApplicationContext());
            
            // 解析返回值
            String payStatus = queryResponse.getStatusCode();
            // count starts at 1 because the first query has already been made.
            int count = 1;
            
            LogUtils.info("ZhiFuBaoActivity", "count=" + count);
            LogUtils.info("ZhiFuBaoActivity", "payStatus=" + payStatus);

            // 获取当前时间
            long currentTime = System.currentTimeMillis();
            
            // The loop re-reads the clock without sleeping and queries again once more than 3000
            // ms have passed since the last query. With statuses 5001, 5001, 5001, 5002, the
            // fourth query, at count 4, ends the loop with 5002. With four non-5002 answers, count
            // reaches 4 and the last status is sent after more than 9 seconds.
            while (count < 4
                    && 5002 != Integer.valueOf(payStatus).intValue()) {
                // 未成功时最多再查询3次，每次时间间隔为3s
                if (System.currentTimeMillis() - currentTime > 3000) {
                    // 再次请求查询支付状态
                    count = count + 1;
                    queryResponse = PaymentNetwork.confirmMobileRecharge(
                            payResponse, activity.getApplicationContext());
                    payStatus = queryResponse.getStatusCode();
                    
                    // 重设获得当前时间
                    currentTime = System.currentTimeMillis();

                    LogUtils.info("ZhiFuBaoActivity", "count=" + count);
                    LogUtils.info("ZhiFuBaoActivity", "payStatus=" + payStatus);
                }
                
            }
            
            // The code sent is 5002 on success, or otherwise whatever the last query returned,
            // such as 5003, which the handler shows as a failure.
            msg.what = Integer.valueOf(payStatus);
            activity.messageHandler.sendMessage(msg);
            }
            
        } catch (HttpHostConnectException e) {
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
