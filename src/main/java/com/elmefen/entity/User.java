/*
 * A plain mutable holder of 27 text fields, each with one getter and one setter that read or write
 * it directly, with no checks or conversion. The class and all its accessors are final, so no
 * subclass can change how a value is stored or read. Nothing is synchronized, so one instance
 * shared between threads needs outside locking.
 */
package com.elmefen.entity;

/**
 * An account user as the account server and the stored session hold it, with the device details
 * sent along and the result code of the last request. Every field starts as null until its setter
 * is called.
 */
public final class User {
	/**
	 * Values that look numeric or boolean, such as score, timestamp, isAuto or hasSdCard, are kept
	 * as strings too; nothing in this class parses them, so "1", "true" and "" stay distinct
	 * values.
	 */
	private String mobile;
	private String status;
	private String secret;
	private String token;
	private String weiboId;
	private String type;
	private String isView;
	private String score;
	private String email;
	private String phone;
	private String dateline;
	private String initFromid;
	/**
	 * password and newPassword are separate fields, so one object can carry both the current and
	 * the new value at once.
	 */
	private String password;
	private String name;
	private String uid;
	private String newPassword;
	private String screen;
	private String hasSdCard;
	private String sysVersion;
	private String netType;
	private String operators;
	private String phoneType;
	/**
	 * Each setResultCode call replaces the previous code, so only the result of the latest request
	 * is kept.
	 */
	private String resultCode;
	private String activateFlag;
	/**
	 * sign and timestamp are stored as given; this class neither computes nor checks a signature
	 * over the other fields.
	 */
	private String sign;
	private String isAuto;
	private String timestamp;

	/**
	 * Getters hand back the stored reference as is, null included, so callers must handle a field
	 * that was never set.
	 */
	public final String getIsAuto() {
		return this.isAuto;
	}

	/**
	 * Setters take any string, including null or empty, and simply replace the previous value.
	 */
	public final void setIsAuto(String value) {
		this.isAuto = value;
	}

	public final String getResultCode() {
		return this.resultCode;
	}

	public final void setActivateFlag(String value) {
		this.activateFlag = value;
	}

	public final String getActivateFlag() {
		return this.activateFlag;
	}

	public final void setTimestamp(String value) {
		this.timestamp = value;
	}

	public final String getTimestamp() {
		return this.timestamp;
	}

	public final void setSign(String value) {
		this.sign = value;
	}

	public final String getSign() {
		return this.sign;
	}

	public final void setResultCode(String value) {
		this.resultCode = value;
	}

	public final String getPhoneType() {
		return this.phoneType;
	}

	public final void setPhoneType(String value) {
		this.phoneType = value;
	}

	public final String getOperators() {
		return this.operators;
	}

	public final void setOperators(String value) {
		this.operators = value;
	}

	public final String getNetType() {
		return this.netType;
	}

	public final void setNetType(String value) {
		this.netType = value;
	}

	public final String getSysVersion() {
		return this.sysVersion;
	}

	public final void setSysVersion(String value) {
		this.sysVersion = value;
	}

	public final String getHasSdCard() {
		return this.hasSdCard;
	}

	public final void setHasSdCard(String value) {
		this.hasSdCard = value;
	}

	public final String getScreen() {
		return this.screen;
	}

	public final void setScreen(String value) {
		this.screen = value;
	}

	public final String getNewPassword() {
		return this.newPassword;
	}

	public final void setNewPassword(String value) {
		this.newPassword = value;
	}

	public final String getUid() {
		return this.uid;
	}

	public final void setUid(String value) {
		this.uid = value;
	}

	public final String getName() {
		return this.name;
	}

	public final void setName(String value) {
		this.name = value;
	}

	public final String getPassword() {
		return this.password;
	}

	public final void setPassword(String value) {
		this.password = value;
	}

	public final String getInitFromid() {
		return this.initFromid;
	}

	public final void setInitFromid(String value) {
		this.initFromid = value;
	}

	public final String getDateline() {
		return this.dateline;
	}

	public final void setDateline(String value) {
		this.dateline = value;
	}

	public final String getPhone() {
		return this.phone;
	}

	public final void setPhone(String value) {
		this.phone = value;
	}

	public final String getEmail() {
		return this.email;
	}

	public final void setEmail(String value) {
		this.email = value;
	}

	public final String getScore() {
		return this.score;
	}

	public final void setScore(String value) {
		this.score = value;
	}

	public final String getIsView() {
		return this.isView;
	}

	public final void setIsView(String value) {
		this.isView = value;
	}

	public final String getType() {
		return this.type;
	}

	public final void setType(String value) {
		this.type = value;
	}

	public final String getWeiboId() {
		return this.weiboId;
	}

	public final void setWeiboId(String value) {
		this.weiboId = value;
	}

	public final String getToken() {
		return this.token;
	}

	public final void setToken(String value) {
		this.token = value;
	}

	public final String getSecret() {
		return this.secret;
	}

	public final void setSecret(String value) {
		this.secret = value;
	}

	public final String getStatus() {
		return this.status;
	}

	public final void setStatus(String value) {
		this.status = value;
	}

	public final String getMobile() {
		return this.mobile;
	}

	public final void setMobile(String value) {
		this.mobile = value;
	}
}
