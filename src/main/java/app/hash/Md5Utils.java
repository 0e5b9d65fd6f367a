/*
 * Computes MD5 digests of a stream, a string or a byte array and returns them as lowercase hex,
 * and Base64-encodes bytes on one line. md5String encodes the text as UTF-8 and delegates to
 * md5Bytes, and all digests go through toHex. On failure the stream variant logs and returns null,
 * while the byte variant logs and returns an empty string.
 */
package app.hash;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Base64;

import base.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * hash工具类扩充
 */
public class Md5Utils {

    private static final String ALGORITHM = "MD5";

    /**
     * Stream 文件进行 md5 计算
     *
     * @param inputStream 文件的 Stream
     * @return md5计算后的字符串
     */
    public static String md5Stream(InputStream inputStream) {
        // Message logged for an IOException; replaced when the algorithm is missing.
        String info = "unexpected exception happened";
        Exception exception;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(ALGORITHM);
            // Reads in 32 KB chunks until the end of the stream; the stream is not closed here, so
            // the caller must close it.
            byte[] buffer = new byte[32768];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                messageDigest.update(buffer, 0, len);
            }
            return toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            exception = e;
            info = "Should never happen!";
        } catch (IOException e) {
            exception = e;
        }
        // Reached only after an exception; the digest is abandoned and null is returned.
        Logger.i(ALGORITHM, info, exception);
        return null;
    }

    /**
     * 字符串进行 md5 计算
     *
     * @param string 字符串
     * @return md5计算后的字符串
     */
    public static String md5String(String string) {
        // UTF-8 gives the same digest for the same text whatever the platform's default charset
        // is.
        return md5Bytes(string.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Byte[] 进行 md5 计算
     *
     * @param bytes Byte数组
     * @return md5计算后的字符串
     */
    public static String md5Bytes(byte[] bytes) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(ALGORITHM);
            messageDigest.update(bytes);
            return toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            Logger.i(ALGORITHM, "Should never happen!", e);
        }
        return "";
    }

    /**
     * Byte[]进行base64编码
     *
     * @param bytes Byte数组
     * @return base64计算后的字符串
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static String encodeBase64(byte[] bytes) {
        // NO_WRAP keeps the output on one line with no line breaks.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3',
            '4', '5', '6', '7',
            '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f'
    };

    /**
     * Each byte becomes two characters, high nibble first; the byte 0xAB gives (0xAB & 0xf0) >>> 4
     * = 10, which is 'a', then 0xAB & 0x0f = 11, which is 'b'; masking keeps negative bytes from
     * sign-extending.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder ret = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            ret.append(HEX_DIGITS[(bytes[i] & 0xf0) >>> 4]);
            ret.append(HEX_DIGITS[bytes[i] & 0x0f]);
        }
        return ret.toString();
    }
}
