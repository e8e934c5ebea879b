/*
 * Hostname checker that hands every hostname and session to the platform's default
 * HttpsURLConnection verifier and returns its answer unchanged.
 */
package com.elmefen.pay.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 使用系统默认主机名校验的实现.
 * @see HostnameVerifier
 */
final class PermissiveHostnameVerifier implements HostnameVerifier {

    private DialogUtil helper;

    /**
     * 初始化HostnameVerifier实例.
     */
    PermissiveHostnameVerifier(final DialogUtil controller) {
    }
    
    /**
     * 验证.
     * @param hostname 主机名
     * @param session SSL会话
     */
    @Override
    public boolean verify(final String hostname, final SSLSession session) {
        // The default verifier is looked up on each call, so a later change to the
        // HttpsURLConnection default takes effect here.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

}
