package com.evrinix.ccser.util;

/**
 * 软键盘的显示与隐藏，同 component.utils.IMEUtils。
 */
public class IMEUtils extends com.evrinix.component.utils.IMEUtils {
}
