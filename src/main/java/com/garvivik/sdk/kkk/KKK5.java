package com.garvivik.sdk.kkk;

import android.app.Activity;
import android.content.Intent;

import com.android.garvivik.garvivik;
import com.elmefen.pay.PayActivity;
import com.elmefen.util.AppConnect;
import com.garvivik.pay.ChanelConfig;

/**
 * The game's calls into the payment and account SDK.
 */
public class KKK5 {

	/** Opens the payment chooser with the order of the current player. */
	public static void kkkPayment() {
		garvivik.getGarvivikActivity().startActivity(payIntent(PayActivity.class));
	}

	/**
	 * The order of the current player for a pay screen. An empty cpRechargeText makes the SDK's
	 * pay screens show their own hint.
	 */
	public static Intent payIntent(Class<? extends Activity> screen) {
		// The game activity is null after the game exits, as GameTest checks. Call this only while
		// the game runs.
		Intent intent = new Intent(garvivik.getGarvivikActivity(), screen);
		// fromId carries the sub-channel id. GameTest expects "250".
		intent.putExtra("fromId", ChanelConfig.getSubChanelId());
		intent.putExtra("uid", ChanelConfig.getOpenID());
		intent.putExtra("areaId", ChanelConfig.getServerID());
		intent.putExtra("areaName", ChanelConfig.getServerName());
		intent.putExtra("roleId", ChanelConfig.getRolerId());
		intent.putExtra("callbackInfo", ChanelConfig.getCpInfo());
		intent.putExtra("cpRechargeText", "");
		return intent;
	}

	/** Shuts the SDK down with the game. */
	public static void kkkDestory() {
		AppConnect.getInstance().exit(garvivik.getGarvivikActivity());
	}
}
