/*
 * Fragment host with a title bar from its own layout, where the title comes from the intent and
 * the bar's back action goes through the activity's back handling. createIntent always names the
 * instance, by default after the fragment class, so a second launch for the same fragment finishes
 * the first.
 */
package com.evrinix.component.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.evrinix.component.R;
import com.evrinix.component.views.AppTitleBar;

public class TitleBarFragmentActivity extends CommonFragmentActivity implements OnBackStackListener {
    protected AppTitleBar mTitleBar;

    /**
     * 创建以Fragment类名为activityName的Intent
     */
    public static Intent createIntent(Context context, String title,
                                      Bundle args, Class<? extends Fragment> clazz) {
        return createIntent(context, title, null, args, clazz);
    }

    public static Intent createIntent(Context context, String title,
                                      String activityName, Bundle args, Class<? extends Fragment> clazz) {
        Intent intent = new Intent(context, TitleBarFragmentActivity.class);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null-checked because a subclass may supply a layout that has no title bar view.
        mTitleBar = findViewById(R.id.titlebar);
        if (null != mTitleBar) {
            mTitleBar.setBackListener(this);
            mTitleBar.setTitle(getIntent().getStringExtra("extra.title"));
        }
    }

    public AppTitleBar getTitleBar() {
        return mTitleBar;
    }

    @Override
    protected int getMainLayoutResourceId() {
        return R.layout.activity_fragment;
    }

    /**
     * Always reports the event as consumed after running onBackPressed, which still lets the
     * hosted fragment handle it first through CommonFragmentActivity.
     */
    @Override
    public boolean onBackStack() {
        this.onBackPressed();
        return true;
    }
}
