/*
 * Drives the combined search results screen: one scrolling list of media posts, with a horizontal
 * strip of matching members as its header and a list of warning records as its footer. A
 * SearchTabSelectBean event for tab 0 stores the keyword and asks three presenters for page 1 of
 * members, media and warnings, 10 items each. Each presenter answers through a show method that
 * replaces the matching backing list and refreshes its adapter. Row taps open detail screens or
 * send follow, praise, collect and report requests, whose callbacks update the row in place. The
 * token presenter's getToken is called on setup, after each search and after every callback except
 * showgetMediaReportType, complete and the three result-list callbacks.
 */
package com.evrinix.ccser.view.tab1.search;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.Tab1SeacherWarnAdapter;
import com.evrinix.ccser.adapter.Tab1SearchShiAdapter;
import com.evrinix.ccser.adapter.Tab1SearchZongUserAdapter;
import com.evrinix.ccser.base.BaseFragment;
import com.evrinix.ccser.bean.GetMediaReportTypeBean;
import com.evrinix.ccser.bean.GetSearchMediaBean;
import com.evrinix.ccser.bean.GetSearchMemberBean;
import com.evrinix.ccser.bean.GetSearchWarningBean;
import com.evrinix.ccser.bean.other.SearchTabSelectBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab1Component;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab1.search.Tab1SearchShiContract;
import com.evrinix.ccser.view.contract.tab1.search.Tab1SearchUserContract;
import com.evrinix.ccser.view.contract.tab1.search.Tab1SearchWarnContract;
import com.evrinix.ccser.view.media.MediaCommentActivity;
import com.evrinix.ccser.view.media.MediaDetailActivity;
import com.evrinix.ccser.view.media.MediaZhuanActivity;
import com.evrinix.ccser.view.media.ZhuYeActivity;
import com.evrinix.ccser.view.presenter.tab1.search.Tab1SearchShiPresenter;
import com.evrinix.ccser.view.presenter.tab1.search.Tab1SearchUserPresenter;
import com.evrinix.ccser.view.presenter.tab1.search.Tab1SearchWarnPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.tab2.loss.LossDetailActivity;
import com.evrinix.ccser.view.tab2.loss.LossSuccessDetailActivity;
import com.evrinix.ccser.view.tab4.fensi.FenZuActivity;
import com.evrinix.ccser.view.tab4.set.PingBiActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for three contracts at once, so each presenter reports back through a different
 * subset of the show methods below while they all share this fragment's lists.
 */
public class SearchZongFragment extends BaseFragment implements Tab1SearchShiContract.View, Tab1SearchUserContract.View, Tab1SearchWarnContract.View {

    /**
     * The four presenters are filled in by the Dagger component in setupActivityComponent and must
     * be attached in configViews before any request is sent.
     */
    @Inject
    Tab1SearchShiPresenter mPresenter;
    @Inject
    Tab1SearchUserPresenter mUserPresenter;
    @Inject
    Tab1SearchWarnPresenter mWarnPresenter;
    @Inject
    TokenPresenter mTokenPresenter;

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    /**
     * Adapter for the media rows, backed by mList; it also owns the header and footer views built
     * in initList.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Media rows of the current search; position arguments in the callbacks below index into this
     * list.
     */
    private List<GetSearchMediaBean.DataBean.MediaBean> mList = new ArrayList<>();

    /**
     * Found in the inflated header view rather than bound by BindView, because it does not live in
     * the fragment's own layout.
     */
    private RecyclerView rv_user;
    private BaseQuickAdapter mUserAdapter;
    private List<GetSearchMemberBean.DataBean.MembersBean> mUserList = new ArrayList<>();

    /**
     * Found in the inflated footer view in setFooterView, like rv_user.
     */
    RecyclerView rv_warn;
    private BaseQuickAdapter mWarnAdapter;
    private List<GetSearchWarningBean.DataBean.WarningBean> mWarnList = new ArrayList<>();

