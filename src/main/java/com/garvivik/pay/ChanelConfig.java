/*
 * Holds the settings and session values that the payment code reads through static getters. These
 * include fixed feature flags and primary server URLs, backup URLs kept in the "HjUpdataInfo"
 * preferences file, and role, server, open-id and payment URL values that callers set at run time.
 * Because this state is static and mutable, every caller in the process sees the last value set.
 * The class also checks that the values needed for a payment are present, and builds trade numbers
 * and callback data from the server and role ids.
 */
package com.garvivik.pay;

import android.content.Context;
import android.content.SharedPreferences;

public class ChanelConfig {
	/**
	 * Compile-time constants, so each getter below always returns the same value; changing a flag
	 * needs a rebuild.
	 */
	public static final boolean C_PUSH_FLAG 	= true;
	public static final boolean C_ACCOUNT_MNG_FLAG  = true;
	public static final boolean C_LOGINOUT_FLAG  = true;
	public static final boolean C_SHEQU_FLAG    =  false;
	public static final boolean C_LUNTAN_FLAG    =  false;
	public static final boolean C_FM_ANIMI_FLAG    =  true;
	public static final boolean C_TIEBA_FLAG    =  true;
	public static final int C_VERNUMB_COLOR    =  0xFFFFFF;	

	public static boolean getCPushFlag(){
		return C_PUSH_FLAG;
	}
	
	public static boolean getCAccountMngFlag(){ 
		return C_ACCOUNT_MNG_FLAG;
	}
	
	public static boolean getCLoginOutFlag(){ 
		return C_LOGINOUT_FLAG;
	}
	
	public static boolean getCSheQuFlag(){ 
		return C_SHEQU_FLAG;
	}
	
	public static boolean getCLunTanFlag(){
		return C_LUNTAN_FLAG;
	}
	
	//平台颜色配置
	public static int getCVerNumbColor(){
		return C_VERNUMB_COLOR;
	}
	
	public static boolean getCFmAnimiFlag(){
		return C_FM_ANIMI_FLAG;
	}

	public static boolean getCTieBaFlag(){
		return C_TIEBA_FLAG;
	}
	
		public static final String CHANEL_ID = "3K";
		public static final String VER_UPDATA_URL_A 		= 
				"http://203.0.113.10:8068/ServerReq4Update.s";
		public static final String VER_UPDATA_URL_B 		= 
				"http://203.0.113.10/ServerReq4Update.s";
		public static final String VER_UPDATA_URL_C 		= 
				"http://203.0.113.20:8068/ServerReq4Update.s";
		public static final String LOGIN_CHECK_URL_A 		= 
				"http://203.0.113.10:8068/QiHu.s";
		public static final String LOGIN_CHECK_URL_B 		= 
				"http://203.0.113.10/QiHu.s";
		public static final String LOGIN_CHECK_URL_C 		= 
				"http://203.0.113.20:8068/QiHu.s";
		/**
		 * One preferences file holds both the update-check and the login-check backup URLs, under
		 * the six keys below.
		 */
		public static final String TAG_HJUPDATA_INFO 		= "HjUpdataInfo";
		public static final String TAG_UPDATA_CHECKURL_A 	= "updataCheckUrlA";
		public static final String TAG_UPDATA_CHECKURL_B 	= "updataCheckUrlB";
		public static final String TAG_UPDATA_CHECKURL_C 	= "updataCheckUrlC";
		public static final String TAG_LOGIN_CHECKURL_A 	= "loginCheckUrlA";
		public static final String TAG_LOGIN_CHECKURL_B 	= "loginCheckUrlB";
		public static final String TAG_LOGIN_CHECKURL_C 	= "loginCheckUrlC";

	

	
	public static String getVerUpdataUrlA(){
		return VER_UPDATA_URL_A;
	}
	public static String getVerUpdataUrlB(){
		return VER_UPDATA_URL_B;
	}
	public static String getVerUpdataUrlC(){
		return VER_UPDATA_URL_C;
	}
	
	public static String getLoginCheckUrlA(){
		return LOGIN_CHECK_URL_A;
	}
	public static String getLoginCheckUrlB(){
		return LOGIN_CHECK_URL_B;
	}
	public static String getLoginCheckUrlC(){
		return LOGIN_CHECK_URL_C;
	}
	
	//获取缓存中VER_UPDATA_URL_A
	public static String getVerUpdataBakUrlA(Context ctx){
		// Returns "" when there is no context or nothing has been stored under the key yet, so
		// callers must treat "" as "no backup URL".
		if(ctx == null)
			return "";
		SharedPreferences sp = ctx.getSharedPreferences(TAG_HJUPDATA_INFO, ctx.MODE_PRIVATE);
		return sp.getString(TAG_UPDATA_CHECKURL_A, "");
	}
	
