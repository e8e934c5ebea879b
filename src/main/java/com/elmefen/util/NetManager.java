/*
 * Sends user-account requests to a server as URL-encoded form posts and turns the JSON replies
 * into User objects. Each public method builds a list of name/value pairs from two sources: the
 * caller's User, and the user that SessionStore has on record. Name and password fields are
 * AES-encrypted together with one shared time string, and the list is posted through postForm or
 * postForJson. Both of those resend once on a non-200 status. A reply with no "code" value counts
 * as success: its name and password are decrypted with the reply's own "time", and the resulting
 * user is saved through SessionStore. That user is also saved as a nearest user when its name
 * differs from nearest user 0. One class-wide key is used both to encrypt requests and to decrypt
 * replies.
 */
package com.elmefen.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elmefen.StringIdRegistry;
import com.elmefen.entity.User;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 网络访问类
 * 
 */
public final class NetManager {

	/**
	 * Tag passed to every LogUtils.info call in this class.
	 */
	private final static String logTag = "NetManager";
	/**
	 * Key handed to AesUtil by encryptRequest and decryptField alike, so outgoing fields and
	 * decrypted replies both depend on this one value; changing it changes what the server
	 * receives and what replies decrypt to.
	 */
	private static final String cipherKey = "CHANGE_ME_16CHAR";

	/**
	 * 通用的加密请求方法
	 * 
	 * @param encContent
	 *            需要加密的字段内容
	 * @param timeMillis
	 *            需传递的时间
	 * @return 返回被加密的字符串
	 */
	private static String encryptRequest(String encContent, String timeMillis) {
		// The time is logged and also sent unencrypted as the "time" field by every caller, since
		// the same string is embedded in each encrypted field.
		LogUtils.info(logTag, "加密前时间timeMillis=" + timeMillis);

		// 1.加密
		AesUtil aesUtil = new AesUtil();

		// A null field becomes empty, so the text "null" never ends up in the plaintext; a null
		// field therefore encrypts just the time string.
		if (encContent == null) {
			encContent = "";
		}
		// Collects the characters at indexes 0, 2 and 4 of the field, as many as exist: "alice"
		// gives "aie", "abcd" gives "ac", "abc" gives "ac", "a" gives "a", and an empty field
		// gives nothing.
		String name135 = "";
		// 添加混淆内容：取第1、3、5位字符，内容较短时只取已有的
		if ((encContent != null) && (!encContent.equals(""))) {
			name135 += encContent.substring(0, 1);
			if (encContent.length() > 2) name135 += encContent.substring(2, 3);
			if (encContent.length() > 4) name135 += encContent.substring(4, 5);
		}
		// Plaintext layout is field + time + picked characters; for name "alice" and time "12345"
		// this is "alice12345aie". decryptField depends on this order, keeping only what precedes
		// the first occurrence of the time.
		name135 = encContent + timeMillis + name135;

		// 对name135加密
		String encrytedName = aesUtil.encryptToHex(name135, cipherKey);
		LogUtils.info(logTag, "加密后encContent=" + encrytedName);

		// Callers encrypting several fields in one request pass the same timeMillis, so all fields
		// share one time suffix.
		return encrytedName;

	}

	/**
	 * 通用的POST方法
	 * 
	 * @param serverAddress
	 *            服务器地址
	 * @param sentData
	 *            要发送的数据
	 * @return 返回服务器返回的结果
	 */
	private static String postForm(String serverAddress, ArrayList<NameValuePair> sentData) throws IOException {

		// Stays empty unless the final status is 200, so a failed post and a 200 reply with an
		// empty body look the same to the caller.
		String result = "";
		// Every pair is logged before sending, including encrypted fields and device details.
		for (int i = 0; i < sentData.size(); i++) {
			LogUtils.info(logTag, "sentData: " + sentData.get(i).toString());
		}

		// serverAddress is used as given; unlike postForJson, no base address from resources is
		// prepended here.
		LogUtils.info(logTag, "url = " + serverAddress);

		// 获取httpClient对象
		HttpClient httpClient = new DefaultHttpClient();
		// A new client is created for each call and its connection manager is shut down before
		// returning, so no connection carries over between posts.
		HttpPost httpPost = new HttpPost(serverAddress);

		// 设置连接和Socket超时
		httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
		// Connect and read each time out after 5000 ms per attempt; with the one resend below, a
		// call can wait through two attempts.
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 5000);

		// Pairs are form-encoded as UTF-8, so non-ASCII values such as Chinese names keep their
		// characters.
		httpPost.setEntity(new UrlEncodedFormEntity(sentData, HTTP.UTF_8));

		// Exceptions from execute are not caught in this method, so a timeout or IOException on
		// either attempt propagates to the caller.
		HttpResponse httpResponse = httpClient.execute(httpPost);
		int statusCode = httpResponse.getStatusLine().getStatusCode();
		// Any non-200 status triggers exactly one resend of the same HttpPost; the second
		// attempt's status is final and is not retried again.
		if (statusCode != HttpStatus.SC_OK) { // 失败时重发一次
			LogUtils.info(logTag, "requestCount = 2");
			httpResponse = httpClient.execute(httpPost);
			statusCode = httpResponse.getStatusLine().getStatusCode();
		}

		// Logs the final status, that of the resend whenever one happened.
		LogUtils.info(logTag, "statusCode = " + statusCode);

		// Only 200 yields a body; every other status leaves result as "".
		switch (statusCode) {
		case HttpStatus.SC_OK:
			// 获取服务器返回结果
			result = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
			LogUtils.info(logTag, "result =" + result);
			break;
		default:
			// Non-200 bodies are drained and discarded before the connection manager is shut down.
			httpResponse.getEntity().consumeContent();
			break;
		}
		httpClient.getConnectionManager().shutdown();

