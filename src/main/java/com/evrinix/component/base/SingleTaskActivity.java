/*
 * Launch target that adds only intent factories pointing at this class; they fill the same
 * instance-name, fragment-class and argument extras that CommonFragmentActivity reads, so it
 * inherits all of its behaviour.
 */
package com.evrinix.component.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class SingleTaskActivity extends CommonFragmentActivity {

	public static Intent createIntent(Context context, Bundle args, Class<? extends Fragment> clazz) {
		return createIntent(context, null, args, clazz);
	}

	public static Intent createIntent(Context context, String uniqueId,
									  Bundle args, Class<? extends Fragment> clazz) {
		Intent intent = new Intent(context, SingleTaskActivity.class);
		if (null != uniqueId) {
			intent.putExtra("extra.activityname", uniqueId);
		}
		intent.putExtra("extra.fragcls", clazz);
		if (null != args) {
			intent.putExtras(args);
		}

		return intent;
	}
}
