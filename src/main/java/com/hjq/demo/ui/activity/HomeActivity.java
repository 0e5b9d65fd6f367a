/*
 * Hosts two pages behind a bottom navigation list. The page to show comes from a Class extra in
 * the launching intent, read both at first start and on every new intent. select matches that
 * class against the fixed fragment array and moves the navigation selection to the match. onSelect
 * then replaces the container's content with the fragment at that position. A navigation position
 * indexes mFragments directly, so the items added in initView must follow the same order as the
 * array.
 */
package com.hjq.demo.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.message.adapter.NavigationAdapter;
import app.ui.fragment.LossFragment;
import app.ui.fragment.MineFragment;

import com.evrinix.ccser.R;

/**
 * 首页：底部导航切换“寻亲”与“我的”两页
 */
public final class HomeActivity extends BaseActivity implements NavigationAdapter.OnNavigationSelectListener {

    private static final String FRAGMENT_KEY = "fragmentClass";

    /**
     * Index 0 is LossFragment and index 1 is MineFragment, matching the order of the navigation
     * items. Each instance is created once per activity and reused on every switch.
     */
    private final Fragment[] mFragments = {LossFragment.newInstance(), MineFragment.newInstance()};
    private NavigationAdapter mNavigationAdapter;

    public static void start(Context context) {
        startWithFragment(context, LossFragment.class);
    }

    /** 打开首页并切到 fragmentClass 对应的一页 */
    public static void startWithFragment(Context context, Class<? extends Fragment> fragmentClass) {
        Intent intent = new Intent(context, HomeActivity.class);
        // A Class is Serializable, so it travels as a serializable extra and is read back in
        // select.
        intent.putExtra(FRAGMENT_KEY, fragmentClass);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    public void initView() {
        RecyclerView navigationView = findViewById(R.id.rv_home_navigation);
        mNavigationAdapter = new NavigationAdapter(this);
        // 先加条目再设置适配器：导航的列数取自条目数
        mNavigationAdapter.addItem(new NavigationAdapter.NavigationItem("寻亲",
                ContextCompat.getDrawable(this, R.drawable.icon_tab1_xunzhao)));
        mNavigationAdapter.addItem(new NavigationAdapter.NavigationItem("我的",
                ContextCompat.getDrawable(this, R.drawable.icon_tab4_head)));
        mNavigationAdapter.setOnSelectListener(this);
        navigationView.setAdapter(mNavigationAdapter);
    }

    @Override
    public void initData() {
        select(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        select(intent);
    }

    private void select(Intent intent) {
        Object fragmentClass = intent.getSerializableExtra(FRAGMENT_KEY);
        for (int i = 0; i < mFragments.length; i++) {
            // The match uses the exact runtime class, so a subclass, a missing extra or null
            // matches nothing. For example, MineFragment.class selects index 1.
            if (mFragments[i].getClass() == fragmentClass) {
                mNavigationAdapter.setSelectedIndex(i);
                onSelect(i);
                return;
            }
        }
        // With no match, the page shown is whichever index the navigation adapter already reports
        // as selected.
        onSelect(mNavigationAdapter.getSelectedIndex());
    }

    @Override
    public boolean onSelect(int position) {
        // replace removes the fragment currently in the container before adding the chosen one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_home_container, mFragments[position])
                .commit();
        return true;
    }
}
