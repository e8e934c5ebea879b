/*
 * Background thread that sends the stored uid and the device IMEI to NetManager.verifyUser.
 * AppConnect starts one when the user is not logged in. Errors are printed and logged, and the
 * thread then ends.
 */
package com.elmefen.util;

import android.content.Context;

import com.elmefen.entity.User;

/**
 * 用户信息同步线程.
 */
final class UserInfoSyncThread extends Thread {
    private AppConnect owner;

    /** 上下文. */
    private Context context;

    /**
     * @param owner
     *            所属的AppConnect
     * @param context
     *            上下文
     */
    UserInfoSyncThread(AppConnect owner, final Context context) {
        this.context = context;
    }

    /**
     * 运行用户信息同步线程.
     */
    @Override
    public final void run() {
        try {
            // The uid goes into initFromid and the IMEI into mobile, the same mapping
            // AppConnect.uploadDeviceInfo uses.
            SessionStore store = SessionStore.getInstance(this.context);
            String uid = store.getUid();
            String imei = DeviceUtil.getImei(context);
            User user = new User();
            user.setInitFromid(uid);
            user.setMobile(imei);
            // The call runs on this thread, not on the thread that started it.
            NetManager.verifyUser(user, this.context);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.info("AppConnect", "");
        }
    }
}
