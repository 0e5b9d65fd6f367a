/*
 * Shows one media post by id. initDatas reads the id from the launching Intent. configViews
 * attaches the token and detail presenters, requests the post and builds the header views.
 * showgetMediaById then fills that header, and on the first response only it builds the tab pager
 * of comment, forward and praise fragments. Collect, follow and praise actions go through
 * mPresenter, whose show callbacks update mMediaBean and the icons, post EventBus messages and
 * request the token again. A RefressBean of type 14 or 18 reloads the post, and onDestroy releases
 * the map, the presenters and any audio player.
 */
package com.evrinix.ccser.view.media;

import com.evrinix.baselib.network.RetrofitClient;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.HuaTiBiaoQianAdapter;
import com.evrinix.ccser.base.BaseMainActivity;
import com.evrinix.ccser.bean.GetMediaByIdBean;
import com.evrinix.ccser.bean.other.MeadiaTabSelectBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerMediaComponent;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.util.UIHelper;
import com.evrinix.ccser.view.contract.media.MediaDetailContract;
import com.evrinix.ccser.view.presenter.media.MediaDetailPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.share.MediaShareActivity;
import com.evrinix.ccser.view.tab4.fensi.FenZuActivity;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.TabPagerBridge;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 *
 * 信息详情
 *
 */
public class MediaDetailActivity extends BaseMainActivity implements MediaDetailContract.View {
    /**
     * Intent extra key under which startActivity stores the media id and initDatas reads it back.
     */
    public static final String INTENT_MEDIA_ID = "mediaid";

    /**
     * Pager pages, filled once in showgetMediaById. MyPagerAdapter reads this list and mTitles by
     * the same position, so their order and length must match.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    private MyPagerAdapter mAdapter;
    /**
     * Tab titles. They stay null until the first detail response, and that null check decides
     * whether showgetMediaById builds the tabs or only relabels them. The array has 3 entries for
     * an original post and 2 for a forwarded one.
     */
    private String[] mTitles;

    @Inject
    MediaDetailPresenter mPresenter;
    @Inject
    TokenPresenter mTokenPresenter;

    private String mediaid;
    private ImageView iv_head;
    private TextView tv_nike;
    private TextView tv_time;
    private TextView tv_content;
    private TextView tv_guanzhu;
    private ImageView iv_collect;
    private LinearLayout ll_1, ll_2, ll_3, ll_4;
    private NineGridView nineGrid;
    private JCVideoPlayerStandard video;
    private MapView bmapView;
    private BaiduMap mBaiduMap;
    private RelativeLayout rl_bmapView;
    private ImageView iv_audio_anim;
    private AnimationDrawable animationDrawable;
    private TextView tv_audio;
    private LinearLayout ll_detail;
    private TextView tv_yaoqing;
    private TextView tv_ziji;
    private TextView tv_zhuan_content;
    private TextView tv_center;
    /**
     * Latest detail response, null until showgetMediaById first runs, which is why the click
     * handlers check it before use.
     */
    private GetMediaByIdBean.DataBean mMediaBean;
    /**
     * Author's member id as a string, taken from each response and used to open the author's page
     * and to follow the author.
     */
    private String mid;

    private RecyclerView rv_biaoqian;
    private BaseQuickAdapter mAdapter_Biao;
    /**
     * Topic labels shown in rv_biaoqian. The list is cleared and refilled from each topic
     * response, then the adapter is notified.
     */
    private List<String> mList_Biao = new ArrayList<String>();

