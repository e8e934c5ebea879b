/*
 * SDK entry point held as a lazily created singleton. showLoginView stores the login callback,
 * sets up resources and logging, registers the calling activity with AppManager and opens the
 * login screen. It then gathers device details into a User saved through SessionStore, and starts
 * a UserInfoSyncThread unless the stored login state is "1". Login results reach the stored
 * listener through notifyLoginResult, so showLoginView must run first for a callback to arrive.
 * exit reports the uid and IMEI, then finishes all tracked activities. accountManager, exit and
 * showLoginView catch and log their own exceptions.
 */
package com.elmefen.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.elmefen.AccountActivity;
import com.elmefen.LoginActivity;
import com.elmefen.ResourceHelper;
import com.elmefen.entity.User;
import com.elmefen.entity.UserInfo;

/**
 * SDK对外接口.
 * 
 */
public class AppConnect {
    private static final String TAG = "AppConnect";
    private static AppConnect instance = null;
    private LoginCallbackListener loginListener = null;

    private AppConnect(){}

    /**
     * 启动用户信息同步线程
     * @param ct 上下文
     */
    private void startSyncThread(final Context ct) {
        // A new thread is created and started on every call; none is reused.
        Thread thread = new UserInfoSyncThread(this, ct);
        thread.start();
    }

    /**
     * 信息上报.
     *
     * @param context 上下文
     */
    private static void uploadDeviceInfo(final Context context) {
        // Catches its own errors, so exit still goes on to close the activities when the report
        // fails.
        try {
            SessionStore store = SessionStore.getInstance(context);
            String uid = store.getUid();
            String imei = DeviceUtil.getImei(context);
            User user = new User();
            user.setInitFromid(uid);
            user.setMobile(imei);
            LogUtils.info(TAG, "");
            NetManager.reportAppExit(user, context);
            LogUtils.info(TAG, "");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.info(TAG, "");
        }


    }

    /**
     * 获取AppConnect实例.
     * 
     * @return appConnect实例
     */
    public static AppConnect getInstance() {
    	try {
        	// The second null check inside the lock stops two threads that both saw null from each
        	// creating an instance.
        	if (instance == null) {
                synchronized (AppConnect.class) {
                	if (instance == null) {
                		instance = new AppConnect();
                	}
                }
            }
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.info(TAG, "AppConnect.getInstance()方法抛出异常");
		}
        return instance;
    }

    /**
     * 通知loginListener登录结果
     *
     * @param type 回调类型
     * @param obj 回调对象
     */
    public final void notifyLoginResult(final int type, final UserInfo obj) {
        // 登录界面尚未打开时没有监听器
        if (this.loginListener != null) {
            // Without a listener, the result is dropped silently.
            this.loginListener.callback(type, obj);
        }
    }

