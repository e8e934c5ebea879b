package com.elmefen.pay.util;

import android.content.Context;

import com.elmefen.util.DeviceUtil;

/**
 * Checks on what the user types in the payment screens.
 */
public final class AmountValidator {

	/**
	 * A number with at most two decimals, such as "10", "0.5" or "12.34".
	 */
	public static boolean isValidAmount(String amount) {
		// The pattern has no sign and no length limit, so "99999999999" passes.
		return matches("[0-9]+(\\.[0-9]{1,2})?", amount);
	}

	/**
	 * Whether the whole input fits the pattern.
	 */
	public static boolean matches(String regex, String input) {
		return DeviceUtil.matchesPattern(input, regex);
	}

	/**
	 * getMobile and getDeviceId return the same IMEI value.
	 */
	public static String getMobile(Context context) {
		return DeviceUtil.getImei(context);
	}

	public static String getDeviceId(Context context) {
		return DeviceUtil.getImei(context);
	}
}
