/*
 * Shows one member's profile page, chosen by the mid passed in the starting Intent, as four tabs
 * that each own a SwipeRefreshLayout, a RecyclerView, a backing list and a BaseQuickAdapter.
 * configViews attaches the two injected presenters, asks for the profile through initMine and
 * builds tab 1; tapping ll_1 to ll_4 in a profile header sets type, shows that tab's layout, and
 * initList builds the tab's adapter, listeners and first request the first time it is shown. The
 * presenter answers through the show... callbacks, which use per-tab page counters: page 1
 * replaces the list, any later page appends, and the counter then moves on. Follow and praise
 * callbacks patch the local rows or the shared profile bean, and the follow callbacks post a
 * RefressBean that getDel also receives to reload the open tab.
 */
package com.evrinix.ccser.view.media;

import com.evrinix.baselib.network.RetrofitClient;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.GuanZhuGongAdapter;
import com.evrinix.ccser.adapter.Tab2LossAdapter;
import com.evrinix.ccser.adapter.Tab4FaBuAdapter;
import com.evrinix.ccser.adapter.ZhuYeFenSiAdapter;
import com.evrinix.ccser.adapter.ZhuYeGuanZhuAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.AllWarningBean;
import com.evrinix.ccser.bean.GetMediaByMidBean;
import com.evrinix.ccser.bean.GetMediaMemberFollowFsByMidBean;
import com.evrinix.ccser.bean.GetMediaMemberFollowGtByMidBean;
import com.evrinix.ccser.bean.InitMineBean;
import com.evrinix.ccser.bean.MediaMemberFollowByMidBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerMediaComponent;
import com.evrinix.ccser.dialog.CommonDialog;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.TimeFormate;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.media.ZhuYeContract;
import com.evrinix.ccser.view.presenter.media.ZhuYePresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.tab2.loss.LossDetailActivity;
import com.evrinix.ccser.view.tab2.loss.LossSuccessDetailActivity;
import com.evrinix.ccser.view.tab4.fensi.FenZuActivity;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the click listener for the header controls and the view side of ZhuYeContract, so
 * each presenter result arrives here as a show... call.
 */
public class ZhuYeActivity extends BaseActivity implements View.OnClickListener, ZhuYeContract.View {

    /**
     * Intent extra key for the member id; initDatas reads it back into mid.
     */
    public static final String INTENT_MID = "mid";

    /**
     * Every caller inside this class passes the application context, so the same screen is
     * reopened for another member by calling this with that member's mid.
     */
    public static void startActivity(Context context, String mid) {
        Intent mIntent = new Intent(context, ZhuYeActivity.class)
                .putExtra(INTENT_MID, mid)
                ;
        // Android refuses startActivity from a non-Activity context unless FLAG_ACTIVITY_NEW_TASK
        // is set, and the callers here pass getApplicationContext().
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_media_zhuye;
    }

    /**
     * Filled by inject(this) in setupActivityComponent, attached in configViews and detached in
     * onDestroy; it issues every list, profile, follow and praise request.
     */
    @Inject
    ZhuYePresenter mPresenter;

    /**
     * Its getToken is called at start-up, after each follow or praise change, on an error message
     * of "11" and from getDel.
     */
    @Inject
    TokenPresenter mTokenPresenter;

    /**
     * Builds the Dagger component from the app component and injects both presenter fields; until
     * inject(this) runs they are null and configViews would fail on them.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMediaComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * Tab N uses swipeLayoutN and rv_recyclerN; onClick makes one layout visible and hides the
     * other three, so only the current tab's list is on screen.
     */
    @BindView(R.id.swipeLayout1)
    SwipeRefreshLayout swipeLayout1;
    @BindView(R.id.rv_recycler1)
    RecyclerView rv_recycler1;

    @BindView(R.id.swipeLayout2)
    SwipeRefreshLayout swipeLayout2;
    @BindView(R.id.rv_recycler2)
    RecyclerView rv_recycler2;

    @BindView(R.id.swipeLayout3)
    SwipeRefreshLayout swipeLayout3;
    @BindView(R.id.rv_recycler3)
    RecyclerView rv_recycler3;

    @BindView(R.id.swipeLayout4)
    SwipeRefreshLayout swipeLayout4;
    @BindView(R.id.rv_recycler4)
    RecyclerView rv_recycler4;

    /**
     * Every call to setHeaderView assigns these header fields again. They always point at the
     * header of the tab that was built last. Headers built earlier keep the other values they had
     * when they were built; refreshHeaders updates the follow text and counts in all of them.
     */
    private List<View> mHeaderViews = new ArrayList<>();
    private ImageView iv_head;
    private TextView tv_nike;
    private TextView tv_qian;
    private TextView tv_level;
    private TextView tv_guanzhu;