    /**
     * 提供账户中心
     * @param context 当前上下文
     */
    public void accountManager(Activity context) {
        try {
            context.startActivity(new Intent(context, AccountActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.info(TAG, "AppConnect.getInstance().accountManager(Context context)方法抛出异常");
        }
    }


    /**
     * 退出应用时调用，上报信息并关闭界面，此方法需要应用自己根据逻辑调用
     * @param context 当前上下文
     */
    public void exit(final Context context) {
        try {
            LogUtils.info(TAG, "");
            uploadDeviceInfo(context);
            LogUtils.info(TAG, "");
            // Activities are closed only after the report step has returned.
            AppManager.getInstance().finishActivities(AppManager.CLOSE_ALL);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.info(TAG, "AppConnect.getInstance().exit()方法抛出异常");
        }
    }
    
    /**
     * 返回登陆界面.
     * 
     * @param context 当前Activity
     * @param fromId 来源ID
     * @param logSwitch 打开log开关
     * @param listener 登陆回调接口
     */
    public void showLoginView(final Activity context, final String fromId, final boolean logSwitch,
            final LoginCallbackListener listener) {
    	try {
    		// The listener is stored before the login screen starts, so results from that screen
    		// can reach it.
    		this.loginListener = listener;
    		ResourceHelper.setContext(context);
    		LogUtils.setEnabled(logSwitch);
    		AppManager.keepActivityName = context.getClass().getName();
    		AppManager.getInstance().addActivity(context);
    		// The login screen is launched before device details are gathered. A later exception,
    		// which the outer catch logs, leaves the screen open but skips saving the user and the
    		// sync thread.
    		context.startActivity(new Intent(context, LoginActivity.class));
    		String phoneType = null;
    		String operators = null; 
    		String net = null;
    		String sysversion = null;
    		String ishasSD = null;
    		String screen = null;
    		String mobile = null;
    		phoneType = Build.MODEL;
    		String operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
    		// If none of the operator checks match, the code falls back to "4".
    		if("".indexOf(operator) != -1){
    			operators = "1";
    		}else if("".indexOf(operator) != -1){
    			operators = "2";
    		}else if("".indexOf(operator) != -1){
    			operators = "3";
    		}else{
    			operators = "4";
    		}
    		ConnectivityManager manager = (ConnectivityManager) context
    				.getSystemService(Context.CONNECTIVITY_SERVICE);
    		// 没有移动网络模块的设备取不到移动网络信息
    		NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    		// On a device with no mobile network module, mobileInfo is null, the mobile state
    		// stays null, and the check moves on to Wi-Fi.
    		NetworkInfo.State netMgrState_GPRS = mobileInfo == null ? null : mobileInfo.getState();
    		NetworkInfo.State netMgrState_WIFI = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
    				.getState();
    		// Mobile is checked before Wi-Fi, so when both are connected or connecting, net comes
    		// from the mobile subtype.
    		if (netMgrState_GPRS == NetworkInfo.State.CONNECTED || NetworkInfo.State.CONNECTING == netMgrState_GPRS) {
    			int type = mobileInfo.getSubtype();
    			// 按移动网络子类型区分 "1"（3G）与 "2"
    			if (type == 5
    					|| type == 6
    					|| type == 12
    					|| type == 8
    					|| type == 3) {
    				net = "1";
    			} else {
    				net = "2";
    			}
    		} else if (netMgrState_WIFI == NetworkInfo.State.CONNECTED
    				|| NetworkInfo.State.CONNECTING == netMgrState_WIFI) {
    			net = "3";// Wifi已连接
    		} else {
    			net = "4";// 无网络环境
    		}
    		// Joins model, SDK level, model again and release. For example, model "M1", SDK "19"
    		// and release "4.4" give "M119M14.4".
    		sysversion = Build.MODEL + Build.VERSION.SDK + Build.MODEL + Build.VERSION.RELEASE;
    		ishasSD = DeviceUtil.hasSdCard(context);
    		DisplayMetrics dm = new DisplayMetrics();
    		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
    		// Stored as width*height in pixels, for example "720*1280".
    		screen = dm.widthPixels + "*" + dm.heightPixels;
    		mobile = DeviceUtil.getImei(context);

    		LogUtils.info(TAG, "phonetype = " + phoneType);
    		LogUtils.info(TAG, "operators = " + operators);
    		LogUtils.info(TAG, "net = " + net);
    		LogUtils.info(TAG, "sysversion = " + sysversion);
    		LogUtils.info(TAG, "ishasSD = " + ishasSD);
    		LogUtils.info(TAG, "screen = " + screen);
    		LogUtils.info(TAG, "mobile = " + mobile);
    		User user = new User();
    		user.setPhoneType(phoneType);
    		user.setOperators(operators);
    		user.setNetType(net);
    		user.setSysVersion(sysversion);
    		user.setHasSdCard(ishasSD);
    		user.setScreen(screen);
    		user.setMobile(mobile);
    		user.setInitFromid(fromId);
    		// The user is saved before the login state is read, so the sync thread sees the values
    		// saved here.
    		SessionStore.saveUser(context, user);
    		// 获取当前是否登录
    		String loginState = SessionStore.getInstance(context).getLoginState();

    		// 如果用户未登录，则启动同步线程
    		if (!"1".equals(loginState)) {
    			// Any state other than "1", including a null state, starts a sync thread, because
    			// "1".equals(null) is false.
    			this.startSyncThread(context);
    		}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.info(TAG, "AppConnect.getInstance().showLoginView(Context context, String fromId, boolean logSwitch, LoginCallbackListener listener)方法抛出异常");
		}
        
    }
}
