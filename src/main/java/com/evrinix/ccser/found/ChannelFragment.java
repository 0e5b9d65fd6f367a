/*
 * Shows a pull-to-refresh, paged media feed for the category keyed 1, with a header of hot items
 * and recommended members that is reloaded after each first page. loadData reads the stored group
 * for key 1 and requests a page. For page 0 only, onPageLoaded records the newest publish time and
 * fires the hot request, whose result replaces the list header. Coordinates come only from
 * LocationEvent broadcasts. Events subscribed in onCreate trigger refreshes and group resets,
 * while onScroll and onScrollStateChanged drive video auto-play.
 */
package com.evrinix.ccser.found;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.LocationEvent;
import com.evrinix.baselib.network.ApiClient;
import com.evrinix.ccser.GroupStore;
import com.evrinix.ccser.R;
import com.evrinix.ccser.api.MediaApi;
import com.evrinix.ccser.event.GroupSelectEvent;
import com.evrinix.ccser.event.RefreshEvent;
import com.evrinix.ccser.event.RefreshStateEvent;
import com.evrinix.ccser.event.TabSelectEvent;
import com.evrinix.ccser.found.adapter.ChannelListAdapter;
import com.evrinix.ccser.found.adapter.MemberAdapter;
import com.evrinix.ccser.found.item.ChannelMediaItem;
import com.evrinix.ccser.found.bean.HotBean;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.user.bean.GroupBean;
import com.evrinix.component.photoselector.video.SampleControlVideo;
import com.evrinix.component.ptr.page.PageAdapter;
import com.evrinix.component.ptr.page.PageData;
import com.evrinix.component.ptr.page.PageLoadResult;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

public class ChannelFragment extends PullToRefreshListFragment<MediaBean> implements AbsListView.OnScrollListener {

    private GuardianLocation location; // 定位信息
    /**
     * Set by onScroll; it bounds the child scan in autoPlayVideo and is 0 until the first
     * callback.
     */
    private int visibleItemCount = 0;
    /**
     * Null until the first LocationEvent, because no cached location is read here; the hot request
     * sends whatever value is set at that moment.
     */
    private String latitude; // 纬度
    private String longitude; // 经度
    private MemberAdapter memberAdapter;
    private View headerView;

    /**
     * 频道自动播放状态
     */
    private enum VideoTagEnum {
        TAG_AUTO_PLAY_VIDEO, // 播放
        TAG_PAUSE_VIDEO // 暂停
    }

