package com.elmefen.util;

import com.elmefen.entity.UserInfo;

public interface LoginCallbackListener {
    /**
     * 登录回调函数.
     * 
     * @param type
     *            回调类型
     * @param userInfo
     *            用户信息
     */
    void callback(int type, UserInfo userInfo);
}
