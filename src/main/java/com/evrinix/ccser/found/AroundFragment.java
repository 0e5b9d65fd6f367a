/*
 * Shows a pull-to-refresh, paged media feed for the category keyed 2. The feed has a header built
 * from a separate "hot" request, and inline videos start when scrolling stops. loadData reads the
 * stored group for key 2 and requests a page. For page 0 only, onPageLoaded records the newest
 * publish time and fires the hot request, whose result replaces the list header through
 * onHotLoaded and renderHeader. Coordinates are seeded from the cached location at view creation,
 * updated by LocationEvent broadcasts, and sent only with the hot request. onScroll records how
 * many rows are on screen so that onScrollStateChanged can find the first visible video once the
 * list settles.
 */
package com.evrinix.ccser.found;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.youth.banner.Banner;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.LocationClient;
import com.evrinix.baselib.location.LocationEvent;
import com.evrinix.baselib.network.ApiClient;
import com.evrinix.ccser.GroupStore;
import com.evrinix.ccser.R;
import com.evrinix.ccser.api.MediaApi;
import com.evrinix.ccser.event.GroupSelectEvent;
import com.evrinix.ccser.event.RefreshEvent;
import com.evrinix.ccser.event.RefreshStateEvent;
import com.evrinix.ccser.event.TabSelectEvent;
import com.evrinix.ccser.found.adapter.AroundListAdapter;
import com.evrinix.ccser.found.adapter.MemberAdapter;
import com.evrinix.ccser.found.item.AroundMediaItem;
import com.evrinix.ccser.found.bean.ActivityBean;
import com.evrinix.ccser.found.bean.HotBean;
import com.evrinix.ccser.home.FoundFragment;
import com.evrinix.ccser.media.helper.MediaActions;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.user.bean.GroupBean;
import com.evrinix.ccser.utills.BannerGlideImgLoader;
import com.evrinix.ccser.webkit.WebViewFragment;
import com.evrinix.component.photoselector.video.SampleControlVideo;
import com.evrinix.component.photoselector.video.event.VideoEvent;
import com.evrinix.component.ptr.page.PageAdapter;
import com.evrinix.component.ptr.page.PageData;
import com.evrinix.component.ptr.page.PageLoadResult;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

import java.util.ArrayList;
import java.util.List;

public class AroundFragment extends PullToRefreshListFragment<MediaBean> implements AbsListView.OnScrollListener {

    /**
     * Assigned from the cached location in onViewCreated and replaced on each LocationEvent; its
     * coordinates are copied into the two string fields below, and those strings are what the hot
     * request sends.
     */
    private GuardianLocation location; // 定位信息
    /**
     * Row count from the latest onScroll callback; autoPlayVideo scans this many children, so it
     * is 0 until the first callback.
     */
    private int visibleItemCount = 0;
    private String latitude; // 纬度
    private String longitude; // 经度
    private MemberAdapter memberAdapter; // 推荐会员
    private View headerView;
    /**
     * Static, so it is shared across instances and outlives this fragment; renderHeader overwrites
     * it with each hot result.
     */
    public static String searchTerm; // 搜索热词

    /**
     * 视频自动播放状态
     */
    private enum VideoTagEnum {
        TAG_AUTO_PLAY_VIDEO, // 播放
        TAG_PAUSE_VIDEO // 暂停
    }

