/*
 * Sends form-encoded POST requests to the payment backend: order queries, a mobile recharge
 * request and its confirmation, and prepaid-card submission. Each request method copies OrderInfo
 * fields into name/value pairs, using "" for nulls and "2" for a null type where a type is sent.
 * It builds the endpoint from one or two string resources and calls postForm. postForm logs the
 * pairs with the card password masked, posts with 30-second timeouts, and returns parsed JSON only
 * for HTTP 200, otherwise null. getJsonString turns a null reply or a missing key into "", so a
 * failed call yields an OrderInfo whose code is "". Network and JSON errors reach callers
 * unwrapped through rethrow.
 */
package com.elmefen.pay.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import com.elmefen.pay.StringIds;
import com.elmefen.util.LogUtils;
import com.elmefen.pay.model.OrderInfo;

/**
 * 网络请求相关.
 * 
 */
public final class PaymentNetwork {
	private static final String TAG = "NetTool";

    /**
     * 支付结果查询.
     * 
     * @param orderInfo 查询参数封装类.
     * @param context 上下文.
     * @return 从服务器查询后的数据响应封装.
     */
    public static OrderInfo queryCardOrder(OrderInfo orderInfo, Context context)
			throws IOException, JSONException {
    	ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new BasicNameValuePair(
                "", orderInfo.getKey() == null ? "" : orderInfo.getKey()));
        pairs.add(new BasicNameValuePair(
                "uid", orderInfo.getUid() == null ? "" : orderInfo.getUid()));
        pairs.add(new BasicNameValuePair(
                "fromid", orderInfo.getFromId() == null ? "" : orderInfo.getFromId()));
        pairs.add(new BasicNameValuePair(
                "areaId", orderInfo.getAreaId() == null ? "" : orderInfo.getAreaId()));
    	pairs.add(new BasicNameValuePair(
    			"areaName", orderInfo.getAreaName() == null ? "" : orderInfo.getAreaName()));
    	// Only type falls back to "2" when unset; every other field falls back to "".
    	pairs.add(new BasicNameValuePair(
    			"type", orderInfo.getType() == null ? "2" : orderInfo.getType()));
    	pairs.add(new BasicNameValuePair(
    			"roleId", orderInfo.getRoleId() == null ? "" : orderInfo.getRoleId()));
    	pairs.add(new BasicNameValuePair(
    			"callbackInfo", orderInfo.getCallbackInfo() == null ? "" : orderInfo.getCallbackInfo()));
    	// The endpoint here is a single resource string. When the reply is not 200, obj is null
    	// and both fields of the result become "".
    	JSONObject obj = postForm(context.getResources().getString(StringIds.unionPayUrlId), pairs);
    	
