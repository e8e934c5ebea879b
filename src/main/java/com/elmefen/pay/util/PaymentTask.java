package com.elmefen.pay.util;

import android.app.Activity;
import android.os.Handler;

import standin.wallet.WalletApp;

/**
 * Hands a signed order to the wallet app.
 */
public final class PaymentTask {

	/**
	 * Pays off the UI thread; the wallet's result string reaches handler as message what.
	 */
	public boolean pay(final String orderInfo, final Handler handler, final int what, Activity activity) {
		new Thread() {
			@Override
			public void run() {
				// The wallet's string travels in msg.obj and is read on the handler's thread.
				handler.sendMessage(handler.obtainMessage(what, WalletApp.pay(orderInfo)));
			}
		}.start();
		// Returns true at once, before the wallet answers. The outcome arrives only through
		// handler.
		return true;
	}
}
