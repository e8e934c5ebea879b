/*
 * Gathers device, network, carrier and input-format facts and hands most of them back as short
 * code strings, so callers compare against "1", "2", "3" or "4" rather than booleans. Every method
 * is static and keeps no state between calls. Each one either asks a system service from the
 * supplied Context (telephony, connectivity, Wi-Fi, package manager) or reads Build and
 * Environment, then maps the answer to a code. dialPhone and isNetworkAvailable show a Toast as a
 * side effect, so they belong on a thread that can show one. parseConfig reads the raw XML
 * resource whose id ConfigIdRegistry holds and fills a SessionInfo from its meta-data tags.
 */
package com.elmefen.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Xml;
import android.widget.Toast;

import com.elmefen.ConfigIdRegistry;
import com.elmefen.entity.SessionInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;

/**
 * 电话信息工具类
 * 提供网络、设备等信息及其他工具方法
 */
public final class DeviceUtil {

    /**
     * log tag
     */
    private static final String tag = "TelephoneHelper";

    /**
     * 获取手机型号、SDK和RELEASE版本信息
     * 
     * @return 手机型号和android版本信息
     */
    public static String getBuildInfo()
    {
        // The parts are joined with no separator, so the result cannot be split back into its
        // fields; Build.VERSION.SDK is the API level as a string.
        String buildInfo = Build.MODEL + Build.VERSION.SDK + Build.MODEL
                + Build.VERSION.RELEASE;

        return buildInfo;
    }
    
    /**
     * 获取屏幕分辨率
     * 
     * @param actiResolution
     * @return 屏幕分辨率
     */
    public static String getScreenResolution(Activity actiResolution)
    {

        DisplayMetrics metric = new DisplayMetrics();
        // getMetrics fills the passed object in place, and its sizes follow the display's current
        // rotation.
        actiResolution.getWindowManager().getDefaultDisplay().getMetrics(metric);
        
        int width = metric.widthPixels; // 屏幕宽度（像素）
        int height = metric.heightPixels; // 屏幕高度（像素）
        // For example, a width of 720 and a height of 1280 give "720*1280".
        return width + "*" + height;
    }
    
    /**
     * 获取SIM卡状态
     * 
     * @return "1" SIM卡已准备好， "2" 其他情况
     */
    public static String getSimStatus(Context context)
    {

        // Any exception, such as a missing telephony service, is swallowed and falls through to
        // "2", so the caller cannot tell an absent SIM from a failed lookup.
        try
        {

            TelephonyManager tm = (TelephonyManager) context // 取得相关系统服务
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Only SIM_STATE_READY counts; absent, PIN- or PUK-locked and unknown states all give
            // "2".
            if (TelephonyManager.SIM_STATE_READY == tm.getSimState()) 
            {
                return "1";// SIM卡是准备好的
            }
        }
        catch (Exception e)
        {
            e.printStackTrace(); // 检测不出来是否有卡
        }
        return "2";// SIM卡未准备好
    }
    
    /**
     * 是否有SD卡
     * 
     * @return "1" 外部存储已挂载， "2" 其他情况
     */
    public static String hasSdCard(Context context)
    {
        // A read-only mount reports MEDIA_MOUNTED_READ_ONLY, which is not equal to MEDIA_MOUNTED,
        // so it gives "2".
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
        {
            return "1";
        }
        return "2";
    }
    
    /**
     * 获取应用版本号
     * 
     * @param context
     * @return 应用程序版本号
     * @throws PackageManager.NameNotFoundException
     *             捕获包名不存在异常
     */
    private static String getAppVersionName(Context context)
            throws PackageManager.NameNotFoundException
    {

        // NameNotFoundException is thrown on to the caller here; getVersionNameOrNull does the
        // same lookup but swallows it.
        PackageManager manager = context.getPackageManager();
        PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
        return info.versionName;
    }

    /**
     * 拨打电话
     * 
     * @param context
     * @param phoneNumber
     */
    public static void dialPhone(Context context, String phoneNumber)
    {

        try
        {
            // The number is appended to "tel:" unchanged. ACTION_CALL places the call at once and
            // needs the CALL_PHONE permission. A SecurityException, a missing activity or any
            // other failure shows the same wrong-number toast.
            Uri uri = Uri.parse("tel:" + phoneNumber);
            Intent intent = new Intent(Intent.ACTION_CALL, uri);
            context.startActivity(intent);

        }
        catch (Exception e)
        {
            showToast(context, "手机号有误");
        }

    }

