/*
 * Shows the combined-results tab. On view creation and on each SearchEvent it requests a combined
 * search for SearchFragment.mSearchText and builds a list of sections, one SearchBean per
 * non-empty result category plus a final section that is always added. Praise and follow events
 * update the current adapter in place. The empty view shows when there is no term or the request
 * fails.
 */
package com.evrinix.ccser.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.event.SearchEvent;
import com.evrinix.ccser.event.mediaevent.MediaPraiseEvent;
import com.evrinix.ccser.event.mediaevent.UserFollowEvent;
import com.evrinix.ccser.search.adapter.HealdSearchAdapter;
import com.evrinix.ccser.search.bean.SearchBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.views.CommonEmptyView;

import java.util.ArrayList;

public class SearchHealdFragment extends BaseFragment {

    private RecyclerView mHealdSearchRecycler;
    private HealdSearchAdapter mHealdSearchAdapter;
    private ArrayList<SearchBean> mList;
    private CommonEmptyView mEmptyView;
    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_heald_search;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new search reloads the list and replaces the adapter.
        subscribeEvent(SearchEvent.class, event -> {
            initdata();
        });
        subscribeEvent(MediaPraiseEvent.class, event -> {
            // An event can arrive before the first load has built an adapter, so the null check
            // skips it.
            if (mHealdSearchAdapter != null) {
                mHealdSearchAdapter.updataPraise(event.mediaId, event.praiseCount, event.isPraise);
            }
        });
        subscribeEvent(UserFollowEvent.class, event -> {
            if (mHealdSearchAdapter != null) {
                mHealdSearchAdapter.updataFollow(mHealdSearchRecycler, event.mediaId, event.mid, event.isFollow);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHealdSearchRecycler = findViewById(R.id.heald_search_recycler);
        mEmptyView = findViewById(R.id.empty_view);
        mEmptyView.setEmptyText("未找到相关结果");
        mHealdSearchRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        initdata();
    }

    private void initdata() {
        // With a null or empty term no request is sent; only the empty view is shown.
        if (!TextUtils.isEmpty(SearchFragment.mSearchText)) {
            sendRequest(RetrofitClient.get().getService(CommonService.class).getHealdSearch(SearchFragment.mSearchText), bean -> {
                mList = new ArrayList<>();
                // Types 1 to 5 are added only when their category list is non-empty, and type 6
                // falls to default and is always added. For example, if only members and warnings
                // have results, the sections are 1, 5 and 6.
                for (int i = 1; i <= 6; i++) {
                    switch (i) {
                        case 1:
                            if (bean.memberList.size() > 0) {
                                mList.add(new SearchBean(bean, i));
                            }
                            break;
                        case 2:
                            if (bean.mediaChannelList.size() > 0) {
                                mList.add(new SearchBean(bean, i));
                            }
                            break;
                        case 3:
                            if (bean.mediaAudioList.size() > 0) {
                                mList.add(new SearchBean(bean, i));
                            }
                            break;
                        case 4:
                            if (bean.familyPhotoList.size() > 0) {
                                mList.add(new SearchBean(bean, i));
                            }
                            break;
                        case 5:
                            if (bean.warningList.size() > 0) {
                                mList.add(new SearchBean(bean, i));
                            }
                            break;
                        default:
                            mList.add(new SearchBean(bean, i));
                            break;
                    }
                }
                // A fresh adapter is built for each result, so the praise and follow updates
                // always reach the list that is on screen.
                mHealdSearchAdapter = new HealdSearchAdapter(this, mList);
                mHealdSearchRecycler.setAdapter(mHealdSearchAdapter);
                // The empty view is hidden on success even when only the type-6 section is
                // present.
                mEmptyView.setVisibility(View.GONE);
            }, error -> {
                // On failure an empty adapter replaces any earlier results, so old results do not
                // stay on screen.
                mList = new ArrayList<>();
                mHealdSearchAdapter = new HealdSearchAdapter(this, mList);
                mHealdSearchRecycler.setAdapter(mHealdSearchAdapter);
                mEmptyView.setVisibility(View.VISIBLE);
            });
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }
}
