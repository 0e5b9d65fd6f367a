/*
 * Build switches; isDebug is true only when ONLINE_SERVER differs from 1, so here it returns
 * false.
 */
package com.evrinix.commonlibrary;

public class AppConfig {
	// 启用线上服务器修改这里的值
	public static final int ONLINE_SERVER = 1;

	public static final boolean DEBUG_LOG = false;

	public static final boolean STAT_REPORT_ENABLED = true;

	public static boolean isDebug() {
		return ONLINE_SERVER == 1 ? false : true;
	}
}