    /**
     * 获取系统SDK版本号
     * 
     * @return SDK_INT字符串
     */
    private static String getSdkVersion()
    {
        // Concatenating with "" turns the int into its decimal text; for example, 19 becomes "19".
        return "" + Build.VERSION.SDK_INT;
    }

    /**
     * 检查网络连接状态
     * 
     * @param context
     * @return true 有连接，false 没有连接
     */
    private static boolean isNetworkConnected(Context context)
    {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // stateM and stateW are treated as mobile and Wi-Fi by the checks below; connecting counts
        // the same as connected. A device without a mobile radio has no mobile network info.
        NetworkInfo mobileInfo=connectivity.getNetworkInfo(0);
        // A null mobile state equals none of the four constants in the return, so a device without
        // mobile data is judged on Wi-Fi alone.
        State stateM=mobileInfo == null ? null : mobileInfo.getState();//查找网络状态
    	State stateW=connectivity.getNetworkInfo(1).getState();//查找网络状态
        return stateM == NetworkInfo.State.CONNECTED||stateM==NetworkInfo.State.CONNECTING||stateW==NetworkInfo.State.CONNECTED||stateW==NetworkInfo.State.CONNECTING;
    }
    /**
     * Returns "1" for a 3G mobile subtype, "2" for any other mobile subtype, "3" for Wi-Fi and "4"
     * for neither. Mobile is tested first, so a device with both mobile and Wi-Fi up reports a
     * mobile code.
     */
    public static String getNetworkType(Context context){
    	String netType;
    	ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device without a mobile radio has no mobile network info.
        NetworkInfo mobileInfo=connectivity.getNetworkInfo(0);
        State stateM=mobileInfo == null ? null : mobileInfo.getState();//查找网络状态
    	State stateW=connectivity.getNetworkInfo(1).getState();//查找网络状态
    	if(stateM == NetworkInfo.State.CONNECTED||stateM==NetworkInfo.State.CONNECTING){//先判断移动网络使用情况
    		// mobileInfo cannot be null here, because a null one leaves stateM null and fails the
    		// test above. For example, a subtype of 13 is not in the list below and gives "2".
    		int netActType=mobileInfo.getSubtype();	//返回移动网络的子类型，每个子类型对应不同的整型数据
    		// The 3G subtypes (UMTS, EVDO 0/A/B, HSDPA) give "1"; any other subtype gives "2".
    		if(netActType==5||netActType==6||netActType==12||netActType==8||netActType==3){
    			netType="1";
    		}else
    			netType="2";
    	}else if(stateW ==NetworkInfo.State.CONNECTED||stateW==NetworkInfo.State.CONNECTING){
    		netType="3";//无线网络
    	}else{
    		netType="4";//无网络
    	}
    	return netType;
    }
    

    /**
     * 获取手机的imei
     * 
     * @param context
     * @return imei
     */
   
    public static String getImei(Context context)
    {
        // getDeviceId needs the READ_PHONE_STATE permission and may return null where no device id
        // is available; the value is returned as the platform gives it.
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }
    
    /**
     * Called only by getDeviceFingerprint; it reads the MAC from the Wi-Fi connection info as the
     * platform reports it.
     */
    private static String getMacAddress(Context context)
    {
        WifiManager wifi = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }
    
    /**
     * 获取手机的IMEI和手机的MAC结合再取消息摘要
     * 
     * @param context
     * @return 设备标识
     */
    public static String getDeviceFingerprint(Context context){
    	String deviceID;
    	// The MAC text comes first and the IMEI text follows, and the joined string goes through
    	// EncoderUtil.hashDefault. A null part is concatenated as the four letters "null" instead
    	// of failing.
    	String macAddress=getMacAddress(context);
    	String imeiNumber= getImei(context);
    	deviceID=macAddress+imeiNumber;
    	deviceID=EncoderUtil.hashDefault(deviceID);    	
    	return deviceID;
    }
    
    /**
     * 获取手机的电话号码
     * 
     * @param context
     * @return 电话号码
     */

    private static String getPhoneNumber(Context context)
    {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getLine1Number();
    }

    

