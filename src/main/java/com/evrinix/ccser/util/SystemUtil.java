package com.evrinix.ccser.util;

/**
 * 手机型号等系统信息，同 component.utils.SystemUtil。
 */
public class SystemUtil extends com.evrinix.component.utils.SystemUtil {
}