    /**
     * Starts at -1; loadData overwrites it only when GroupStore returns a group, so a missing
     * entry keeps the id used by the previous load.
     */
    private int groupId = -1;
    /**
     * Cursor sent with every list request, refreshes included; only a non-empty page 0 replaces
     * it, using the first item's publish time.
     */
    private String lastPublishTime = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        subscribeEvent(RefreshStateEvent.class, this::onRefreshStateEvent);
        subscribeEvent(TabSelectEvent.class, this::onTabSelectEvent);
        subscribeEvent(VideoEvent.class, this::onVideoPlayEvent);
        subscribeEvent(RefreshEvent.class, this::onRefreshEvent);
        subscribeEvent(GroupSelectEvent.class, this::onGroupSelectEvent);
        subscribeEvent(LocationEvent.class, this::onLocationUpdated);
    }

    /**
     * 页面的刷新状态事件
     */
    private void onRefreshStateEvent(RefreshStateEvent event) throws Exception {
        // Only state 4 refreshes, and it passes false where the other handlers pass true; every
        // other state is ignored.
        if (event.state == 4) {
            refresh(false);
        }
    }

    /**
     * tab切换的事件
     */
    private void onTabSelectEvent(TabSelectEvent event) throws Exception {
        if (event.tabIndex == 2) { // 切换到当前标签时刷新数据
            refresh(true);
        }
    }

    /**
     * 视频播放事件
     */
    private void onVideoPlayEvent(VideoEvent videoEvent) throws Exception {
        // A mediaType of 0 is ignored; any other value opens the detail screen, with the label and
        // flag chosen by whether the event came from this feed.
        if (videoEvent.mediaType != 0) {
            if (videoEvent.fromAround) {
                MediaActions.openDetail(getContext(), videoEvent.media, "周边正文", false, videoEvent.mediaType);
            } else {
                MediaActions.openDetail(getContext(), videoEvent.media, "频道正文", true, videoEvent.mediaType);
            }
        }
    }

    /**
     * 页面的刷新事件
     */
    private void onRefreshEvent(RefreshEvent event) throws Exception {
        refresh(true);
    }

    /**
     * 分组选择事件：恢复默认分组并刷新
     */
    private void onGroupSelectEvent(GroupSelectEvent event) throws Exception {
        // Every GroupSelectEvent, whatever it carries, overwrites the stored group for key 2 with
        // id -1, so the refresh that follows makes loadData send -1.
        GroupBean groupBean = new GroupBean();
        groupBean.name = "周边";
        groupBean.id = -1;
        GroupStore.saveGroup(getContext(), 2, groupBean);
        refresh(true);
    }

    /**
     * 位置更新之后
     */
    private void onLocationUpdated(LocationEvent locationEvent) throws Exception {
        // Only changes the coordinates for the next hot request; the list already shown is not
        // reloaded.
        location = locationEvent.getLocation();
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If no location is cached, latitude and longitude stay null until a LocationEvent
        // arrives, and the hot request sends them as they are.
        location = LocationClient.getInstance().getLastLocation();
        if (null != location) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }

        setScrollListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ListView) getRefreshableView()).setDivider(null);
    }

    @Override
    protected PageAdapter createAdapter(Context context) {
        return new AroundListAdapter(this);
    }

    @Override
    protected void refreshData(int index) {
        // The argument is passed through as loadData's size while the page index is fixed at 0, so
        // a refresh always requests the first page.
        loadData(null, 0, index);
    }

    /**
     * 加载资讯数据
     */
    @Override
    protected void loadData(String keyword, int index, int size) {
        // Re-read on every load, so a group saved elsewhere, such as by onGroupSelectEvent,
        // applies to the next page or refresh.
        GroupBean storeGroup = GroupStore.getGroup(getContext(), 2);
        if (null != storeGroup) {
            groupId = storeGroup.id;
        }

        // keyword is not used; success carries the requested index to onPageLoaded so that page 0
        // can be recognised.
        request(ApiClient.getInstance().create(MediaApi.class).getMediaList(index, size, lastPublishTime, 2, groupId),
                r -> onPageResult(index, r),
                this::onLoadError);
    }

    /**
     * 资讯分页信息加载成功之后的回调
     *
     * @param index 加载分页
     * @param r     返回的结果
     */
    private void onPageResult(int index, PageLoadResult r) throws Exception {
        onPageLoaded(r, index);
    }

    /**
     * 加载失败的处理
     */
    @Override
    public void onLoadError(Throwable ex) {
        // Also drops the last header, so after a failed load the list has no header until a later
        // page 0 succeeds.
        super.onLoadError(ex);
        ((ListView) getRefreshableView()).removeHeaderView(headerView);
    }

    /**
     * 加载资讯数据成功之后
     */
    public void onPageLoaded(PageData<MediaBean> pageData, int curPage) {
        // Only page 0 updates the cursor and reloads the header; later pages go straight to
        // setPageData.
        if (curPage == 0) { // 第1页数据
            // 保存最新一条数据的时间戳，用于上拉加载
            if (!pageData.list.isEmpty()) {
                lastPublishTime = pageData.list.get(0).publishTime;
            }
            // 并行加载顶部区域
            request(ApiClient
                            .getInstance()
                            .create(MediaApi.class)
                            .getHot(2, latitude, longitude),
                    hot -> onHotLoaded(hot),
                    AroundFragment::ignoreError);
        }

        // Runs without waiting for the hot request, so the list can show before its header.
        setPageData(pageData);
    }

    /**
     * 加载顶部推荐成功后的回调
     */
    private void onHotLoaded(HotBean hotBean) throws Exception {
        ((ListView) getRefreshableView()).removeHeaderView(headerView);

        // Removing the old header first, above, stops repeated page-0 loads from stacking headers;
        // renderHeader then adds a fresh one.
        ListView listView = (ListView) getRefreshableView();
        renderHeader(listView, hotBean);
    }

    /**
     * 绘制资讯页顶部区域
     */
    private void renderHeader(ListView listView, HotBean hotBean) {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_found_head, listView, false);
        LinearLayout headHotLayout = (LinearLayout) headerView.findViewById(R.id.head_hot_layout); // 热点
        RecyclerView memberRecycler = (RecyclerView) headerView.findViewById(R.id.head_recommended_recycler); // 推荐会员
        Banner banner = (Banner) headerView.findViewById(R.id.activity_banner); // 活动
        List<String> images = new ArrayList<>();
        int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams bannerParams = banner.getLayoutParams();
        // Keeps a 750:336 aspect at full screen width; for example, 1080 * 336 / 750 gives 483
        // after integer division, and multiplying first avoids losing the fraction early.
        bannerParams.height = screenWidth * 336 / 750;
        bannerParams.width = screenWidth;
        banner.setLayoutParams(bannerParams);
        banner.setImageLoader(new BannerGlideImgLoader());
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(7);
        // The hot search term goes both into the static field and into the parent screen's search
        // hint.
        searchTerm = hotBean.searchTerm;
        FoundFragment.getSearchHintView().setText("大家都在搜索\"" + searchTerm + "\"");

        for (MediaBean item : hotBean.listMedia) {
            AroundMediaItem mediaHot = new AroundMediaItem(getContext(), this, item);
            headHotLayout.addView(mediaHot.getView());
        }

        // Activities take priority: when they are present the banner shows and members stay hidden
        // even if listMember has entries; with neither list, both views keep their layout
        // defaults.
        if (null != hotBean.listActivity && hotBean.listActivity.size() > 0) {
            memberRecycler.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            banner.setOnBannerListener(position -> {
                // Reads the activity from the same list that supplied the images, so click
                // positions match the slides; an item without a url does nothing.
                if (!TextUtils.isEmpty(hotBean.listActivity.get(position).url)) { // 跳转到H5指定页面
                    WebViewFragment.launch(getContext(), "", hotBean.listActivity.get(position).url, true);
                }
            });
            for (ActivityBean activity : hotBean.listActivity) {
                images.add(ApiClient.imgHost + activity.path);
            }
            banner.setImages(images);
            banner.start();
        } else if (null != hotBean.listMember && hotBean.listMember.size() > 0) {
            memberRecycler.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            memberRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            memberAdapter = new MemberAdapter(this, hotBean.listMember, 2);
            memberRecycler.setAdapter(memberAdapter);
        }

        listView.addHeaderView(headerView);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Auto-play is tried only when the list comes to rest, not while it moves.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            autoPlayVideo(view, AroundFragment.VideoTagEnum.TAG_AUTO_PLAY_VIDEO);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.visibleItemCount = visibleItemCount;
    }

    /**
     * 根据视频的播放状态，进行处理
     */
    private void autoPlayVideo(AbsListView view, VideoTagEnum videoTag) {
        // Scans visible children from the top and handles only the first whose ll_2 view exists
        // and is visible, then returns; at most one player is touched per idle event.
        for (int i = 0; i < visibleItemCount; i++) {
            if (null != view.getChildAt(i).findViewById(R.id.ll_2)
                    && view.getChildAt(i).findViewById(R.id.ll_2).getVisibility() == View.VISIBLE) {
                handleVideoTag(videoTag, (SampleControlVideo) view.getChildAt(i).findViewById(R.id.video_item_player));
                return;
            }
        }
    }

    /**
     * 视频播放状态的处理
     */
    private void handleVideoTag(VideoTagEnum videoTag, SampleControlVideo videoPlayer) {
        // For auto-play, a player in the initial state starts and a paused one resumes, while any
        // other state is left alone; the pause tag always pauses.
        switch (videoTag) {
            case TAG_AUTO_PLAY_VIDEO:
                if (videoPlayer.getCurrentPlayer().getCurrentState() == 0) { // 初始化状态
                    videoPlayer.startPlayLogic();
                } else if (videoPlayer.getCurrentPlayer().getCurrentState() == 5) { // 暂停状态
                    videoPlayer.onVideoResume();
                }
                break;
            case TAG_PAUSE_VIDEO:
                videoPlayer.onVideoPause();
                break;
            default:
                break;
        }
    }

    /**
     * Hot-request failures are discarded, leaving the list and any current header unchanged.
     */
    private static void ignoreError(Throwable e) throws Exception {
    }
}
