/*
 * Starts PushService with an explicit intent on the given context; the class is a static helper,
 * not an Activity.
 */
package com.garvivik.push;

import android.content.Context;
import android.content.Intent;

import standin.push.PushService;

/**
 * Starts the game's push service.
 */
public class PushActivity {

	public static void startPushService(Context context) {
		context.startService(new Intent(context, PushService.class));
	}
}
