/*
 * Fragment host whose layout adds a background image and a view that holds space for the status
 * bar. Its intent factories mirror those of CommonFragmentActivity but target this class.
 */
package com.evrinix.component.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.evrinix.component.R;

/**
 * 有背景的全屏Activity
 *
 */
public class SingleTopActivity extends CommonFragmentActivity {
    // 背景图
    private ImageView mIvBg;
    // 状态栏占位view
    private View mView;

    public static Intent createIntent(Context context, Bundle args, Class<? extends Fragment> clazz) {
        return createIntent(context, null, args, clazz);
    }

    public static Intent createIntent(Context context, String uniqueId,
                                      Bundle args, Class<? extends Fragment> clazz) {
        Intent intent = new Intent(context, SingleTopActivity.class);
        if (null != uniqueId) {
            intent.putExtra("extra.activityname", uniqueId);
        }
        intent.putExtra("extra.fragcls", clazz);
        if (null != args) {
            intent.putExtras(args);
        }

        return intent;
    }

    @Override
    protected int getMainLayoutResourceId() {
        // A non-negative id, so the base onCreate inflates this layout instead of building one; it
        // has to contain the android.R.id.custom container for the fragment.
        return R.layout.activity_singletop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate has set the layout and loaded the fragment.
        mIvBg = findViewById(R.id.iv_bg);
        mView = findViewById(R.id.view);

    }

    public ImageView getIvBackGround() {
        // Fetching the background also makes the placeholder view visible as a side effect.
        mView.setVisibility(View.VISIBLE);
        return mIvBg;
    }

}