    	OrderInfo resultInfo = new OrderInfo();
    	resultInfo.setCode(getJsonString(obj, "code"));
    	resultInfo.setData(getJsonString(obj, ""));
    	return resultInfo;
    }
  
	/**
	 * 查询支付结果-通用.
	 *
	 * @param orderInfo 支付信息参数封装.
	 * @return 返回数据封装实体
	 */
	private static OrderInfo queryOrderStatus(OrderInfo orderInfo, Context context) {
		String titleStr;
		ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair(
				"uid", orderInfo.getUid() == null ? "" : orderInfo.getUid()));
		pairs.add(new BasicNameValuePair(
				"fromid", orderInfo.getFromId() == null ? "" : orderInfo.getFromId()));

		pairs.add(new BasicNameValuePair(
				"orderId", orderInfo.getOrderId() == null ? "" : orderInfo.getOrderId()));

		OrderInfo reVal;
		// The URL is two resource strings joined: the base address first, then the polling path.
		titleStr = context.getResources().getString(StringIds.szfPollUrlId);
		JSONObject obj = postForm(
				context.getResources().getString(StringIds.szfUrlId) + titleStr, pairs);
		reVal = new OrderInfo();
		// Only code is read from the reply; the orderId sent here matches the orderId that
		// submitCardPayment returns.
		reVal.setCode(getJsonString(obj, "code"));

		return reVal;
	}

	/**
	 * 检测是否有网络连接.
	 * 
	 * @param context 上下文.
	 * @return 是否
	 */
	public static boolean isNetworkAvailable(final Context context) {
		boolean netState = false;
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo returns null when no network is active, which leaves the result
			// false.
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo != null) {
				netState = networkInfo.isAvailable();
			}
		} catch (Exception e) {
			System.out.println("Common:networkIsAvaiable---->" + e.getMessage());
			netState = false;
		}
		return netState;
	}

	/**
	 * 进行话费充值请求.
	 *
	 * @param orderInfo 支付信息.
	 * @return 服务端数据封装.
	 */
	public static OrderInfo requestMobileRecharge(OrderInfo orderInfo, Context context)
			throws IOException, JSONException {
		OrderInfo reVal = null;
		ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair(
				"uid", orderInfo.getUid() == null ? "" : orderInfo.getUid()));
		pairs.add(new BasicNameValuePair(
				"fromid", orderInfo.getFromId() == null ? "" : orderInfo.getFromId()));
        pairs.add(new BasicNameValuePair(
                "mobile", orderInfo.getMobile() == null ? "" : orderInfo.getMobile()));
        pairs.add(new BasicNameValuePair(
                "total_fee", orderInfo.getTotalFee() == null ? "" : orderInfo
                        .getTotalFee()));
        pairs.add(new BasicNameValuePair(
                "areaId", orderInfo.getAreaId() == null ? "" : orderInfo
                        .getAreaId()));
		pairs.add(new BasicNameValuePair(
				"areaName", orderInfo.getAreaName() == null ? "" : orderInfo.getAreaName()));
		pairs.add(new BasicNameValuePair(
				"type", orderInfo.getType() == null ? "2" : orderInfo.getType()));
		pairs.add(new BasicNameValuePair(
				"roleId", orderInfo.getRoleId() == null ? "" : orderInfo.getRoleId()));
		pairs.add(new BasicNameValuePair(
				"callbackInfo", orderInfo.getCallbackInfo() == null ? "" : orderInfo.getCallbackInfo()));

		// The URL is the base address resource followed by the recharge path resource.
		JSONObject obj = postForm(context.getResources().getString(StringIds.zfbUrlId) + context.getResources().getString(StringIds.zfbTitleId), pairs);
		reVal = new OrderInfo();
		reVal.setCode(getJsonString(obj, "code"));
		reVal.setContent(getJsonString(obj, "content"));
		// The content and sign read here have the same names as the fields confirmMobileRecharge
		// posts, so a caller can pass this result's values into that call.
		reVal.setSign(getJsonString(obj, "sign"));
		return reVal;
	}

	/**
	 * 签名确认.
	 *
	 * @param orderInfo 确认参数封装.
	 * @param context 上下文.
	 * @return 通用封装.
	 */
	public static OrderInfo confirmMobileRecharge(OrderInfo orderInfo, Context context)
			throws IOException, JSONException {
		OrderInfo reVal = null;
		ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair(
				"uid", orderInfo.getUid() == null ? "" : orderInfo.getUid()));
		pairs.add(new BasicNameValuePair(
				"fromid", orderInfo.getFromId() == null ? "" : orderInfo.getFromId()));
		pairs.add(new BasicNameValuePair(
				"mobile", orderInfo.getMobile() == null ? "" : orderInfo.getMobile()));
		pairs.add(new BasicNameValuePair(
				"content", orderInfo.getContent() == null ? "" : orderInfo.getContent()));
		pairs.add(new BasicNameValuePair(
				"sign", orderInfo.getSign() == null ? "" : orderInfo.getSign()));

		JSONObject obj = postForm(
				context.getResources().getString(StringIds.zfbUrlId) + context.getResources().getString(StringIds.zfbPollUrlId), pairs);
		reVal = new OrderInfo();
		reVal.setCode(getJsonString(obj, "code"));

		return reVal;
	}

	/**
	 * 充值卡支付请求.
	 * 
	 * @param orderInfo 支付信息参数封装.
	 * @return 返回数据封装实体
	 */
	public static OrderInfo submitCardPayment(OrderInfo orderInfo, Context context)
			throws IOException, JSONException {
		String titleStr;
		ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair(
				"uid", orderInfo.getUid() == null ? "" : orderInfo.getUid()));
		pairs.add(new BasicNameValuePair(
				"fromid", orderInfo.getFromId() == null ? "" : orderInfo.getFromId()));

		pairs.add(new BasicNameValuePair(
				"cardType", orderInfo.getCardType() == null ? "" : orderInfo.getCardType()));

		pairs.add(new BasicNameValuePair(
				"cardSN", orderInfo.getCardSn() == null ? "" : orderInfo.getCardSn()));

		// The card amount is sent as cardMoney but taken from totalFee.
		pairs.add(new BasicNameValuePair("cardMoney", orderInfo.getTotalFee() == null ? ""
				: orderInfo.getTotalFee()));
		pairs.add(new BasicNameValuePair(
				"cardPassword", orderInfo.getCardPassword() == null ? "" : orderInfo.getCardPassword()));
		pairs.add(new BasicNameValuePair(
				"areaId", orderInfo.getAreaId() == null ? "" : orderInfo.getAreaId()));
		pairs.add(new BasicNameValuePair(
				"areaName", orderInfo.getAreaName() == null ? "" : orderInfo.getAreaName()));
		pairs.add(new BasicNameValuePair(
				"type", orderInfo.getType() == null ? "2" : orderInfo.getType()));
		pairs.add(new BasicNameValuePair(
				"roleId", orderInfo.getRoleId() == null ? "" : orderInfo.getRoleId()));
		pairs.add(new BasicNameValuePair(
				"callbackInfo", orderInfo.getCallbackInfo() == null ? "" : orderInfo.getCallbackInfo()));

		OrderInfo reVal;
		titleStr = context.getResources().getString(StringIds.szfTitleId);
		JSONObject obj = postForm(
				context.getResources().getString(StringIds.szfUrlId) + titleStr, pairs);
		reVal = new OrderInfo();
		reVal.setCode(getJsonString(obj, "code"));
		// Only code and orderId are copied; other reply fields are ignored.
		reVal.setOrderId(getJsonString(obj, "orderId"));
		
		return reVal;
	}

	/**
	 * 发送post请求.
	 *
	 * @param addtionUrl 请求的url.
	 * @param pairs      附加参数请求
	 * @return 响应的JSON数据，非200响应时为null.
	 */
	private static JSONObject postForm(final String addtionUrl, final ArrayList<NameValuePair> pairs) {
		// Logs each pair before sending. A pair such as cardPassword=1234 is logged as
		// "cardPassword=***", while all other pairs are logged as they are.
		for(int i = 0; i < pairs.size(); i++) {
			NameValuePair pair = pairs.get(i);
			// 卡密不写入日志
			LogUtils.info(TAG, "sentData: " + ("cardPassword".equals(pair.getName())
					? pair.getName() + "=***" : pair.toString()));
		}
        
        String url = addtionUrl;
        LogUtils.info(TAG, "url = " + url);
        int httpStatusCode;

		JSONObject reVal = null;
		HttpPost postRequest;
		// A new client is made per call, and the finally block shuts its connection manager down.
		// No connections carry over between calls, and none stay open when execute throws.
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			postRequest = new HttpPost(url);
			
			// Both the connect timeout and the socket read timeout are 30000 ms.
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 30000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 30000);
			// The body is URL-encoded form data in UTF-8, and the reply is decoded as UTF-8 below.
			postRequest.setEntity(new UrlEncodedFormEntity(pairs, HTTP.UTF_8));

			HttpResponse response = httpClient.execute(postRequest);

			httpStatusCode = response.getStatusLine().getStatusCode();
            LogUtils.info(TAG, "httpStatusCode = " + httpStatusCode);
			switch (httpStatusCode) {
			// Only status 200 is parsed. A body that is not a JSON object makes the JSONObject
			// constructor throw a JSONException, which goes to the caller.
			case HttpStatus.SC_OK:
				String result = EntityUtils.toString(response.getEntity(),
						HTTP.UTF_8);

                LogUtils.info(TAG, "result =" + result);
				reVal = new JSONObject(result);
				break;
			default:
				// For any other status the entity is consumed so the connection is released, and
				// reVal stays null.
				response.getEntity().consumeContent();
				break;
			}
		} catch (Throwable e) {
			// Rethrows the original exception rather than wrapping it, so callers see the real
			// IOException or JSONException.
			throw rethrow(e);
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return reVal;
	}

	/**
	 * 原样抛出异常，受检异常无需在方法签名中声明.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// At the call site T is inferred as RuntimeException, so no throws clause is needed.
		// Erasure makes the cast unchecked at runtime, so the checked exception passes through
		// unchanged. The RuntimeException return type lets callers write "throw rethrow(e)" so the
		// compiler sees that path end.
		throw (T) thrown;
	}

	private static String getJsonString(JSONObject obj, String tag) {
		String value = "";
		if (obj == null)
			return value;

		// opt returns null for a missing key, giving "". Other values go through toString, so a
		// numeric code 200 becomes "200" and a JSON null becomes "null".
		Object objValue = obj.opt(tag);
		if (objValue != null)
			value = objValue.toString();

		return value;
	}
}
