/*
 * Resolves resource ids by name at run time through the context given to setContext, grouped in
 * nested layout, id, string and drawable classes. Each nested class looks up all its ids once,
 * when it is first used, so setContext must come before any of them is touched; with no context
 * set the lookup throws a NullPointerException, and a later setContext does not refresh ids
 * already read.
 */
package com.garvivik.pay;

import android.content.Context;

/**
 * Resource ids of the game's pay screen, looked up by name through the context set here.
 */
public final class Y {
	private static Context context;

	public static Context getContext() {
		return context;
	}

	public static void setContext(Context context) {
		Y.context = context;
	}

	/**
	 * getIdentifier returns 0 for a name that is not in the resources, so a renamed resource
	 * becomes id 0 here rather than an error.
	 */
	private static int find(String name, String type) {
		// Looks in context.getPackageName(), so the resources must be packaged in the app whose
		// context was set.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	/**
	 * These fields are static finals filled by method calls, not compile-time constants, so they
	 * cannot serve as switch case labels.
	 */
	public static final class layout {
		public static final int yeah_zfb = find("yeah_zfb", "layout");
		public static final int yeah_popuwindow = find("yeah_popuwindow", "layout");
	}

	public static final class id {
		public static final int yeah_zfb_return = find("yeah_zfb_return", "id");
		public static final int yeah_zfb_ok = find("yeah_zfb_ok", "id");
		public static final int yeah_zfb_content = find("yeah_zfb_content", "id");
		public static final int yeah_zfb_money_et = find("yeah_zfb_money_et", "id");
		public static final int yeah_zfb_money_btn = find("yeah_zfb_money_btn", "id");
		public static final int yeah_zfb_ok2 = find("yeah_zfb_ok2", "id");
		public static final int yeah_zfb_cancel = find("yeah_zfb_cancel", "id");
		public static final int yeah_button_01_01 = find("yeah_button_01_01", "id");
		public static final int yeah_button_01_02 = find("yeah_button_01_02", "id");
		public static final int yeah_button_01_03 = find("yeah_button_01_03", "id");
		public static final int yeah_button_01_04 = find("yeah_button_01_04", "id");
		public static final int yeah_button_02_01 = find("yeah_button_02_01", "id");
		public static final int yeah_button_02_02 = find("yeah_button_02_02", "id");
		public static final int yeah_button_02_03 = find("yeah_button_02_03", "id");
		public static final int yeah_button_02_04 = find("yeah_button_02_04", "id");
		public static final int yeah_button_03_01 = find("yeah_button_03_01", "id");
		public static final int yeah_button_03_02 = find("yeah_button_03_02", "id");
		public static final int yeah_button_03_03 = find("yeah_button_03_03", "id");
		public static final int yeah_button_03_04 = find("yeah_button_03_04", "id");
		public static final int yeah_button_04_01 = find("yeah_button_04_01", "id");
		public static final int yeah_button_04_02 = find("yeah_button_04_02", "id");
		public static final int yeah_button_04_03 = find("yeah_button_04_03", "id");
		public static final int yeah_button_04_04 = find("yeah_button_04_04", "id");
	}

	public static final class string {
		public static final int yeah_zhi_fu_bao_content = find("yeah_zhi_fu_bao_content", "string");
	}

	public static final class drawable {
		public static final int yeah_money_btn_bg_off = find("yeah_money_btn_bg_off", "drawable");
	}
}
