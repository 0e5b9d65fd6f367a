/*
 * Hashes text through the shared MD5 helper, so equal texts always give equal digests.
 */
package com.evrinix.commonlibrary;

import com.evrinix.baselib.utils.MD5;

/**
 * 内容摘要，用于判断内容是否变化。
 */
public class HashUtils {

    /** 文本的 MD5（32 位小写十六进制），null 按空串计 */
    public static String hash(String text) {
        return MD5.computeMd5HexString(text == null ? "" : text);
    }
}
