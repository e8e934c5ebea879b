/*
 * Holds an order's fields as plain strings, each written and read straight through with no checks
 * or conversion. Several getters read a field under a different name than its setter: amount is
 * read by getTotalFee, cardNumber by getCardSn, payType by getCardType, data by getTn and code by
 * getStatusCode.
 */
package com.elmefen.pay.model;

/**
 * Order fields sent to the payment server and the answers it gives back. Amounts are in cents.
 */
public final class OrderInfo {
	private String code;
	/**
	 * Kept as text in cents, so a price of 6.00 is stored as "600"; nothing here converts from a
	 * decimal amount or checks the digits.
	 */
	private String amount;
	private String cardNumber;
	private String cardPassword;
	private String payType;
	private String content;
	private String data;
	private String mobile;
	private String type;
	private String key;
	private String orderId;
	/**
	 * Stored as given; this class does not compute the signature or check it against the other
	 * fields.
	 */
	private String sign;
	private String uid;
	private String fromId;
	private String areaId;
	private String areaName;
	private String roleId;
	private String callbackInfo;

	/** Server status code. */
	public void setCode(String code) {
		this.code = code;
	}

	public String getStatusCode() {
		return code;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * Returns exactly what setAmount stored, for example "600" after setAmount("600"), and null
	 * before any call.
	 */
	public String getTotalFee() {
		return amount;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getCardSn() {
		return cardNumber;
	}

	public void setCardPassword(String cardPassword) {
		this.cardPassword = cardPassword;
	}

	public String getCardPassword() {
		return cardPassword;
	}

	/** Card kind. */
	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getCardType() {
		return payType;
	}

	/** The wallet's order info, URL-encoded. */
	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	/** The bank-card plugin's transaction number. */
	public void setData(String data) {
		this.data = data;
	}

	/**
	 * Returns what setData stored, and null until setData is called.
	 */
	public String getTn() {
		return data;
	}

	/** Device id. */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMobile() {
		return mobile;
	}

	public String getType() {
		return type;
	}

	public String getKey() {
		return key;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getSign() {
		return sign;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUid() {
		return uid;
	}

	public void setFromId(String fromId) {
		this.fromId = fromId;
	}

	public String getFromId() {
		return fromId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setCallbackInfo(String callbackInfo) {
		this.callbackInfo = callbackInfo;
	}

	public String getCallbackInfo() {
		return callbackInfo;
	}
}
