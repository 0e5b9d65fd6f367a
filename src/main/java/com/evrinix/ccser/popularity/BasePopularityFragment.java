/*
 * Gives the follow and fan list fragments a shared base. A refresh asks for page 0 through the
 * loadMore that each subclass overrides. Subclasses then pass the server's PopularityBean to
 * onLoadSuccess, which merges recommended and regular entries, groups them into named sections and
 * hands the sections to the base list. A matching CommonEvent starts a refresh.
 */
package com.evrinix.ccser.popularity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import com.evrinix.ccser.common.bean.SectionBean;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.popularity.bean.FocusOrFansBean;
import com.evrinix.ccser.popularity.bean.PopularityBean;
import com.evrinix.component.ptr.fragments.PageListDtoStatic;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshExpandListFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 关注与粉丝列表的基类Fragment
 *
 */
public class BasePopularityFragment extends PullToRefreshExpandListFragment<SectionBean<FocusOrFansBean>> {

    /**
     * Rebuilt on every load, so it holds only the entries of the latest page and not everything
     * loaded so far.
     */
    public ArrayList<FocusOrFansBean> mFocusOrFansList;

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        // Returns no adapter; each concrete subclass supplies its own.
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeEvent(CommonEvent.class, event -> {
            // Only events whose mType is 5 start a refresh; all others are ignored.
            if (event.mType == 5) {
                triggerRefresh(false);
            }
        });
    }

    @Override
    protected void loadMore(String requestTag, int page, int pageSize) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and clears the list's divider each time.
        getListView().setDivider(null);
    }

    @Override
    protected void refresh(int pageSize) {
        // A refresh always asks for page 0, which is the only page that gets the recommended
        // entries in onLoadSuccess.
        loadMore(null, 0, pageSize);
    }

    /**
     * 处理关注或粉丝信息的加载完成回调
     *
     * @param popularityBean
     */
    public void onLoadSuccess(PopularityBean popularityBean, int page, String sectionName, String sectionName1) {

        //整合所有数据
        mFocusOrFansList = new ArrayList<>();
        // On page 0, every recommended bean is flagged isRec, given mutual 1 and put in the first
        // section, ahead of the regular entries. Later pages skip the recommended list.
        if (page == 0) {
            for (FocusOrFansBean bean : popularityBean.recFocusList) {
                bean.isRec = true;
                bean.mutual = 1;
                bean.sectionName = sectionName;
                mFocusOrFansList.add(bean);
            }
        }
        for (FocusOrFansBean bean : popularityBean.allFocusList) {
            bean.sectionName = sectionName1;
            mFocusOrFansList.add(bean);
        }

        //生成新的可供Adapter使用的数据
        ArrayList<SectionBean<FocusOrFansBean>> sections = new ArrayList<>();
        SimpleArrayMap<String, SectionBean<FocusOrFansBean>> sectionMap = new SimpleArrayMap<>();
        for (FocusOrFansBean bean : mFocusOrFansList) {
            String sectionName2 = bean.sectionName;
            // A bean whose section name is null or empty appears in no section.
            if (TextUtils.isEmpty(sectionName2)) {
                continue;
            }

            // Example: page 0 with 2 recommended beans and 3 regular ones gives two sections of 2
            // and 3 items, made in first-seen order.
            SectionBean<FocusOrFansBean> section = sectionMap.get(sectionName2);
            if (section == null) {
                section = new SectionBean<>();
                section.items = new ArrayList<>();
                section.name = sectionName2;
                sections.add(section);
                sectionMap.put(sectionName2, section);
            }
            section.items.add(bean);
        }

        PageListDtoStatic<SectionBean<FocusOrFansBean>> sectionPlds = new PageListDtoStatic<>();
        // Sections are then reordered by SectionBean's own comparison, not by the order of the
        // response.
        Collections.sort(sections);
        // The server's totalPages becomes pageTotal, and the total and last-page flags are copied,
        // so the paging state follows the raw response.
        sectionPlds.total = popularityBean.total;
        sectionPlds.isLastPage = popularityBean.isLastPage;
        sectionPlds.pageTotal = popularityBean.totalPages;
        sectionPlds.dataList = sections;

        onLoadSuccess(sectionPlds);
    }
}