    /**
     * Keeps its last value when GroupStore has no group for key 1.
     */
    private int groupId = -1;
    /**
     * Sent with every list request; replaced only by the first item of a non-empty page 0.
     */
    private String lastPublishTime = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        subscribeEvent(RefreshStateEvent.class, this::onRefreshStateEvent);
        subscribeEvent(TabSelectEvent.class, this::onTabSelectEvent);
        subscribeEvent(RefreshEvent.class, this::onRefreshEvent);
        subscribeEvent(GroupSelectEvent.class, this::onGroupSelectEvent);
        subscribeEvent(LocationEvent.class, this::onLocationUpdated);
    }

    /**
     * 页面的刷新状态事件
     */
    private void onRefreshStateEvent(RefreshStateEvent event) throws Exception {
        // Only state 4 refreshes, passing false where the other handlers pass true.
        if (event.state == 4) {
            refresh(false);
        }
    }

    /**
     * tab切换的事件
     */
    private void onTabSelectEvent(TabSelectEvent event) throws Exception {
        if (event.tabIndex == 1) { // 切换到频道标签时刷新数据
            refresh(true);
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
        // Every GroupSelectEvent resets the stored group for key 1 to id -1, so the following
        // refresh sends -1 as the group.
        GroupBean groupBean = new GroupBean();
        groupBean.name = "频道";
        groupBean.id = -1;
        GroupStore.saveGroup(getContext(), 1, groupBean);
        refresh(true);
    }

    /**
     * 位置更新之后
     */
    private void onLocationUpdated(LocationEvent locationEvent) throws Exception {
        location = locationEvent.getLocation();
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only installs the scroll listener that auto-play depends on; coordinates are not seeded
        // here.
        setScrollListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ListView) getRefreshableView()).setDivider(null);
    }

    @Override
    protected PageAdapter createAdapter(Context context) {
        return new ChannelListAdapter(this);
    }

    @Override
    protected void refreshData(int index) {
        // The argument becomes loadData's size while the page index is fixed at 0, so a refresh
        // always asks for the first page.
        loadData(null, 0, index);
    }

    /**
     * 加载资讯数据
     */
    @Override
    protected void loadData(String keyword, int index, int size) {
        // Re-read on every load, so a newly saved group applies to the next request.
        GroupBean storeGroup = GroupStore.getGroup(getContext(), 1);
        if (null != storeGroup) {
            groupId = storeGroup.id;
        }

        // The requested index is carried to onPageLoaded so that page 0 can be told apart from
        // later pages.
        request(ApiClient.getInstance().create(MediaApi.class).getMediaList(index, size, lastPublishTime, 1, groupId),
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
        // Also drops the current header, so a failed load shows the list without it.
        super.onLoadError(ex);
        ((ListView) getRefreshableView()).removeHeaderView(headerView);
    }

    /**
     * 加载资讯数据成功之后
     */
    public void onPageLoaded(PageData<MediaBean> pageData, int curPage) {
        // Only page 0 updates the cursor and reloads the header.
        if (curPage == 0) { // 频道第1页数据
            // 保存最新一条数据的时间戳，用于上拉加载
            if (!pageData.list.isEmpty()) {
                lastPublishTime = pageData.list.get(0).publishTime;
            }
            // 并行加载顶部区域
            request(ApiClient
                            .getInstance()
                            .create(MediaApi.class)
                            .getHot(1, latitude, longitude),
                    hot -> onHotLoaded(hot),
                    ChannelFragment::ignoreError);
        }

        setPageData(pageData);
    }

    /**
     * 加载顶部推荐成功后的回调
     */
    private void onHotLoaded(HotBean hotBean) throws Exception {
        ((ListView) getRefreshableView()).removeHeaderView(headerView);

        // The old header is removed just above, so repeated page-0 loads do not stack headers.
        ListView listView = (ListView) getRefreshableView();
        renderHeader(listView, hotBean);
    }

    /**
     * 绘制资讯页顶部区域
     */
    private void renderHeader(ListView listView, HotBean hotBean) {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_found_head, listView, false);
        // 热点
        LinearLayout headHotLayout = (LinearLayout) headerView.findViewById(R.id.head_hot_layout);
        // 推荐用户
        RecyclerView memberRecycler = (RecyclerView) headerView.findViewById(R.id.head_recommended_recycler);

        for (MediaBean item : hotBean.listMedia) {
            ChannelMediaItem mediaHot = new ChannelMediaItem(getContext(), this, item);
            headHotLayout.addView(mediaHot.getView());
        }

        // The member row shows only when listMember has entries; otherwise it is hidden.
        if (null != hotBean.listMember && hotBean.listMember.size() > 0) {
            memberRecycler.setVisibility(View.VISIBLE);
            memberRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // Key 1 here is the same one this feed uses for its group, list and hot requests.
            memberAdapter = new MemberAdapter(this, hotBean.listMember, 1);
            memberRecycler.setAdapter(memberAdapter);
        } else {
            memberRecycler.setVisibility(View.GONE);
        }

        listView.addHeaderView(headerView);

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Auto-play runs only when the list comes to rest.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            autoPlayVideo(view, ChannelFragment.VideoTagEnum.TAG_AUTO_PLAY_VIDEO);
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
        // Starts from the top visible child and acts on the first row whose ll_2 view exists and
        // is visible, then stops.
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
        // An initial-state player starts and a paused one resumes, while other states are left as
        // they are; the pause tag always pauses.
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
     * Discards hot-request errors, so the existing header stays as it was.
     */
    private static void ignoreError(Throwable e) throws Exception {
    }
}
