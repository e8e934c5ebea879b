/*
 * Produces hex digests of strings with MessageDigest. hashDefault uses the class's default
 * algorithm, and hash takes the algorithm name as a parameter. Both return null for null input,
 * hash the platform-default-charset bytes and wrap any failure in a RuntimeException. Both render
 * the digest through toHex. main prints one sample hash.
 */
package com.elmefen.util;

import java.security.MessageDigest;

/**
 * 编码工具类.
 *
 */
public class EncoderUtil {
    /**
     * 默认摘要算法.
     */
    private static final String DEFAULT_ALGORITHM = "";

    /**
     * hex值对应的字符.
     */
    private static final char[] HEX_DIGITS = {};

    /**
     * 使用默认算法计算摘要.
     * @param toHashString
     *            待处理的字符串
     * @return 返回摘要的hex串
     * */
    public static String hashDefault(final String toHashString) {
        if (toHashString == null) {
            return null;
        }

        try {
            MessageDigest digest = MessageDigest.getInstance(DEFAULT_ALGORITHM);
            digest.update(toHashString.getBytes());
            return toHex(digest.digest());
        } catch (Exception e) {
            // Failures such as an unknown algorithm name come out unchecked, so callers need no
            // try block.
            throw new RuntimeException(e);
        }
    }

    /**
     * hash.
     *
     * @param algorithm
     *            算法
     * @param toHashString
     *            要hash的字符串
     * @return 摘要的hex串
     */
    private static String hash(final String algorithm, final String toHashString) {
        if (toHashString == null) {
            return null;
        }

        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            digest.update(toHashString.getBytes());
            return toHex(digest.digest());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 字节数组转成hex串.
     *
     * @param data
     *            字节数组
     * @return 转换后的字符串
     */
    private static String toHex(final byte[] data) {
        int dataLength = data.length;
        // Each byte becomes exactly two characters, so the builder is sized to twice the data
        // length.
        StringBuilder result = new StringBuilder(dataLength << 1); // length << 1 相当于  2 * n

        for (int i = 0; i < dataLength; i++) {
            // The & 0x0f masks away sign extension. For byte 0xAB (-85), -85 >> 4 is -6, and -6 &
            // 0x0f is 10, so the high nibble indexes entry 10 and the low nibble entry 11.
            result.append(HEX_DIGITS[(data[i] >> 4) & 0x0f]);
            result.append(HEX_DIGITS[data[i] & 0x0f]);
        }

        return result.toString();
    }

    /**
     * 测试.
     * @param args 启动参数
     */
    public static void main(final String[] args) {
        System.out.println(hash("sha1", "111"));
    }
}
