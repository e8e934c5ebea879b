/*
 * Builds an OrderInfo and sets only its pay type, read from the app's shared preferences, falling
 * back to "1" when no value is stored.
 */
package com.elmefen.pay.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elmefen.pay.model.OrderInfo;

/**
 * 加载支付信息.
 *
 */
public final class PayInfoLoader {
	
    /**
     * 加载默认的支付信息.
     * 
     * @param context 上下文.
     * 
     * @return 支付信息
     */
    private static OrderInfo loadPayInfo(final Context context) {
        OrderInfo payInfo = new OrderInfo();
        SharedPreferences preferences = context.getSharedPreferences("", 0);
        payInfo.setPayType(preferences.getString("", "1"));

        return payInfo;
    }
}
