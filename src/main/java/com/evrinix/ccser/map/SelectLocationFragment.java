/*
 * Lets the user pick a place and returns it to the caller as an OwnerLabelBean under
 * "owner.select.data" with RESULT_OK. With an empty search box, the list pages through Baidu
 * nearby POI search within 1000 m of the last known location, and page 0 is prefixed with the list
 * the caller passed in. Typing switches to a suggestion search in the current city and turns
 * load-more off. Suggestions keep a uid, so picking one first runs a POI detail search, and that
 * callback builds and returns the bean. initView must run before any search, because it sets
 * mLocation and creates both search clients.
 */
package com.evrinix.ccser.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.ccser.R;
import com.evrinix.ccser.map.adapter.LocationAdapter;
import com.evrinix.ccser.media.bean.OwnerLabelBean;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.ptr.fragments.PageListDtoStatic;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshRecyclerFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.views.SearchBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state links the async callbacks to the requests: mPageIndext tells onGetPoiResult which
 * page came back, and mLocation is the single position used by every search and by the
 * current-location choice.
 */
public class SelectLocationFragment extends PullToRefreshRecyclerFragment<OwnerLabelBean, LocationAdapter.LocationHolder>
        implements SearchBar.OnSearchBarStateChangedListener, OnGetSuggestionResultListener, OnGetPoiSearchResultListener {

    /**
     * Argument keys written by launch and read back in initView and again in onGetPoiResult.
     */
    private static final String EXTRA_KEYWORD = "extra_keyword";
    private static final String EXTRA_POIINFOLIST = "extra_poiinfolist";
    private static final String TAG = "SelectLocationFragment";

    @BindView(R.id.search_view_bar)
    SearchBar mSearchViewBar;
    @BindView(R.id.tv_location)
    TextView mTvLocation;

    /**
     * Snapshot taken once in initView and used without a null check, so a last location must
     * already exist when the screen opens.
     */
    private GuardianLocation mLocation;
    private String mKeyWord;
    private PoiSearch mPoiSearch = null;
    private SuggestionSearch mSuggestionSearch = null;

    private ArrayList<OwnerLabelBean> mPoiInfoList;
    private OwnerLabelBean mOwnerLabel;
    /**
     * Page number of the latest nearby request; onGetPoiResult reads it to decide whether the
     * caller's list goes in front of the results.
     */
    private int mPageIndext;

    /**
     * Opens this fragment in a TitleBarFragmentActivity. The caller gets the chosen bean back in
     * onActivityResult under requestCode, as the "owner.select.data" extra.
     */
    public static void launch(Fragment fragment, ArrayList<OwnerLabelBean> poiInfoList,
                              String keyword, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_POIINFOLIST, poiInfoList);
        bundle.putString(EXTRA_KEYWORD, keyword);
        fragment.startActivityForResult(TitleBarFragmentActivity.createIntent(fragment.getContext(),
                "添加位置", bundle, SelectLocationFragment.class), requestCode);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.common_select_location;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        ButterKnife.bind(this, rootView);

        // Read once; later searches and the tv_location choice all use this snapshot, even if the
        // device moves.
        mLocation = GuardianLocationProvider.getInstance().getLastLocation();
        mSearchViewBar.getEditText().setHint("搜索位置");
        mSearchViewBar.getCancelBtn().setVisibility(View.GONE);
        mSearchViewBar.setOnSearchBarStateChnagedListener(this);
        // This is kept as the starting list. onGetPoiResult appends page 0 to a fresh copy of it.
        mPoiInfoList = getArguments().getParcelableArrayList(EXTRA_POIINFOLIST);
        // Keyword for the nearby search for the whole life of the screen; typed text goes only to
        // the suggestion search.
        mKeyWord = getArguments().getString(EXTRA_KEYWORD);
        mTvLocation.setText(mLocation.getCity());
        // Both clients report to this fragment, so results arrive in onGetSuggestionResult and the
        // onGetPoi* callbacks below.
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
    }

    @Override
    protected void initdata() {
        // Pull-to-refresh is off; loads come from load-more paging and from clearing the search
        // text.
        getSmartRefresh().setEnableRefresh(false);
    }

    @Override
    protected BaseRecyclerAdapter<OwnerLabelBean, LocationAdapter.LocationHolder> createRecyclerAdapter() {
        return new LocationAdapter(getContext());
    }

    @Override
    protected void recyclerRefresh(int pageSize) {
        // A refresh is the same nearby search at page 0 with no load-more key.
        recyclerLoadMore(null, 0, pageSize);
    }


    @Override
    protected void recyclerLoadMore(String loadMoreKey, int PageIndex, int pageSize) {
        // Stored before the request is sent, so the async result can be matched to page 0 or a
        // later page.
        mPageIndext = PageIndex;
        // For example, page 2 with pageSize 10 asks for POIs 21 to 30 matching mKeyWord;
        // radiusLimit keeps every hit inside the 1000 m circle around the snapshot.
        PoiNearbySearchOption option = new PoiNearbySearchOption()
                .keyword(mKeyWord)
                .location(new LatLng(mLocation.getLat(), mLocation.getLon()))
                .radius(1000)
                .radiusLimit(true)
                .pageNum(mPageIndext)
                .pageCapacity(pageSize);
        mPoiSearch.searchNearby(option);

    }

    @Override
    public void onPrepareSearch(EditText editText) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the text returns to the nearby list: paging is on again and the search restarts
        // at page 0 with the base class page size.
        if(s.length() <= 0){
            getSmartRefresh().setEnableLoadMore(true);
            recyclerRefresh(mCountPerPage);
        }else {
            // Suggestions come back as one list with no pages, so load-more stays off while text
            // is present.
            getSmartRefresh().setEnableLoadMore(false);
            mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                    .keyword(s.toString())
                    .city(mLocation.getCity()));
        }
    }

    @Override
    public void onCancel(EditText editText) {
        ActivityUIHelper.toast("取消搜索", getContext());
    }

    @Override
    public boolean onSearchEvent(EditText editText) {
        // Only hides the keyboard; results already follow the text through onTextChanged.
        IMEUtils.hideSoftInput(getActivity());
        return false;
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        PageListDtoStatic<OwnerLabelBean> plds = new PageListDtoStatic<>();

        // With no suggestions the list is emptied; isLastPage stays unset here.
        if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
            plds.dataList = new ArrayList<>();
            onLoadSuccess(plds);
            return;
        }
        ArrayList<OwnerLabelBean> ownerLabelList = new ArrayList<>();
        for (SuggestionResult.SuggestionInfo info : suggestionResult.getAllSuggestions()) {
            // Entries without a key, district, city or point are dropped. Each remaining entry keeps
            // its uid, so tapping it triggers a detail search.
            if (TextUtils.isEmpty(info.getKey()) || TextUtils.isEmpty(info.getDistrict())
                    || TextUtils.isEmpty(info.getCity()) || info.pt == null)
                continue;

            // The address joins the snapshot's province with the suggestion's city and district,
            // e.g. province P, city C, district D give "PCD". Phone is "0", and the uid is kept
            // for the detail lookup in onItemClick.
            ownerLabelList.add(new OwnerLabelBean(0, info.uid,
                    info.key,
                    mLocation.getProvince() + info.city
                            + info.district,
                    "0",
                    mLocation.getProvince(),
                    info.city, info.district,
                    info.pt.longitude, info.pt.latitude));
        }
        plds.dataList = ownerLabelList;
        onLoadSuccess(plds);
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        PageListDtoStatic<OwnerLabelBean> plds = new PageListDtoStatic<>();
        // A null result or any error ends paging with an empty page.
        if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR
                || poiResult.getAllPoi() == null) {
            plds.isLastPage = true;
            plds.dataList = new ArrayList<>();
            onLoadSuccess(plds);
            return;
        }
        List<PoiInfo> allPoi = poiResult.getAllPoi();
        // Page 0 copies the launch list fresh from the arguments, so repeated refreshes never
        // stack the caller's entries. Later pages hold only this page's POIs.
        if (mPageIndext != 0)
            mPoiInfoList = new ArrayList<>();
        else
            mPoiInfoList = new ArrayList<>(getArguments().<OwnerLabelBean>getParcelableArrayList(EXTRA_POIINFOLIST));
        for (PoiInfo info : allPoi) {
            // uid is null, so tapping a nearby POI returns it at once with no detail search. An
            // empty phone becomes "0".
            mPoiInfoList.add(new OwnerLabelBean(0, null,
                    info.name, info.address,
                    TextUtils.isEmpty(info.phoneNum) ? "0" : info.phoneNum,
                    info.province,
                    info.city,
                    info.area,
                    info.location.longitude,
                    info.location.latitude));
        }
        // The threshold is a fixed 10, whatever pageSize is: 7 hits end paging, while exactly 10
        // lets another page be requested.
        if (allPoi.size() < 10)
            plds.isLastPage = true;
        plds.dataList = mPoiInfoList;
        onLoadSuccess(plds);
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
        // On an error the user sees a toast and the screen stays open for another pick.
        if (poiDetailSearchResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ActivityUIHelper.toast("抱歉，未找到结果", getContext());
        } else {
            List<PoiDetailInfo> poiDetailInfoList = poiDetailSearchResult.getPoiDetailInfoList();
            if (null == poiDetailInfoList || poiDetailInfoList.isEmpty()) {
                ActivityUIHelper.toast("抱歉，检索结果为空", getContext());
                return;
            }
            // Only the first detail entry is used, even when several come back.
            PoiDetailInfo info = poiDetailInfoList.get(0);
            LogHelper.e(TAG, "onGetPoiDetailResult: ->" + info.toString());
            if (info == null)
                return;
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Same field mapping as onGetPoiResult, so a suggestion comes back in the same form as
            // a nearby POI, with uid null.
            mOwnerLabel = new OwnerLabelBean(0, null,
                    info.getName(), info.getAddress(),
                    TextUtils.isEmpty(info.getTelephone()) ? "0" : info.getTelephone(),
                    info.getProvince(),
                    info.getCity(),
                    info.getArea(),
                    info.getLocation().longitude,
                    info.getLocation().latitude);
            // Same key as onItemClick and onViewClicked, so the caller reads one extra whatever
            // the path.
            bundle.putParcelable("owner.select.data", mOwnerLabel);
            intent.putExtras(bundle);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        // Items with an empty uid, such as nearby POIs, return at once. Suggestion items go to a
        // detail search and finish in onGetPoiDetailResult(PoiDetailSearchResult).
        mOwnerLabel = (OwnerLabelBean) adapter.getItem(position);
        if (TextUtils.isEmpty(mOwnerLabel.uid)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("owner.select.data", mOwnerLabel);
            intent.putExtras(bundle);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            mPoiSearch.searchPoiDetail(new PoiDetailSearchOption()
                    .poiUids(mOwnerLabel.uid));
        }
    }

    /**
     * Called through the view binding's click listeners for both header views.
     */
    @OnClick({R.id.tv_no_location, R.id.tv_location})
    public void onViewClicked(View view) {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // tv_no_location returns this default bean with no fields set.
        mOwnerLabel = new OwnerLabelBean();
        // tv_location fills the bean from the snapshot: the city doubles as the name and county is
        // null.
        if (view.getId() == R.id.tv_location) {
            mOwnerLabel.id = 0;
            mOwnerLabel.name = mLocation.getCity();
            mOwnerLabel.address = mLocation.getAddrStr();
            mOwnerLabel.province = mLocation.getProvince();
            mOwnerLabel.city = mLocation.getCity();
            mOwnerLabel.county = null;
            mOwnerLabel.longitude = mLocation.getLon();
            mOwnerLabel.latitude = mLocation.getLat();
        }
        bundle.putParcelable("owner.select.data", mOwnerLabel);
        intent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
