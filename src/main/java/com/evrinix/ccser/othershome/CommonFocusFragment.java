/*
 * Shows a paged list of users fetched by getRecOther, in one of two modes chosen by the recType
 * argument. launch packs recType into a Bundle and opens the fragment inside
 * TitleBarFragmentActivity. onViewCreated reads it into mType and picks the second section label.
 * loadMore requests each page with that mode and OthersHomeFragment.mHisMid. onLoadSuccess hands
 * the result to the base class, then groups the inherited mFocusOrFansList by section.
 */
package com.evrinix.ccser.othershome;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.SimpleArrayMap;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.common.bean.SectionBean;
import com.evrinix.ccser.othershome.adapter.AdviceOtherAdapter;
import com.evrinix.ccser.popularity.BasePopularityFragment;
import com.evrinix.ccser.popularity.bean.FocusOrFansBean;
import com.evrinix.ccser.popularity.bean.PopularityBean;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.views.PinnedHeaderExpandableListView;

import java.util.ArrayList;

public class CommonFocusFragment extends BasePopularityFragment {

    private static final String RECTYPE = "recType";

    /**
     * 1 共同关注，查询指定用户的共同关注，2 查询关注/被关注人的关注。
     */
    private int mType;
    private String mLetter2;

    public static void launch(Context context, String title, int recType) {
        Bundle bundle = new Bundle();
        bundle.putInt(RECTYPE, recType);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, title, bundle, CommonFocusFragment.class));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recType other than 1 or 2 leaves mLetter2 null, and that null is then passed as the
        // second label to onLoadSuccess.
        mType = getArguments().getInt(RECTYPE);
        switch (mType) {
            case 1:
                mLetter2 = "B" + "共同关注";
                break;
            case 2:
                mLetter2 = "B" + "关注他的人也关注了他们";
                break;
        }

    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new AdviceOtherAdapter((PinnedHeaderExpandableListView) getListView(), context, this);
    }

    @Override
    protected void loadMore(String tag, int page, int pageSize) {
        // Uses mType and mLetter2, which are set only in onViewCreated, and reads the static
        // OthersHomeFragment.mHisMid at the moment each request is built.
        sendRequest(RetrofitClient.get().getService(UserService.class)
                        .getRecOther(page, pageSize, mType, OthersHomeFragment.mHisMid),
                bean -> {
                    onLoadSuccess(bean, page, "A" + "你可能感兴趣的人", mLetter2);
                }, this::onLoadFailed);
    }

    @Override
    public void onLoadSuccess(PopularityBean result, int page, String letter1, String leter2) {
        super.onLoadSuccess(result, page, letter1, leter2);
        ArrayList<SectionBean<FocusOrFansBean>> adapterList = new ArrayList<>();
        SimpleArrayMap<String, SectionBean<FocusOrFansBean>> adapterMap = new SimpleArrayMap<>();
        // Walks mFocusOrFansList after the base class has handled the result, grouping beans into
        // sections in first-seen order. The map finds the section already made for a name, so
        // beans A(x), B(y), C(x) give section x=[A,C] and then y=[B]. Beans with an empty or null
        // sectionName still get their type set but join no section.
        for (FocusOrFansBean bean : mFocusOrFansList) {
            String sectionName = bean.sectionName;
            bean.type = mType;
            if (!TextUtils.isEmpty(sectionName)) {
                SectionBean<FocusOrFansBean> section = adapterMap.get(sectionName);
                if (section == null) {
                    section = new SectionBean<>();
                    section.items = new ArrayList<>();
                    section.name = sectionName;
                    adapterList.add(section);
                    adapterMap.put(sectionName, section);
                }
                section.items.add(bean);
            }
        }
    }
}