	public static String getVerUpdataBakUrlB(Context ctx){
		if(ctx == null)
			return "";
		SharedPreferences sp = ctx.getSharedPreferences(TAG_HJUPDATA_INFO, ctx.MODE_PRIVATE);
		return sp.getString(TAG_UPDATA_CHECKURL_B, "");
	}
	
	public static String getVerUpdataBakUrlC(Context ctx){
		if(ctx == null)
			return "";
		SharedPreferences sp = ctx.getSharedPreferences(TAG_HJUPDATA_INFO, ctx.MODE_PRIVATE);
		return sp.getString(TAG_UPDATA_CHECKURL_C, "");
	}
	
	//设置缓存中VER_UPDATA_URL_A/B/C
	public static void setVerUpdataBakUrl(Context ctx,
			String UrlA,String UrlB,String UrlC){
		// Each URL is checked and written on its own, so an invalid argument keeps whatever value
		// was stored before.
		boolean ismodify = false;
		if(ctx != null){
			SharedPreferences sp = ctx.getSharedPreferences(TAG_HJUPDATA_INFO, ctx.MODE_PRIVATE);
			SharedPreferences.Editor ed = sp.edit();
			if(checkUrlValid(UrlA)){
				ed.putString(TAG_UPDATA_CHECKURL_A, UrlA);
				ismodify = true;
			}
			
			if(checkUrlValid(UrlB)){
				ed.putString(TAG_UPDATA_CHECKURL_B, UrlB);
				ismodify = true;
			}
			
			if(checkUrlValid(UrlC)){
				ed.putString(TAG_UPDATA_CHECKURL_C, UrlC);
				ismodify = true;
			}
			
			// commit() writes synchronously, and it runs only when at least one URL passed
			// checkUrlValid, so a call with three invalid URLs writes nothing.
			if(ismodify)
				ed.commit();
		}
	}
	
	public static boolean checkUrlValid(String aUrl){
		if(aUrl == null || aUrl.length() == 0 ||
			aUrl.toLowerCase().startsWith("http://192.168.")
			|| !aUrl.toLowerCase().startsWith("http://"))
			return false;
		else
			return true;
		
	}
	
	//获取缓存中LOGIN_CHECK_URL_A
	public static String getLoginCheckBakUrlA(Context ctx){
		if(ctx == null)
			return "";
		SharedPreferences sp = ctx.getSharedPreferences(TAG_HJUPDATA_INFO, ctx.MODE_PRIVATE);
		return sp.getString(TAG_LOGIN_CHECKURL_A, "");
	}	
	
	public static String getLoginCheckBakUrlB(Context ctx){
		if(ctx == null)
			return "";
		SharedPreferences sp = ctx.getSharedPreferences(TAG_HJUPDATA_INFO, ctx.MODE_PRIVATE);
		return sp.getString(TAG_LOGIN_CHECKURL_B, "");
	}
	
	public static String getLoginCheckBakUrlC(Context ctx){
		if(ctx == null)
			return "";
		SharedPreferences sp = ctx.getSharedPreferences(TAG_HJUPDATA_INFO, ctx.MODE_PRIVATE);
		return sp.getString(TAG_LOGIN_CHECKURL_C, "");
	}
	
	//设置缓存中LOGIN_CHECK_URL_A/B/C
	public static void setLoginCheckBakUrl(Context ctx,
			String UrlA,String UrlB,String UrlC){
		// Same rules as setVerUpdataBakUrl, applied to the three login-check keys.
		boolean ismodify = false;
		if(ctx != null){
			SharedPreferences sp = ctx.getSharedPreferences(TAG_HJUPDATA_INFO, ctx.MODE_PRIVATE);
			SharedPreferences.Editor ed = sp.edit();
			if(checkUrlValid(UrlA)){
				ed.putString(TAG_LOGIN_CHECKURL_A, UrlA);
				ismodify = true;
			}
			
			if(checkUrlValid(UrlB)){
				ed.putString(TAG_LOGIN_CHECKURL_B, UrlB);
				ismodify = true;
			}
			
			if(checkUrlValid(UrlC)){
				ed.putString(TAG_LOGIN_CHECKURL_C, UrlC);
				ismodify = true;
			}
			
			if(ismodify)
				ed.commit();
		}
	}
	
	public static String getChanelId(){
		return CHANEL_ID;
	}
	
	public static String getSubChanelId(){
		return GetClientInfo.getFromid();
	}
	