    /**
     * 应用程序本app版本号
     * 
     * @param context
     * @return 应用程序版本号，错误时则返回空
     */
    private static String getVersionNameOrNull(Context context)
    {
        // Stays null when the package lookup fails, because the empty catch leaves it untouched.
        String versionName = null;
        try
        {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
        }
        return versionName;
    }
    
    /**
     * 检查网络连接情况
     * 
     * @param context
     * @return 有网络true, 没有网络false
     */
    public static boolean isNetworkAvailable(Context context)
    {
        boolean status = false;
        try
        {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo gives null when there is no default network, which leaves
            // status false. isAvailable is checked here, not isConnected.
            NetworkInfo networkinfo = manager.getActiveNetworkInfo();

            if (networkinfo != null)
            {
                status = networkinfo.isAvailable();
            }

            // Every false result shows the toast, including the no-network case, so callers that
            // only want the answer still show it. An exception thrown before this check returns
            // false without the toast.
            if (!status)
            {

                showToast(context, "网络不可用");
            }
        }
        catch (Exception e)
        {
            System.out.println("Common:networkIsAvaiable---->"
                    + e.getMessage());
        }
        return status;
    }
    

    /**
     * 显示弹出框
     * tip:toast显示的信息
     * @param context
     */

    private static void showToast(Context context, String tip)
    {
        Toast.makeText(context, tip, Toast.LENGTH_LONG).show();
    }

    /**
     * 匹配包含的字符串
     * 
     * @param inputStr
     *            被搜索的字符串
     * @param patStr
     *            样式
     * @return true 输入字符串中有符合样式的字符，否则false
     */
    public static boolean matchesPattern(String inputStr, String patStr)
    {
        // matches() tests the whole input against the pattern, so the pattern \d+ gives true for
        // "123" and false for "a12". The pattern is compiled again on every call.
        Pattern p = Pattern.compile(patStr);
        Matcher m = p.matcher(inputStr);
        return m.matches();
    }
    
    /**
     * 正则匹配规则
     * 
     * @param patStr
     *            样式
     * @param inputStr
     *            被搜索的字符串
     * @return true 输入字符串中有符合样式的字符，否则false
     */
    private static boolean matchesRegex(String patStr, String inputStr)
    {
        // Same test as matchesPattern, but with the arguments in the other order: pattern first,
        // then input.
        Pattern p = Pattern.compile(patStr);
        Matcher matcher = p.matcher(inputStr);
        return matcher.matches();
    }
    
    /**
     * 判断手机号格式是否有效
     * tel:手机号
     */
    public static boolean isMobileNumber(String tel)
    {
   	// A three-digit prefix followed by 8 digits, 11 digits in all; e.g. "13812345678" matches.
   	String expression="^(13[0-9]|15[0-9]|18[56789])\\d{8}$";

        // A null tel reaches Pattern.matcher, which throws NullPointerException.
        return matchesRegex(expression, tel);
    }

    /**
     * 判断手机号格式是否有效
     * tel:手机号
     */
    private static boolean isChinaMobile(String tel)
    {
   	// Uses the same expression as isMobileNumber, so both accept exactly the same strings.
   	String expression="^(13[0-9]|15[0-9]|18[56789])\\d{8}$";

        return matchesRegex(expression, tel);
    }
    
    /**
     * 判断Email是否合法
     * 
     * @param email
     * @return true 合法，false 不合法
     */
    public static boolean isEmail(String email)
    {
        String expression = "[\\w.-]+@([\\w-]+\\.){1,3}\\w+";

        return matchesRegex(expression, email);
    }
    
    /**
     * 判断运营商
     * 
     * @param context
     * @return 1,移动，2,联通；3 ,电信；4,其他
     */
    public static String getCarrierType(Context context)
    {
        String str = "";
        TelephonyManager telephonyManager2 = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The code is chosen from the network operator's display name, by which of three carrier
        // words it contains, checked in order. An empty name, for example when no network is
        // registered, gives "4".
        str=telephonyManager2.getNetworkOperatorName();
        if(str.indexOf("移动")!=-1){
        	return "1";
        }else if(str.indexOf("联通")!=-1){
        	return "2";
        }else if(str.indexOf("电信")!=-1){
        	return "3";
        }else{
        	return "4";
        }
    }

