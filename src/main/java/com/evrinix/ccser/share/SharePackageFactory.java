/*
 * Maps each ShareType to a new handler. Both QQ types use TencentPackageManager, both WX types use
 * WxPackageManager, and SINA uses WeiboPackageManager. Each instance is given its own type, so one
 * class can serve two targets. Every call builds a new object, and a null shareType throws
 * NullPointerException at the switch.
 */
package com.evrinix.ccser.share;

import com.evrinix.ccser.share.sina.WeiboPackageManager;
import com.evrinix.ccser.share.tencent.TencentPackageManager;
import com.evrinix.ccser.share.wxapi.WxPackageManager;

public class SharePackageFactory {
	public static ISharePackageManager getSharePackageManager(ShareManager.ShareType shareType) {
		ISharePackageManager value = null;
		switch (shareType) {
			case QQ_QZONE:
				value = new TencentPackageManager(ShareManager.ShareType.QQ_QZONE);
				break;
			case QQ_FRIEND:
				value = new TencentPackageManager(ShareManager.ShareType.QQ_FRIEND);
				break;
			case WX:
				value = new WxPackageManager(ShareManager.ShareType.WX);
				break;
			case WX_TIMELINE:
				value = new WxPackageManager(ShareManager.ShareType.WX_TIMELINE);
				break;
			case SINA:
				value = new WeiboPackageManager(ShareManager.ShareType.SINA);
				break;
		}
		return value;
	}
}
