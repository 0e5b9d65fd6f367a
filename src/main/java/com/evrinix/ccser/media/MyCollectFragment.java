/*
 * Shows four collection lists in a ViewPager kept in step with a row of radio buttons. Tapping a
 * button moves the pager to its page, and swiping to a page checks its button. The SEARCH_TAB_*
 * values serve as page positions in both directions and in the adapter, so they must stay 0 to 3
 * to match getCount.
 */
package com.evrinix.ccser.media;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.ccser.R;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;

public class MyCollectFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * Each constant is a pager position; their order sets the page order.
     */
    public static final int SEARCH_TAB_AROUND = 0;
    public static final int SEARCH_TAB_CHANNEL = 1;
    public static final int SEARCH_TAB_TEXT = 2;
    public static final int SEARCH_TAB_AUDIO = 3;

    @BindView(R.id.around_list)
    RadioButton mAroundList;
    @BindView(R.id.channel_list)
    RadioButton mChannelList;
    @BindView(R.id.text_list)
    RadioButton mTextList;
    @BindView(R.id.audio_list)
    RadioButton mAudioList;
    @BindView(R.id.vp_repair_list)
    ViewPager mViewPager;

    public static void launch(Context context) {
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "我的收藏", null, MyCollectFragment.class));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must run before the fields below are used.
        ButterKnife.bind(this, view);

        mViewPager.setAdapter(new CollectAdapter(getChildFragmentManager()));
        // Opens on the first page; the listener is attached afterwards.
        mViewPager.setCurrentItem(SEARCH_TAB_AROUND);
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_collect;
    }

    /**
     * Maps each button to its page; the text button leads to position 2 and the audio button to
     * position 3.
     */
    @OnClick({R.id.around_list, R.id.channel_list, R.id.audio_list, R.id.text_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.around_list:
                mViewPager.setCurrentItem(SEARCH_TAB_AROUND);
                break;
            case R.id.channel_list:
                mViewPager.setCurrentItem(SEARCH_TAB_CHANNEL);
                break;
            case R.id.audio_list:
                mViewPager.setCurrentItem(SEARCH_TAB_AUDIO);
                break;
            case R.id.text_list:
                mViewPager.setCurrentItem(SEARCH_TAB_TEXT);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Checks the button of the page reached by swiping or by setCurrentItem.
        switch (position) {
            case SEARCH_TAB_AROUND:
                mAroundList.setChecked(true);
                break;
            case SEARCH_TAB_CHANNEL:
                mChannelList.setChecked(true);
                break;
            case SEARCH_TAB_TEXT:
                mTextList.setChecked(true);
                break;
            case SEARCH_TAB_AUDIO:
                mAudioList.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * FragmentPagerAdapter calls getItem only for a position it has no fragment for yet, so each
     * list fragment is made once and then reused.
     */
    private class CollectAdapter extends FragmentPagerAdapter {
        public CollectAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case SEARCH_TAB_AROUND:
                    return new CollectAroundFragment();
                case SEARCH_TAB_CHANNEL:
                    return new CollectChannelFragment();
                case SEARCH_TAB_TEXT:
                    return new CollectTextFragment();
                case SEARCH_TAB_AUDIO:
                    return new CollectAudioFragment();
                default:
                    // Not reached through the pager, since getCount limits positions to 0 to 3.
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Must equal the number of SEARCH_TAB_* pages.
            return 4;
        }
    }
}
