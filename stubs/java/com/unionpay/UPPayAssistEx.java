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
	/** The package the stand-in plugin would be installed under. */
	public static final String PACKAGE_NAME = "standin.bankcard";

	/**
	 * The bank-card screen passes itself, null twice, the server's transaction number and its pay
	 * type code. Answers -1: the plugin is not installed.
	 */
	public static int startPay(Activity screen, String unused1, String unused2, String tn, String payTypeCode) {
		return -1;
	}

	/** Opens the plugin's market page. */
	public static void installUPPayPlugin(Context screen) {
		screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE_NAME)));
	}
}
