package com.garvivik.pay;

/**
 * The native game's side of the bridge: what the Java side reports to the game.
 */
public class hjPay {

	/** A login finished: the result code, the open id and the channel ids. */
	public static native void notifyLoginResult(int code, String openId, String chanelId, String subChanelId);

	/** The text of a bug report. */
	public static native void notifyBugInfo(String bugInfo);

	/** The text typed into the input dialog opened for id. */
	public static native void notifyInputResult(int id, String text);
}
