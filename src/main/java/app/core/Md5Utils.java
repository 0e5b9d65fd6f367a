/*
 * Computes MD5 digests as hex text, either of a string's bytes or of a file's contents. The three
 * methods are independent and differ in text encoding, hex letter case and failure result: null,
 * an empty string, or an exception.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * md5加密
     *
     * @param text 需要加密的内容
     * @return md5加密后的值
     */
    public static String md5(String text) {
        MessageDigest msgDigest = null;
        try {
            msgDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        // getBytes() uses the platform default charset, so the digest of non-ASCII text depends on
        // it; null text throws NullPointerException.
        msgDigest.update(text.getBytes());
        byte[] bytes = msgDigest.digest();
        StringBuilder buffer = new StringBuilder();
        for (byte b : bytes) {
            // OR-ing with 0x100 forces three hex digits so substring(1) yields a zero-padded pair,
            // e.g. byte 0x0A gives "10a", then "0a".
            buffer.append(Integer.toHexString((0xFF & b) | 0x100).substring(1));
        }
        return buffer.toString();
    }


    public static String md5OfFile(File file) {
        String value = null;
        FileInputStream in = null;

        byte[] buffer = new byte[1024];
        int len;
        MessageDigest md5;
        try {
            if (!file.isFile()) {
                // A missing path or a directory returns an empty string, while a read or digest
                // error returns null through the catch.
                return "";
            }
            md5 = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                md5.update(buffer, 0, len);
            }
            in.close();
            BigInteger bi = new BigInteger(1, md5.digest());
            // Reading the digest as a positive BigInteger and formatting with %032x pads it to 32
            // digits, keeping leading zeros.
            value = String.format("%1$032x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String md5Uppercase(String text) {
        StringBuilder hexString = new StringBuilder(32);
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Hashes UTF-16LE bytes, two per character, so the result differs from md5 for the
            // same text even apart from the uppercase letters.
            byte[] md5Bytes = md.digest(text.getBytes(StandardCharsets.UTF_16LE));
            for (byte b : md5Bytes) {
                String hex = Integer.toHexString(b & 0xFF | 0x100).toUpperCase();
                hexString.append(hex.substring(1, 3));
            }
        } catch (Exception ignored) {
            // Any failure, including null text, yields an empty string.
            return "";
        }
        return hexString.toString();
    }
}
