/*
 * Title-bar fragment host whose intent factories always set an instance name, so each launch
 * replaces a live instance with the same name.
 */
package com.evrinix.component.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

/**
 * activity has a title bar
 */
public class SingleTaskTitleActivity extends TitleBarFragmentActivity {

	/**
	 * 创建以Fragment类名为activityName的Intent
	 */
	public static Intent createIntent(Context context, String title,
			Bundle args, Class<? extends Fragment> clazz) {
		return createIntent(context, title, null, args, clazz);
	}

	public static Intent createIntent(Context context, String title,
			String activityName, Bundle args, Class<? extends Fragment> clazz) {
		Intent intent = new Intent(context, SingleTaskTitleActivity.class);
		// An empty or null name falls back to the fragment class name, so launching the same
		// fragment twice finishes the first activity.
		intent.putExtra("extra.activityname",
				TextUtils.isEmpty(activityName) ? clazz.getName()
						: activityName);
		intent.putExtra("extra.fragcls", clazz);
		intent.putExtra("extra.title", title);
		if (null != args) {
			intent.putExtras(args);
		}
		return intent;
	}
}
