/*
 * Defines integer codes for share failures and turns a code into a localized message through
 * string resources. The constructor keeps a code per instance, while getErrorString is static and
 * needs only a Context and a code.
 */
package com.evrinix.ccser.share;

import android.content.Context;

import com.evrinix.ccser.R;

public class ErrorMessage {

	private int mErrorCode;

	/**
	 * 未知错误
	 */
	public static final int UNKNOWN = 0;
	/**
	 * 版本号过低
	 */
	public static final int LOW_VERSION = 1;
	/**
	 * context问题
	 */
	public static final int CONTEXT_ERROR = 2;
	/**
	 * 认证错误
	 */
	public static final int AUTH_ERROR = 3;
	/**
	 * 错误的数据
	 */
	public static final int WRONG_DATA = 4;
	/**
	 * 未安装app
	 */
	public static final int NONE_INSTALL_APP = 5;
	/**
	 * 不支持当前类型分享
	 */
	public static final int UN_SUPPORT = 6;

	public ErrorMessage(int errorCode) {
		mErrorCode = errorCode;
	}

	/**
	 * Each known code maps to its own string resource. UNKNOWN (0) has a resource distinct from
	 * the fallback, so only codes outside 0 to 6 reach share_code_default; for example, 9 gives
	 * that default text. Every branch calls getString, so context must be non-null.
	 */
	public static String getErrorString(Context context, int errorCode) {
		String error = null;
		switch (errorCode) {
			case LOW_VERSION:
				error = context.getString(R.string.share_code_1);
				break;
			case CONTEXT_ERROR:
				error = context.getString(R.string.share_code_2);
				break;
			case AUTH_ERROR:
				error = context.getString(R.string.share_code_3);
				break;
			case WRONG_DATA:
				error = context.getString(R.string.share_code_4);
				break;
			case NONE_INSTALL_APP:
				error = context.getString(R.string.share_code_5);
				break;
			case UN_SUPPORT:
				error = context.getString(R.string.share_code_6);
				break;
			case UNKNOWN:
				error = context.getString(R.string.share_code_0);
				break;
			default:
				error = context.getString(R.string.share_code_default);
				break;
		}
		return error;
	}
}