	/**
	 * Session values start as "" and stay that way until a setter runs; checkConfigDataForPay
	 * treats "" as missing.
	 */
	public static String rolerId = "";
	public static String rolerName = "";
	public static String serverID = "";
	public static String serverName = "";	
	public static String serverUrl = "";
	//充值配置
	public static String payRequestUrl = "";
	public static String payNotifyUrl = "";
	
	public static String getPayRequestUrl(){
		return payRequestUrl;
	}
	public static void setPayRequestUrl(String sevUrl){
		payRequestUrl = sevUrl;
	}
	public static String getPayNotifyUrl(){
		return payNotifyUrl;
	}
	public static void setPayNotifyUrl(String sevUrl){
		payNotifyUrl = sevUrl;
	}
	
	public static String getRolerId(){
		return rolerId;
	}
	public static void setRolerId(String roId){
		rolerId = roId;
	}
	
	/**
	 * Builds the decimal text of the number, e.g. 42 becomes "42".
	 */
	public static void setRolerId(int roId){
		rolerId = "";
		rolerId += roId;
	}
	
	public static String getRolerName(){
		return rolerName;
	}
	public static void setRolerName(String roNm){
		rolerName = roNm;
	}
	
	public static void setServerID(String sevId){
		serverID = sevId;
	}
	
	public static void setServerName(String sevNm){
		serverName = sevNm;
	}
	
	public static void setServerUrl(String sevUrl){
		serverUrl = sevUrl;
	}
	//获取参数
	public static String getServerID(){
		return serverID;
	}
	public static String getServerName(){
		return serverName;
	}
	
	public static String getServerUrl(){
		return serverUrl;
	}
	

	//登陆返回的openid
	public static String tk_userid = "";
	public static void setOpenID(String openId){
		tk_userid = openId;
	}
	public static void setOpenID(int openId){
		tk_userid = "";
		tk_userid += openId;
	}
	/**
	 * The long overload keeps ids beyond int range, e.g. 5000000000 becomes "5000000000".
	 */
	public static void setOpenID(long openId){
		tk_userid = "";
		tk_userid += openId;
	}
	
	public static String getOpenID(){
		return tk_userid;
	}
	
	//检测支付时必须有的配置信息
	public static boolean checkConfigDataForPay(){
		// Returns true only if all five values are non-empty.
		if(getSubChanelId().length() == 0
		||	getOpenID().length() == 0
		|| 	getRolerId().length() == 0
		|| 	getServerID().length() == 0
		|| 	getServerName().length() == 0)
			return false;
		else
			return true;
	}
	
	/**
	 * Lists each empty value in check order and then adds "empty", e.g. "openid serverid empty";
	 * the sub-channel entry carries two trailing spaces, giving "sub_chanel  openid empty". When
	 * nothing is missing it returns "success".
	 */
	public static String getCheckConfigDataMsg(){
		String errorMsg = "";
		
		if(getSubChanelId().length() == 0)
			errorMsg += "sub_chanel  ";
		if(getOpenID().length() == 0)
			errorMsg += "openid ";
		if(getRolerId().length() == 0)
			errorMsg += "rolerid ";
		if(getServerID().length() == 0)
			errorMsg += "serverid ";
		if(getServerName().length() == 0)
			errorMsg += "serverName ";
		
		if(errorMsg.length() > 0)
			errorMsg += "empty";
		else
			errorMsg = "success";
		
		return errorMsg;
	}
	
	/**
	 * Counter appended to each trade number so two numbers built in the same millisecond still
	 * differ; it is shared by all callers and grows by one per call.
	 */
	static int trno = 0;
	//订单号最长32位
	public static String getTradeNo(){
		return getTradeNoByLen(getServerID(),getRolerId(),32);
	}
	
	/**
	 * Builds time-millis_sid_userId_n and cuts it to len characters from the start. For example, a
	 * 13-digit time with sid "12", user "345" and n 0 gives 22 characters, which are kept whole.
	 * Long ids push the string past len, and the cut then drops the counter suffix first.
	 */
	public static String getTradeNoByLen(String sid,String userId,int len){
	    String out_trade_no = "";
		int n = trno;
		trno++;	    
	    StringBuilder  tn = new StringBuilder();
	    tn.append(System.currentTimeMillis());
	    tn.append('_').append(sid);
	    tn.append('_').append(userId);
	    tn.append('_').append(n);
	    if(tn.length() > len){
	    	out_trade_no = tn.substring(0, len);
	    }else{
	    	out_trade_no = tn.toString();
	    }
		return out_trade_no;
	}
	
	/**
	 * Joins server id and role id with "_", e.g. "12_345".
	 */
	public static String getCpInfo(){
		//自定义回调数据
		return getServerID()+"_"+getRolerId();
	}
}