    private LinearLayout ll_1;
    private LinearLayout ll_2;
    private LinearLayout ll_3;
    private LinearLayout ll_4;

    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;

    private View v_1;
    private View v_2;
    private View v_3;
    private View v_4;

    /**
     * Null until showinitMine stores the profile; setHeaderView skips the profile fields while it
     * is null, and onClick only sends a follow request once it is set, which keeps refreshHeaders
     * and the follow callbacks from seeing null.
     */
    private InitMineBean.DataBean mMineBean;

    /**
     * Current tab, 1 to 4; it selects the branch in initList, the indicator shown by
     * setHeaderView, which tab showError and getDel act on, and it starts at 1 so the first
     * initList builds the posts tab.
     */
    private int type = 1;
    /**
     * pageN is the next page to ask for and page_totalN the total from the last response. With 3
     * total pages, loads of pages 1, 2 and 3 leave pageN at 4, so the next load-more sees 4 > 3
     * and calls loadMoreEnd.
     */
    private int page1, page2, page3, page4;
    private int page_total1, page_total2, page_total3, page_total4;
    /**
     * The adapter is built on this same list object, and the click listeners index it by the
     * adapter position, so refresh clears and refills it rather than replacing it.
     */
    private List<GetMediaByMidBean.DataBean.MediaBean> mList_1 = new ArrayList<>();
    private BaseQuickAdapter mAdapter1;

    private List<AllWarningBean.DataBean.WarningBean> mList_2 = new ArrayList<>();
    private BaseQuickAdapter mAdapter2;

    private List<MediaMemberFollowByMidBean.DataBean.MediaMemberFollowsBean> mList_3 = new ArrayList<>();
    private BaseQuickAdapter mAdapter3;

    private List<GetMediaMemberFollowFsByMidBean.DataBean.MediaMemberFollowsBean> mList_4 = new ArrayList<>();
    private BaseQuickAdapter mAdapter4;

    /**
     * Rows for the extra header of tab 3; refresh requests page 1 with size 3 and each response
     * replaces the whole list.
     */
    private List<GetMediaMemberFollowGtByMidBean.DataBean.MediaMemberFollowsBean> mList_gong = new ArrayList<>();
    private BaseQuickAdapter mGongAdapter;

    /**
     * Only tab 2 uses this size; tab 1 requests 5 per page and tabs 3 and 4 request 20.
     */
    private int pageSize = 10;
    private String mid;
    /**
     * Set by setGuanHeaderView; showgetMediaMemberFollowGtByMid shows it only when that response
     * has at least one row.
     */
    private RelativeLayout rl_gong;

    @Override
    public void initDatas() {
        // Read once; every later request and the own-profile check in setHeaderView use this
        // value.
        mid = getIntent().getStringExtra(INTENT_MID);
    }

    @Override
    public void configViews() {
        // Each presenter is attached before its first request so its callbacks have a view to
        // report to.
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();

        mPresenter.attachView(this);
        mPresenter.initMine(mid);

        // type is still 1 here, so this builds tab 1, adds its header and schedules its first
        // load.
        initList();
        // Registration lets getDel receive RefressBean events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Scrolls every list that already has an adapter back to the top, then builds only the current
     * tab, and only when its adapter is still null; returning to a tab already built keeps its
     * data and sends no new request.
     */
    private void initList() {
        if (mAdapter1 != null)
            rv_recycler1.scrollToPosition(0);
        if (mAdapter2 != null)
            rv_recycler2.scrollToPosition(0);
        if (mAdapter3 != null)
            rv_recycler3.scrollToPosition(0);
        if (mAdapter4 != null)
            rv_recycler4.scrollToPosition(0);
        if (type == 1 && mAdapter1 == null) {
            rv_recycler1.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            mAdapter1 = new Tab4FaBuAdapter(R.layout.adapter_tab4_fabu, mList_1);
            rv_recycler1.setAdapter(mAdapter1);
            mAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The post id is turned into a String by concatenating it with an empty
                    // string.
                    MediaDetailActivity.startActivity(getApplicationContext(), "" + mList_1.get(position).getId());
                }
            });

            mAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Child taps go further only when ClickUtils.isFastClick() returns true;
                    // otherwise the tap is dropped.
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.iv_head: {
                            // Opens another instance of this activity for the author's mid,
                            // through the static startActivity above.
                            startActivity(getApplicationContext(), "" + mList_1.get(position).getMid());
                        }
                        break;