    /**
     * 从配置文件中读取meta-data配置信息
     * 
     * @param context
     * @return 配置信息，解析失败时可能为空
     */
    public static SessionInfo parseConfig(Context context)
    {
        SessionInfo info = null;
        InputStream stream = null;
        try
        {
            stream = context.getResources().openRawResource(ConfigIdRegistry.configResId);
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stream, "UTF-8");
            // info is created at START_DOCUMENT, the first event a new parser reports, so it
            // exists before any START_TAG is handled. If opening the resource or setInput fails,
            // the method returns null.
            int eventType = parser.getEventType();
            for (; eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next())
            {
                switch (eventType)
                {
                    case XmlPullParser.START_DOCUMENT:
                        info = new SessionInfo();
                        break;
                    case XmlPullParser.START_TAG:
                        if ("meta-data".equals(parser.getName()))
                        {
                            // Position matters here: attribute 0 must hold the name and attribute
                            // 1 the value. A tag written with its attributes in another order is
                            // skipped, and one with fewer than two throws and ends parsing with
                            // only the values set so far. A later tag with the same name
                            // overwrites the earlier value.
                            if ("yeah_initFromid".equals(parser.getAttributeValue(0)))
                            {
                                info.setInitFromid(parser.getAttributeValue(1));
                                LogUtils.info(tag, "parser.getAttributeValue(0)=" + parser.getAttributeValue(0));
                                LogUtils.info(tag, "parser.getAttributeValue(1)=" + parser.getAttributeValue(1));
                            }
                            if ("yeah_logSwitch".equals(parser.getAttributeValue(0)))
                            {
                                info.setLogSwitch(parser.getAttributeValue(1));
                                LogUtils.info(tag, "parser.getAttributeValue(0)=" + parser.getAttributeValue(0));
                                LogUtils.info(tag, "parser.getAttributeValue(1)=" + parser.getAttributeValue(1));
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        catch (Exception e)
        {
            LogUtils.info(tag, "xml解析错误！");
            e.printStackTrace();
        }
        finally
        {
            try { if (stream != null) stream.close(); } catch (IOException e) { }
        }
        return info;
    }
    
    /**
     * 获取运营商名称(SIM卡)
     * 
     * @param context
     * @return 1,移动，2,联通；3 ,电信；4,其他
     */
    private static String getSimCarrierCode(Context context)
    {
    	String simCode="";
    	TelephonyManager iPhoneManager=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    	// Maps the SIM's operator code, not the network's display name as getCarrierType does, so
    	// the two methods can disagree on the same device.
    	String simOperator=iPhoneManager.getSimOperator(); // 获取运营商代码
        // An empty code, for example when the SIM is not ready, gives "4", the same as an unknown
        // code.
        if (simOperator.length() > 0)  
        {  
            if (simOperator.equals("46000") || simOperator.equals("46002"))    
            {  
                simCode = "1"; // 中国移动  
            }    
            else if (simOperator.equals("46001"))   
            {  
                simCode = "2"; // 中国联通  
            }    
            else if (simOperator.equals("46003"))   
            {  
                simCode = "3";// 中国电信  
            }   
            else  
            {  
                simCode = "4"; // 其他运营商  
            } 
        }else {  
            simCode = "4"; // 没有运营商  
        } 
        return simCode;
    }

    /**
     * 手机号码中间四位变成*
     * @param phoneNumber
     * @return
     */
    public static String maskPhone(String phoneNumber){
    	String flowHidCellphone = "";
    	try{
			        // 	有消息会传null过来
				if(phoneNumber == null|| "".equals(phoneNumber)){
							return "";
				}else if(phoneNumber.length()!=11){
					return "";
				}else{
					flowHidCellphone = phoneNumber.substring(0, 3)+"****"+phoneNumber.substring(7, 11);
					return flowHidCellphone;
				}
   				}catch(Exception e){
					return "";
				}
    }
    
    /**
     * 邮箱首字符之后到@之前显示*
     * @param flowHidEmail
     * @return
     */
    public static String maskEmail(String flowHidEmail){
    		String strReturn = "";
		try{
			// 	有消息会传null过来
				if(flowHidEmail == null|| "".equals(flowHidEmail)){
							return "";
				}else{
					String flowHidEmailLeft = "";
					for(int i=0;i<(flowHidEmail.indexOf("@")-1);i++){
						flowHidEmailLeft +="*"; 
					}
					strReturn = flowHidEmail.substring(0,1 ) +flowHidEmailLeft +flowHidEmail.substring(flowHidEmail.indexOf("@"));
					return strReturn;
				}
   				}catch(Exception e){
					return "";
				}
    }
}
