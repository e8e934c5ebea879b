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
		Activity activity = garvivik.getGarvivikActivity();
		Intent intent = new Intent(activity, PayActivity.class);
		intent.putExtra("fromId", ChanelConfig.getSubChanelId());
		intent.putExtra("uid", ChanelConfig.getOpenID());
		intent.putExtra("areaId", ChanelConfig.getServerID());
		intent.putExtra("areaName", ChanelConfig.getServerName());
		intent.putExtra("roleId", ChanelConfig.getRolerId());
		intent.putExtra("callbackInfo", ChanelConfig.getCpInfo());
		activity.startActivity(intent);
	}

	/** Shuts the SDK down with the game. */
	public static void kkkDestory() {
		AppConnect.getInstance().exit(garvivik.getGarvivikActivity());
	}
}