                        // 转发
                        case R.id.rl_zhuan: {
                            // Only a forwardStatus of 1 opens the forward screen; any other value
                            // shows a toast instead.
                            if (mList_1.get(position).getForwardStatus() == 1) {
                                String picUrl = "";
                                StringBuffer atMembers = new StringBuffer();
                                // picUrl ends up as the url of the first resource whose type is 1,
                                // or stays empty when there is none.
                                for (GetMediaByMidBean.DataBean.MediaBean.MediaResourcesVosBeanX bean : mList_1.get(position).getMediaResourcesVos()) {
                                    if (bean.getType() == 1) {
                                        picUrl = bean.getUrl();
                                        break;
                                    }
                                }
                                for (GetMediaByMidBean.DataBean.MediaBean.AtMembersBeanX bean : mList_1.get(position).getAtMembers()) {
                                    // Each mentioned member becomes "@" plus the nickname plus two
                                    // spaces, e.g. two members give "@a  @b  ".
                                    atMembers.append("@").append(bean.getNickName()).append("  ");
                                }

                                int ForwardId = mList_1.get(position).getForwardId();
                                // A ForwardId of 0 passes the post's own id as the target;
                                // otherwise the ForwardId is passed as the target. Both calls also
                                // pass ForwardId as the last argument.
                                if (ForwardId == 0) {
                                    MediaZhuanActivity.startActivity(getApplicationContext(),
                                            "",
                                            "" + mList_1.get(position).getId(),
                                            picUrl,
                                            atMembers.toString(),
                                            mList_1.get(position).getContent(),
                                            "", "", ForwardId
                                    );
                                } else {
                                    MediaZhuanActivity.startActivity(getApplicationContext(),
                                            "",
                                            "" + ForwardId,
                                            picUrl,
                                            atMembers.toString(),
                                            mList_1.get(position).getContent(),
                                            "", "", ForwardId
                                    );
                                }
                            } else {
                                ToastUtils.showSingleToast("您没有此条信息转发权限");
                            }
                        }
                        break;

                        // 评论
                        case R.id.rl_ping: {
                            // Topic posts open the comment screen in mode 1 and ordinary posts in
                            // mode 0, each only when commentStatus is 1; the return ends the
                            // listener for topics so the ordinary branch is not reached.
                            if (mList_1.get(position).getIsTopic() == 1) {
                                if (mList_1.get(position).getCommentStatus() == 1) {
                                    MediaCommentActivity.startActivity(getApplicationContext(),
                                            1,/**话题回答**/"0", "0", "" + mList_1.get(position).getId(),
                                            "回答", "", "");
                                } else {
                                    ToastUtils.showSingleToast("您没有此条信息回答权限");
                                }
                                return;
                            }

                            if (mList_1.get(position).getCommentStatus() == 1) {
                                MediaCommentActivity.startActivity(getApplicationContext(),
                                        0,/**帖子评论**/"0", "0", "" + mList_1.get(position).getId(),
                                        "发评论", "", "");
                            } else {
                                ToastUtils.showSingleToast("您没有此条信息评论权限");
                            }
                        }
                        break;

