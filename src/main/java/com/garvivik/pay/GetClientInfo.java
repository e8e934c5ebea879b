package com.garvivik.pay;

import android.content.Context;

import com.elmefen.ResourceHelper;
import com.elmefen.entity.SessionInfo;
import com.elmefen.util.DeviceUtil;

/**
 * The client's channel information, read from the SDK's config file res/raw/yeah_config.xml.
 */
public class GetClientInfo {
	/**
	 * setContext must run before getFromid, which reads this field.
	 */
	private static Context context;

	public static void setContext(Context context) {
		GetClientInfo.context = context;
		// The config parser finds its file through the SDK's resource context.
		if (ResourceHelper.getContext() == null) {
			ResourceHelper.setContext(context);
		}
	}

	/**
	 * The channel's from-id, the yeah_initFromid meta-data; null when the file cannot be read.
	 */
	public static String getFromid() {
		// The config is parsed again on every call. Nothing is cached.
		SessionInfo info = DeviceUtil.parseConfig(context);
		return info == null ? null : info.getInitFromid();
	}
}
