package com.evrinix.ccser.util;

/**
 * 时间的描述文字（如“3分钟前”），同 baselib.utils.timeutil.FormatUtils。
 */
public class FormatUtils extends com.evrinix.baselib.utils.timeutil.FormatUtils {
}
