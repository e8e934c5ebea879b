/*
 * Creates and checks RSA signatures over UTF-8 text, with keys and signatures carried as Base64.
 * sign decodes a PKCS#8 private key, signs the content and Base64-encodes the bytes. verify
 * decodes an X.509 public key and the Base64 signature and checks the content against them. Both
 * catch every exception, so sign returns null and verify returns false on any failure.
 * PayResultVerifier relies on verify.
 */
package com.elmefen.pay.util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * RSA签名处理接口.
 * 
 */
public final class RsaSignature {
	
    /**
     * 默认密钥串.
     */
    private static String defaultKey = "";

    /**
     * 签名工具. 
     * @param content
     *            签名内容
     * @param privateKeyStr
     *            字符串形式的私钥
     * @return 编码后的签名内容字符串
     */
	public static String sign(String content, String privateKeyStr) {
		String signedString = null;

		try {

			// The private key string must be Base64 of PKCS#8 bytes; anything else makes
			// generatePrivate throw, which yields null.
			PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
					Base64Util.decode(privateKeyStr));

			KeyFactory keyf = KeyFactory.getInstance("RSA");
			PrivateKey priKey = keyf.generatePrivate(priPKCS8);

            Signature signature = Signature
					.getInstance("");

			signature.initSign(priKey);
            signature.update(content.getBytes("utf-8"));

			byte[] signed = signature.sign();

			signedString = Base64Util.encode(signed);

        } catch (Exception e) {
			e.printStackTrace();
		}

		return signedString;
	}

    /**
     * 验证签名.
     * 
     * @param content
     *            内容字符串
     * @param signedString
     *            base64处理后的签名字符串
     * @param publicKey
     *            字符串形式的公钥
     * @return 验证是否成功的布尔结果
     */
	public static boolean verify(String content, String signedString,
			String publicKey) {
		boolean verify = false;
		try {
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");

			// The public key string must be Base64 of an X.509 SubjectPublicKeyInfo encoding.
			byte[] encodedKey = Base64Util.decode(publicKey);
			PublicKey pubKey = keyFactory
					.generatePublic(new X509EncodedKeySpec(encodedKey));

            Signature signature = Signature
					.getInstance("");

			signature.initVerify(pubKey);
			signature.update(content.getBytes("utf-8"));

			// Returns false either on a signature mismatch or on a signature that fails to decode.
			verify = signature.verify(Base64Util.decode(signedString));

		} catch (Exception e) {
			e.printStackTrace();
		}

		return verify;
	}
}
