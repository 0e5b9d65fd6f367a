/*
 * Shows a paged list of recommended accounts for one recommendation type. launch passes the type
 * in the fragment arguments, and onViewCreated reads it. Each loadMore page request carries that
 * type. onLoadSuccess stamps the type on every returned entry and wraps the page into the
 * one-section shape the expandable list expects.
 */
package com.evrinix.ccser.popularity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.SimpleArrayMap;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.common.bean.SectionBean;
import com.evrinix.ccser.popularity.adapter.AdviceListAdapter;
import com.evrinix.ccser.popularity.bean.FocusOrFansBean;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.fragments.PageListDtoStatic;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.views.PinnedHeaderExpandableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 推荐关注列表Fragment
 *
 */
public class AdviceFocusFragment extends BasePopularityFragment {

    private static final String TAG = "AdviceFocusFragment";

    private static final String RECTYPE = "recType";
    private int mType;

    /**
     * The Intent hosts this fragment in a titled container activity, and recType travels through
     * the arguments Bundle.
     */
    public static void launch(Context context, int recType) {
        Bundle arguments = new Bundle();
        arguments.putInt(RECTYPE, recType);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "推荐关注", arguments, AdviceFocusFragment.class));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // launch always puts RECTYPE in the arguments, so getArguments is non-null on that path; a
        // request sent before this line would carry mType 0.
        mType = getArguments().getInt(RECTYPE);
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new AdviceListAdapter((PinnedHeaderExpandableListView) getListView(), context,this);
    }

    @Override
    protected void loadMore(String requestTag, int page, int pageSize) {
        // The response is parsed as a page of FocusOrFansBean; a failure goes to the inherited
        // onLoadFailed.
        sendRequest(
                RetrofitClient.get().getService(UserService.class).getRecAttention(page, pageSize, mType),
                (PageListDtoStatic<FocusOrFansBean> plds) -> {
                    onLoadSuccess(plds);
                }, this::onLoadFailed);
    }

    /**
     * 处理推荐关注信息的加载完成回调
     *
     * @param plds
     */
    private void onLoadSuccess(PageListDtoStatic<FocusOrFansBean> plds) {

        //生成新的可供Adapter使用的数据
        ArrayList<SectionBean<FocusOrFansBean>> sections = new ArrayList<>();
        SimpleArrayMap<String, SectionBean<FocusOrFansBean>> sectionMap = new SimpleArrayMap<>();

        // Every bean gets the same fixed section name, so a non-empty page gives exactly one
        // section and an empty dataList gives an empty section list.
        for (FocusOrFansBean bean : plds.dataList) {
            bean.type = mType;
            String sectionName = "你可能感兴趣的人";
            if (TextUtils.isEmpty(sectionName)) {
                continue;
            }
            // The map keeps each name to one section in first-seen order, so a page of 10 beans
            // gives one section of 10 items.
            SectionBean<FocusOrFansBean> section = sectionMap.get(sectionName);
            if (section == null) {
                section = new SectionBean<>();
                section.items = new ArrayList<>();
                section.name = sectionName;
                sections.add(section);
                sectionMap.put(sectionName, section);
            }
            section.items.add(bean);
        }
        PageListDtoStatic<SectionBean<FocusOrFansBean>> sectionPlds = new PageListDtoStatic<>();
        // The order comes from SectionBean's own comparison; with only one section here the list
        // stays as it is.
        Collections.sort(sections);
        // Paging fields are copied from the raw page so the pull-to-refresh base can still tell
        // whether more pages exist.
        sectionPlds.total = plds.total;
        sectionPlds.isLastPage = plds.isLastPage;
        sectionPlds.pageTotal = plds.pageTotal;
        sectionPlds.dataList = sections;
        // The overload that takes sections belongs to the pull-to-refresh base, which places the
        // sectioned data in the list.
        onLoadSuccess(sectionPlds);
    }
}
