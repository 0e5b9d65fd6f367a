package com.evrinix.ccser.viewutil.emoj;

/**
 * 文字与 \\uXXXX 形式互转（表情等非 ASCII 字符按 UTF-16 编码单元转换后提交）。
 */
public class StringOrUnicode {

    /** 非 ASCII 字符转成 \\uXXXX，如 "a好" -> "a\\u597d" */
    public static String string2Unicode(String string) {
        if (string == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (char c : string.toCharArray()) {
            if (c < 128) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /** \\uXXXX 转回文字，其他字符原样保留 */
    public static String unicode2String(String unicode) {
        if (unicode == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < unicode.length()) {
            if (unicode.startsWith("\\u", i) && i + 6 <= unicode.length()) {
                try {
                    sb.append((char) Integer.parseInt(unicode.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException ignored) {
                }
            }
            sb.append(unicode.charAt(i++));
        }
        return sb.toString();
    }
}
