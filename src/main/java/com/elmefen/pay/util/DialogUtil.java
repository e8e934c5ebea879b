package com.elmefen.pay.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.elmefen.pay.DrawableIds;
import com.elmefen.pay.StringIds;

/**
 * Dialogs of the payment screens.
 */
public final class DialogUtil {

	/**
	 * A spinner with the pay loading text.
	 */
	public static ProgressDialog createLoadingDialog(Activity activity) {
		// Returned unshown. The caller shows and dismisses it.
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setMessage(activity.getString(StringIds.payLoadingId));
		return dialog;
	}

	/**
	 * An alert with one button that closes it; result 0 is a failure, 1 a success, told apart by
	 * the icon.
	 */
	public static AlertDialog createAlertDialog(Activity activity, String title, String message, int result) {
		return new AlertDialog.Builder(activity)
				.setTitle(title)
				.setMessage(message)
				.setIcon(result == 1 ? DrawableIds.payInfoIconId : android.R.drawable.ic_dialog_alert)
				.setPositiveButton(StringIds.payEnsureId, null)
				.create();
	}
}
