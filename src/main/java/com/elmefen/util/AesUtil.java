/*
 * Encrypts strings with AES into uppercase hex and decrypts such hex back. The key string's bytes
 * are used directly as the AES key, under the provider's default "AES" transformation.
 * encryptToHex and decryptHex each create their own Cipher per call and convert through toHexUpper
 * and hexToBytes. Both return null after logging if anything throws, whereas the private
 * byte-level helpers let exceptions escape.
 */
package com.elmefen.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtil {
	private static final String ALGORITHM_NAME = "AES";
	private static final String ALGORITHM = "AES";

	private static String toHexUpper(byte[] b) {
		String result = "";
		for (int i = 0; i < b.length; i++) {
			// Masking with 0xFF turns a negative byte into 0 to 255 first. Single digits get a
			// leading zero, so byte 0x0A becomes "0a" and finally "0A".
			String hex = Integer.toHexString(b[i] & 0xFF);
			if (hex.length() == 1) {
				result += '0' + hex;
			} else {
				result += hex;
			}

		}
		return result.toUpperCase();
	}

	private static byte[] encryptBytes(byte[] content, String key)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		Cipher c = Cipher.getInstance(ALGORITHM_NAME);
		c.init(Cipher.ENCRYPT_MODE,
				new SecretKeySpec(key.getBytes(), ALGORITHM));
		return c.doFinal(content);
	}

	private static byte[] hexToBytes(byte[] hex){ 
        // Hex text must have an even length, since each output byte consumes two characters.
        if (hex.length % 2 != 0) { 
            throw new IllegalArgumentException(""); 
        } 
        byte[] result = new byte[hex.length / 2]; 
        for (int i = 0 ; i < hex.length; i += 2) { 
            String byteString = new String(hex, i, 2); 
            // Each pair is read in base 16, so "1F" gives 31 and "FF" gives 255, which casts to
            // the byte -1.
            result[i / 2] = (byte) Integer.parseInt(byteString, 16); 
        } 
        return result; 
    } 
	
	private static byte[] decryptBytes(byte[] sourceBytes, String key)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
			Cipher c = Cipher.getInstance(ALGORITHM_NAME);
			c.init(Cipher.DECRYPT_MODE,
					new SecretKeySpec(key.getBytes(), ALGORITHM));
		return c.doFinal(sourceBytes);
	}
	
	public final String decryptHex(String content, String key){
		String result = null;
		try {
				byte[] byteContent = hexToBytes(content.getBytes());
				Cipher c = Cipher.getInstance(ALGORITHM_NAME);
				// The key's byte length must be 16, 24 or 32 for AES. Any other length makes init
				// throw, and the method returns null.
				byte[] byteKey = key.getBytes();
				c.init(Cipher.DECRYPT_MODE,
						new SecretKeySpec(byteKey, ALGORITHM));
				byte[] tempByte = c.doFinal(byteContent);
				// Decoding uses the platform default charset, the same one getBytes uses in
				// encryptToHex, so a round trip relies on both running under the same charset.
				result = new String(tempByte);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.info(ALGORITHM_NAME, "");
		}
		return result;
	}

	public final String encryptToHex(String content, String key) {
		String result = null;
		try {
				byte[] byteContent = content.getBytes();
				Cipher c = Cipher.getInstance(ALGORITHM_NAME);
				c.init(Cipher.ENCRYPT_MODE,
						new SecretKeySpec(key.getBytes(), ALGORITHM));
				// Ciphertext is always a whole number of AES blocks, so the hex output length is a
				// multiple of 32.
				result = toHexUpper(c.doFinal(byteContent));
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.info(ALGORITHM_NAME, "");
		}
		return result;
	}

}
