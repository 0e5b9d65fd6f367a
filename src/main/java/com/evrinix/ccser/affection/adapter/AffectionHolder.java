/*
 * Binds one entry of a family photo timeline to its row view and handles clicks on that row. The
 * constructor looks up the row's child views. It also copies the current baby's allow flag and
 * family branch id from HomePageFragment into this holder and into static AffectionUtils fields.
 * The adapter must call setFragment and setAffectionAdapter before bindData(bean, position). That
 * method shows either an empty-state placeholder or the entry's images or video, location, text,
 * praise summary and comments. onClick passes the click through SingleClickAspect, and
 * onClickAroundBody then dispatches by view id to the praise, share, add-photo or open-details
 * action.
 */
package com.evrinix.ccser.affection.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.stats.StatsReportHelper;
import com.evrinix.baselib.utils.ParseUtil;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.baselib.utils.timeutil.DateUtil;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.AffectionDetailsFragment;
import com.evrinix.ccser.affection.AffectionUtils;
import com.evrinix.ccser.affection.bean.AffectionPhotoBean;
import com.evrinix.ccser.affection.bean.FamilyResourcesBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.dialog.ShareDialog;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.home.HomePageFragment;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.photoselector.PreviewActivity;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.photoselector.imageview.MyGridLayout;
import com.evrinix.component.photoselector.utils.VideoUtils;
import com.evrinix.component.photoselector.video.SampleControlVideo;
import com.evrinix.component.photoselector.video.event.VideoEvent;
import com.evrinix.component.photoselector.widget.AnimatorUtil;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;
import com.evrinix.component.views.CommonButton;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AffectionHolder extends BaseRecyclerHolder<AffectionPhotoBean> implements View.OnClickListener {
    /**
     * Holds the onClick execution join point; it is built once when the class loads and shared by
     * all holders.
     */
    private static JoinPoint.StaticPart sOnClickStaticPart = null;

    //轴
    private final View mTopLine;
    private final TextView mTvDate;
    private final TextView mTvAge;
    //空数据
    private final LinearLayout mContentLayout;
    private final LinearLayout mNotDataLayout;
    private final ImageView mItemImg;
    private final CommonButton mBtnAddImg;
    //有数据
    private final LinearLayout mImgLayout;
    private final MyGridLayout mNineGrid;
    private final ImageView mIvAsingle;
    private final FrameLayout mVideoLayout;
    private final SampleControlVideo mVideoPlayer;
    private final TextView mTvPosition;
    private final TextView mTvZan;
    private final TextView mTvZhuan;
    private final TextView mTvContent;
    private final TextView mTvRecordDate;
    private final LinearLayout mCommentsLayout;
    private final LinearLayout mPraiseLayout;
    private final TextView mPraiseName;
    private final TextView mPraiseNum;

    /**
     * Data index of the bound entry, already corrected for any header; it is passed on to the
     * comments helper and the details screen.
     */
    private int mPosi;

    private AffectionPhotoBean mAffection;
    private BaseFragment mFragment;
    /**
     * Used to fetch the bound entry again by mPosi for the comments helper, so it must be set
     * before bindData.
     */
    private BaseRecyclerAdapter mAffectionAdapter;

    /**
     * Taken from the home page baby bean when the holder is created and sent with every praise and
     * details request.
     */
    private final long mFamilyBranchId;

    static {
        initStaticParts();
    }

    //onClick 的切点描述
    private static void initStaticParts() {
        Factory factory = new Factory("AffectionHolder.java", AffectionHolder.class);
        sOnClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.affection.adapter.AffectionHolder",
                        "android.view.View", "v", "", "void"), 283);
    }

    public AffectionHolder(View view) {
        super(view);
        mTopLine = view.findViewById(R.id.top_line);
        mTvDate = view.findViewById(R.id.tv_date);
        mTvAge = view.findViewById(R.id.tv_age);
        mContentLayout = view.findViewById(R.id.content_layout);
        mNotDataLayout = view.findViewById(R.id.not_data_layout);
        mItemImg = view.findViewById(R.id.item_img);
        mBtnAddImg = view.findViewById(R.id.btn_add_img);
        mImgLayout = view.findViewById(R.id.img_layout);
        mNineGrid = view.findViewById(R.id.nineGrid);
        mIvAsingle = view.findViewById(R.id.iv_asingle);
        mVideoLayout = view.findViewById(R.id.video_layout);
        mVideoPlayer = view.findViewById(R.id.video_item_player);
        mTvPosition = view.findViewById(R.id.tv_position);
        mTvZan = view.findViewById(R.id.tv_zan);
        mTvZhuan = view.findViewById(R.id.tv_zhuan);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvRecordDate = view.findViewById(R.id.tv_record_date);
        mCommentsLayout = view.findViewById(R.id.comments_layout);
        mPraiseLayout = view.findViewById(R.id.praise_layout);
        mPraiseName = view.findViewById(R.id.praise_name);
        mPraiseNum = view.findViewById(R.id.praise_num);

        // These static fields are shared by every holder, so each new holder overwrites them with
        // the baby bean that is current at that moment.
        AffectionUtils.mAllow = HomePageFragment.mBabyBean.allow;
        mFamilyBranchId = HomePageFragment.mBabyBean.familyBranchId;
        AffectionUtils.mFamilyBranchId = mFamilyBranchId;
    }

    public void setFragment(BaseFragment fragment) {
        mFragment = fragment;
    }

    public void setAffectionAdapter(BaseRecyclerAdapter affectionAdapter) {
        mAffectionAdapter = affectionAdapter;
    }

    /**
     * Left empty; the adapter binds rows through the overload that also takes the data index.
     */
    @Override
    public void bindData(AffectionPhotoBean bean) {
    }

    @Override
    public void bindData(BaseFragment fragment, AffectionPhotoBean bean) {
    }

    /**
     * Requires setFragment and setAffectionAdapter to have been called, because both the
     * empty-state and content branches use mFragment.
     */
    public void bindData(AffectionPhotoBean bean, int position) {
        mTvZhuan.setOnClickListener(this);
        mBtnAddImg.setOnClickListener(this);
        // Replaces the adapter's listener on the row, so whole-row clicks reach this holder's
        // default branch.
        itemView.setOnClickListener(this);
        this.mAffection = bean;
        this.mPosi = position;

        // Hides the timeline segment above the first entry; nothing here makes it visible again
        // for other positions.
        if (position == 0) {
            mTopLine.setVisibility(View.INVISIBLE);
        }
        // takingPicturesTime is in seconds and is scaled to milliseconds for formatting; the same
        // applies to releaseTime further down.
        String date = DateTimeUtils.formatDate(mAffection.takingPicturesTime * 1000L);

        if (!TextUtils.isEmpty(mAffection.babyBirthday)) {
            String age = DateUtil.getBabyAge(mAffection.babyBirthday, date);
            mTvAge.setText(age);
        } else {
            // Without a birthday the age label falls back to the first day.
            mTvAge.setText("第1天");
        }
        //空数据
        if (mAffection.isNotData) {
            WindowManager manager = (WindowManager) mFragment.getActivity().getSystemService(Context.WINDOW_SERVICE);
            int height = manager.getDefaultDisplay().getHeight();
            // Integer division runs first: a 1920-pixel display gives 1920 / 7 = 274, times 3 =
            // 822.
            mNotDataLayout.getLayoutParams().height = height / 7 * 3;

            mContentLayout.setVisibility(View.GONE);
            mNotDataLayout.setVisibility(View.VISIBLE);
            mTvDate.setText("今天");
            int year = 0;
            if (!TextUtils.isEmpty(mAffection.babyBirthday)) {
                String age = DateUtil.getBabyAge(mAffection.babyBirthday, DateTimeUtils.formatDate(System.currentTimeMillis()));
                // Only the number before the first 岁 counts as years; an age text without 岁 leaves
                // year at 0.
                if (age.indexOf("岁") != -1) {
                    year = ParseUtil.parseInt(age.substring(0, age.indexOf("岁")));
                    // Caps the year at 16, so any older age selects the last placeholder image.
                    if (year > 16) {
                        year = 16;
                    }
                }
            }
            // Years 0 to 5 and 6 to 11 pick their own images; 12 and above, and any negative parse
            // result, fall through to the 12 to 16 image.
            if (year >= 0 && year < 6) {
                mItemImg.setImageResource(R.drawable.add_baby_img_0_5);
            } else if (year > 5 && year < 12) {
                mItemImg.setImageResource(R.drawable.add_baby_img_6_11);
            } else {
                mItemImg.setImageResource(R.drawable.add_baby_img_12_16);
            }

        } else {
            mContentLayout.setVisibility(View.VISIBLE);
            mNotDataLayout.setVisibility(View.GONE);

            mTvDate.setText(DateTimeUtils.formatMonthDay(mAffection.takingPicturesTime * 1000L));
            //数据
            switch (mAffection.type) {
                case 1:
                    // An empty photo list skips the whole block, so both media layouts keep the
                    // visibility they had before.
                    if (mAffection.resourcesList.size() > 0) {
                        mImgLayout.setVisibility(View.VISIBLE);
                        mVideoLayout.setVisibility(View.GONE);

                        final ArrayList<Image> urls = new ArrayList<>();//点击大图用这个
                        final List<String> imgUrls = new ArrayList<>();//九宫格用这个
                        // Both lists hold the same full URLs, made by prefixing the base image URL
                        // to each resource path.
                        for (FamilyResourcesBean familyResourcesBean : mAffection.resourcesList) {
                            urls.add(new Image(RetrofitClient.BASE_IMG_URL + familyResourcesBean.url));
                            imgUrls.add(RetrofitClient.BASE_IMG_URL + familyResourcesBean.url);
                        }
                        // A single photo goes into its own ImageView; two or more go into the
                        // grid.
                        if (mAffection.resourcesList.size() == 1) {
                            mIvAsingle.setVisibility(View.VISIBLE);
                            mNineGrid.setVisibility(View.GONE);

                            GlideUtils.loadImage(mFragment.getContext(), RetrofitClient.BASE_IMG_URL + mAffection.resourcesList.get(0).url, mIvAsingle);
                            // Opens the preview at index 0 with the one-item Image list.
                            mIvAsingle.setOnClickListener(v -> PreviewActivity.openActivity(mFragment.getContext(), urls, 0, false));
                        } else {
                            mIvAsingle.setVisibility(View.GONE);
                            mNineGrid.setVisibility(View.VISIBLE);

                            if (urls.size() > 0) {
                                mNineGrid.setIsShowAll(false);
                                mNineGrid.setUrlList(imgUrls);
                                // The clicked grid index i becomes the starting page of the
                                // preview.
                                mNineGrid.setOnItemClickListener((i, strings, imgViews) -> PreviewActivity.openActivity(mFragment.getContext(), urls, i, false));
                            }
                        }
                    }
                    break;
                case 2:
                    mImgLayout.setVisibility(View.GONE);
                    mVideoLayout.setVisibility(View.VISIBLE);
                    // Uses only the first resource, so a type 2 entry needs at least one resource;
                    // the same index is used for the thumbnail and the video URL.
                    VideoUtils.playVideo(mFragment.getContext(), mVideoPlayer
                            , RetrofitClient.BASE_IMG_URL + mAffection.resourcesList.get(0).videoImgUrl
                            , RetrofitClient.BASE_IMG_URL + mAffection.resourcesList.get(0).url
                            , position, true);
                    mVideoPlayer.getThumbLyout().setOnClickListener(view ->
                            EventBus.getDefault().post(new VideoEvent(mFragment, bean.id, 3)));
                    break;
                default:
                    break;
            }

            if (!TextUtils.isEmpty(mAffection.address)) {
                mTvPosition.setVisibility(View.VISIBLE);
                mTvPosition.setText(mAffection.address);
            } else {
                mTvPosition.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mAffection.content)) {
                mTvContent.setVisibility(View.VISIBLE);
            } else {
                mTvContent.setVisibility(View.GONE);
            }
            // The text is set even when empty, so a recycled row never keeps an earlier entry's
            // content.
            mTvContent.setText(mAffection.content);
            // Builds the footer as publisher, then 记录于, then the month-day of releaseTime.
            mTvRecordDate.setText(mAffection.publisher + "记录于" + DateTimeUtils.formatMDChina(mAffection.releaseTime * 1000L));

            //点赞
            if (mAffection.praiseCount > 0) {
                mPraiseLayout.setVisibility(View.VISIBLE);
                mPraiseName.setText(mAffection.namedPraise);
                mPraiseNum.setText("等" + mAffection.praiseCount + "人点赞");
            } else {
                mPraiseLayout.setVisibility(View.GONE);
            }
            // isNotPraise becomes true after this user's praise succeeds, so true selects the
            // ic_praise icon and false the dis icon.
            if (mAffection.isNotPraise) {
                mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise, 0, 0, 0);
            } else {
                // Only this branch re-enables the button; the true branch leaves its enabled state
                // as it was.
                mTvZan.setEnabled(true);
                mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise_dis, 0, 0, 0);
            }
            mTvZan.setOnClickListener(this);

            //记录的评论列表
            AffectionUtils utils = new AffectionUtils(mFragment.getContext(), mCommentsLayout,
                    LayoutInflater.from(mFragment.getContext()),
                    new EmojiconEditText(mFragment.getContext()),
                    mAffection.id, mPosi, (AffectionPhotoBean) mAffectionAdapter.getItem(mPosi));
            // A new helper is built on every bind, and it fills the comments layout from the
            // entry's comment list and total count.
            utils.getPhotoComment(mAffection.commentsList, mAffection.commentsCount);
        }

    }

    static final void onClickAroundBody(AffectionHolder holder, View v, JoinPoint point) {
        switch (v.getId()) {
            // Reports the tap and animates the button before the request is sent; a non-1 result
            // leaves the button and bean unchanged.
            case R.id.tv_zan://赞
                StatsReportHelper.reportCountEvent(holder.mFragment.getContext(), "Click_Affection", "亲情空间点赞");
                AnimatorUtil.viewNarrowAnimator(holder.mTvZan);
                holder.mFragment.sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                        .addFamilyPhotoPraise(holder.mAffection.id, holder.mFamilyBranchId)
                        , result -> {
                            // On success the button is disabled and the bean is marked, so a later
                            // rebind keeps the praised icon.
                            if (result == 1) {
                                holder.mTvZan.setEnabled(false);
                                holder.mAffection.isNotPraise = true;
                                holder.mFragment.showPraiseDialog(holder.mFragment.getContext());
                                holder.mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise, 0, 0, 0);
                            }
                        });
                break;
            case R.id.tv_zhuan://转发
                // The share dialog receives the entry id and the full bean for the content it
                // shares.
                ShareDialog shareDialog = new ShareDialog(holder.mFragment.getContext(), holder.mFragment, holder.mAffection.id, 0);
                shareDialog.setPhotoBean(holder.mAffection);
                shareDialog.show();
                break;
            case R.id.btn_add_img:
                // Asks other components through the event bus to start adding a photo.
                EventBus.getDefault().post(new CommonEvent(21));
                break;
            case R.id.rl_ping:
                break;
            default://加号数据 & 点击并且跳转条目
                // Whole-row clicks on the empty-state row do nothing; only real entries fetch
                // their details.
                if (!holder.mAffection.isNotData) {
                    holder.mFragment.sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                            .getFamilyPhotoDetails(holder.mAffection.id, holder.mFamilyBranchId)
                            , bean -> {
                                StatsReportHelper.reportCountEvent(holder.mFragment.getContext(), "Click_Affection", "亲情空间详情");
                                if (holder.mAffection.type == 2) {
                                    // Stops all playing videos before leaving the list when the
                                    // entry is a video.
                                    GSYVideoManager.releaseAllVideos();
                                }
                                // The fetched bean's release time and comment count are replaced
                                // with the list entry's values before launch.
                                bean.releaseTime = holder.mAffection.releaseTime;
                                bean.commentsCount = holder.mAffection.commentsCount;
                                // Passes the birthday and the data index so the details screen can
                                // compute ages and refer back to this row.
                                AffectionDetailsFragment.launch(holder.mFragment.getContext(), bean, holder.mAffection.babyBirthday, holder.mPosi);
                            });
                }
                break;
        }
    }

    //点击逻辑经 SingleClickAspect 环绕执行
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(sOnClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // onClickAroundBody reads its arguments from this array by position, so the order
            // holder, view, join point must not change.
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new AffectionHolder$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect or the click body passes through unchanged, including
            // checked exceptions.
            throw rethrow(throwable);
        }
    }

    //将受检异常原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
