package com.elmefen.pay.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.elmefen.pay.StringIds;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import standin.wallet.WalletApp;

/**
 * The wallet check and the dialogs of the wallet payment.
 */
public final class DialogHelper {
	private final Activity activity;

	public DialogHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Whether the wallet app is installed. When it is not, offers to install it and answers false.
	 */
	public boolean isAvailable() {
		try {
			// getPackageInfo throws NameNotFoundException for a missing package. That catch is the
			// only not-installed path.
			activity.getPackageManager().getPackageInfo(WalletApp.PACKAGE_NAME, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			// The install prompt is shown here before returning false, so callers should not
			// prompt again.
			new AlertDialog.Builder(activity)
					.setTitle(StringIds.payConfirmInstallHintId)
					.setMessage(StringIds.payConfirmInstallId)
					.setPositiveButton(StringIds.payEnsureId, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							activity.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id=" + WalletApp.PACKAGE_NAME)));
						}
					})
					.setNegativeButton(StringIds.payCancelId, null)
					.show();
			return false;
		}
	}

	public static void showDialog(Activity activity, String title, String message, int iconId) {
		new AlertDialog.Builder(activity)
				.setIcon(iconId)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(StringIds.payEnsureId, null)
				.show();
	}

	/**
	 * The key=value pieces of text, split at separator; a value keeps any further '=' it holds.
	 */
	public static JSONObject parseParams(String text, String separator) throws JSONException {
		JSONObject params = new JSONObject();
		// Pattern.quote makes separator literal, so "." or "|" split as written. Empty text yields
		// one empty piece and an empty object.
		for (String piece : text.split(Pattern.quote(separator))) {
			int equals = piece.indexOf('=');
			// This skips pieces with no '=' and pieces with an empty key. For "a=1&=2&b&a=3" split
			// on "&", the result is {a:"3"}, because put lets a later duplicate win.
			if (equals > 0) {
				params.put(piece.substring(0, equals), piece.substring(equals + 1));
			}
		}
		return params;
	}
}
