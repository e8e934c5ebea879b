package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * STAND-IN for the bank-card payment plugin. It is a billing stand-in: it answers as a plugin that
 * is not installed, so the payment screen offers to install it.
 */
public final class UPPayAssistEx {

	/** -1: the plugin is not installed. */
	public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
		return -1;
	}

	/** Asks the system to install the plugin. */
	public static void installUPPayPlugin(Context context) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.unionpay.uppay")));
	}
}
