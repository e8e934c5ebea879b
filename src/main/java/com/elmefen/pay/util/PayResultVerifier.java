/*
 * Checks a payment result string through verifySign. It takes the result field from the
 * ";"-separated parameters and treats the text before "&sign_type=" as the signed content. It
 * requires sign_type to be RSA and passes the sign value to RsaSignature.verify. It returns 2 when
 * the signature checks out, 1 for a non-RSA type or a failed check, and 0 when any parsing step
 * throws.
 */
package com.elmefen.pay.util;

import org.json.JSONObject;

/**
 * 与支付结果有关的参数解析.
 * 
 */
public class PayResultVerifier {
	/** 签名参数不合法. */
	private static int STATUS_INVALID = 1;
	/** 签名参数合法. */
	private static int STATUS_VALID = 2;
	/** 签名参数验证错误. */
	private static int STATUS_ERROR = 0;
	/** 支付返回结果. */
	private String resultData;

	public PayResultVerifier() {
	}

	public PayResultVerifier(String result) {
		this.resultData = result;
	}

    public final int verifySign() {

		int ret = STATUS_INVALID;
		try {
            JSONObject json = com.elmefen.pay.util.DialogHelper.parseParams(
                    resultData, ";");
			String result = json.getString("result");

			// Drops the first and last characters of the result. For example, a 12-character
			// result keeps characters 1 through 10. A result shorter than two characters throws,
			// which yields 0.
			String value = result.substring(1, result.length() - 1);

            // 提取签名前的原始数据
            int q1 = value.indexOf("&sign_type=");
			// If "&sign_type=" is absent, q1 is -1 and substring throws, so the method returns 0
			// rather than 1.
			String signedString = value.substring(0, q1);

            JSONObject valueJson = com.elmefen.pay.util.DialogHelper.parseParams(value, "&");
			String sign_type = valueJson.getString("sign_type");
			// Quotes are stripped from sign_type and sign before use, so a quoted "RSA" still
			// passes the type check.
			sign_type = sign_type.replace("\"", "");

			String signature = valueJson.getString("sign");
			signature = signature.replace("\"", "");

			if (!sign_type.equalsIgnoreCase("RSA")) {
				return ret;
			}
            if (!RsaSignature.verify(signedString, signature, "")) {
                return ret;
			}

			ret = STATUS_VALID;
		} catch (Exception e) {
			ret = STATUS_ERROR;
			e.printStackTrace();
		}

		return ret;
	}

}
