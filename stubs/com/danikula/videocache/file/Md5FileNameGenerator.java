// Stand-in for AndroidVideoCache's Md5FileNameGenerator: cache file name = MD5 of the url (+ its short extension).
package com.danikula.videocache.file;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Md5FileNameGenerator {
    public String generate(String url) {
        String name;
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            name = String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        int dot = url.lastIndexOf('.'), slash = url.lastIndexOf('/');
        // A dot right after the last slash gives no extension here; the library's check accepts
        // it.
        String ext = dot > slash + 1 && url.length() - dot - 1 <= 4 ? url.substring(dot + 1) : "";
        return ext.isEmpty() ? name : name + "." + ext;
    }
}