    /**
     * Last keyword received for tab 0; it is reused for the three requests sent in getDel.
     */
    private String search;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tab1_search_zong;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab1Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void attachView() {

    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {

        // The token presenter is attached and asked for a token before the other presenters are
        // wired up.
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();


        mPresenter.attachView(this);
        mUserPresenter.attachView(this);
        mWarnPresenter.attachView(this);

        initList();

        // Registration comes last, so a tab-0 event handled on the main thread already finds
        // presenters attached and adapters built.
        EventBus.getDefault().register(this);

    }

    /**
     * Builds the media list and, through setHeaderView and setFooterView, the member and warning
     * lists, and installs the row and child-view click handlers that read from mList by position.
     */
    private void initList() {

        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new Tab1SearchShiAdapter(R.layout.adapter_search_shi, mList);
        rv_recycler.setAdapter(mAdapter);

        // The header and footer must be created here because they assign rv_user, mUserAdapter,
        // rv_warn and mWarnAdapter, which the show methods later use.
        mAdapter.addHeaderView(setHeaderView());
        mAdapter.addFooterView(setFooterView());

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Ids are turned into strings by concatenation; the detail screen receives the
                // media id, not the member id.
                MediaDetailActivity.startActivity(getApplicationContext(), mList.get(position).getId() + "");

            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {


                    case R.id.iv_head:
                        // 点击头像跳转到主页
                        ZhuYeActivity.startActivity(getApplicationContext(), mList.get(position).getMid() + "");

                        break;

                    case R.id.iv_set:  // 设置。

                        set(position);

                        break;

                    case R.id.tv_guanzhu:  //关注

                        // The row position travels with the request so showaddMediaMemberFollow
                        // can update the same row when it succeeds.
                        mPresenter.addMediaMemberFollow(position, String.valueOf(mList.get(position).getMid()));

                        break;

                    case R.id.tv_zan:  //点赞、取消赞

                        // Chooses the call from the current state: with praiseStatus 1 a praise is
                        // added, with any other value it is removed; the callbacks then flip the
                        // status.
                        if (mList.get(position).getPraiseStatus() == 1) {  // 1：未赞  2：赞
                            mPresenter.addMediaPraise(position, String.valueOf(mList.get(position).getId()));
                        } else {
                            mPresenter.deleteMediaPraise(position, String.valueOf(mList.get(position).getId()));
                        }

                        break;

                    case R.id.tv_ping:  // 评论
                        // 有话题的全用回答。
                        if (mList.get(position).getIsTopic() == 1) {
                            // Topic posts open the comment screen in mode 1 with the answer label;
                            // other posts use mode 0 with the comment label. Both require
                            // commentStatus 1, otherwise a toast explains the missing permission.
                            if (mList.get(position).getCommentStatus() == 1) {   // commentStatus  评论状态：1可以
                                MediaCommentActivity.startActivity(getApplicationContext(), 1, "0", "0", mList.get(position).getId() + "", "回答", "", "");
                            } else {
                                ToastUtils.showSingleToast("您没有此条信息回答权限");
                            }
                        } else {
                            if (mList.get(position).getCommentStatus() == 1) {   // commentStatus  评论状态：1可以
                                MediaCommentActivity.startActivity(getApplicationContext(), 0, "0", "0", mList.get(position).getId() + "", "发评论", "", "");
                            } else {
                                ToastUtils.showSingleToast("您没有此条信息评论权限");
                            }
                        }

                        break;

                    case R.id.tv_zhuan:  //转发--forwardStatus  转发状态：1可以
                        // forwardId  0原创，不等于0转发
                        if (mList.get(position).getForwardStatus() == 1) {

                            // type：1：图片
                            String picUrl = "";
                            // Collects the names of the forwarded post's mentioned members as a
                            // text prefix, e.g. members A and B give "@A  @B  ".
                            StringBuffer atMembers = new StringBuffer();

                            // Uses the first resource of type 1 as the preview image; if none has
                            // type 1 the URL stays empty.
                            for (GetSearchMediaBean.DataBean.MediaBean.ForwardBean.MediaResourcesVosBean bean : mList.get(position).getForward().getMediaResourcesVos()) {
                                if (bean.getType() == 1) {
                                    picUrl = bean.getUrl();
                                    break;
                                }
                            }

                            for (GetSearchMediaBean.DataBean.MediaBean.ForwardBean.AtMembersBean bean : mList.get(position).getForward().getAtMembers()) {
                                atMembers.append("@").append(bean.getNickName()).append("  ");
                            }

                            // With forwardId 0 the post is original, so its own id is forwarded;
                            // otherwise the id of the post it forwards is passed, so e.g.
                            // forwarding a repost of post 42 sends "42". The raw forwardId is
                            // passed as the last argument in both cases.
                            int ForwardId = mList.get(position).getForwardId();
                            if (ForwardId == 0) {
                                MediaZhuanActivity.startActivity(getApplicationContext(), "", mList.get(position).getId() + "", picUrl, atMembers.toString(), mList.get(position).getContent(), "", "", ForwardId);
                            } else {
                                MediaZhuanActivity.startActivity(getApplicationContext(), "", ForwardId + "", picUrl, atMembers.toString(), mList.get(position).getContent(), "", "", ForwardId);
                            }
                        } else {
                            ToastUtils.showSingleToast("您没有此条信息转发权限");
                        }

                        break;
                }
            }
        });


    }

    /**
     * Inflates the header holding the horizontal member strip; tapping a member opens that
     * member's home page using mUserList.
     */
    private View setHeaderView() {

        // Passing the list's parent with attachToRoot false gives the view proper layout
        // parameters without adding it; the adapter inserts it as a header.
        View view = getLayoutInflater().inflate(R.layout.header_tab1_search_zong, (ViewGroup) rv_recycler.getParent(), false);

        rv_user = view.findViewById(R.id.rv_user);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getApplicationContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_user.setLayoutManager(mLinearLayoutManager);
        mUserAdapter = new Tab1SearchZongUserAdapter(R.layout.adapter_search_zong_user, mUserList);
        rv_user.setAdapter(mUserAdapter);

        mUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {

                ZhuYeActivity.startActivity(getApplicationContext(), mUserList.get(position).getMid() + "");

            }
        });

        return view;
    }

    private View setFooterView() {

        // Inflates the footer holding the vertical warning list, fed by mWarnList.
        View view = getLayoutInflater().inflate(R.layout.footer_tab1_search_zong, (ViewGroup) rv_recycler.getParent(), false);

        rv_warn = view.findViewById(R.id.rv_warn);

        rv_warn.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mWarnAdapter = new Tab1SeacherWarnAdapter(R.layout.adapter_tab2_yujing_loss, mWarnList);
        rv_warn.setAdapter(mWarnAdapter);

        // Warnings with status 4 open the success detail screen; every other status opens the
        // regular loss detail screen, both keyed by id and name.
        rv_warn.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // 状态为 4 时进入成功详情
                if (mWarnList.get(position).getStatusX() == 4) {
                    LossSuccessDetailActivity.startActivity(getApplicationContext(), mWarnList.get(position).getId() + "", mWarnList.get(position).getName());
                } else {
                    LossDetailActivity.startActivity(getApplicationContext(), mWarnList.get(position).getId() + "", mWarnList.get(position).getName());
                }

            }
        });

        return view;
    }


    /**
     * Shows a four-entry menu for one media row whose first two labels mirror the current follow
     * and collect state, so the same entry toggles between add and remove.
     */
    private void set(final int itemPosition) {

        final String[] mItems = new String[4];

        if (mList.get(itemPosition).getIsFollow() == 1) {   // isFollow   1：已关注
            mItems[0] = "取消关注";
        } else {
            mItems[0] = "关注";
        }

        //收藏：isCollect  1：已收藏
        if (mList.get(itemPosition).getIsCollect() == 1) {
            mItems[1] = "取消收藏";
        } else {
            mItems[1] = "收藏";
        }

        mItems[2] = "屏蔽";

        mItems[3] = "举报";

        // Press color, text color, size, square corners and 80 percent width are set before show;
        // the click listener is attached afterwards.
        final NormalListDialog dialog = new NormalListDialog(getActivity(), mItems);
        dialog.isTitleShow(false)
                .itemPressColor(Color.parseColor("#FF9C00"))
                .itemTextColor(Color.parseColor("#303030"))
                .itemTextSize(14)
                .cornerRadius(0)
                .widthScale(0.8f)
                .show();
        // Dialog positions map to menu entries 0 to 3 in the order the array was filled; the
        // dialog is dismissed after any choice.
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView parent, View view, int position, long id) {

                if (position == 0) {  // 关注

                    if (mList.get(itemPosition).getIsFollow() == 1) {
                        mPresenter.deleteMediaMemberFollow(itemPosition, mList.get(itemPosition).getMid() + "");
                    } else {
                        mPresenter.addMediaMemberFollow(itemPosition, mList.get(itemPosition).getMid() + "");
                    }
                } else if (position == 1) {  // 收藏

                    if (mList.get(itemPosition).getIsCollect() == 1) {
                        mPresenter.deleteMediaCollect(itemPosition, mList.get(itemPosition).getId() + "");
                    } else {
                        mPresenter.addMediaCollect(itemPosition, mList.get(itemPosition).getId() + "");
                    }
                } else if (position == 2) {  // 屏蔽

                    PingBiActivity.startActivity(getApplicationContext(), mList.get(itemPosition).getMid() + "");

                } else if (position == 3) {   // 举报

                    // Reporting is two-step: this fetches the report types, and
                    // showgetMediaReportType then opens a second dialog with them.
                    mPresenter.getMediaReportType(itemPosition);
                }

                dialog.dismiss();
            }
        });

    }


    /**
     * Lists the report type names in the order of data, so a tapped dialog position indexes the
     * same element of data.
     */
    private void showReportType(final int itemPosition, final List<GetMediaReportTypeBean.DataBean> data) {

        String[] mStringItems = new String[data.size()];
        int i = 0;
        for (GetMediaReportTypeBean.DataBean dataBean : data) {
            mStringItems[i] = dataBean.getName();
            i++;
        }

        final NormalListDialog dialog = new NormalListDialog(getActivity(), mStringItems);
        dialog.isTitleShow(false)
                .itemPressColor(Color.parseColor("#FF9C00"))
                .itemTextColor(Color.parseColor("#303030"))
                .itemTextSize(14)
                .cornerRadius(0)
                .widthScale(0.8f)
                .show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Sends the media id of the original row together with the chosen report type id,
                // e.g. row 2 and the third type send mList[2].id and data[2].id.
                mPresenter.addMediaReport(itemPosition, "" + mList.get(itemPosition).getId(), data.get(position).getId() + "");

                dialog.dismiss();
            }
        });
    }


    /**
     * Replaces, rather than appends, the media rows, so each search shows only page 1 of the new
     * keyword.
     */
    @Override
    public void showSearchMedia(GetSearchMediaBean.DataBean data) {
        mList.clear();
        mList.addAll(data.getMedia());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showaddMediaMemberFollow(int position) {
        ToastUtils.showSingleToast("关注成功");
        mList.get(position).setIsFollow(1);  // isFollow  1：已关注
        mAdapter.notifyDataSetChanged();

        FenZuActivity.startActivity(getApplicationContext(), mList.get(position).getMid() + "");

        mTokenPresenter.getToken();

    }

    @Override
    public void showdeleteMediaMemberFollow(int position) {
        ToastUtils.showSingleToast("已取消关注");
        mList.get(position).setIsFollow(2);  // isFollow  2：未关注
        mAdapter.notifyDataSetChanged();

        mTokenPresenter.getToken();
    }

    @Override
    public void showaddMediaPraise(int position) {
        // Updates the count locally instead of reloading, e.g. 5 praises become 6 and praiseStatus
        // becomes 2, so the next tap on the button removes the praise.
        int count = mList.get(position).getPraise() + 1;
        mList.get(position).setPraise(count);
        mList.get(position).setPraiseStatus(2);   //  praiseStatus  点赞状态：1可以，2不可
        mAdapter.notifyDataSetChanged();

        mTokenPresenter.getToken();
    }

    @Override
    public void showdeleteMediaPraise(int position) {
        // Mirror of showaddMediaPraise: e.g. 6 becomes 5 and praiseStatus returns to 1, so the
        // next tap adds a praise again.
        int count = mList.get(position).getPraise() - 1;
        mList.get(position).setPraise(count);
        mList.get(position).setPraiseStatus(1);   //  praiseStatus  点赞状态：1可以，2不可
        mAdapter.notifyDataSetChanged();

        mTokenPresenter.getToken();
    }

    @Override
    public void showaddMediaCollect(int position) {
        ToastUtils.showSingleToast("收藏成功");
        mList.get(position).setIsCollect(1);   // isCollect  1：已收藏
        mAdapter.notifyDataSetChanged();

        mTokenPresenter.getToken();
    }

    @Override
    public void showdeleteMediaCollect(int position) {
        ToastUtils.showSingleToast("已取消收藏");
        mList.get(position).setIsCollect(2);   // isCollect  2：未收藏
        mAdapter.notifyDataSetChanged();

        mTokenPresenter.getToken();
    }

    @Override
    public void showgetMediaReportType(int position, List<GetMediaReportTypeBean.DataBean> data) {

        // Called after getMediaReportType succeeds; the row position is passed through to the
        // report dialog.
        showReportType(position, data);
    }

    @Override
    public void showaddMediaReport(int position) {

        mTokenPresenter.getToken();

        ToastUtils.showSingleToast("举报成功");
    }


    @Override
    public void showSearchMember(GetSearchMemberBean.DataBean data) {
        mUserList.clear();
        mUserList.addAll(data.getMembers());
        mUserAdapter.notifyDataSetChanged();
    }


    @Override
    public void showaddMediaMemberFollow_user(int position) {
        // Marks the member in the header strip as followed and opens the grouping screen for that
        // member.
        mUserList.get(position).setFollowStatus(1); // 1：已关注
        mUserAdapter.notifyDataSetChanged();

        FenZuActivity.startActivity(getApplicationContext(), mUserList.get(position).getMid() + "");

        mTokenPresenter.getToken();
    }


    @Override
    public void showgetSearchWarning(GetSearchWarningBean.DataBean data) {
        mWarnList.clear();
        mWarnList.addAll(data.getWarning());
        mWarnAdapter.notifyDataSetChanged();
    }


    /**
     * The message picks which list to empty: "1" clears members, "2" clears media, "3" clears
     * warnings; any other message leaves all lists as they were.
     */
    @Override
    public void showError(String msg) {
        mTokenPresenter.getToken();
        if ("1".equals(msg)) {
            mUserList.clear();
            mUserAdapter.notifyDataSetChanged();
        } else if ("2".equals(msg)) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        } else if ("3".equals(msg)) {
            mWarnList.clear();
            mWarnAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void complete() {

    }


    /**
     * 搜索关键字更新（第 0 个标签）时刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(SearchTabSelectBean mSearchTabSelectBean) {

        // Events for other tab positions are ignored, so only the combined tab searches here.
        if (mSearchTabSelectBean.getPosition() == 0) {

            // The same keyword, page 1 and size 10 go to all three presenters; results arrive in
            // showSearchMember, showSearchMedia and showgetSearchWarning in whatever order they
            // complete.
            search = mSearchTabSelectBean.getName();
            // 查询用户
            mUserPresenter.getSearchMember(1, 10, search);

            // 查询列表
            mPresenter.getSearchMedia(1, 10, search);

            // 查询预警
            mWarnPresenter.getSearchWarning(1, 10, search);

            mTokenPresenter.getToken();
        }

    }

    /**
     * Unregisters from the event bus and detaches each presenter; the null checks cover presenters
     * that were never injected.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUserPresenter != null) {
            mUserPresenter.detachView();
        }
        if (mWarnPresenter != null) {
            mWarnPresenter.detachView();
        }
    }
}
