/*
 * Shows a two-page user picker, with a followed-users list and a fans list in a view pager driven
 * by a tab indicator, plus a read-only search box that opens a separate search screen. Each launch
 * helper puts a type code, and one of them also a RelativesBean, into the arguments bundle.
 * onViewCreated reads these back before it sets the adapter, so every page fragment the adapter
 * hands out gets the same type and bean. The adapter caches each page in a field and repeats the
 * setters both when it creates a page and when the pager restores one. The type code also decides
 * what a tap on the search box does.
 */
package com.evrinix.ccser.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.bean.RelativesBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.tab.AppViewPager;
import com.evrinix.component.tab.SimpleTitleIndicator;
import com.evrinix.component.tab.TabInfo;
import com.evrinix.component.tab.TitleIndicator;
import com.evrinix.component.views.ClearableEditText;

import java.util.ArrayList;

/**
 * 我的关注/粉丝
 */
public class SelectUserFragment extends BaseFragment implements TitleIndicator.OnClickTabListener,View.OnClickListener {

    /**
     * These tab ids are also pager positions: createTabs uses them as TabInfo ids and getItem
     * switches on them, so they must stay 0 and 1 to match getCount.
     */
    public static final int QUERY_TAB_FOCUS = 0; //我关注的
    public static final int QUERY_TAB_FANS = 1; //我的粉丝
    /**
     * Argument keys shared by the launch helpers and onViewCreated, so renaming one means changing
     * both sides.
     */
    private static final String TYPE = "type";
    private static final String RELATIVESBEAN = "RelativesBean";

    private SimpleTitleIndicator mIndicator;
    private AppViewPager mViewPager;
    private ClearableEditText mEtSearch;

    private MyFocusFragment mMyFocusFragment;
    private MyFansFragment mMyFansFragment;
    private RelativesBean mRelativesBean;

    private static final String TAG = SelectUserFragment.class.getSimpleName();
    /**
     * Type code read from the arguments. SetFragment passes 1, and onClick treats 3 and 1
     * specially.
     */
    private int mType;

    public static void launch(Context context, int type) {
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "选择用户", args, SelectUserFragment.class));
    }

    /**
     * Only this helper stores a RelativesBean. With the other two, onViewCreated reads the bean
     * back as null and passes null on to both pages.
     */
    public static void launch(Context context, RelativesBean relativesBean, int type) {
        Bundle args = new Bundle();
        args.putParcelable(RELATIVESBEAN, relativesBean);
        args.putInt(TYPE, type);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "选择用户", args, SelectUserFragment.class));

    }

    /**
     * Uses startActivityForResult so the calling fragment can receive a result under requestCode.
     */
    public static void launch(Fragment fragment, int requestCode, int type) {
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        fragment.startActivityForResult(TitleBarFragmentActivity.createIntent(fragment.getContext(), "选择用户", args, SelectUserFragment.class), requestCode);
    }

    @

            Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_shielding;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the window opens, and pans the content instead of
        // resizing it if the keyboard does appear.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getParcelable gives null here when the screen was opened by a helper that omits the
        // bean.
        mRelativesBean = getArguments().getParcelable(RELATIVESBEAN);
        mType = getArguments().getInt(TYPE);
        mViewPager = view.findViewById(R.id.vp_repair_list);
        mViewPager.setViewTouchMode(true);
        mIndicator = view.findViewById(R.id.pagerindicator);
        // Starts on position 0 (followed users) with the two tabs from createTabs, bound to the
        // pager.
        mIndicator.init(0, createTabs(), mViewPager);
        mIndicator.setOnClickTabListener(this);

        mEtSearch=view.findViewById(R.id.et_search);
        mEtSearch.setHint("请输入手机号");
        // Not focusable, so a tap never places a cursor or raises the keyboard here; it only fires
        // onClick, which opens the search screen.
        mEtSearch.setFocusable(false);
        mEtSearch.setOnClickListener(this);


        // The adapter is set last because getItem and instantiateItem push mType and
        // mRelativesBean into the pages, and both must be read first.
        mViewPager.setAdapter(new ShieldingAdapter(getChildFragmentManager()));
    }

    private ArrayList<TabInfo> createTabs() {
        ArrayList<TabInfo> tabs = new ArrayList<>(2);
        tabs.add(new TabInfo(QUERY_TAB_FOCUS, "我关注的", null));
        tabs.add(new TabInfo(QUERY_TAB_FANS, "我的粉丝", null));
        return tabs;
    }

    @Override
    public void onClickTab(int pos) {

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.et_search) {
        // Type 3 hands the RelativesBean to the search screen and keeps this one open. Any other
        // type passes only the type, and this screen finishes unless the type is 1. For example,
        // type 1 from settings leaves the picker behind the search screen, while type 0 closes it.
        if (mType == 3) {
	            UserSearchFragment.launch(getContext(), mRelativesBean);
	        } else {
	            UserSearchFragment.launch(getContext(), mType);
	            if (mType != 1) {
	                getActivity().finish();
	            }
	        }
        }
    }

    /**
     * FragmentPagerAdapter keeps created pages in the child fragment manager and calls getItem
     * only when no fragment exists yet for a position. That is why instantiateItem also has to set
     * the type and bean.
     */
    private class ShieldingAdapter extends FragmentPagerAdapter {

        public ShieldingAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Stays null for any position other than 0 or 1; getCount of 2 keeps the pager from
            // asking for one.
            Fragment fragment = null;
            switch (position) {
                case QUERY_TAB_FOCUS:
                    if (mMyFocusFragment == null) {
                        mMyFocusFragment = new MyFocusFragment();
                    }
                    mMyFocusFragment.setType(mType);
                    mMyFocusFragment.setRelativesBean(mRelativesBean);
                    fragment = mMyFocusFragment;
                    break;
                case QUERY_TAB_FANS:
                    if (mMyFansFragment == null) {
                        mMyFansFragment = new MyFansFragment();
                    }
                    mMyFansFragment.setType(mType);
                    mMyFansFragment.setRelativesBean(mRelativesBean);
                    fragment = mMyFansFragment;
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns either a fresh page from getItem or one the fragment manager restored
            // after recreation. In the restored case the cached field is still null or stale, so
            // it is reassigned here and given the current type and bean.
            Object item = super.instantiateItem(container, position);
            if (position == QUERY_TAB_FOCUS && item instanceof MyFocusFragment) {
                mMyFocusFragment = (MyFocusFragment) item;
                mMyFocusFragment.setType(mType);
                mMyFocusFragment.setRelativesBean(mRelativesBean);
            } else if (position == QUERY_TAB_FANS && item instanceof MyFansFragment) {
                mMyFansFragment = (MyFansFragment) item;
                mMyFansFragment.setType(mType);
                mMyFansFragment.setRelativesBean(mRelativesBean);
            }
            return item;
        }

        @Override
        public int getCount() {
            // Must equal the number of tabs built in createTabs.
            return 2;
        }
    }
}
