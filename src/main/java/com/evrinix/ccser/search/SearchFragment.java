/*
 * Hosts the search screen: a search bar, six result tabs in a pager, and grids of hot and history
 * terms that load each time the soft keyboard appears. A confirmed search stores the term in the
 * static mSearchText and posts a SearchEvent; the tab fragments subscribe to that event and reload
 * using mSearchText. Page changes tell the outgoing and incoming tabs they scrolled out or in.
 * Clicks pass through SingleClickAspect's around advice before reaching onClickAroundBody.
 */
package com.evrinix.ccser.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.event.SearchEvent;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.search.adapter.HistorySearchAdapter;
import com.evrinix.ccser.search.bean.HistorySearchBean;
import com.evrinix.ccser.search.bean.SearchNameBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.commonlistener.SoftKeyBoardListener;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.tab.AppViewPager;
import com.evrinix.component.tab.SimpleTitleIndicator;
import com.evrinix.component.tab.TabFragmentInterface;
import com.evrinix.component.tab.TabIndicatorAdapter;
import com.evrinix.component.tab.TabInfo;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.utils.StatusBarUtil;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.SearchBar;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        SearchBar.OnSearchBarStateChangedListener, SoftKeyBoardListener.OnSoftKeyBoardChangeListener, View.OnClickListener {

    private static final String TAG = "OthersHomeFragment";
    /**
     * These ids are also tab positions, because createTabs adds them in order 0 to 5; the
     * SearchEvent subscriber relies on this when it passes event.type straight to setCurrentTab.
     */
    public static final int SEARCH_HEALD = 0;
    public static final int SEARCH_USER = 1;
    public static final int SEARCH_CHANNEL = 2;
    public static final int SEARCH_AROUND = 3;
    public static final int SEARCH_PHOTO = 4;
    public static final int SEARCH_WARN = 5;

    /**
     * Built once by the static initializer and reused for the join point that onClick creates on
     * every click.
     */
    private static JoinPoint.StaticPart sOnClickJoinPoint = null;

    private SearchBar mSearchViewBar;
    private SimpleTitleIndicator mIndicator;
    private AppViewPager mViewPager;
    private TabIndicatorAdapter mTabIndicatorAdapter;
    private LinearLayout mHotSearchLayout;
    private RecyclerView mHotRecycler;
    private RecyclerView mHistoryRecycler;
    private CommonListItemView mEmptyHistory;

    private final List<TabInfo> mTabList = new ArrayList<>();
    private int mLastTab;
    private int mCurrentTab;

    private ArrayList<SearchNameBean> mHotList = new ArrayList<>();
    private ArrayList<SearchNameBean> mHistoryList = new ArrayList<>();
    private HistorySearchAdapter mHotAdapter;
    private HistorySearchAdapter mHistoryAdapter;

    /**
     * Static so the tab fragments can read the current term when they load. onCancel sets it to
     * null, and the tabs skip or send an empty search until onSearchEvent sets it again.
     */
    public static String mSearchText;
    private HistorySearchBean mHistorySearch;

    static {
        initJoinPoints();
    }

    // Static join point describing onClick for the single-click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("SearchFragment.java", SearchFragment.class);
        sOnClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.search.SearchFragment", "android.view.View",
                        "view", "", "void"), 158);
    }

    public static void launch(Context context) {
        context.startActivity(CommonFragmentActivity.createIntent(context, new Bundle(), SearchFragment.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_search;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A type of -1 leaves the current tab alone. Any other value selects that tab without
        // animation.
        subscribeEvent(SearchEvent.class, event -> {
            if (event.type != -1) {
                mIndicator.setCurrentTab(event.type, false);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setStatusBar(getContext(), this.findViewById(R.id.search_title_layout));
        // createTabs fills mTabList and returns 0, so the first tab is selected at start.
        mCurrentTab = createTabs(mTabList);
        mTabIndicatorAdapter = new TabIndicatorAdapter(getFragmentManager(), mTabList);

        mSearchViewBar = findViewById(R.id.search_view_bar);
        mIndicator = findViewById(R.id.pager_indicator);
        mViewPager = findViewById(R.id.vp_search_list);
        mHotSearchLayout = findViewById(R.id.hot_search_layout);
        mHotRecycler = findViewById(R.id.hot_recycler);
        mHistoryRecycler = findViewById(R.id.history_recycler);
        mEmptyHistory = findViewById(R.id.empty_history);

        mIndicator.init(mCurrentTab, mTabList, mViewPager);
        mIndicator.setSmoothScroll(false);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setCurrentItem(mCurrentTab, false);
        mViewPager.setAdapter(mTabIndicatorAdapter);
        // With six tabs the limit is 5, so the pager keeps every tab fragment alive while the user
        // pages between them.
        mViewPager.setOffscreenPageLimit(mTabList.size() - 1);
        mSearchViewBar.setBackListener(getActivity());
        mSearchViewBar.setOnSearchBarStateChnagedListener(this);

        // The clear-history control is shown only to logged-in users.
        if (!SessionHelper.isLoggedIn(getContext())) {
            mEmptyHistory.setVisibility(View.GONE);
        } else {
            mEmptyHistory.setVisibility(View.VISIBLE);
        }
        mEmptyHistory.setOnClickListener(this);

        // keyBoardShow depends on this listener, and that is where the hot and history terms are
        // fetched.
        SoftKeyBoardListener.setListener(getActivity(), this);
    }

    private int createTabs(List<TabInfo> tabList) {
        tabList.add(new TabInfo(SEARCH_HEALD, "综合", SearchHealdFragment.class));
        tabList.add(new TabInfo(SEARCH_USER, "用户", SearchUserFragment.class));
        tabList.add(new TabInfo(SEARCH_CHANNEL, "频道", SearchChannelFragment.class));
        tabList.add(new TabInfo(SEARCH_AROUND, "动态", SearchAroundFragment.class));
        tabList.add(new TabInfo(SEARCH_PHOTO, "亲情空间", SearchPhotoFragment.class));
        tabList.add(new TabInfo(SEARCH_WARN, "预警", SearchWarnFragment.class));
        return 0;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Every tab fragment that exists and implements TabFragmentInterface is told of each
        // scroll, not only the visible one.
        for (int i = 0; i < mTabList.size(); i++) {
            TabInfo tabInfo = mTabList.get(i);
            if (tabInfo.getFragment() != null && tabInfo.getFragment() instanceof TabFragmentInterface) {
                ((TabFragmentInterface) tabInfo.getFragment()).onScrolled();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // mLastTab starts at 0, which matches the first tab. For example, a move from 0 to 2 calls
        // onScrollOut on tab 0, then onScrollIn(true) on tab 2 the first time it is shown; later
        // visits pass false.
        mCurrentTab = position;
        if (mLastTab != position && mLastTab >= 0 && mLastTab < mTabList.size()) {
            TabInfo lastTabInfo = mTabList.get(mLastTab);
            if (lastTabInfo.getFragment() != null && lastTabInfo.getFragment() instanceof TabFragmentInterface) {
                ((TabFragmentInterface) lastTabInfo.getFragment()).onScrollOut();
            }
        }
        if (mCurrentTab != mLastTab) {
            TabInfo curTabInfo = mTabList.get(mCurrentTab);
            if (curTabInfo.getFragment() != null && curTabInfo.getFragment() instanceof TabFragmentInterface) {
                ((TabFragmentInterface) curTabInfo.getFragment()).onScrollIn(curTabInfo.isFirstLoad());
                // The first-load flag is cleared only if the fragment existed and got onScrollIn,
                // so a tab not yet created still reports a first load later.
                curTabInfo.setFirstLoad(false);
            }
        }
        mLastTab = mCurrentTab;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onCancel(@androidx.annotation.Nullable EditText et) {
        // The term is cleared before the activity finishes so no stale search carries over through
        // the static field.
        mHotSearchLayout.setVisibility(View.GONE);
        mSearchText = null;
        getActivity().finish();
    }

    @Override
    public void onPrepareSearch(@androidx.annotation.Nullable EditText et) {

    }

    @Override
    public boolean onSearchEvent(@androidx.annotation.Nullable EditText et) {
        // A null field returns true without searching. Every other path returns false.
        if (et == null) {
            return true;
        }
        String text = et.getText().toString().trim();
        // A blank field falls back to the hint, which keyBoardShow sets to the first hot term. For
        // example, input "  " with hint "abc" gives "abc". Non-blank input is taken untrimmed here
        // and trimmed on the next line.
        mSearchText = TextUtils.isEmpty(text) ? et.getHint().toString() : et.getText().toString();
        mSearchText = mSearchText.trim();
        // Once the hint is cleared, a later search with a blank field falls back to an empty hint
        // and reaches the empty-term toast below.
        et.setHint("");
        et.setText(mSearchText);
        // Puts the cursor after the chosen term in the field.
        et.setSelection(mSearchText.length());
        if (!TextUtils.isEmpty(mSearchText)) {
            // Every subscribed tab reloads from mSearchText, and this fragment's own subscriber
            // switches tabs unless the event's type is -1.
            EventBus.getDefault().post(new SearchEvent(mSearchText));
            IMEUtils.hideSoftInput(getActivity());
            mHotSearchLayout.setVisibility(View.GONE);
        } else {
            ActivityUIHelper.toast("搜索内容不可为空", getContext());
        }

        return false;
    }

    // Click handling runs through SingleClickAspect, which calls onClickAroundBody via OnClickClosure
    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            // A new join point is made per click from the static part, with this fragment as both
            // this and target and the view as the argument.
            JoinPoint joinPoint = Factory.makeJP(sOnClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The advice receives the closure tied to this join point. The click body runs only
            // through OnClickClosure.run, so if the advice does not proceed, the click is dropped.
            aspect.aroundJoinPoint(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws, checked throwables included, without wrapping
            // or declaring them.
            throw rethrow(throwable);
        }
    }

    /**
     * Holds the click logic. The only id handled is the clear-history control, which asks the
     * server to delete all history (id 0, type 1) only when the local history list is not empty.
     */
    static void onClickAroundBody(SearchFragment fragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.empty_history:
                if (fragment.mHistoryList.size() > 0) {
                    fragment.deleteMemberSearch(0, 1);
                }
                break;

        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave without a throws clause. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Type 1 clears the whole history, so the local list is emptied once the server replies. Type
     * 0 deletes one entry by id, and the caller has already removed that row itself.
     */
    private void deleteMemberSearch(int id, int type) {
        // The progress indicator is dismissed only in the success callback, because no error
        // callback is passed to sendRequest.
        showWaitingProgress();
        sendRequest(RetrofitClient.get().getService(CommonService.class).deleteMemberSearch(id, type), entity -> {
            dismissProgress();
            if (type == 1) {
                mHistoryList.clear();
                mHistoryAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void keyBoardShow(int height) {
        // Runs on every keyboard show, so the terms are fetched again and both grids are rebuilt
        // each time.
        sendRequest(RetrofitClient.get().getService(CommonService.class).getMemberSearch(0), history -> {
            mHistorySearch = history;
            // The hint becomes the first hot term when hotSearchList is non-empty.
            if (!history.hotSearchList.isEmpty()) {
                mSearchViewBar.getEditText().setHint(history.hotSearchList.get(0).searchTerm);
            }
            initSearch();
            mHotSearchLayout.setVisibility(View.VISIBLE);
        });

    }

    @Override
    public void keyBoardHide(int height) {

    }

    /**
     * Replaces the list fields with the lists from the latest response and builds new adapters:
     * four columns for hot terms and three for history. Call it only after mHistorySearch is set.
     */
    private void initSearch() {

        mHotList = mHistorySearch.hotSearchList;
        mHistoryList = mHistorySearch.memberSearchList;

        mHotRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mHotAdapter = new HistorySearchAdapter(getContext(), mHotList, false);
        mHotRecycler.setAdapter(mHotAdapter);
        // Tapping a hot term fills the field and runs the same search as the keyboard search
        // action.
        mHotAdapter.setOnItemClickListener((adapter, view, position) -> {
            mSearchViewBar.getEditText().setText(mHotList.get(position).searchTerm);
            onSearchEvent(mSearchViewBar.getEditText());
            mHotSearchLayout.setVisibility(View.GONE);
        });

        mHistoryRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mHistoryAdapter = new HistorySearchAdapter(getContext(), mHistoryList, true);
        mHistoryRecycler.setAdapter(mHistoryAdapter);
        mHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps on the delete icon remove the entry. The server delete is sent, and the row is
            // dropped locally at once without waiting for the reply. Taps anywhere else search for
            // that term.
            if (view.getId() != R.id.iv_delete) {
                mSearchViewBar.getEditText().setText(mHistoryList.get(position).searchTerm);
                onSearchEvent(mSearchViewBar.getEditText());
                mHotSearchLayout.setVisibility(View.GONE);
            } else {
                deleteMemberSearch(mHistoryList.get(position).id, 0);
                mHistoryList.remove(position);
                mHistoryAdapter.notifyDataSetChanged();
            }
        });
    }
}