		// Either the full 200 body or "", never null.
		return result;
	}

	/**
	 * 通用的获取json串的方法
	 * 
	 * @param jsonObject
	 *            存放json对象
	 * @param key
	 *            要获取json串的key，即字段名字
	 * @return json 对象的key的值
	 */
	private static String getJsonString(JSONObject jsonObject, String key) {
		// 封装json返回
		String value;
		// opt returns null for a missing key, which maps to ""; a JSON null value yields the text
		// "null" through toString, and numbers come back as their decimal text, e.g. 5 gives "5".
		Object obj = jsonObject.opt(key);
		if (obj == null) {
			value = "";
		} else {
			// Any non-null value is turned into text, so callers compare codes and read fields as
			// strings.
			value = obj.toString();
		}

		return value;
	}

	/**
	 * 通用的POST方法
	 * 
	 * @param serverAddressParam
	 *            服务器地址, 对应资源文件地址
	 * @param sentData
	 *            要发送的数据
	 * @param context
	 *            上下文环境
	 * @return 返回服务器返回的json对象，请求失败时为null
	 */
	private static JSONObject postForJson(String serverAddressParam, ArrayList<NameValuePair> sentData, Context context) {
		// 获取httpClient对象
		HttpClient httpClient = new DefaultHttpClient();
		// Every Throwable in the block, including checked IOException and JSONException, leaves
		// through sneakyThrow unchanged, and finally shuts the client down on every path.
		try {
			// Stays null unless the final status is 200, so callers receive null for a failed
			// request.
			JSONObject result = null;

			// Logs every outgoing pair, as postForm does.
			for (int i = 0; i < sentData.size(); i++) {
				LogUtils.info(logTag, "sentData: " + sentData.get(i).toString());
			}

			String serverAddress2;
			// The base address comes from a string resource and the caller's path is appended
			// directly, with no separator added.
			String localServerAddress = context.getResources().getString(StringIdRegistry.url);
			serverAddress2 = localServerAddress + serverAddressParam;
			LogUtils.info(logTag, "url = " + serverAddress2);

			HttpPost httpPost = new HttpPost(serverAddress2);

			// 设置连接和Socket超时
			httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
			// Connect and read each time out after 5000 ms per attempt.
			httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 5000);

			httpPost.setEntity(new UrlEncodedFormEntity(sentData, HTTP.UTF_8));

			HttpResponse httpResponse = httpClient.execute(httpPost);
			int statusCode = httpResponse.getStatusLine().getStatusCode();
			// Any non-200 status triggers exactly one resend of the same request; the second
			// status is final.
			if (statusCode != HttpStatus.SC_OK) { // 失败时重发一次
				LogUtils.info(logTag, "requestCount = 2");
				httpResponse = httpClient.execute(httpPost);
				statusCode = httpResponse.getStatusLine().getStatusCode();
			}

			// Logs the final status only.
			LogUtils.info(logTag, "statusCode = " + statusCode);

			switch (statusCode) {
			case HttpStatus.SC_OK:
				// 获取服务器返回结果
				String tmpResult = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
				LogUtils.info(logTag, "result =" + tmpResult);
				// A 200 body that is not a JSON object makes this constructor throw JSONException,
				// which then propagates unchecked through sneakyThrow.
				result = new JSONObject(tmpResult);
				break;
			default:
				// Non-200 bodies are drained and discarded; result stays null.
				httpResponse.getEntity().consumeContent();
				break;
			}

			// Returns the parsed object only for status 200, otherwise null.
			return result;
		} catch (Throwable thrown) {
			// The throw keyword is there only so the compiler sees this path end; sneakyThrow
			// always throws the original Throwable itself.
			throw sneakyThrow(thrown);
		} finally {
			// Runs after both the return and the rethrow, so the connection manager is shut down
			// whether or not the request succeeds.
			httpClient.getConnectionManager().shutdown();
		}
	}

	/**
	 * 解密方法
	 * 
	 * @param encrytedName
	 *            加密后需要解密的字符串
	 * @param deliNumber
	 *            用于截断混淆内容的时间串
	 * @return 返回解密后的字符串
	 */
	private static String decryptField(String encrytedName, String deliNumber) {
		// Overwritten by the decrypted text on the next step.
		String nameDecrypted = "";
		// 1.创建一个加解密工具类
		AesUtil aesUtil = new AesUtil();

		// 2.解密服务器返回的数据
		// 3. 去掉混淆的字段数据
		nameDecrypted = aesUtil.decryptHex(encrytedName, cipherKey);
		// Keeps the text before the first occurrence of the time string: "alice12345aie" with
		// "12345" gives "alice". If the time does not occur, indexOf returns -1 and substring
		// throws StringIndexOutOfBoundsException; if the field itself contains the time digits,
		// the result is cut short at that earlier match.
		nameDecrypted = nameDecrypted.substring(0, nameDecrypted.indexOf(deliNumber));
		// The returned text never contains the time or anything after it.
		return nameDecrypted;
	}

	/**
	 * 反馈用户退出
	 * 
	 */
	public static void reportAppExit(User params, Context context) {
		// fromid and mobile come from params, while uid and the device details come from the
		// stored user; missing operators and net default to "4", and every other missing value
		// becomes "".
		ArrayList<NameValuePair> sentData = new ArrayList<NameValuePair>();

		// 5.1 上传用户id fromid
		sentData.add(new BasicNameValuePair("fromid", params.getInitFromid() == null ? "" : params.getInitFromid()));

		// 5.2上传手机号码 mobile
		sentData.add(new BasicNameValuePair("mobile", params.getMobile() == null ? "" : params.getMobile()));

		// 7.1 uid
		/** 用户id */
		// 获取该用户的id
		User storedUser = SessionStore.loadUser(context);

		// 将用户id uid放入请求中
		sentData.add(new BasicNameValuePair("uid", storedUser.getUid() == null ? "" : storedUser.getUid()));
		// 7.2 手机类型 phonetype
		/** 手机类型 */
		// 将手机类型phonetype放入请求中
		sentData.add(new BasicNameValuePair("phonetype", storedUser.getPhoneType() == null ? "" : storedUser.getPhoneType()));
		// 7.3 运营商 4为未知 operators
		/** 运营商 */
		// 将运营商operators放入请求中
		sentData.add(new BasicNameValuePair("operators", storedUser.getOperators() == null ? "4" : storedUser.getOperators()));
		// 7.4 上网类型 4未知 net
		/** 上网类型 */
		// 将上网类型net放入请求中
		sentData.add(new BasicNameValuePair("net", storedUser.getNetType() == null ? "4" : storedUser.getNetType()));

		// 7.5系统版本 sysversion
		/** 系统版本 */
		// 将系统版本sysversion放入请求中
		sentData.add(new BasicNameValuePair("sysversion", storedUser.getSysVersion() == null ? "" : storedUser.getSysVersion()));

		// 7.6是否有SD ishasSD
		/** 是否有SD */
		// 将是否有SDishasSD放入请求中
		sentData.add(new BasicNameValuePair("ishasSD", storedUser.getHasSdCard() == null ? "" : storedUser.getHasSdCard()));

		// 7.7屏分辨率 screen
		/** 屏幕分辨率 */
		// 将屏幕分辨率screen放入请求中
		sentData.add(new BasicNameValuePair("screen", storedUser.getScreen() == null ? "" : storedUser.getScreen()));

		// Failures inside this block, such as a missing resource or a network error, are printed
		// and logged but not rethrown, so the exit report never interrupts the caller.
		try {
			// 反馈退出的资源文件
			String exitUrlParam = context.getResources().getString(StringIdRegistry.exitUrlParam);

			// The exit path is appended to the base address here, because postForm uses its
			// address as given.
			String localServerAddress = context.getResources().getString(StringIdRegistry.url);
			localServerAddress = localServerAddress + exitUrlParam;
			LogUtils.info(logTag, "应用退出5...");
			// The reply body is discarded; only the post itself matters here.
			postForm(localServerAddress, sentData);
			// Logged only when postForm returns without throwing.
			LogUtils.info(logTag, "应用退出6...");
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.info(logTag, "退出时，访问服务器出错！");
		}

	}

	/**
	 * 发请求给指定服务器, 判断是否需要登录
	 */
	public static User verifyUser(User params, Context context) {

		// fromid and mobile come from params, while uid and the device details come from the
		// stored user; missing operators and net default to "4", and other missing values become
		// "".
		ArrayList<NameValuePair> sentData = new ArrayList<NameValuePair>();

		// 1.1 上传用户id fromid
		sentData.add(new BasicNameValuePair("fromid", params.getInitFromid() == null ? "" : params.getInitFromid()));

		// 1.2上传手机号码 mobile
		sentData.add(new BasicNameValuePair("mobile", params.getMobile() == null ? "" : params.getMobile()));

		// 1.3 uid
		/** 用户id */
		// 获取该用户的id
		User storedUser = SessionStore.loadUser(context);

		// 将用户id uid放入请求中
		sentData.add(new BasicNameValuePair("uid", storedUser.getUid() == null ? "" : storedUser.getUid()));
		// 1.4 手机类型 phonetype
		/** 手机类型 */
		// 将手机类型phonetype放入请求中
		sentData.add(new BasicNameValuePair("phonetype", storedUser.getPhoneType() == null ? "" : storedUser.getPhoneType()));
		// 1.5 运营商 4为未知 operators
		/** 运营商 */
		// 将运营商operators放入请求中
		sentData.add(new BasicNameValuePair("operators", storedUser.getOperators() == null ? "4" : storedUser.getOperators()));
		// 1.6 上网类型 4未知 net
		/** 上网类型 */
		// 将上网类型net放入请求中
		sentData.add(new BasicNameValuePair("net", storedUser.getNetType() == null ? "4" : storedUser.getNetType()));

		// 1.7系统版本 sysversion
		/** 系统版本 */
		// 将系统版本sysversion放入请求中
		sentData.add(new BasicNameValuePair("sysversion", storedUser.getSysVersion() == null ? "" : storedUser.getSysVersion()));

		// 1.8是否有SD ishasSD
		/** 是否有SD */
		// 将是否有SDishasSD放入请求中
		sentData.add(new BasicNameValuePair("ishasSD", storedUser.getHasSdCard() == null ? "" : storedUser.getHasSdCard()));

		// 1.9屏分辨率 screen
		/** 屏幕分辨率 */
		// 将屏幕分辨率screen放入请求中
		sentData.add(new BasicNameValuePair("screen", storedUser.getScreen() == null ? "" : storedUser.getScreen()));

		// 欲激活用户资源文件
		String jsonString = getJsonString(postForJson(context.getResources().getString(StringIdRegistry.activateUrlParam),
				sentData, context), "code");

		// A fresh User is returned, and only its activate flag is ever set. The flag is set only
		// when the reply's code is exactly "1009"; this bare User, carrying nothing but that flag,
		// is then passed to SessionStore.saveUser. Any other code, or a missing code, returns an
		// empty User and saves nothing.
		User finalResult = new User();
		if ("1009".equals(jsonString)) {
			finalResult.setActivateFlag("1");
			SessionStore.saveUser(context, finalResult);
		}

		// The caller gets a bare User in either case, never the stored one.
		return finalResult;
	}

	/**
	 * 发送请求注册到指定服务器
	 */

	public static User register(User params, Context context) throws IOException {
		// Name and password are encrypted with one shared time string, which is also sent as the
		// plain "time" field. This request names the source field "initFromid", while the other
		// requests name it "fromid".
		ArrayList<NameValuePair> sentData = new ArrayList<NameValuePair>();

		// 2.1 name
		String timeMillis = TimeFormatter.elapsedSince("19700101080000");
		// Both encryptRequest calls must receive the same timeMillis so that the "time" field
		// matches the suffix inside each encrypted value.
		String encryptedName = encryptRequest(params.getName(), timeMillis);
		// 将name放入请求中
		sentData.add(new BasicNameValuePair("name", encryptedName));

		// 2.2 password
		String encryptedPassword = encryptRequest(params.getPassword(), timeMillis);
		// 将password放入请求中
		sentData.add(new BasicNameValuePair("password", encryptedPassword));

		// 2.3 添加time
		// 将时间戳time放入请求中
		sentData.add(new BasicNameValuePair("time", timeMillis));

		// 2.4 platencryptiontype 默认传0
		sentData.add(new BasicNameValuePair("platencryptiontype", "0"));

		// 2.5fromid
		sentData.add(new BasicNameValuePair("initFromid", params.getInitFromid() == null ? "" : params.getInitFromid()));

		// 2.6 电话号码
		sentData.add(new BasicNameValuePair("mobile", params.getMobile() == null ? "" : params.getMobile()));

		// 2.7 isauto
		sentData.add(new BasicNameValuePair("isauto", params.getIsAuto() == null ? "" : params.getIsAuto()));

		// 2.8 phone
		/** 手机号码 */
		sentData.add(new BasicNameValuePair("phone", params.getPhone() == null ? "" : params.getPhone()));

		// 2.9 email
		/** 电子邮箱 */
		sentData.add(new BasicNameValuePair("email", params.getEmail() == null ? "" : params.getEmail()));

		// 2.10 第三方登录
		// 获取第三方登录的信息
		User storedUser = SessionStore.loadUser(context);
		
		/** 微博id */
		sentData.add(new BasicNameValuePair("weiboId",storedUser.getWeiboId() == null ? "" : storedUser.getWeiboId()));

		/** 微博token */
		sentData.add(new BasicNameValuePair("token", storedUser.getToken() == null ? "" : storedUser.getToken()));

		/** 微博secret */
		sentData.add(new BasicNameValuePair("secret", storedUser.getSecret() == null ? "" : storedUser.getSecret()));

		/** 微博类型 */
		sentData.add(new BasicNameValuePair("type", storedUser.getType() == null ? "1" : storedUser.getType()));

		// 7.2 手机类型 phonetype
		/** 手机类型 */
		// 将手机类型phonetype放入请求中
		sentData.add(new BasicNameValuePair("phonetype", storedUser.getPhoneType() == null ? "" : storedUser.getPhoneType()));
		// 7.3 运营商 4为未知 operators
		/** 运营商 */
		// 将运营商operators放入请求中
		sentData.add(new BasicNameValuePair("operators", storedUser.getOperators() == null ? "4" : storedUser.getOperators()));
		// 7.4 上网类型 4未知 net
		/** 上网类型 */
		// 将上网类型net放入请求中
		sentData.add(new BasicNameValuePair("net", storedUser.getNetType() == null ? "4" : storedUser.getNetType()));

		// 7.5系统版本 sysversion
		/** 系统版本 */
		// 将系统版本sysversion放入请求中
		sentData.add(new BasicNameValuePair("sysversion", storedUser.getSysVersion() == null ? "" : storedUser.getSysVersion()));

		// 7.6是否有SD ishasSD
		/** 是否有SD */
		// 将是否有SDishasSD放入请求中
		sentData.add(new BasicNameValuePair("ishasSD", storedUser.getHasSdCard() == null ? "" : storedUser.getHasSdCard()));

		// 7.7屏分辨率 screen
		/** 屏幕分辨率 */
		// 将屏幕分辨率screen放入请求中
		sentData.add(new BasicNameValuePair("screen", storedUser.getScreen() == null ? "" : storedUser.getScreen()));

		// 发送请求登录
		JSONObject jsonObject = postForJson(context.getResources().getString(StringIdRegistry.registerUrlParam), sentData,
				context);

		// Becomes "101" when the reply carries no code, otherwise the reply's code.
		String validFlag = "";
		// Returned on both paths; user fields are filled in only on success.
		User validUser = new User();
		// 封装json返回
		String name = "";
		String password = "";
		// Success is signalled by the absence of a code: a missing key gives "" from
		// getJsonString, and that case is mapped to "101". Any other code is passed back unchanged
		// as the result code, with no other field filled.
		String code = getJsonString(jsonObject, "code");

		if ("".equals(code)) {

			// "101" is this method's own success marker, not a value read from the reply.
			validFlag = "101";

			// 用户id
			validUser.setUid(getJsonString(jsonObject, "id"));

			// 用户昵称
			name = getJsonString(jsonObject, "name");

			// Both name and password are decrypted with the reply's "time", not the request's
			// timeMillis.
			password = getJsonString(jsonObject, "password");

			// 返回的时间
			String timeStr = getJsonString(jsonObject, "time");

			// decryptField keeps the text before the first occurrence of timeStr in the decrypted
			// value, so a reply whose time is missing from the plaintext makes it throw.
			name = decryptField(name, timeStr);

			password = decryptField(password, timeStr);

			// The decrypted name is set before saving, and the nearest-user check below compares
			// this value.
			validUser.setName(name);
			validUser.setPassword(password);

			// 用户来源
			validUser.setInitFromid(getJsonString(jsonObject, "initFromid"));

			// 用户注册的时间
			validUser.setDateline(getJsonString(jsonObject, "dateline"));

			// 手机号码
			validUser.setPhone(getJsonString(jsonObject, "phone"));

			// 电子邮箱
			validUser.setEmail(getJsonString(jsonObject, "email"));

			// 积分
			validUser.setScore(getJsonString(jsonObject, "score"));

			// 是否上榜
			validUser.setIsView(getJsonString(jsonObject, "isview"));

			// 用户注册来源
			validUser.setType(getJsonString(jsonObject, "type"));

			// 微博id
			validUser.setWeiboId(getJsonString(jsonObject, "weiboId"));

			// Token
			validUser.setToken(getJsonString(jsonObject, "token"));

			// Secret
			validUser.setSecret(getJsonString(jsonObject, "secret"));

			// 用户状态
			validUser.setStatus(getJsonString(jsonObject, "status"));

			// 手机号码
			validUser.setMobile(getJsonString(jsonObject, "mobile"));

			// 是否自动登录
			validUser.setIsAuto(getJsonString(jsonObject, "isauto"));

			// 将用户信息存到内部存储
			SessionStore.saveUser(context, validUser);

			// Compares with the nearest user at index 0 and calls saveNearestUser only when the
			// name differs, so registering under that same name skips the save.
			if (!validUser.getName().equals(SessionStore.loadNearestUser(context, 0).getName())) {
				SessionStore.saveNearestUser(context, validUser);
			}

		} else {
			// On failure the reply's code becomes the result code, and nothing is saved.
			validFlag = code;
		}
		// Set on both paths, so callers read the outcome from the result code: "101" means
		// success, anything else is the server's code.
		validUser.setResultCode(validFlag);
		// 将验证结果返回
		return validUser;
	}

	/**
	 * 发送登录请求登录到指定服务器
	 * 
	 * @param params
	 *            放置登录时用户所需信息的
	 */

	public static User login(User params, Context context) throws IOException {
		// Name and password share one time string, which is also sent as "time"; unlike register,
		// phone and email are taken from the stored user rather than from params.
		ArrayList<NameValuePair> sentData = new ArrayList<NameValuePair>();

		// 3.1 name
		/** 用户昵称 */
		String timeMillis = TimeFormatter.elapsedSince("19700101080000");

		// Each field is encrypted with the same timeMillis that is sent in plain as "time".
		String encryptedName = encryptRequest(params.getName(), timeMillis);
		// 将name放入 请求中
		sentData.add(new BasicNameValuePair("name", encryptedName));

		// 3.2 password
		/** 登录密码 */

		String encryptedPassword = encryptRequest(params.getPassword(), timeMillis);
		// 将password 放入 请求中
		sentData.add(new BasicNameValuePair("password", encryptedPassword));

		// 3.3 添加time

		sentData.add(new BasicNameValuePair("time", timeMillis));

		// 3.4 platencryptiontype 默认传0
		sentData.add(new BasicNameValuePair("platencryptiontype", "0"));

		// 3.5fromid
		/** 用户来源 */
		sentData.add(new BasicNameValuePair("fromid", params.getInitFromid() == null ? "" : params.getInitFromid()));

		// 3.6 电话号码
		/** 手机号码 */
		sentData.add(new BasicNameValuePair("mobile", params.getMobile() == null ? "" : params.getMobile()));

		// 3.7 用户手机 对应 phone 字段
		/** 手机号码 */
		User storedUser = SessionStore.loadUser(context);
		// The stored user is read once here and supplies every remaining field, including uid and
		// device details.
		sentData.add(new BasicNameValuePair("phone", storedUser.getPhone() == null ? "" : storedUser.getPhone()));

		// 3.8 邮件 对应字段email
		/** 电子邮箱 */
		sentData.add(new BasicNameValuePair("email", storedUser.getEmail() == null ? "" : storedUser.getEmail()));

		// 3.9 第三种登录方式用到
		/** 微博ID */
		sentData.add(new BasicNameValuePair("weiboId", storedUser.getWeiboId() == null ? "" : storedUser.getWeiboId()));

		/** 微博token */
		sentData.add(new BasicNameValuePair("token", storedUser.getToken() == null ? "" : storedUser.getToken()));

		/** 微博secret */
		sentData.add(new BasicNameValuePair("secret", storedUser.getSecret() == null ? "" : storedUser.getSecret()));

		/** 微博类型 */
		sentData.add(new BasicNameValuePair("type", storedUser.getType() == null ? "1" : storedUser.getType()));

		// 4.1 uid
		/** 用户id */

		// 将用户id uid放入请求中
		sentData.add(new BasicNameValuePair("uid", storedUser.getUid() == null ? "" : storedUser.getUid()));
		// 4.2 手机类型 phonetype
		/** 手机类型 */
		// 将手机类型phonetype放入请求中
		sentData.add(new BasicNameValuePair("phonetype", storedUser.getPhoneType() == null ? "" : storedUser.getPhoneType()));
		// 4.3 运营商 4为未知 operators
		/** 运营商 */
		// 将运营商operators放入请求中
		sentData.add(new BasicNameValuePair("operators", storedUser.getOperators() == null ? "4" : storedUser.getOperators()));
		// 4.4 上网类型 4未知 net
		/** 上网类型 */
		// 将上网类型net放入请求中
		sentData.add(new BasicNameValuePair("net", storedUser.getNetType() == null ? "4" : storedUser.getNetType()));

		// 4.5系统版本 sysversion
		/** 系统版本 */
		// 将系统版本sysversion放入请求中
		sentData.add(new BasicNameValuePair("sysversion", storedUser.getSysVersion() == null ? "" : storedUser.getSysVersion()));

		// 4.6是否有SD ishasSD
		/** 是否有SD */
		// 将是否有SDishasSD放入请求中
		sentData.add(new BasicNameValuePair("ishasSD", storedUser.getHasSdCard() == null ? "" : storedUser.getHasSdCard()));

		// 4.7屏分辨率 screen
		/** 屏幕分辨率 */
		// 将屏幕分辨率screen放入请求中
		sentData.add(new BasicNameValuePair("screen", storedUser.getScreen() == null ? "" : storedUser.getScreen()));

		// 发送请求注册

		JSONObject jsonObject = postForJson(context.getResources().getString(StringIdRegistry.loginUrlParam), sentData,
				context);

		// Becomes "101" on success, otherwise the reply's code.
		String validFlag = "";
		User validUser = new User();
		// 封装json返回
		String name = "";
		String password = "";
		// A missing or empty code means success; any other value is returned as the result code,
		// with no user fields filled.
		String code = getJsonString(jsonObject, "code");

		if ("".equals(code)) {

			// "101" is this method's own success marker, not a value read from the reply.
			validFlag = "101";

			// 用户id
			validUser.setUid(getJsonString(jsonObject, "id"));

			// 用户昵称
			name = getJsonString(jsonObject, "name");

			// The password arrives encrypted, just like the name, and is decrypted below with the
			// same reply time.
			password = getJsonString(jsonObject, "password");

			// 返回的时间
			String timeStr = getJsonString(jsonObject, "time");

			// 解密, 并去掉混淆字段
			name = decryptField(name, timeStr);

			// Throws when the reply's time does not occur in the decrypted password.
			password = decryptField(password, timeStr);

			// The decrypted name is set before the nearest-user comparison below reads it.
			validUser.setName(name);
			validUser.setPassword(password);

			// 用户来源
			validUser.setInitFromid(getJsonString(jsonObject, "initFromid"));

			// 用户注册的时间
			validUser.setDateline(getJsonString(jsonObject, "dateline"));

			// 手机号码
			validUser.setPhone(getJsonString(jsonObject, "phone"));

			// 电子邮箱
			validUser.setEmail(getJsonString(jsonObject, "email"));

			// 积分
			validUser.setScore(getJsonString(jsonObject, "score"));

			// 是否上榜
			validUser.setIsView(getJsonString(jsonObject, "isview"));

			// 用户注册来源
			validUser.setType(getJsonString(jsonObject, "type"));

			// 微博id
			validUser.setWeiboId(getJsonString(jsonObject, "weiboId"));

			// Token
			validUser.setToken(getJsonString(jsonObject, "token"));

			// Secret
			validUser.setSecret(getJsonString(jsonObject, "secret"));

			// 用户状态
			validUser.setStatus(getJsonString(jsonObject, "status"));

			// 手机号码
			validUser.setMobile(getJsonString(jsonObject, "mobile"));

			// 是否自动登录
			validUser.setIsAuto(getJsonString(jsonObject, "isauto"));

			// 时间戳
			validUser.setTimestamp(getJsonString(jsonObject, "timestamp"));

			// Login alone also copies the reply's timestamp and sign into the user before it is
			// saved.
			String sign = getJsonString(jsonObject, "sign");
			validUser.setSign(sign);

			// 将用户信息存到内部存储
			SessionStore.saveUser(context, validUser);

			// saveNearestUser is skipped when the name equals that of nearest user 0, so logging
			// in again under the same name leaves that entry untouched.
			if (!validUser.getName().equals(SessionStore.loadNearestUser(context, 0).getName())) {
				SessionStore.saveNearestUser(context, validUser);
			}

		} else {
			// On failure only the result code is set, and nothing is saved.
			validFlag = code;
		}

		// Callers distinguish success ("101") from the server's code through this value.
		validUser.setResultCode(validFlag);
		// 将验证结果返回
		return validUser;

	}

	/**
	 * 找回密码：校验账号与绑定的手机或邮箱
	 * 
	 */
	public static User findPassword(User params, Context context) throws IOException {
		// Only the name is encrypted and no password is sent; phone and email come from params,
		// while mobile and the rest come from the stored user.
		ArrayList<NameValuePair> sentData = new ArrayList<NameValuePair>();

		// 3.1 name
		/** 用户昵称 */
		String timeMillis = TimeFormatter.elapsedSince("19700101080000");
		// The same timeMillis is sent in plain as "time" below.
		String encryptedName = encryptRequest(params.getName(), timeMillis);
		// 将name放入 请求中
		sentData.add(new BasicNameValuePair("name", encryptedName));

		// 3.3 添加time
		sentData.add(new BasicNameValuePair("time", timeMillis));

		// 3.4 platencryptiontype 默认传0
		sentData.add(new BasicNameValuePair("platencryptiontype", "0"));

		// 3.5fromid
		/** 用户来源 */
		sentData.add(new BasicNameValuePair("fromid", params.getInitFromid() == null ? "" : params.getInitFromid()));

		// 3.6 电话号码

		/** 手机号码 */
		sentData.add(new BasicNameValuePair("phone", params.getPhone() == null ? "" : params.getPhone()));

		// 3.7 邮件 对应字段email
		/** 电子邮箱 */
		sentData.add(new BasicNameValuePair("email", params.getEmail() == null ? "" : params.getEmail()));

		// 3.8 用户手机 对应 mobile 字段
		/** 手机号码 */
		User storedUser = SessionStore.loadUser(context);
		// Unlike login, mobile is read from the stored user here while phone and email came from
		// params.
		sentData.add(new BasicNameValuePair("mobile", storedUser.getMobile() == null ? "" : storedUser.getMobile()));

		// 3.9 第三种登录方式用到
		/** 微博ID */
		sentData.add(new BasicNameValuePair("weiboId", storedUser.getWeiboId() == null ? "" : storedUser.getWeiboId()));

		/** 微博token */
		sentData.add(new BasicNameValuePair("token", storedUser.getToken() == null ? "" : storedUser.getToken()));

		/** 微博secret */
		sentData.add(new BasicNameValuePair("secret", storedUser.getSecret() == null ? "" : storedUser.getSecret()));

		/** 微博类型 */
		sentData.add(new BasicNameValuePair("type", storedUser.getType() == null ? "1" : storedUser.getType()));

		// 4.1 uid
		/** 用户id */

		// 将用户id uid放入请求中
		sentData.add(new BasicNameValuePair("uid", storedUser.getUid() == null ? "" : storedUser.getUid()));
		// 4.2 手机类型 phonetype
		/** 手机类型 */
		// 将手机类型phonetype放入请求中
		sentData.add(new BasicNameValuePair("phonetype", storedUser.getPhoneType() == null ? "" : storedUser.getPhoneType()));
		// 4.3 运营商 4为未知 operators
		/** 运营商 */
		// 将运营商operators放入请求中
		sentData.add(new BasicNameValuePair("operators", storedUser.getOperators() == null ? "4" : storedUser.getOperators()));
		// 4.4 上网类型 4未知 net
		/** 上网类型 */
		// 将上网类型net放入请求中
		sentData.add(new BasicNameValuePair("net", storedUser.getNetType() == null ? "4" : storedUser.getNetType()));

		// 4.5系统版本 sysversion
		/** 系统版本 */
		// 将系统版本sysversion放入请求中
		sentData.add(new BasicNameValuePair("sysversion", storedUser.getSysVersion() == null ? "" : storedUser.getSysVersion()));

		// 4.6是否有SD ishasSD
		/** 是否有SD */
		// 将是否有SDishasSD放入请求中
		sentData.add(new BasicNameValuePair("ishasSD", storedUser.getHasSdCard() == null ? "" : storedUser.getHasSdCard()));

		// 4.7屏分辨率 screen
		/** 屏幕分辨率 */
		// 将屏幕分辨率screen放入请求中
		sentData.add(new BasicNameValuePair("screen", storedUser.getScreen() == null ? "" : storedUser.getScreen()));

		// 发送请求注册

		JSONObject jsonObject = postForJson(context.getResources().getString(StringIdRegistry.findUrlParam), sentData, context);

		// Becomes "101" on success, otherwise the reply's code.
		String validFlag = "";
		User validUser = new User();
		// 封装json返回
		String name = "";
		String password = "";
		// A missing or empty code means success; any other value is returned as the result code
		// with no user data.
		String code = getJsonString(jsonObject, "code");

		if ("".equals(code)) {

			// "101" is this method's own success marker, not a value read from the reply.
			validFlag = "101";

			// 用户id
			validUser.setUid(getJsonString(jsonObject, "id"));

			// 用户昵称
			name = getJsonString(jsonObject, "name");

			// Even though no password was sent, the reply's password field is decrypted and
			// stored.
			password = getJsonString(jsonObject, "password");

			// 返回的时间
			String timeStr = getJsonString(jsonObject, "time");

			// 解密, 并去掉混淆字段
			name = decryptField(name, timeStr);

			// Throws if the reply's time is missing from the decrypted password.
			password = decryptField(password, timeStr);

			// The decrypted name is set before the nearest-user comparison below reads it.
			validUser.setName(name);
			validUser.setPassword(password);

			// 用户来源
			validUser.setInitFromid(getJsonString(jsonObject, "initFromid"));

			// 用户注册的时间
			validUser.setDateline(getJsonString(jsonObject, "dateline"));

			// 手机号码
			validUser.setPhone(getJsonString(jsonObject, "phone"));

			// 电子邮箱
			validUser.setEmail(getJsonString(jsonObject, "email"));

			// 积分
			validUser.setScore(getJsonString(jsonObject, "score"));

			// 是否上榜
			validUser.setIsView(getJsonString(jsonObject, "isview"));

			// 用户注册来源
			validUser.setType(getJsonString(jsonObject, "type"));

			// 微博id
			validUser.setWeiboId(getJsonString(jsonObject, "weiboId"));

			// Token
			validUser.setToken(getJsonString(jsonObject, "token"));

			// Secret
			validUser.setSecret(getJsonString(jsonObject, "secret"));

			// 用户状态
			validUser.setStatus(getJsonString(jsonObject, "status"));

			// 手机号码
			validUser.setMobile(getJsonString(jsonObject, "mobile"));

			// 是否自动登录
			validUser.setIsAuto(getJsonString(jsonObject, "isauto"));

			// 将用户信息存到内部存储
			SessionStore.saveUser(context, validUser);

			// saveNearestUser runs only when the name differs from that of nearest user 0.
			if (!validUser.getName().equals(SessionStore.loadNearestUser(context, 0).getName())) {
				SessionStore.saveNearestUser(context, validUser);
			}

		} else {
			// On failure the reply's code is returned and nothing is saved.
			validFlag = code;
		}

		// Set on both paths; "101" means success.
		validUser.setResultCode(validFlag);
		// 将验证结果返回
		return validUser;

	}

	/**
	 * 发送请求修改密码
	 */
	public static User changePassword(User params, Context context) throws IOException {
		// Name, old password and new password are all encrypted with one time string; uid and
		// fromid come from params, everything else from the stored user.
		ArrayList<NameValuePair> sentData = new ArrayList<NameValuePair>();

		// 5.1 name
		/** 用户昵称 */
		String timeMillis = TimeFormatter.elapsedSince("19700101080000");

		// All three encryptRequest calls here share this timeMillis, matching the "time" field.
		String encryptedName = encryptRequest(params.getName(), timeMillis);
		// 将name放入请求中
		sentData.add(new BasicNameValuePair("name", encryptedName));

		// 5.2 oldpassword
		/** 原登录密码 */

		String oldEncryptedPassword = encryptRequest(params.getPassword(), timeMillis);
		// 将oldpassword 放入请求中
		sentData.add(new BasicNameValuePair("oldpassword", oldEncryptedPassword));

		// 5.3new password
		/** 新登录密码 */

		String newEncryptedPassword = encryptRequest(params.getNewPassword(), timeMillis);
		// 将newpassword 放入请求中
		sentData.add(new BasicNameValuePair("newpassword", newEncryptedPassword));

		// 5.4 添加time
		// 将时间戳time放入请求中
		sentData.add(new BasicNameValuePair("time", timeMillis));

		// 5.5 platencryptiontype 默认传0
		sentData.add(new BasicNameValuePair("platencryptiontype", "0"));

		// 5.6 uid
		/** 用户id */
		// 将用户id uid放入请求中
		sentData.add(new BasicNameValuePair("uid", params.getUid() == null ? "" : params.getUid()));

		// 5.7 fromid
		/** 用户来源 */
		// 将fromid放入请求中
		sentData.add(new BasicNameValuePair("fromid", params.getInitFromid() == null ? "" : params.getInitFromid()));

		// 5.8 电话号码
		/** 手机号码 */
		User storedUser = SessionStore.loadUser(context);
		// From here on the stored user supplies every remaining field.
		sentData.add(new BasicNameValuePair("phone", storedUser.getPhone() == null ? "" : storedUser.getPhone()));

		// 5.9 电子邮箱
		/** 电子邮箱 */
		sentData.add(new BasicNameValuePair("email", storedUser.getEmail() == null ? "" : storedUser.getEmail()));

		// 5.10 第三方登录信息
		/** 微博ID */
		sentData.add(new BasicNameValuePair("weiboId", storedUser.getWeiboId() == null ? "" : storedUser.getWeiboId()));

		/** 微博token */
		sentData.add(new BasicNameValuePair("token", storedUser.getToken() == null ? "" : storedUser.getToken()));

		/** 微博secret */
		sentData.add(new BasicNameValuePair("secret", storedUser.getSecret() == null ? "" : storedUser.getSecret()));

		/** 微博类型 */
		sentData.add(new BasicNameValuePair("type", storedUser.getType() == null ? "1" : storedUser.getType()));

		// 5.11 mobile
		/** 手机号码 */
		sentData.add(new BasicNameValuePair("mobile", storedUser.getMobile() == null ? "" : storedUser.getMobile()));

		// 6.2 手机类型 phonetype
		/** 手机类型 */
		// 将手机类型phonetype放入请求中
		sentData.add(new BasicNameValuePair("phonetype", storedUser.getPhoneType() == null ? "" : storedUser.getPhoneType()));
		// 6.3 运营商 4为未知 operators
		/** 运营商 */
		// 将运营商operators放入请求中
		sentData.add(new BasicNameValuePair("operators", storedUser.getOperators() == null ? "4" : storedUser.getOperators()));
		// 6.4 上网类型 4未知 net
		/** 上网类型 */
		// 将上网类型net放入请求中
		sentData.add(new BasicNameValuePair("net", storedUser.getNetType() == null ? "4" : storedUser.getNetType()));

		// 6.5系统版本 sysversion
		/** 系统版本 */
		// 将系统版本sysversion放入请求中
		sentData.add(new BasicNameValuePair("sysversion", storedUser.getSysVersion() == null ? "" : storedUser.getSysVersion()));

		// 6.6是否有SD ishasSD
		/** 是否有SD */
		// 将是否有SDishasSD放入请求中
		sentData.add(new BasicNameValuePair("ishasSD", storedUser.getHasSdCard() == null ? "" : storedUser.getHasSdCard()));

		// 6.7屏分辨率 screen
		/** 屏幕分辨率 */
		// 将屏幕分辨率screen放入请求中
		sentData.add(new BasicNameValuePair("screen", storedUser.getScreen() == null ? "" : storedUser.getScreen()));

		// 发送请求修改
		JSONObject jsonObject = postForJson(context.getResources().getString(StringIdRegistry.updatePwdUrlParam), sentData,
				context);

		// Becomes "101" on success, otherwise the reply's code.
		String validFlag = "";
		// Returned on both paths; user fields are filled in only on success.
		User validUser = new User();
		// 封装json返回
		String name = "";
		String password = "";
		// A missing or empty code means success; any other value is returned as the result code
		// with no user data.
		String code = getJsonString(jsonObject, "code");

		if ("".equals(code)) {

			// "101" is this method's own success marker, not a value read from the reply.
			validFlag = "101";

			// 用户id
			validUser.setUid(getJsonString(jsonObject, "id"));

			// 用户昵称
			name = getJsonString(jsonObject, "name");

			// The reply's password, presumably the new one, is decrypted below and saved.
			password = getJsonString(jsonObject, "password");

			// 返回的时间
			String timeStr = getJsonString(jsonObject, "time");

			// 解密, 并去掉混淆字段
			name = decryptField(name, timeStr);

			// Throws if the reply's time is missing from the decrypted password.
			password = decryptField(password, timeStr);

			// The decrypted name and password set here are also what the else branch below writes
			// to preferences.
			validUser.setName(name);
			validUser.setPassword(password);

			// 用户来源
			validUser.setInitFromid(getJsonString(jsonObject, "initFromid"));

			// 用户注册的时间
			validUser.setDateline(getJsonString(jsonObject, "dateline"));

			// 手机号码
			validUser.setPhone(getJsonString(jsonObject, "phone"));

			// 电子邮箱
			validUser.setEmail(getJsonString(jsonObject, "email"));

			// 积分
			validUser.setScore(getJsonString(jsonObject, "score"));

			// 是否上榜
			validUser.setIsView(getJsonString(jsonObject, "isview"));

			// 用户注册来源
			validUser.setType(getJsonString(jsonObject, "type"));

			// 微博id
			validUser.setWeiboId(getJsonString(jsonObject, "weiboId"));

			// Token
			validUser.setToken(getJsonString(jsonObject, "token"));

			// Secret
			validUser.setSecret(getJsonString(jsonObject, "secret"));

			// 用户状态
			validUser.setStatus(getJsonString(jsonObject, "status"));

			// 手机号码
			validUser.setMobile(getJsonString(jsonObject, "mobile"));

			// 是否自动登录
			validUser.setIsAuto(getJsonString(jsonObject, "isauto"));

			// 将用户信息存到内部存储
			SessionStore.saveUser(context, validUser);

			// A different name than that of nearest user 0 is saved through saveNearestUser, as in
			// the other methods.
			if (!validUser.getName().equals(SessionStore.loadNearestUser(context, 0).getName())) {
				SessionStore.saveNearestUser(context, validUser);
			} else {
				// When the name matches, the saved name and password in the "yeah_nearestUser"
				// preferences are rewritten instead, so the stored password follows the change.
				SharedPreferences lastsp = context.getSharedPreferences("yeah_nearestUser",
						Context.MODE_PRIVATE);

				// Defaults to "0" when no count has been stored.
				String count = lastsp.getString("count", "0");
				// A count of "0" means nothing is written; otherwise the keys take the count as
				// suffix, e.g. count "2" writes name2 and password2.
				if (!"0".equals(count)) {
					String lastName = validUser.getName();
					String lastPwd = validUser.getPassword();

					// The editor stages both keys so one commit writes them together.
					SharedPreferences.Editor sed = lastsp.edit();
					// 加密后保存最近用户的用户名和密码
					AesUtil aesUtil = new AesUtil();
					// These use SessionStore.encryptKey rather than this class's cipherKey.
					String name_ = aesUtil.encryptToHex(lastName, SessionStore.encryptKey);
					String password_ = aesUtil.encryptToHex(lastPwd, SessionStore.encryptKey);
					sed.putString("name" + count, name_);
					sed.putString("password" + count, password_);
					// commit writes synchronously and returns whether it succeeded; that result is
					// ignored.
					sed.commit();
				}

			}

		} else {
			// On failure the reply's code is returned and preferences are untouched.
			validFlag = code;
		}
		// Set on both paths; "101" means success.
		validUser.setResultCode(validFlag);
		// 将验证结果返回
		return validUser;

	}

	/**
	 * 修改用户信息
	 * 
	 * @param params
	 */
	public static User updateProfile(User params, Context context) throws IOException {
		// Only the name is encrypted; uid, fromid, phone and email come from params, and the
		// third-party and device fields from the stored user.
		ArrayList<NameValuePair> sentData = new ArrayList<NameValuePair>();

		// 6.1 name
		/** 用户昵称 */
		String timeMillis = TimeFormatter.elapsedSince("19700101080000");

		// The same timeMillis is sent in plain as "time" below.
		String encryptedName = encryptRequest(params.getName(), timeMillis);
		// 将name放入 请求中
		sentData.add(new BasicNameValuePair("name", encryptedName));

		// 6.3 添加time

		sentData.add(new BasicNameValuePair("time", timeMillis));

		// 6.4 platencryptiontype 默认传0
		sentData.add(new BasicNameValuePair("platencryptiontype", "0"));

		// 6.5uid
		/** 用户id */
		sentData.add(new BasicNameValuePair("uid", params.getUid() == null ? "" : params.getUid()));

		// 6.6fromid
		/** 用户来源 */
		sentData.add(new BasicNameValuePair("fromid", params.getInitFromid() == null ? "" : params.getInitFromid()));

		// 6.7 电话号码
		/** 手机号码 */
		sentData.add(new BasicNameValuePair("phone", params.getPhone() == null ? "" : params.getPhone()));

		// 6.8 电子邮箱
		/** 电子邮箱 */
		sentData.add(new BasicNameValuePair("email", params.getEmail() == null ? "" : params.getEmail()));

		// 6.9第三方登录字段
		User storedUser = SessionStore.loadUser(context);
		/** 微博ID */
		sentData.add(new BasicNameValuePair("weiboId", storedUser.getWeiboId() == null ? "" : storedUser.getWeiboId()));

		/** 微博token */
		sentData.add(new BasicNameValuePair("token", storedUser.getToken() == null ? "" : storedUser.getToken()));

		/** 微博secret */
		sentData.add(new BasicNameValuePair("secret", storedUser.getSecret() == null ? "" : storedUser.getSecret()));

		/** 微博类型 */
		sentData.add(new BasicNameValuePair("type", storedUser.getType() == null ? "1" : storedUser.getType()));

		// 6.11 mobile
		/** 手机号码 */
		sentData.add(new BasicNameValuePair("mobile", storedUser.getMobile() == null ? "" : storedUser.getMobile()));

		// 7.2 手机类型 phonetype
		/** 手机类型 */
		// 将手机类型phonetype放入请求中
		sentData.add(new BasicNameValuePair("phonetype", storedUser.getPhoneType() == null ? "" : storedUser.getPhoneType()));
		// 7.3 运营商 4为未知 operators
		/** 运营商 */
		// 将运营商operators放入请求中
		sentData.add(new BasicNameValuePair("operators", storedUser.getOperators() == null ? "4" : storedUser.getOperators()));
		// 7.4 上网类型 4未知 net
		/** 上网类型 */
		// 将上网类型net放入请求中
		sentData.add(new BasicNameValuePair("net", storedUser.getNetType() == null ? "4" : storedUser.getNetType()));

		// 7.5系统版本 sysversion
		/** 系统版本 */
		// 将系统版本sysversion放入请求中
		sentData.add(new BasicNameValuePair("sysversion", storedUser.getSysVersion() == null ? "" : storedUser.getSysVersion()));

		// 7.6是否有SD ishasSD
		/** 是否有SD */
		// 将是否有SDishasSD放入请求中
		sentData.add(new BasicNameValuePair("ishasSD", storedUser.getHasSdCard() == null ? "" : storedUser.getHasSdCard()));

		// 7.7屏分辨率 screen
		/** 屏幕分辨率 */
		// 将屏幕分辨率screen放入请求中
		sentData.add(new BasicNameValuePair("screen", storedUser.getScreen() == null ? "" : storedUser.getScreen()));

		// 发送请求修改用户信息

		JSONObject jsonObject = postForJson(context.getResources().getString(StringIdRegistry.updateUrlParam), sentData,
				context);

		// Becomes "101" on success, otherwise the reply's code.
		String validFlag = "";
		User validUser = new User();
		// 封装json返回
		String name = "";
		String password = "";
		// A missing or empty code means success; any other value is returned as the result code
		// with no user data.
		String code = getJsonString(jsonObject, "code");

		if ("".equals(code)) {

			// "101" is this method's own success marker, not a value read from the reply.
			validFlag = "101";

			// 用户id
			validUser.setUid(getJsonString(jsonObject, "id"));

			// 用户昵称
			name = getJsonString(jsonObject, "name");

			// The reply's password is decrypted and saved, even though this request sent none.
			password = getJsonString(jsonObject, "password");

			// 返回的时间
			String timeStr = getJsonString(jsonObject, "time");

			// 解密, 并去掉混淆字段
			name = decryptField(name, timeStr);

			// Throws if the reply's time is missing from the decrypted password.
			password = decryptField(password, timeStr);

			// The decrypted name is set before the nearest-user comparison below reads it.
			validUser.setName(name);
			validUser.setPassword(password);

			// 用户来源
			validUser.setInitFromid(getJsonString(jsonObject, "initFromid"));

			// 用户注册的时间
			validUser.setDateline(getJsonString(jsonObject, "dateline"));

			// 手机号码
			validUser.setPhone(getJsonString(jsonObject, "phone"));

			// 电子邮箱
			validUser.setEmail(getJsonString(jsonObject, "email"));

			// 积分
			validUser.setScore(getJsonString(jsonObject, "score"));

			// 是否上榜
			validUser.setIsView(getJsonString(jsonObject, "isview"));

			// 用户注册来源
			validUser.setType(getJsonString(jsonObject, "type"));

			// 微博id
			validUser.setWeiboId(getJsonString(jsonObject, "weiboId"));

			// Token
			validUser.setToken(getJsonString(jsonObject, "token"));

			// Secret
			validUser.setSecret(getJsonString(jsonObject, "secret"));

			// 用户状态
			validUser.setStatus(getJsonString(jsonObject, "status"));

			// 手机号码
			validUser.setMobile(getJsonString(jsonObject, "mobile"));

			// 是否自动登录
			validUser.setIsAuto(getJsonString(jsonObject, "isauto"));

			// 将用户信息存到内部存储
			SessionStore.saveUser(context, validUser);

			// saveNearestUser runs only when the name differs from that of nearest user 0.
			if (!validUser.getName().equals(SessionStore.loadNearestUser(context, 0).getName())) {
				SessionStore.saveNearestUser(context, validUser);
			}

		} else {
			// On failure the reply's code is returned and nothing is saved.
			validFlag = code;
		}
		// Set on both paths; "101" means success.
		validUser.setResultCode(validFlag);
		// 将更新结果返回
		return validUser;

	}

	// 不声明地重新抛出受检异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Type erasure turns the cast to T into an unchecked no-op, so checked exceptions are
		// thrown without a throws clause. The RuntimeException return type exists only so callers
		// can write throw sneakyThrow(...).
		throw (T) thrown;
	}

}
