/*
 * Carries a user id, an int timestamp and a sign string; the setters are final, while the getters
 * can still be overridden by subclasses.
 */
package com.elmefen.entity;

public class UserInfo {
	private String uid;
	private int timestamp;
	private String sign;

	public final void setTimestamp(int timestamp) {
		this.timestamp = timestamp;
	}

	public final void setUid(String uid) {
		this.uid = uid;
	}

	public final void setSign(String sign) {
		this.sign = sign;
	}

	public String getSign() {
		return this.sign;
	}

	public int getTimestamp() {
		return this.timestamp;
	}

	public String getUid() {
		return this.uid;
	}

}
