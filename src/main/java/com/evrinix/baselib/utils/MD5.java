/*
 * Hashes UTF-8 text with MD5 and renders the sixteen digest bytes as hex.
 */
package com.evrinix.baselib.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class MD5 {

    /**
     * 字符串（UTF-8）的 MD5，32 位小写十六进制。
     */
    public static String computeMd5HexString(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(32);
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte such as -1 into 255, printed "ff", so
                // each byte gives exactly two digits.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
