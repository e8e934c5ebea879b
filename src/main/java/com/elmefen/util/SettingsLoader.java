/*
 * Reads key/value pairs from the "setting.properties" asset into one static Properties, created on
 * first use and reloaded on each call; load errors are only printed.
 */
package com.elmefen.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.Properties;

public final class SettingsLoader {

	// 通过定义properties文件来加载其中的属性值
	private static Properties settings;

	private static Properties loadSettings(Context context) {
		if(settings == null) {
			settings = new Properties();
		}
		
		try {
			AssetManager am = context.getAssets();
			InputStream in = am.open("setting.properties");
			// Reloading into the same instance overwrites matching keys and keeps keys that the
			// new read lacks.
			settings.load(in);
		} catch (Exception e) {
			e.printStackTrace();
		}

		
		return settings;
	}
}
