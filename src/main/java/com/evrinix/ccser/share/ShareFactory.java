/*
 * Returns a new ShareManager on every call, and that manager creates and initialises its platform
 * handlers with the given context.
 */
package com.evrinix.ccser.share;

import android.content.Context;

public class ShareFactory {
	public static IShareManager getShareManager(Context context) {
		return new ShareManager(context);
	}
}
