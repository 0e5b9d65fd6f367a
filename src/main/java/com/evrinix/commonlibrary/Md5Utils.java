/*
 * MD5 helpers that return hex strings. password2MD5 hashes UTF-16LE text into uppercase hex.
 * md5Digest hashes the platform-default encoding into lowercase hex. md5File streams a file
 * through the digest in 1024-byte chunks. The methods share no state and report failure
 * differently: password2MD5 returns "", md5Digest returns null, and md5File returns "" for a
 * non-file and null for any exception.
 */
package com.evrinix.commonlibrary;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * Md5加密算法
     */
    public static String password2MD5(String password) {
        StringBuilder builder = new StringBuilder(32);
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Each byte is masked to 0..255 and OR-ed with 0x100 so toHexString always gives three
            // digits; chars 1..3 keep a zero-padded pair, e.g. 0x0A gives 10A, then 0A.
            for (byte b : digest.digest(password.getBytes(StandardCharsets.UTF_16LE)))
                builder.append(Integer.toHexString(b & 0xFF | 0x100).toUpperCase().substring(1, 3));
        } catch (Exception e) {
            return "";
        }
        return builder.toString();
    }

    /**
     * 对数据进行md5 加密
     *
     * @param pwd
     * @return
     */
    public static String md5Digest(String pwd) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(pwd.getBytes());
            byte[] result = digest.digest();

            StringBuilder sb = new StringBuilder();
            for (byte b : result) {
                int number = b & 0xff;
                // The same padding trick in lowercase: byte -1 becomes 0xff, OR 0x100 gives 1ff,
                // and substring(1) leaves ff.
                String str = Integer.toHexString(number | 0x100).substring(1);
                sb.append(str);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * 获取文件md5值
     *
     * @param appFile
     * @return
     */
    public static String md5File(File appFile) {
        byte[] buffer = new byte[1024];
        //存储java计算出的md5值，为本地计算值，如果文件有改动，此值会变化
        MessageDigest localDigest;
        String localHex = null;
        int len = 0;

        try {
            if (appFile.isFile()) {//判断是一个文件
                //获取 MessageDigest 实例
                localDigest = MessageDigest.getInstance("MD5");
                //获取文件流
                FileInputStream in = new FileInputStream(appFile);
                //循环读取文件
                while ((len = in.read(buffer, 0, 1024)) != -1) {
                    // Only the len bytes actually read are fed in, so the final short chunk does
                    // not hash leftover bytes from the previous read.
                    localDigest.update(buffer, 0, len);
                }
                //关闭文件流
                in.close();
                //计算Java Md5
                localHex = String.format("%1$032x", new BigInteger(1, localDigest.digest()));
            } else {
                //文件类型不正确
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // The digest was read as a positive BigInteger and formatted with %032x, which puts back
        // leading zero bytes the number would drop, giving exactly 32 lowercase hex chars.
        return localHex;
    }
}
