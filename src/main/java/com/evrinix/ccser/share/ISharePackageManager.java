/*
 * Sets out what a single share-target handler provides. ShareManager calls initManager once when
 * it is constructed. Before a share, it checks isInstalled, then calls buildShareModel to turn an
 * OriginalShareModel into the model this target needs, and finally calls shareTo with a callback
 * that reports the outcome.
 */
package com.evrinix.ccser.share;

import android.content.Context;
import android.content.Intent;

import com.evrinix.ccser.share.model.BaseShareModel;
import com.evrinix.ccser.share.model.OriginalShareModel;

public interface ISharePackageManager {

	void initManager(Context context);

	boolean isInstalled(Context context);

	void shareTo(Context context, BaseShareModel model, IShareResponseCallback callback);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onDestory();

	ShareManager.ShareType getShareType();

	int getShareTextRes();

	int getShareIconRes();

	public BaseShareModel buildShareModel(OriginalShareModel originalShareModel);
}
