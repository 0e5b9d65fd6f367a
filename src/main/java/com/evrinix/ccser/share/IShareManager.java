/*
 * Sets out what a share coordinator provides. A caller shares either a ready model or a raw model
 * plus a target type. Activity results and destruction are forwarded to whichever platform handler
 * was used last, and the handlers can be listed by position. ShareManager implements it, and
 * ShareFactory returns it.
 */
package com.evrinix.ccser.share;

import android.content.Context;
import android.content.Intent;

import com.evrinix.ccser.share.model.BaseShareModel;
import com.evrinix.ccser.share.model.OriginalShareModel;

public interface IShareManager {

	public void shareTo(Context context, BaseShareModel model);

	public void shareTo(Context context, OriginalShareModel model, ShareManager.ShareType shareType);

	public void onActivityResult(int requestCode, int resultCode, Intent data);

	public void onDestory();

	public boolean isInstall(Context context, ShareManager.ShareType shareType);

	public int getCount();

	public String getReportString(ShareManager.ShareType shareType);

	public ISharePackageManager get(int position);
}