    /**
     * Full audio address, RetrofitClient.BASE_IMG_URL plus the resource path. It is set only when
     * the first resource of the post, or of its forwarded original, has type 3.
     */
    private String audio_url;
    /**
     * A new player is created on every start tap in the header. It is released on the next start
     * tap or in onDestroy.
     */
    private MediaPlayer mMediaPlayer = null;
    /**
     * Kept in a field so the thumbnail target stays strongly reachable while Picasso loads, since
     * Picasso holds targets only weakly.
     */
    private Target mThumbTarget;
    /**
     * True from the tap that starts audio until a stop tap or the end of playback. The prepared
     * listener starts playback only while this is still true.
     */
    private boolean playing = false;

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.ib_menu)
    ImageButton ib_menu;
    @BindView(R.id.layHeader)
    RelativeLayout layHeader;
    @BindView(R.id.tl_tab)
    SlidingTabLayout tl_tab;
    @BindView(R.id.tv_ping)
    TextView tv_ping;
    @BindView(R.id.tv_zan)
    TextView tv_zan;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_zhuan)
    TextView tv_zhuan;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so callers may pass a non-activity context, as the header's
     * forwarded-post link does with the application context.
     */
    public static void startActivity(Context ctx, String media_id) {
        Intent mIntent = new Intent(ctx, MediaDetailActivity.class).putExtra(INTENT_MEDIA_ID, media_id);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_media_detail;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter and mTokenPresenter, which configViews and every callback use.
        DaggerMediaComponent.builder().appComponent(appComponent).build().inject(this);

    }

    @Override
    public void initDatas() {
        // Kept as a string and passed unchanged to the presenter, the fragments and the collect
        // and invite actions.
        mediaid = getIntent().getStringExtra(INTENT_MEDIA_ID);
    }


    @Override
    public void configViews() {

        //获取Token
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();

        //详情信息
        mPresenter.attachView(this);
        // Requests the post. The result comes back through showgetMediaById, or through showError,
        // which only requests the token again.
        mPresenter.getMediaById(mediaid);

        setHeaderView();

        // Lets getRefress receive RefressBean posts, including the ones this activity posts
        // itself. onDestroy unregisters it.
        EventBus.getDefault().register(this);

    }

    private void setHeaderView() {

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflated against layHeader so its layout params resolve, but not attached. It is then
        // added explicitly at full width and wrapped height.
        View itemConvertView = layoutInflater.inflate(R.layout.header_media_detail, layHeader, false);
        layHeader.addView(itemConvertView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        iv_head = itemConvertView.findViewById(R.id.iv_head);
        iv_head.setOnClickListener(v -> {
            // Opens the author's page using the member id stored from the last response.
            ZhuYeActivity.startActivity(mContext, mid + "");
        });
        tv_nike = itemConvertView.findViewById(R.id.tv_nike);
        tv_time = itemConvertView.findViewById(R.id.tv_time);
        tv_content = itemConvertView.findViewById(R.id.tv_content);
        tv_guanzhu = itemConvertView.findViewById(R.id.tv_guanzhu);
        iv_collect = itemConvertView.findViewById(R.id.iv_collect);

        tv_zhuan_content = itemConvertView.findViewById(R.id.tv_zhuan_content);
        ll_detail = itemConvertView.findViewById(R.id.ll_detail);
        // Acts only for a forwarded post (non-zero forwardId) and opens the detail page of the
        // forwarded original, whose id comes from getForward().
        ll_detail.setOnClickListener(v -> {
            if (mMediaBean != null && mMediaBean.getForwardId() != 0) {
                MediaDetailActivity.startActivity(getApplicationContext(), "" + mMediaBean.getForward().getId());
            }

        });

        // Media sections switched by showgetMediaById: ll_1 for the image grid, ll_2 for video,
        // ll_3 for audio and ll_4 for the topic area.
        ll_1 = itemConvertView.findViewById(R.id.ll_1);
        ll_2 = itemConvertView.findViewById(R.id.ll_2);
        ll_3 = itemConvertView.findViewById(R.id.ll_3);
        ll_4 = itemConvertView.findViewById(R.id.ll_4);

        // Toggles playback on each tap. Every start releases the previous player, builds a new
        // MediaPlayer and prepares it asynchronously from audio_url, starting once prepared. If
        // setDataSource throws, for example because no audio has been loaded yet, the exception
        // is only printed and playing stays false.
        ll_3.setOnClickListener(v -> {
            try {
                if (playing) {
                    // reset stops playback and returns the player to idle, so the next start tap
                    // can release it and build a fresh one.
                    mMediaPlayer.reset();
                    iv_audio_anim.setImageResource(R.drawable.anim_audio);
                    animationDrawable = (AnimationDrawable) iv_audio_anim.getDrawable();
                    animationDrawable.stop();
                    playing = false;
                } else {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.release();
                    }
                    mMediaPlayer = new MediaPlayer();
                    mMediaPlayer.setDataSource(audio_url);//音频地址
                    // The playing check lets a stop tap that arrives during preparation keep the
                    // audio from starting.
                    mMediaPlayer.setOnPreparedListener(mp -> {
                        if (playing) {
                            mp.start();
                        }
                    });
                    mMediaPlayer.prepareAsync();
                    mMediaPlayer.setOnCompletionListener(mp -> {
                                mMediaPlayer.reset();
                                iv_audio_anim.setImageResource(R.drawable.anim_audio);
                                animationDrawable = (AnimationDrawable) iv_audio_anim.getDrawable();
                                animationDrawable.stop();
                                playing = false;
                            }
                    );
                    // Setting the image resource gives a new AnimationDrawable, so it has to be
                    // fetched again before start or stop is called on it.
                    iv_audio_anim.setImageResource(R.drawable.anim_audio);
                    animationDrawable = (AnimationDrawable) iv_audio_anim.getDrawable();
                    animationDrawable.start();
                    playing = true;
                }
            } catch (Exception e) {

                e.printStackTrace();
            }

        });


        nineGrid = itemConvertView.findViewById(R.id.nineGrid);

        video = itemConvertView.findViewById(R.id.video);

        iv_audio_anim = itemConvertView.findViewById(R.id.iv_audio_anim);
        tv_audio = itemConvertView.findViewById(R.id.tv_audio);
        // Shows the stopped first frame of the audio animation before any audio is loaded.
        iv_audio_anim.setImageResource(R.drawable.anim_audio);
        animationDrawable = (AnimationDrawable) iv_audio_anim.getDrawable();
        animationDrawable.stop();

        rv_biaoqian = itemConvertView.findViewById(R.id.rv_biaoqian);
        // Topic labels are laid out five per row.
        rv_biaoqian.setLayoutManager(new GridLayoutManager(this.getApplicationContext(), 5));
        mAdapter_Biao = new HuaTiBiaoQianAdapter(R.layout.adapter_topic_biaoqian, mList_Biao);
        rv_biaoqian.setAdapter(mAdapter_Biao);

        tv_yaoqing = itemConvertView.findViewById(R.id.tv_yaoqing);
        tv_yaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same ClickUtils.isFastClick gate the other buttons use. The invite page receives
                // the raw media id.
                if (ClickUtils.isFastClick()) {
                    MediaYaoQingActivity.startActivity(getApplicationContext(), mediaid);
                }

            }
        });

        tv_center = itemConvertView.findViewById(R.id.tv_center);
        tv_ziji = itemConvertView.findViewById(R.id.tv_ziji);
        tv_ziji.setOnClickListener(v -> {
            if (ClickUtils.isFastClick() && mMediaBean != null) {
                // Same call as the topic branch of tv_pingClick, mode 1, differing only in the
                // title string passed.
                MediaCommentActivity.startActivity(getApplicationContext(), 1, "0", "0", mMediaBean.getId() + "",

                        "自己回答", "", "");

            }
        });

        rl_bmapView = itemConvertView.findViewById(R.id.rl_bmapView);

        // The map is built in code so BaiduMapOptions can turn off its zoom and scale controls. It
        // is 130dp tall with all gestures off, so it works as a static preview. It stays hidden
        // until a response carries a non-zero latitude.
        BaiduMapOptions options = new BaiduMapOptions();
        options.zoomControlsEnabled(false);
        options.scaleControlEnabled(false);
        bmapView = new MapView(this, options);
        RelativeLayout.LayoutParams params_map = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIHelper.dipToPx(this, 130));
        rl_bmapView.addView(bmapView, params_map);
        mBaiduMap = bmapView.getMap();

        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);
        mBaiduMap.getUiSettings().setZoomGesturesEnabled(false);
        mBaiduMap.getUiSettings().setCompassEnabled(false);
        rl_bmapView.setVisibility(View.GONE);

    }

    private void initTab() {

        // Called once, from the first response, after mFragments and mTitles are filled, because
        // the adapter reads both.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);


        // Links the tab strip to the pager. The two listeners below keep the selection in step in
        // each direction.
        TabPagerBridge.setViewPager(tl_tab, viewPager);
        tl_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tl_tab.setCurrentTab(position);

                // Each page change posts MeadiaTabSelectBean with the new index. The same event is
                // posted after a reload and after praise changes, so the visible fragment can
                // react.
                EventBus.getDefault().post(new MeadiaTabSelectBean(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With at most three pages, a limit of 3 keeps every page alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(3);
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        finish();
    }

    @OnClick(R.id.ib_menu)
    void ib_menuClick(View v) {
        if (ClickUtils.isFastClick() && mMediaBean != null) {
            // The share page is handed the whole loaded bean rather than its id.
            MediaShareActivity.startActivity(getApplicationContext(), mMediaBean);
        }
    }

    @OnClick(R.id.tv_zhuan)
    void tv_zhuanClick(View v) {
        if (ClickUtils.isFastClick() && mMediaBean != null) {
            // Forwarding is allowed only when forwardStatus is 1. Any other value shows the
            // no-permission toast.
            if (mMediaBean.getForwardStatus() == 1) {


                String url = "";
                StringBuffer members = new StringBuffer();

                // url becomes the path of the first type-1 (image) resource, without the base
                // prefix. It stays empty when there is none.
                if (mMediaBean.getMediaResourcesVos() != null) {
                    for (GetMediaByIdBean.DataBean.MediaResourcesVosBeanX bean : mMediaBean.getMediaResourcesVos()) {
                        if (bean.getType() == 1) {
                            url = bean.getUrl();
                            break;
                        }
                    }
                }

                for (GetMediaByIdBean.DataBean.AtMembersBeanX bean : mMediaBean.getAtMembers()) {
                    // Builds the mention text. For example, members A and B give "@A  @B  ".
                    members.append("@" + bean.getNickName() + "  ");
                }

                // Forwarding a forward targets the original post. The id argument is the post's
                // own id when forwardId is 0 and forwardId otherwise, while the last argument
                // passes forwardId in both cases.
                if (mMediaBean.getForwardId() == 0) {
                    MediaZhuanActivity.startActivity(getApplicationContext(), "", mMediaBean.getId() + "", url, members.toString(), mMediaBean.getContent(), "", "", mMediaBean.getForwardId());
                } else {
                    MediaZhuanActivity.startActivity(getApplicationContext(), "", mMediaBean.getForwardId() + "", url, members.toString(), mMediaBean.getContent(), "", "", mMediaBean.getForwardId());

                }

            } else {
                ToastUtils.showSingleToast("您没有此条信息转发权限");
            }


        }
    }

    @OnClick(R.id.tv_ping)
    void tv_pingClick(View v) {
        if (ClickUtils.isFastClick() && mMediaBean != null) {

            // Branches on the label that showgetMediaById set on tv_ping. "回答" (topic posts) opens
            // mode 1, and anything else opens mode 0 titled "发评论". Both require commentStatus 1.
            if ("回答".equals(tv_ping.getText().toString())) {
                if (mMediaBean.getCommentStatus() == 1) {
                    MediaCommentActivity.startActivity(getApplicationContext(), 1, "0", "0", mMediaBean.getId() + "",
                            "回答", "", "");
                } else {
                    ToastUtils.showSingleToast("您没有此条信息回答权限");
                }
            } else {
                if (mMediaBean.getCommentStatus() == 1) {
                    MediaCommentActivity.startActivity(getApplicationContext(), 0, "0", "0", mMediaBean.getId() + "",
                            "发评论", "", "");
                } else {
                    ToastUtils.showSingleToast("您没有此条信息评论权限");
                }
            }

        }
    }

    @OnClick(R.id.tv_zan)
    void tv_zanClick(View v) {
        if (ClickUtils.isFastClick() && mMediaBean != null) {

            // praiseStatus 1 leads to add and any other value leads to delete. The bean is not
            // changed here. The callbacks post RefressBean(14), getRefress reloads the post, and
            // that reload brings in the new status.
            if (mMediaBean.getPraiseStatus() == 1) {
                mPresenter.addMediaPraise(mMediaBean.getId() + "");
            } else {
                mPresenter.deleteMediaPraise(mMediaBean.getId() + "");
            }

        }
    }

    @Override
    public void showgetMediaById(GetMediaByIdBean.DataBean mediaByIdBean) {

        // Stored first so that click handlers and later callbacks see the newest data.
        mMediaBean = mediaByIdBean;

        mid = mediaByIdBean.getMid() + "";

        Picasso.with(mContext)
                .load(RetrofitClient.BASE_IMG_URL + mediaByIdBean.getIcons())
                .into(iv_head);
        tv_nike.setText(mediaByIdBean.getNickName());
        // Publish time followed by "  来自" and the phone model.
        tv_time.setText(mediaByIdBean.getPublishTime() + "  来自" + mediaByIdBean.getPhoneModel());

        // Followed authors, and the logged-in member's own posts, show the collect icon in place
        // of the follow button. Any other author shows the follow button instead.
        if (mediaByIdBean.getIsFollow() == 1) {
            visible(iv_collect);
            gone(tv_guanzhu);
        } else {

            if (mediaByIdBean.getMid() == ShareManeger.getInstance().getLogin().getData().getMember().getMid()) {
                visible(iv_collect);
                gone(tv_guanzhu);
            } else {
                visible(tv_guanzhu);
                gone(iv_collect);

            }
        }
        // Listener replaced on every response. It follows the member in mid.
        tv_guanzhu.setOnClickListener(v -> {

            mPresenter.addMediaMemberFollow(mid);
        });


        if (mediaByIdBean.getIsCollect() == 1) {
            iv_collect.setImageResource(R.drawable.icon_collect_2);
        } else {
            iv_collect.setImageResource(R.drawable.icon_collect_1);
        }
        // Reads isCollect from mMediaBean at tap time. The collect callbacks set it to 1 or 2, so
        // the next tap flips between delete and add without a reload.
        iv_collect.setOnClickListener(v -> {
            if (mMediaBean.getIsCollect() == 1) {
                mPresenter.deleteMediaCollect(mediaid);
            } else {
                mPresenter.addMediaCollect(mediaid);
            }
        });

        // First response only. For example, an original non-topic post with 5 comments, 2 forwards
        // and 7 praises gets "评论5", "转发2" and "赞7" and three fragments: comment, forward, praise.
        // A forwarded post gets two titles and no forward fragment.
        if (mTitles == null) {
            mFragments.add(MediaCommentFragment.getInstance(mediaid, mMediaBean.getIsTopic()));

            if (mediaByIdBean.getForwardId() == 0) {

                if (mediaByIdBean.getIsTopic() == 1) {


                    mTitles = new String[]{"回答" + mediaByIdBean.getComment(), "转发" + mediaByIdBean.getForwardCount(), "赞" + mediaByIdBean.getPraise()};
                    tv_ping.setText("回答");
                } else {
                    mTitles = new String[]{"评论" + mediaByIdBean.getComment(), "转发" + mediaByIdBean.getForwardCount(), "赞" + mediaByIdBean.getPraise()};
                    tv_ping.setText("评论");
                }

                mFragments.add(MediaZhuanFragment.getInstance(mediaid));
            } else {


                if (mediaByIdBean.getIsTopic() == 1) {
                    mTitles = new String[]{"回答" + mediaByIdBean.getComment(), "赞" + mediaByIdBean.getPraise()};
                    tv_ping.setText("回答");
                } else {
                    mTitles = new String[]{"评论" + mediaByIdBean.getComment(), "赞" + mediaByIdBean.getPraise()};
                    tv_ping.setText("评论");
                }
            }
            //添加赞
            mFragments.add(MediaZanFragment.getInstance(mediaid));
            initTab();
        } else {

            // Later responses only rewrite labels in place. The indexes follow the layout fixed on
            // the first response: for an original post, forward is at 1 and praise at 2; for a
            // forwarded post, praise is at 1.
            if (mediaByIdBean.getIsTopic() == 1) {
                mTitles[0] = "回答" + mediaByIdBean.getComment();
            } else {
                mTitles[0] = "评论" + mediaByIdBean.getComment();

            }

            if (mediaByIdBean.getForwardId() == 0) {
                mTitles[1] = "转发" + mediaByIdBean.getForwardCount();
                mTitles[2] = "赞" + mediaByIdBean.getPraise();
            } else {
                mTitles[1] = "赞" + mediaByIdBean.getPraise();
            }
            // Redraws the tab titles from the adapter, then posts the current tab index so the
            // visible fragment can refresh too.
            tl_tab.notifyDataSetChanged();

            EventBus.getDefault().post(new MeadiaTabSelectBean(viewPager.getCurrentItem()));

        }

        // bmapView is null only after onDestroy, so a response that arrives after destruction
        // skips every view update below.
        if (bmapView != null) {

            // A latitude of 0 means no location: the map is hidden. Longitude is not checked.
            if (mediaByIdBean.getLatitude() != 0) {
                rl_bmapView.setVisibility(View.VISIBLE);
                LatLng ll = new LatLng(mediaByIdBean.getLatitude(), mediaByIdBean.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(16.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));


                //定位标识
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.map_infowindow_position, null);
                TextView tv_address = view.findViewById(R.id.tv_address);
                tv_address.setText(mediaByIdBean.getPositionName());
                LatLng cur_point = new LatLng(mediaByIdBean.getLatitude(), mediaByIdBean.getLongitude());
                // The info window sits exactly on the point (offset 0) and shows the position
                // name.
                InfoWindow mInfoWindow = new InfoWindow(view, cur_point, 0);

                mBaiduMap.showInfoWindow(mInfoWindow);

            } else {
                rl_bmapView.setVisibility(View.GONE);
            }

            // An original post shows its own text and media on white. The else branch handles
            // forwarded posts.
            if (mediaByIdBean.getForwardId() == 0) {
                gone(tv_zhuan_content);
                ll_detail.setBackgroundColor(0xFFFFFFFF);

                if (mediaByIdBean.getIsTopic() == 1) {
                    tv_content.setText("#" + mediaByIdBean.getTopicName() + "#  " + mediaByIdBean.getContent());
                    visible(ll_4);
                    // On a topic post the author sees tv_ziji, and tv_center is kept INVISIBLE so
                    // it still takes space. For anyone else both are GONE.
                    if (mediaByIdBean.getMid() == ShareManeger.getInstance().getLogin().getData().getMember().getMid()) {
                        tv_ziji.setVisibility(View.VISIBLE);
                        tv_center.setVisibility(View.INVISIBLE);
                    } else {
                        tv_ziji.setVisibility(View.GONE);
                        tv_center.setVisibility(View.GONE);
                    }

                    mList_Biao.clear();
                    mList_Biao.addAll(mediaByIdBean.getTopicLabels());
                    mAdapter_Biao.notifyDataSetChanged();

                } else {
                    tv_content.setText(mediaByIdBean.getContent());
                    gone(ll_4);
                }


                // The media type is chosen by the first resource only: 1 for images, 2 for video,
                // 3 for audio. Any other type leaves the sections as they were. In the image case
                // every type-1 entry goes into the grid, with the same URL for thumbnail and large
                // image.
                if (mediaByIdBean.getMediaResourcesVos() != null && mediaByIdBean.getMediaResourcesVos().size() > 0) {
                    List<GetMediaByIdBean.DataBean.MediaResourcesVosBeanX> mList = mediaByIdBean.getMediaResourcesVos();
                    //图片
                    if (mList.get(0).getType() == 1) {
                        gone(ll_2, ll_3);
                        visible(ll_1);
                        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                        for (GetMediaByIdBean.DataBean.MediaResourcesVosBeanX dataMedia : mList) {
                            if (dataMedia.getType() == 1) {
                                ImageInfo info = new ImageInfo();
                                info.setThumbnailUrl(RetrofitClient.BASE_IMG_URL + dataMedia.getUrl());
                                info.setBigImageUrl(RetrofitClient.BASE_IMG_URL + dataMedia.getUrl());
                                imageInfo.add(info);
                            }

                        }


                        nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
                    }
                    //视频
                    else if (mList.get(0).getType() == 2) {
                        gone(ll_1, ll_3);
                        visible(ll_2);

                        // The video thumbnail comes from the post's imgURL, not from the resource.
                        // A failed load is ignored, so the player keeps its current thumbnail.
                        Picasso.with(this).load(RetrofitClient.BASE_IMG_URL + mediaByIdBean.getImgURL()).into(mThumbTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                video.thumbImageView.setImageBitmap(bitmap);
                            }

                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {

                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }
                        });
                        String video_url = RetrofitClient.BASE_IMG_URL + mList.get(0).getUrl();
                        // The player is set up with screen mode 0 and an empty title.
                        video.setUp(video_url
                                , 0, "");
                    }
                    //音频
                    else if (mList.get(0).getType() == 3) {
                        gone(ll_1, ll_2);
                        visible(ll_3);
                        // Duration followed by a double-quote mark. For example, 12 shows as 12".
                        tv_audio.setText(mList.get(0).getTime() + "\"");
                        // Stored for the ll_3 tap handler, which builds the MediaPlayer from it.
                        audio_url = RetrofitClient.BASE_IMG_URL + mList.get(0).getUrl();
                    }

                } else {
                    gone(ll_1, ll_2, ll_3);
                }

            } else {
                //转发的情况
                gone(ll_4);
                visible(tv_zhuan_content);
                tv_zhuan_content.setText(mediaByIdBean.getContent());
                ll_detail.setBackgroundColor(0xfff0f0f0);
                if (mediaByIdBean.getForward().getIsTopic() == 1) {
                    tv_content.setText("#" + mediaByIdBean.getForward().getTopicName() + "#  " + mediaByIdBean.getForward().getContent());

                    mList_Biao.clear();
                    mList_Biao.addAll(mediaByIdBean.getForward().getTopicLabels());
                    mAdapter_Biao.notifyDataSetChanged();
                } else {
                    tv_content.setText(mediaByIdBean.getForward().getContent());
                }


                // Same media rules as for an original post, read from getForward() instead.
                if (mediaByIdBean.getForward().getMediaResourcesVos() != null && mediaByIdBean.getForward().getMediaResourcesVos().size() > 0) {
                    List<GetMediaByIdBean.DataBean.ForwardBean.MediaResourcesVosBean> mList = mediaByIdBean.getForward().getMediaResourcesVos();
                    //图片
                    if (mList.get(0).getType() == 1) {
                        gone(ll_2, ll_3);
                        visible(ll_1);
                        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                        for (GetMediaByIdBean.DataBean.ForwardBean.MediaResourcesVosBean dataMedia : mList) {
                            if (dataMedia.getType() == 1) {
                                ImageInfo info = new ImageInfo();
                                info.setThumbnailUrl(RetrofitClient.BASE_IMG_URL + dataMedia.getUrl());
                                info.setBigImageUrl(RetrofitClient.BASE_IMG_URL + dataMedia.getUrl());
                                imageInfo.add(info);
                            }

                        }

                        nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
                    }
                    //视频
                    else if (mList.get(0).getType() == 2) {
                        gone(ll_1, ll_3);
                        visible(ll_2);

                        String video_url = RetrofitClient.BASE_IMG_URL + mList.get(0).getUrl();

                        Picasso.with(this).load(RetrofitClient.BASE_IMG_URL + mediaByIdBean.getForward().getImgURL()).into(mThumbTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                video.thumbImageView.setImageBitmap(bitmap);
                            }

                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {

                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }
                        });
                        video.setUp(video_url
                                , 0, "");
                    }
                    //音频
                    else if (mList.get(0).getType() == 3) {
                        gone(ll_1, ll_2);
                        visible(ll_3);
                        tv_audio.setText(mList.get(0).getTime() + "\"");
                        audio_url = RetrofitClient.BASE_IMG_URL + mList.get(0).getUrl();
                    }

                } else {
                    gone(ll_1, ll_2, ll_3);
                }
            }


            // Same praiseStatus-to-icon rule as in both praise callbacks.
            if (mediaByIdBean.getPraiseStatus() == 1) {
                tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_1, 0, 0, 0);
            } else {
                tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_2, 0, 0, 0);

            }
        }

    }

    @Override
    public void showaddMediaCollect() {
        ToastUtils.showSingleToast("成功收藏");
        // Updates the local flag and the icon right away. No reload is triggered for collect.
        mMediaBean.setIsCollect(1);
        iv_collect.setImageResource(R.drawable.icon_collect_2);

        // Type 17 is not handled by getRefress here, so this activity does not reload itself after
        // a collect change.
        EventBus.getDefault().post(new RefressBean(17));

        // Every server callback, including showError, ends by requesting the token again.
        mTokenPresenter.getToken();
    }

    @Override
    public void showdeleteMediaCollect() {
        ToastUtils.showSingleToast("取消收藏");
        mMediaBean.setIsCollect(2);
        iv_collect.setImageResource(R.drawable.icon_collect_1);

        EventBus.getDefault().post(new RefressBean(17));
        mTokenPresenter.getToken();

    }

    @Override
    public void showaddMediaMemberFollow() {
        // Marks the author as followed, swaps the follow button for the collect icon, then opens
        // FenZuActivity for that member.
        mMediaBean.setIsFollow(1);
        visible(iv_collect);
        gone(tv_guanzhu);

        FenZuActivity.startActivity(getApplicationContext(), mid);
        mTokenPresenter.getToken();
    }

    @Override
    public void showaddMediaPraise() {
        // The bean's praiseStatus is not changed here, so this icon reflects the last loaded
        // state. The reload triggered by the RefressBean(14) below then sets it from fresh data.
        if (mMediaBean.getPraiseStatus() == 1) {
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_1, 0, 0, 0);
        } else {
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_2, 0, 0, 0);

        }

        EventBus.getDefault().post(new RefressBean(14));

        // Index 2 is the praise tab only for original posts. Posting it makes that tab react to
        // the change.
        if (viewPager.getCurrentItem() == 2) {
            EventBus.getDefault().post(new MeadiaTabSelectBean(2));
        }

        mTokenPresenter.getToken();
    }

    @Override
    public void showdeleteMediaPraise() {
        if (mMediaBean.getPraiseStatus() == 1) {
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_1, 0, 0, 0);
        } else {
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_2, 0, 0, 0);

        }
        EventBus.getDefault().post(new RefressBean(14));

        if (viewPager.getCurrentItem() == 2) {
            EventBus.getDefault().post(new MeadiaTabSelectBean(2));
        }

        mTokenPresenter.getToken();
    }

    @Override
    public void showError(String msg) {
        mTokenPresenter.getToken();
    }

    @Override
    public void complete() {

    }

    /**
     * 接受消息
     *
     * @param mRefressBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefress(RefressBean mRefressBean) {
        // Types 14 and 18 reload the post. This includes the 14 posted by this activity's own
        // praise callbacks.
        if (mRefressBean.getType() == 14 || mRefressBean.getType() == 18) {
            mPresenter.getMediaById(mediaid);
            mTokenPresenter.getToken();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered first so no RefressBean can start a reload during teardown.
        EventBus.getDefault().unregister(this);
        try {
            bmapView.onDestroy();
            // Nulled so that a late showgetMediaById skips all of its view updates.
            bmapView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }

        if (mPresenter != null) {
            mPresenter.detachView();
        }

        // Stopped only while playing, but released whenever a player exists, since a reset or
        // unprepared player is not playing.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }

    }


    /**
     * Serves mFragments and mTitles by position. The page count comes from mFragments, so mTitles
     * must have at least as many entries.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