                        // 赞
                        case R.id.rl_zan: {
                            // A praiseStatus of 1 sends an add, anything else a delete; the
                            // position lets the callback update that row, and the callbacks flip
                            // the status between 1 and 2 so the next tap does the opposite.
                            if (mList_1.get(position).getPraiseStatus() == 1) {
                                mPresenter.addMediaPraise(position, "" + mList_1.get(position).getId());
                            } else {
                                mPresenter.deleteMediaPraise(position, "" + mList_1.get(position).getId());
                            }
                        }
                        break;
                    }
                }
            });

            swipeLayout1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // After a 500 ms delay the spinner is forced on, page1 is reset to 1 and the
                    // first page is requested again; showgetMediaByMid clears the list because
                    // page1 is 1.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeLayout1.setRefreshing(true);
                            page1 = 1;
                            mPresenter.getMediaByMid(page1, 5, mid);
                        }
                    }, 500);
                }
            });
            mAdapter1.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Load-more is also delayed by 500 ms and uses the page1 value left by the
                    // last successful response.
                    rv_recycler1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Stops paging once the next page number passes the total from the
                            // server.
                            if (page1 > page_total1) {
                                mAdapter1.loadMoreEnd();
                            } else {
                                mPresenter.getMediaByMid(page1, 5, mid);
                            }
                        }
                    }, 500);
                }
            });

            // The first load runs the same steps as a pull-to-refresh, so it also shows the
            // spinner and replaces the list.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeLayout1.setRefreshing(true);
                    page1 = 1;
                    mPresenter.getMediaByMid(page1, 5, mid);
                }
            }, 500);

            // Each tab's adapter gets its own freshly inflated profile header; setHeaderView also
            // records it in mHeaderViews.
            mAdapter1.addHeaderView(setHeaderView());

        } else if (type == 2 && mAdapter2 == null) {
            rv_recycler2.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            mAdapter2 = new Tab2LossAdapter(R.layout.adapter_tab2_yujing_loss, mList_2);
            rv_recycler2.setAdapter(mAdapter2);

            swipeLayout2.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeLayout2.setRefreshing(true);
                            page2 = 1;
                            mPresenter.getWarning(page2, pageSize, mid);
                        }
                    }, 500);
                }
            });
            mAdapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    rv_recycler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (page2 > page_total2) {
                                mAdapter2.loadMoreEnd();
                            } else {
                                mPresenter.getWarning(page2, pageSize, mid);
                            }
                        }
                    }, 500);
                }
            });

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeLayout2.setRefreshing(true);
                    page2 = 1;
                    mPresenter.getWarning(page2, pageSize, mid);
                }
            }, 500);

            // The header is added after the first load is scheduled but before its 500 ms delay
            // runs out.
            mAdapter2.addHeaderView(setHeaderView());

            // Tab 2 handles row taps through an item touch listener on the RecyclerView and
            // applies the same isFastClick check as the other lists.
            rv_recycler2.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }

                    // A statusX of 4 opens the success detail screen; every other status opens the
                    // normal detail screen, both with the row's id and name.
                    if (mList_2.get(position).getStatusX() == 4) {
                        LossSuccessDetailActivity.startActivity(getApplicationContext(),
                                "" + mList_2.get(position).getId(),
                                mList_2.get(position).getName());
                    } else {
                        LossDetailActivity.startActivity(getApplicationContext(),
                                "" + mList_2.get(position).getId(),
                                mList_2.get(position).getName());
                    }
                }
            });
        } else if (type == 3 && mAdapter3 == null) {
            rv_recycler3.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            mAdapter3 = new ZhuYeGuanZhuAdapter(R.layout.adapter_tab4_fensi, mList_3);
            rv_recycler3.setAdapter(mAdapter3);

            mAdapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.iv_head: {
                            startActivity(getApplicationContext(), "" + mList_3.get(position).getFollowMid());
                        }
                        break;

                        case R.id.ib_guanzhu: {
                            // A follow request goes out only when mutual is 2; the type 1 tag
                            // makes showaddMediaMemberFollow mark this row in mList_3 as mutual 1,
                            // so later taps on it send nothing.
                            if (mList_3.get(position).getMutual() == 2) {
                                mPresenter.addMediaMemberFollow(
                                        1,
                                        position,
                                        String.valueOf(mList_3.get(position).getFollowMid())
                                );
                            }
                        }
                        break;
                    }
                }
            });
            // Tab 3 has two headers, the profile first and then the short list built by
            // setGuanHeaderView.
            mAdapter3.addHeaderView(setHeaderView());
            mAdapter3.addHeaderView(setGuanHeaderView());

            swipeLayout3.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeLayout3.setRefreshing(true);
                            page3 = 1;
                            // Refresh reloads both the paged list and the three-row header list;
                            // load-more below reloads only the paged list.
                            mPresenter.getMediaMemberFollowByMid(page3, 20, mid);
                            mPresenter.getMediaMemberFollowGtByMid(1, 3, mid);
                        }
                    }, 500);
                }
            });
            mAdapter3.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    rv_recycler3.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (page3 > page_total3) {
                                mAdapter3.loadMoreEnd();
                            } else {
                                mPresenter.getMediaMemberFollowByMid(page3, 20, mid);
                            }
                        }
                    }, 500);
                }
            });

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeLayout3.setRefreshing(true);
                    page3 = 1;
                    mPresenter.getMediaMemberFollowByMid(page3, 20, mid);
                    mPresenter.getMediaMemberFollowGtByMid(1, 3, mid);
                }
            }, 500);


        } else if (type == 4 && mAdapter4 == null) {
            rv_recycler4.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            mAdapter4 = new ZhuYeFenSiAdapter(R.layout.adapter_tab4_fensi, mList_4);
            rv_recycler4.setAdapter(mAdapter4);
            mAdapter4.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.iv_head: {
                            startActivity(getApplicationContext(), "" + mList_4.get(position).getMid());
                        }
                        break;

                        case R.id.ib_guanzhu: {
                            // The type 3 tag sends the callback to mList_4 and the mid of this
                            // row.
                            if (mList_4.get(position).getMutual() == 2) {
                                mPresenter.addMediaMemberFollow(
                                        3,
                                        position,
                                        String.valueOf(mList_4.get(position).getMid())
                                );
                            }
                        }
                        break;
                    }
                }
            });
            // Tab 4 gets only the profile header, with no extra list header.
            mAdapter4.addHeaderView(setHeaderView());

            swipeLayout4.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeLayout4.setRefreshing(true);
                            page4 = 1;
                            mPresenter.getMediaMemberFollowFsByMid(page4, 20, mid);
                        }
                    }, 500);
                }
            });
            mAdapter4.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    rv_recycler4.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (page4 > page_total4) {
                                mAdapter4.loadMoreEnd();
                            } else {
                                mPresenter.getMediaMemberFollowFsByMid(page4, 20, mid);
                            }
                        }
                    }, 500);
                }
            });

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeLayout4.setRefreshing(true);
                    page4 = 1;
                    mPresenter.getMediaMemberFollowFsByMid(page4, 20, mid);
                }
            }, 500);
        }

    }

    /**
     * Inflates a new profile header on every call, points the header fields at its views, marks
     * the current tab, hides the follow button on the signed-in member's own page and fills the
     * profile when mMineBean is already known.
     */
    private View setHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.header_media_zhuye, (ViewGroup) rv_recycler1.getParent(), false);

        ImageView iv_bg = view.findViewById(R.id.iv_bg);
        // Hours 7 to 18 use the first background and all others the second; at 19:00 the hour is
        // 19, which fails hour < 19, so the second is used.
        int hour = TimeFormate.curHour();
        if (hour >= 7 && hour < 19) {
            iv_bg.setImageResource(R.drawable.bg_tab4_top_1);
        } else {
            iv_bg.setImageResource(R.drawable.bg_tab4_top_2);
        }

        ll_1 = view.findViewById(R.id.ll_1);
        ll_2 = view.findViewById(R.id.ll_2);
        ll_3 = view.findViewById(R.id.ll_3);
        ll_4 = view.findViewById(R.id.ll_4);
        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        ll_4.setOnClickListener(this);
        ImageView ib_back = view.findViewById(R.id.ib_back);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        iv_head = view.findViewById(R.id.iv_head);
        tv_nike = view.findViewById(R.id.tv_nike);
        tv_qian = view.findViewById(R.id.tv_qian);
        tv_nike.setSelected(true);
        tv_qian.setSelected(true);

        tv_level = view.findViewById(R.id.tv_level);
        tv_level.setOnClickListener(this);
        tv_guanzhu = view.findViewById(R.id.tv_guanzhu);
        tv_guanzhu.setOnClickListener(this);

        tv_1 = view.findViewById(R.id.tv_1);
        tv_2 = view.findViewById(R.id.tv_2);
        tv_3 = view.findViewById(R.id.tv_3);
        tv_4 = view.findViewById(R.id.tv_4);

        v_1 = view.findViewById(R.id.v_1);
        v_2 = view.findViewById(R.id.v_2);
        v_3 = view.findViewById(R.id.v_3);
        v_4 = view.findViewById(R.id.v_4);
        // All four indicators are reset first, then the one for the current type is shown; type 1
        // gives the same result as the defaults.
        v_1.setVisibility(View.VISIBLE);
        v_2.setVisibility(View.INVISIBLE);
        v_3.setVisibility(View.INVISIBLE);
        v_4.setVisibility(View.INVISIBLE);
        if (type == 1) {
            v_1.setVisibility(View.VISIBLE);
            v_2.setVisibility(View.INVISIBLE);
            v_3.setVisibility(View.INVISIBLE);
            v_4.setVisibility(View.INVISIBLE);
        } else if (type == 2) {
            v_1.setVisibility(View.INVISIBLE);
            v_2.setVisibility(View.VISIBLE);
            v_3.setVisibility(View.INVISIBLE);
            v_4.setVisibility(View.INVISIBLE);
        } else if (type == 3) {
            v_1.setVisibility(View.INVISIBLE);
            v_2.setVisibility(View.INVISIBLE);
            v_3.setVisibility(View.VISIBLE);
            v_4.setVisibility(View.INVISIBLE);
        } else if (type == 4) {
            v_1.setVisibility(View.INVISIBLE);
            v_2.setVisibility(View.INVISIBLE);
            v_3.setVisibility(View.INVISIBLE);
            v_4.setVisibility(View.VISIBLE);
        }

        // Any exception while reading the signed-in member, for example when no login is stored,
        // is printed and leaves the follow button with the visibility set in the layout.
        try {
            String Mid = ShareManeger.getInstance().getLogin().getData().getMember().getMid() + "";
            // The signed-in mid is turned into a String before the compare, so a page opened with
            // the user's own mid hides the follow button.
            if (mid.equals(Mid)) {
                tv_guanzhu.setVisibility(View.GONE);
            } else {
                tv_guanzhu.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A header built before the profile arrives keeps the layout's placeholders here;
        // showinitMine fills it in later.
        if (mMineBean != null) {
            if (mMineBean.getIsFollow() == 1) {
                tv_guanzhu.setText("已关注");
            } else {
                tv_guanzhu.setText("+ 关注");
            }

            if (!NullStr.isEmpty(mMineBean.getIcons())) {
                Picasso.with(this).load(RetrofitClient.BASE_IMG_URL + mMineBean.getIcons()).into(iv_head);
            }

            // The level text is set to the same fixed string whatever the profile holds.
            tv_level.setText("当前等级Lv 0");

            if (NullStr.isEmpty(mMineBean.getSign())) {
                tv_qian.setText("签名：这个人有点懒什么都没写");
            } else {
                tv_qian.setText("签名：" + mMineBean.getSign());
            }

            tv_nike.setText(mMineBean.getNickName());
            // Gender 1 shows the sex_2 icon to the right of the nickname; any other value shows
            // sex_1.
            if (mMineBean.getGender() == 1) {
                tv_nike.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tab4_sex_2, 0);
            } else {
                tv_nike.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tab4_sex_1, 0);
            }
        }

        // The four counts match the four tabs: posts, warnings collected, members followed and
        // followers.
        if (mMineBean != null) {
            tv_1.setText(String.valueOf(mMineBean.getMediaCount()));
            tv_2.setText(String.valueOf(mMineBean.getWarningCollectCount()));
            tv_3.setText(String.valueOf(mMineBean.getFollowCount()));
            tv_4.setText(String.valueOf(mMineBean.getFsCount()));
        }

        // Stored so refreshHeaders can update this header after later changes.
        mHeaderViews.add(view);
        return view;
    }

    /**
     * Looks the views up by id inside each stored header, so headers built earlier are updated
     * too; it reads mMineBean directly and so needs it set first.
     */
    private void refreshHeaders() {
        for (View header : mHeaderViews) {
            ((TextView) header.findViewById(R.id.tv_guanzhu)).setText(mMineBean.getIsFollow() == 1 ? "已关注" : "+ 关注");
            ((TextView) header.findViewById(R.id.tv_1)).setText(String.valueOf(mMineBean.getMediaCount()));
            ((TextView) header.findViewById(R.id.tv_2)).setText(String.valueOf(mMineBean.getWarningCollectCount()));
            ((TextView) header.findViewById(R.id.tv_3)).setText(String.valueOf(mMineBean.getFollowCount()));
            ((TextView) header.findViewById(R.id.tv_4)).setText(String.valueOf(mMineBean.getFsCount()));
        }
    }

    /**
     * Builds the extra header of tab 3 with its own nested list; since the tab 3 branch in
     * initList runs once, mGongAdapter is created once and showgetMediaMemberFollowGtByMid relies
     * on it.
     */
    private View setGuanHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.header_media_zhuye_guanzhu, (ViewGroup) rv_recycler3.getParent(), false);
        rl_gong = view.findViewById(R.id.rl_gong);

        TextView view1 = view.findViewById(R.id.tv_more);

        RecyclerView rv_all = view.findViewById(R.id.rv_all);
        rv_all.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mGongAdapter = new GuanZhuGongAdapter(R.layout.adapter_media_guanzhu_gong, mList_gong);
        rv_all.setAdapter(mGongAdapter);
        mGongAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on any child view of a row opens that member's page, with no fast-click
                // check.
                startActivity(getApplicationContext(), "" + mList_gong.get(position).getMid());
            }
        });
        return view;
    }

    @Override
    public void onClick(View view) {
        // Handles the follow button and the four tab switches in any profile header, since every
        // header registers this activity as its listener.
        switch (view.getId()) {
            case R.id.tv_guanzhu: {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (mMineBean != null) {
                    // An existing follow (isFollow 1) is removed only after the user confirms the
                    // dialog; otherwise a follow is sent with the type 4 tag and position 0, and
                    // showaddMediaMemberFollow ignores the position for type 4.
                    if (mMineBean.getIsFollow() == 1) {
                        CommonDialog.showDialog(ZhuYeActivity.this, "温馨提示", "您确定不再关注此人？", new CommonDialog.OkBtnClickListener() {
                            @Override
                            public void ok() {
                                mPresenter.deleteMediaMemberFollow(mid);
                            }
                        });
                    } else {
                        mPresenter.addMediaMemberFollow(4, 0, mid);
                    }
                }
            }
            break;

            case R.id.ll_1: {
                // type must be set before initList, which uses it to choose which tab to build.
                type = 1;
                visible(swipeLayout1);
                gone(swipeLayout2, swipeLayout3, swipeLayout4);
                initList();
            }
            break;

            case R.id.ll_2: {
                type = 2;
                visible(swipeLayout2);
                gone(swipeLayout1, swipeLayout3, swipeLayout4);
                initList();
            }
            break;

            case R.id.ll_3: {
                type = 3;
                visible(swipeLayout3);
                gone(swipeLayout1, swipeLayout2, swipeLayout4);
                initList();
            }
            break;

            case R.id.ll_4: {
                type = 4;
                visible(swipeLayout4);
                gone(swipeLayout1, swipeLayout2, swipeLayout3);
                initList();
            }
            break;
        }
    }

    /**
     * Stores the profile, updates the follow text and counts in every header through
     * refreshHeaders, then writes the counts, avatar, level, signature and nickname into the
     * header fields, which point at the header built last.
     */
    @Override
    public void showinitMine(InitMineBean.DataBean data) {
        mMineBean = data;
        refreshHeaders();

        tv_1.setText(String.valueOf(data.getMediaCount()));
        tv_2.setText(String.valueOf(data.getWarningCollectCount()));
        tv_3.setText(String.valueOf(data.getFollowCount()));
        tv_4.setText(String.valueOf(data.getFsCount()));

        if (mMineBean.getIsFollow() == 1) {
            tv_guanzhu.setText("已关注");
        } else {
            tv_guanzhu.setText("+ 关注");
        }

        // The avatar is loaded only when the icon path is not empty; it is appended to
        // BASE_IMG_URL to form the image address.
        if (!NullStr.isEmpty(mMineBean.getIcons())) {
            Picasso.with(this).load(RetrofitClient.BASE_IMG_URL + mMineBean.getIcons()).into(iv_head);
        }

        tv_level.setText("当前等级Lv 0");
        if (NullStr.isEmpty(mMineBean.getSign())) {
            tv_qian.setText("签名：这个人有点懒什么都没写");
        } else {
            tv_qian.setText("签名：" + mMineBean.getSign());
        }

        tv_nike.setText(mMineBean.getNickName());
        if (mMineBean.getGender() == 1) {
            tv_nike.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tab4_sex_2, 0);
        } else {
            tv_nike.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tab4_sex_1, 0);
        }

    }

    @Override
    public void showgetMediaByMid(GetMediaByMidBean.DataBean data) {
        // The total is refreshed on every response so the load-more check compares against the
        // latest value.
        page_total1 = data.getTotalPages();

        // page1 of 1 means a refresh or first load, so the list is replaced and the spinner
        // stopped; a later page is appended and the adapter told that the load-more finished.
        if (page1 == 1) {
            mList_1.clear();
            mList_1.addAll(data.getMedia());
            mAdapter1.setNewData(mList_1);

            swipeLayout1.setRefreshing(false);
        } else {
            mList_1.addAll(data.getMedia());
            mAdapter1.notifyDataSetChanged();

            mAdapter1.loadMoreComplete();
        }

        // Incremented only on success, e.g. a refresh leaves page1 at 2, so the next load-more
        // asks for page 2.
        page1++;
    }

    @Override
    public void showWarning(AllWarningBean.DataBean data) {
        page_total2 = data.getTotalPages();

        if (page2 == 1) {
            mList_2.clear();
            mList_2.addAll(data.getWarning());
            mAdapter2.setNewData(mList_2);

            swipeLayout2.setRefreshing(false);
        } else {
            mList_2.addAll(data.getWarning());
            mAdapter2.notifyDataSetChanged();

            mAdapter2.loadMoreComplete();
        }

        page2++;
    }

    @Override
    public void showgetMediaMemberFollowByMid(MediaMemberFollowByMidBean.DataBean data) {
        page_total3 = data.getTotalPages();

        if (page3 == 1) {
            mList_3.clear();
            mList_3.addAll(data.getMediaMemberFollows());
            mAdapter3.setNewData(mList_3);

            swipeLayout3.setRefreshing(false);
        } else {
            mList_3.addAll(data.getMediaMemberFollows());
            mAdapter3.notifyDataSetChanged();

            mAdapter3.loadMoreComplete();
        }

        page3++;

    }

    @Override
    public void showgetMediaMemberFollowGtByMid(GetMediaMemberFollowGtByMidBean.DataBean data) {
        // The container is hidden when the response is empty, so tab 3 shows no empty header
        // block.
        if (data.getMediaMemberFollows().size() > 0) {
            rl_gong.setVisibility(View.VISIBLE);
        } else {
            rl_gong.setVisibility(View.GONE);
        }

        // Cleared and refilled in place because mGongAdapter was built on this list object.
        mList_gong.clear();
        mList_gong.addAll(data.getMediaMemberFollows());
        mGongAdapter.notifyDataSetChanged();

    }

    @Override
    public void showgetMediaMemberFollowFsByMid(GetMediaMemberFollowFsByMidBean.DataBean data) {
        page_total4 = data.getTotalPages();

        if (page4 == 1) {
            mList_4.clear();
            mList_4.addAll(data.getMediaMemberFollows());
            mAdapter4.setNewData(mList_4);

            swipeLayout4.setRefreshing(false);
        } else {
            mList_4.addAll(data.getMediaMemberFollows());
            mAdapter4.notifyDataSetChanged();

            mAdapter4.loadMoreComplete();
        }

        page4++;

    }

    @Override
    public void showaddMediaMemberFollow(int type, int position) {
        if (type == 1) {
            // Setting mutual to 1 changes the button state and stops the mutual == 2 check from
            // sending the request again.
            mList_3.get(position).setMutual(1);
            mAdapter3.notifyDataSetChanged();

            // After a follow from a list row, the follow-group screen opens for the member just
            // followed.
            FenZuActivity.startActivity(getApplicationContext(), "" + mList_3.get(position).getFollowMid());
        } else if (type == 2) {


        } else if (type == 3) {
            mList_4.get(position).setMutual(1);
            mAdapter4.notifyDataSetChanged();

            FenZuActivity.startActivity(getApplicationContext(), "" + mList_4.get(position).getMid());
        } else if (type == 4) {
            // Only the button text is updated here, in every header. The counts in tv_1 to tv_4
            // stay as they are until the profile is loaded again.
            mMineBean.setIsFollow(1);
            tv_guanzhu.setText("已关注");
            refreshHeaders();

            // For the header button the follow-group screen opens for the mid taken from the
            // profile bean.
            FenZuActivity.startActivity(getApplicationContext(), "" + mMineBean.getMid());
        }

        // Posting type 18 reaches getDel here as well, which reloads tab 3 or 4 from page 1 if one
        // is open, plus any other subscriber.
        EventBus.getDefault().post(new RefressBean(18));
        mTokenPresenter.getToken();
    }

    @Override
    public void showdeleteMediaMemberFollow() {
        ToastUtils.showSingleToast("已取消关注");

        // Any value other than 1 counts as not followed, so 2 makes the button and every header
        // show the follow text.
        mMineBean.setIsFollow(2);
        tv_guanzhu.setText("+ 关注");
        refreshHeaders();

        EventBus.getDefault().post(new RefressBean(18));
        mTokenPresenter.getToken();
    }

    @Override
    public void showaddMediaPraise(int position) {
        // The count changes locally by one and status 2 makes the next tap on this row send a
        // delete.
        mList_1.get(position).setPraise(mList_1.get(position).getPraise() + 1);
        mList_1.get(position).setPraiseStatus(2);
        mAdapter1.notifyDataSetChanged();

        mTokenPresenter.getToken();
    }

    @Override
    public void showdeleteMediaPraise(int position) {
        // Undoes showaddMediaPraise: the count drops by one and status 1 makes the next tap send
        // an add.
        mList_1.get(position).setPraise(mList_1.get(position).getPraise() - 1);
        mList_1.get(position).setPraiseStatus(1);
        mAdapter1.notifyDataSetChanged();

        mTokenPresenter.getToken();

    }

    @Override
    public void showError(String msg) {
        // A message of "11" only requests a new token; the spinner and load-more state of the tab
        // are left as they are.
        if ("11".equals(msg)) {
            mTokenPresenter.getToken();
        } else {
            // Only the current tab is updated; page numbers are not advanced, so retrying asks for
            // the same page again.
            if (type == 1) {
                // page1 of 1 means the failed call was a refresh or first load, so only the
                // spinner is stopped; otherwise the load-more row is marked failed.
                if (page1 == 1) {
                    swipeLayout1.setRefreshing(false);
                } else {
                    mAdapter1.loadMoreFail();
                }
            } else if (type == 2) {
                if (page2 == 1) {
                    swipeLayout2.setRefreshing(false);
                } else {
                    mAdapter2.loadMoreFail();
                }
            } else if (type == 3) {
                if (page3 == 1) {
                    swipeLayout3.setRefreshing(false);
                } else {
                    mAdapter3.loadMoreFail();
                }
            } else if (type == 4) {
                if (page4 == 1) {
                    swipeLayout4.setRefreshing(false);
                } else {
                    mAdapter4.loadMoreFail();
                }
            }
        }
    }

    /**
     * Nothing extra runs when the presenter reports completion.
     */
    @Override
    public void complete() {

    }

    /**
     * Runs on the main thread, so it can touch views and adapters directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(RefressBean mRefressBean) {
        // Type 14 reloads the profile and, when tab 2 is open, reloads its warnings from page 1
        // with the spinner shown.
        if (mRefressBean.getType() == 14) {

            mPresenter.initMine(mid);

            if (type == 2) {
                swipeLayout2.setRefreshing(true);
                page2 = 1;
                mPresenter.getWarning(page2, pageSize, mid);
            }

            mTokenPresenter.getToken();
        } else if (mRefressBean.getType() == 18) {
            if (type == 3) {
                page3 = 1;
                mPresenter.getMediaMemberFollowByMid(page3, 20, mid);
            } else if (type == 4) {
                page4 = 1;
                mPresenter.getMediaMemberFollowFsByMid(page4, 20, mid);
            }

            mTokenPresenter.getToken();
        }
    }

    /**
     * Unregisters from EventBus and detaches both presenters so results that arrive later have no
     * view to reach.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }

        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

}
