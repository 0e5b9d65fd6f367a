/*
 * Hosts a single fragment whose class travels in the launching intent. createIntent stores an
 * optional instance name, the fragment class and any extra arguments. onCreate reads the name
 * before the base onCreate so that the single-instance check sees it, then loads the fragment into
 * the default container and gives it the intent extras as arguments. Key and back events go to the
 * fragment first, then to a full-screen video window, before the base handling runs.
 */
package com.evrinix.component.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * commonFragment容器Activity
 */
public class CommonFragmentActivity extends BaseFragmentActivity {
    protected Fragment mFragment;

    public static Intent createIntent(Context context, Bundle args, Class<? extends Fragment> clazz) {
        return createIntent(context, null, args, clazz);
    }

    public static Intent createIntent(Context context, String uniqueId,
                                      Bundle args, Class<? extends Fragment> clazz) {
        Intent intent = new Intent(context, CommonFragmentActivity.class);
        if (null != uniqueId) {
            intent.putExtra("extra.activityname", uniqueId);
        }
        // Class objects are Serializable, so the fragment class can travel as an extra and is cast
        // back in onCreate.
        intent.putExtra("extra.fragcls", clazz);
        if (null != args) {
            intent.putExtras(args);
        }

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, which registers the activity under mActivityName.
        mActivityName = getIntent().getStringExtra("extra.activityname");
        super.onCreate(savedInstanceState);
        // load fragment
        mFragment = loadFragment((Class<? extends Fragment>) getIntent().getSerializableExtra("extra.fragcls"));

        // pass on the extra
        Bundle args = getIntent().getExtras();
        // Arguments are attached only if the fragment has none, and the whole extras bundle, the
        // routing extras included, becomes those arguments.
        if (null != args && mFragment.getArguments() == null) {
            mFragment.setArguments(args);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A BaseFragment can consume a key by returning true; otherwise the base activity handles
        // it.
        if (getFragment() instanceof BaseFragment) {
            boolean b = ((BaseFragment) getFragment()).onKeyDown(keyCode, event);
            if (b){
                return true;
            }else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public Fragment getFragment() {
        return mFragment;
    }

    @Override
    public void onBackPressed() {
        // A fragment implementing OnBackStackListener that returns true stops the back press here;
        // next an open full-screen video is closed, and only after both does the activity finish.
        if (null != mFragment && mFragment instanceof OnBackStackListener
                && ((OnBackStackListener) mFragment).onBackStack()) {
            return;
        }
        if (GSYVideoManager.backFromWindowFull(getContext())) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        mFragment = null;

        super.onDestroy();
    }
}
