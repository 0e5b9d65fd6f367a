/*
 * Shows one member's profile page: a collapsing header filled from a MediaHomeBean passed in the
 * arguments, above a two-column paged list of that member's media loaded from the server. initView
 * reads the arguments and sets up the scroll fade. initdata fills the header and may send a silent
 * follow or show a promotional dialog. The paging methods fetch media using the smallest id of the
 * first page as an anchor. Header button clicks go through the single-click aspect into a static
 * body that checks login, then follows, chats, shares or leaves. Event-bus handlers keep counters,
 * follow buttons and list items in step, and mMediaHome.mutual is the shared flag for whether the
 * member is followed.
 */
package com.evrinix.ccser.othershome;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.dialog.GroupDialog;
import com.evrinix.ccser.dialog.ShareUserDialog;
import com.evrinix.ccser.event.mediaevent.MediaDiscussEvent;
import com.evrinix.ccser.event.mediaevent.MediaPraiseEvent;
import com.evrinix.ccser.event.mediaevent.MediaShareEvent;
import com.evrinix.ccser.event.mediaevent.UserFollowEvent;
import com.evrinix.ccser.found.adapter.FoundRecAdapter;
import com.evrinix.ccser.found.bean.FollowBean;
import com.evrinix.ccser.found.bean.MediaGroupBean;
import com.evrinix.ccser.found.bean.RecommendUserBean;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.mediashop.MediaShopFragment;
import com.evrinix.ccser.mediashop.bean.MediaGoodsBean;
import com.evrinix.ccser.othershome.adapter.MediaOwnerAdapter;
import com.evrinix.ccser.othershome.adapter.MediaOwnerHolder;
import com.evrinix.ccser.othershome.adapter.NavigationAdapter;
import com.evrinix.ccser.othershome.bean.ChannelMediaBean;
import com.evrinix.ccser.othershome.bean.MediaHomeBean;
import com.evrinix.ccser.othershome.bean.MenuParentBean;
import com.evrinix.ccser.othershome.dialog.EnterpriseDialog;
import com.evrinix.ccser.popumenu.NavigationPopup;
import com.evrinix.ccser.user.cardbag.CardVoucherDetails;
import com.evrinix.ccser.user.cardbag.bean.MemberCardBean;
import com.evrinix.ccser.user.letter.ChatRoomFragment;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.videoplay.MediaPreviewDetailsFragment;
import com.evrinix.ccser.videoplay.MediaVideoFragment;
import com.evrinix.ccser.webkit.agentweb.AgentWebFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.bean.TaskException;
import com.evrinix.component.dialog.CommonImgDialog;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.Jumper;
import com.evrinix.component.helper.Launcher;
import com.evrinix.component.ptr.fragments.PageListDtoStatic;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshRecyclerFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.utils.StatusBarUtil;
import com.evrinix.component.utils.ViewUtils;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.CommonListItemView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @title: 他人主页
 */
@Launcher(CommonFragmentActivity.class)
public class MediaOwnerFragment extends PullToRefreshRecyclerFragment<ChannelMediaBean, MediaOwnerHolder>implements TagFlowLayout.OnTagClickListener{

    /**
     * Argument keys read in initView: the parcelable profile under this one and the follow flag
     * under the next.
     */
    public static final String EXTRA_MEDIAHOMEDATA = "extra.mediahomedata";

    public static final String EXTRA_ISFOLLOW = "extra.isfollow";
    private static final String TAG = "MediaOwnerFragment";
    /**
     * Static description of onViewClicked, built once in initJoinPoints; each click wraps it in a
     * fresh JoinPoint for the aspect.
     */
    private static JoinPoint.StaticPart sClickJoinPoint;
    @BindView(R.id.tab_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayoyt;
    @BindView(R.id.ib_more)
    ImageView mIbMore;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.bg_img)
    ImageView mBgImg;
    @BindView(R.id.toolbar_titletv)
    TextView mToolbartTtle;
    @BindView(R.id.toolbar_head)
    CircleImageView mToolbarHead;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.media_name)
    TextView mMediaName;
    @BindView(R.id.media_office)
    TextView mMediaOffice;
    @BindView(R.id.media_sign)
    TextView mMediaSign;
    @BindView(R.id.address_layout)
    LinearLayout mAddressLayout;
    @BindView(R.id.address_name)
    TextView mAddressName;
    @BindView(R.id.industry_name)
    TextView mIndustryName;
    @BindView(R.id.navigation_layout)
    TagFlowLayout mNavigationLayout;
    @BindView(R.id.btn_follow)
    TextView mBtnFollow;
    @BindView(R.id.btn_message)
    ImageView mBtnMessage;
    @BindView(R.id.toolbar_follow)
    TextView mToolbarFollow;
    @BindView(R.id.iv_official)
    ImageView mIvOfficial;
    @BindView(R.id.certification_layout)
    RelativeLayout mCertificationLayout;
    @BindView(R.id.release_cont)
    CommonListItemView mReleaseCont;
    @BindView(R.id.bottom_layout)
    CardView mBottomLayout;
    @BindView(R.id.interest_layout)
    LinearLayout mInterestLayout;
    @BindView(R.id.interested_recycler)
    RecyclerView mInterestedRecycler;
    @BindView(R.id.follow_num)
    TextView mFollowNum;
    @BindView(R.id.praise_num)
    TextView mPraiseNum;
    @BindView(R.id.share_num)
    TextView mShareNum;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private MediaOwnerAdapter mMediaOwnerAdapter;
    /**
     * Base color of the toolbar and status bar; the scroll listener ORs an alpha byte into its top
     * 8 bits.
     */
    private int mMaskColor;
    private MediaHomeBean mMediaHome;
    /**
     * Smallest media id of page 0, sent as an anchor with every list request; stays 0 until a
     * non-empty first page arrives.
     */
    private int mFirstPageLastId = 0;
    private boolean isFollow;
    /**
     * Index of the last loaded page, passed to the video screen when a channel item is opened.
     */
    private int mPgeIndex;
    /**
     * Navigation tag whose child popup was last opened, or -1; lets a second tap on the same tag
     * clear it without a new request.
     */
    private int mClickPosition = -1;
    private NavigationAdapter mNavigationAdapter;
    /**
     * Last known province and city used by goMediaDetails; they keep their previous values, null
     * at first, when no location is available.
     */
    public String mProvince = null;
    public String mCity = null;
    private int mUserId;
    /**
     * Result of the latest follow request, written in the flatMap and read by the success consumer
     * of addMemberFollow.
     */
    private FollowBean mFollowBean = null;

    private String mCertificationInstructions;
    /**
     * Card fetched by the enterprise dialog's use button; the goods consumer reads it after the
     * second request completes.
     */
    private MemberCardBean mMemberCard;

    static {
        // Runs once when the class loads, so sClickJoinPoint exists before any click reaches
        // onViewClicked.
        initJoinPoints();
    }

    // Describes onViewClicked for the SingleClickAspect join point
    private static void initJoinPoints() {
        // The static part names onViewClicked as a public void method taking one View argument,
        // matching the method the aspect wraps.
        Factory factory = new Factory("MediaOwnerFragment.java", MediaOwnerFragment.class);
        sClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.evrinix.ccser.othershome.MediaOwnerFragment",
                        "android.view.View", "view", "", "void"), 430);
    }

    /**
     * Registers event handlers before any view exists; they touch the adapter and bound views, so
     * those must be set up by the time an event arrives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A follow change for any member updates matching list items; only when it is the
        // displayed member do the buttons and follower count change.
        subscribeEvent(UserFollowEvent.class, userFollowEvent -> {
            mMediaOwnerAdapter.updataFollow(userFollowEvent.mid, userFollowEvent.isFollow);
            if(mMediaHome != null && mMediaHome.mid == userFollowEvent.mid){
                setFollowStatus(userFollowEvent.isFollow);
                // Example: followNum 10 becomes 11 on a follow event and 9 on an unfollow;
                // setFollowStatus has already rewritten mutual.
                mMediaHome.followNum = userFollowEvent.isFollow ? mMediaHome.followNum + 1 : mMediaHome.followNum - 1;
                mFollowNum.setText(AppUtils.changeDouble(mMediaHome.followNum));
            }
        });
        subscribeEvent(MediaDiscussEvent.class, event -> mMediaOwnerAdapter.updataDiscuss(event.mediaId, event.discussCount));
        // Each praise event updates the matching list item and adds one to the profile's praise
        // total.
        subscribeEvent(MediaPraiseEvent.class, event -> {
            mMediaOwnerAdapter.updataPraise(event.mediaId, event.praiseCount, event.isPraise);
            mMediaHome.praiseNum += 1;
            mPraiseNum.setText(AppUtils.changeDouble(mMediaHome.praiseNum));

        });

        // Each share event adds one to the share total; no list item is touched.
        subscribeEvent(MediaShareEvent.class, event -> {
            mMediaHome.shareNum += 1;
            mShareNum.setText(AppUtils.changeDouble(mMediaHome.shareNum));
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_media_owner;
    }

    /**
     * Binds views, reads the profile from the arguments and sets up the two-column list and the
     * collapsing-header listener; mMediaHome must be in the arguments, since its mid is read at
     * the end.
     */
    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        ButterKnife.bind(this, contentView);
        mMediaHome = getArguments().getParcelable(EXTRA_MEDIAHOMEDATA);
        isFollow = getArguments().getBoolean(EXTRA_ISFOLLOW);
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        getRecyclerView().setLayoutManager(mStaggeredGridLayoutManager);
        getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        // Turns off the pull-down refresh gesture.
        getSmartRefresh().setEnableRefresh(false);
        mMaskColor = ContextCompat.getColor(getContext(), R.color.white);
        // Fades the title bar in as the header collapses; the AppBarLayout offset is zero or
        // negative, hence the abs.
        mBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener(){
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                int offset = Math.abs(verticalOffset);
                int scrollrange = appBarLayout.getTotalScrollRange();
                int middleRange = scrollrange / 2;
                // Fully expanded: the title is hidden, the bars are transparent and the toolbar
                // follow button is disabled; it is enabled again only past the midpoint.
                if(state == State.EXPANDED){
                    mTitleLayoyt.setAlpha(0);
                    mToolbar.setBackgroundColor(Color.TRANSPARENT);
                    StatusBarUtil.setStatusBarColor(getActivity(), Color.TRANSPARENT);
                    mToolbarFollow.setEnabled(false);

                } else {
                    // Past half the scroll range, the more button is hidden and the title bar
                    // shows; otherwise the bars stay transparent and the more button returns.
                    if (middleRange < offset) {
                        mIbMore.setVisibility(View.GONE);
                        //计算透明度的渐变
                        int alpha = Math.min(middleRange, offset);
                        // Example: range 400 gives middleRange 200; at offset 300, alpha =
                        // min(200, 300) = 200, so tbAlpha is 1.0 and colorAlpha is 255 << 24, an
                        // opaque bar; since this branch needs offset > middleRange, alpha always
                        // equals middleRange here.
                        alpha = alpha > middleRange ? middleRange : alpha;

                        float tbAlpha = alpha * 1.0f / middleRange;
                        mTitleLayoyt.setAlpha(tbAlpha);
                        // Shifting left by 24 places the 0–255 value in the ARGB alpha byte, which
                        // the OR below merges with the mask color.
                        int colorAlpha = (alpha * 255 / middleRange) << 24;

                        mToolbar.setBackgroundColor(mMaskColor|colorAlpha);
                        StatusBarUtil.setStatusBarColor(getActivity(), mMaskColor|colorAlpha);
                        mToolbarFollow.setEnabled(true);

                    } else {
                        mTitleLayoyt.setAlpha(0);
                        mToolbar.setBackgroundColor(Color.TRANSPARENT);
                        mIbMore.setVisibility(View.VISIBLE);
                        StatusBarUtil.setStatusBarColor(getActivity(), Color.TRANSPARENT);
                    }
                }
            }
        });
        // Starts hidden and transparent before any offset callback arrives.
        mTitleLayoyt.setAlpha(0);
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        // The shown member's mid, sent with every list request.
        mUserId = mMediaHome.mid;
    }



    /**
     * Fills the header from mMediaHome, may send a silent follow, and shows a promotional dialog
     * when enterpriseJoint is set.
     */
    @Override
    protected void initdata() {
        // The background falls back to the icon image when no background path is set; every image
        // path is relative to BASE_IMG_URL.
        if(TextUtils.isEmpty(mMediaHome.background)){
            GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + mMediaHome.icons, mBgImg);
        } else {
            GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + mMediaHome.background, mBgImg);
        }
        GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + mMediaHome.icons, mIvHead);
        GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + mMediaHome.icons, mToolbarHead);
        mFollowNum.setText(AppUtils.changeDouble(mMediaHome.followNum));
        mPraiseNum.setText(AppUtils.changeDouble(mMediaHome.praiseNum));
        mShareNum.setText(AppUtils.changeDouble(mMediaHome.shareNum));
        mReleaseCont.setText("发布 (" + mMediaHome.releaseCount + ")");
        // When the follow flag was passed and the member is not yet mutual, a silent follow is
        // sent (isOnCreate true); without a session addMemberFollow opens login instead.
        if(isFollow && !mMediaHome.isMutual()){
            addMemberFollow(mMediaHome.mid, 1, false, true);
        }
        setFollowStatus(mMediaHome.isMutual());
        mMediaName.setText(mMediaHome.nickName);
        String showName = mMediaHome.nickName;
        // The toolbar title keeps at most eight characters: a ten-character name becomes its first
        // eight plus an ellipsis.
        if(mMediaHome.nickName.length() > 8){
            showName = mMediaHome.nickName.substring(0, 8) + "…";
        }
        mToolbartTtle.setText(showName);
        if(mMediaHome.isCertification()){
            mIvOfficial.setVisibility(View.VISIBLE);
            if(mMediaHome.isOfficial){
                mIvOfficial.setImageResource(R.drawable.icon_official);
            }
            mCertificationLayout.setVisibility(View.VISIBLE);
            // For a type other than 1 with an enterprise name, that name, cut to eight characters
            // like the title, is the certification text; otherwise a fixed label is used.
            if(mMediaHome.type != 1 && !TextUtils.isEmpty(mMediaHome.enterpriseName)){
                mCertificationInstructions = mMediaHome.enterpriseName;
                if(mMediaHome.enterpriseName.length() > 8){
                    mCertificationInstructions = mMediaHome.enterpriseName.substring(0, 8) + "…";
                }
            } else {
                mCertificationInstructions = "频道达人";
            }
            mMediaOffice.setText("守护认证: " + mCertificationInstructions);
        } else {
            mIvOfficial.setVisibility(View.GONE);
        }
        mMediaSign.setText(mMediaHome.sign);
        // address and labelName must be non-null; an empty value hides its view.
        if(!mMediaHome.address.isEmpty()){
            setVisibility(mAddressLayout, View.VISIBLE);
        } else {
            setVisibility(mAddressLayout, View.GONE);
        }
        setText(mAddressName, mMediaHome.address);
        setText(mIndustryName, mMediaHome.labelName);
        if(mMediaHome.isMutual()){
            if(mMediaHome.menuparent != null && mMediaHome.menuparent.size() > 0){
                setNavigation(mMediaHome.menuparent);
            }
        }
        // initdata sends at most one silent follow: the earlier branch covers the flag set, this
        // one the flag unset, and both only when not mutual.
        if(mMediaHome.enterpriseJoint != null){
            if(!isFollow && !mMediaHome.isMutual()){
                addMemberFollow(mMediaHome.mid, 1, false, true);
            }
            // Type 1 shows an image dialog whose image opens activitiesRules in a web page; type 2
            // shows the card dialog; other types show nothing.
            switch (mMediaHome.enterpriseJoint.type){
                case 1:
                    CommonImgDialog commonImgDialog = new CommonImgDialog(getContext());
                    commonImgDialog.setShowVisibility(View.GONE);
                    commonImgDialog.setAdImg(RetrofitClient.BASE_IMG_URL + mMediaHome.enterpriseJoint.img);
                    commonImgDialog.setIvClick(view -> {
                        AgentWebFragment.launch(getContext(), "", mMediaHome.enterpriseJoint.activitiesRules);
                    });
                    commonImgDialog.setClose(v -> {
                        commonImgDialog.dismiss();
                    });
                    commonImgDialog.show();
                break;
                case 2:
                    EnterpriseDialog enterpriseDialog = new EnterpriseDialog(getContext());
                    enterpriseDialog.setAdImg(RetrofitClient.BASE_IMG_URL + mMediaHome.enterpriseJoint.img);
                    enterpriseDialog.setLookDetailsBtn(view -> {
                        // Look details fetches the card by cardVoucherId and opens its details
                        // screen.
                        sendRequest(RetrofitClient.get().getService(UserService.class).getCardDetails(mMediaHome.enterpriseJoint.cardVoucherId), bean -> CardVoucherDetails.launch(getContext(), bean));
                    });
                    enterpriseDialog.setUseBtn(view -> {
                        // Use chains two requests: it fetches the card, then, unless the card
                        // links to a web page, fetches window info whose goods bean opens the
                        // shop; a failed first response becomes a TaskException, and the empty
                        // error consumer shows nothing for failures.
                        sendRequest(RetrofitClient.get()
                                .getService(UserService.class)
                                .getCardDetails(mMediaHome.enterpriseJoint.cardVoucherId)
                                .flatMap(memberCardBeanTResponse -> {
                                    if (memberCardBeanTResponse.isSuccess()) {
                                        mMemberCard =  memberCardBeanTResponse.mData;
                                            // Cards with source 4 open their content in a web page
                                            // instead of making the second request.
                                            if(mMemberCard.source == 4 ){
                                                AgentWebFragment.launch(getContext(), "", mMemberCard.content);
                                            } else {
                                                return RetrofitClient.get().getService(MediaService.class).getwindowinfo(mMemberCard.channelCustomMenuId, 0, mMemberCard.cardVoucherId);
                                            }
                                    } else {
                                        return Observable.error(new TaskException(memberCardBeanTResponse.mErrorCode, memberCardBeanTResponse.mMessage));
                                    }
                                    return null;
                                }), (MediaGoodsBean goodsBean) -> {
                                    goodsBean.goodsType = 3;
                                    goodsBean.memberCard = mMemberCard;
                                    goodsBean.platformType = mMemberCard.platformType;
                                    MediaShopFragment.launch(getContext(), goodsBean.title, goodsBean);
                                    // When copying is allowed, the card number is passed to
                                    // copyContent with a message string chosen by platformType 1
                                    // versus any other value.
                                    if(mMemberCard.isCopy){
                                        ViewUtils.copyContent(getContext(), mMemberCard.cardNumber, getString(mMemberCard.platformType == 1 ? R.string.on_line_card_number_copy : R.string.off_line_card_number_copy));
                                    }
                        }, throwable -> {
                        });
                    });

                    enterpriseDialog.show();
                break;
            }
        }

    }

    /**
     * Sets the text when non-empty and hides the view when empty; content must not be null, and a
     * non-empty value does not make a hidden view visible again.
     */
    private void setText(TextView textView, String content){
        if(!content.isEmpty()){
            textView.setText(content);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Only View.VISIBLE (0) maps to VISIBLE; any other value, INVISIBLE included, becomes GONE.
     */
    private void setVisibility(View view, int visibility){
        view.setVisibility(visibility == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the bottom card and builds a new tag adapter on each call, with this fragment as the
     * tag click listener.
     */
    private void setNavigation(ArrayList<MenuParentBean> menuParent){
        setVisibility(mBottomLayout, View.VISIBLE);
        mNavigationAdapter = new NavigationAdapter(getContext(), menuParent);
        mNavigationLayout.setAdapter(mNavigationAdapter);
        mNavigationLayout.setOnTagClickListener(this);
    }

    /**
     * Sends addSecondFind for the shown member each time the screen resumes, with no result
     * handler.
     */
    @Override
    public void onResume() {
        super.onResume();
        sendRequest(RetrofitClient.get().getService(UserService.class).addSecondFind(1,mMediaHome.mid,true));
    }

    /**
     * Click body run by the closure; it is static, so the fragment arrives as a parameter. Each
     * acting branch except back checks the session first and opens login instead of acting.
     */
    static final void onViewClicked_aroundBody0(MediaOwnerFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.ib_more:
                if(!SessionHelper.isLoggedIn(fragment.getActivity())){
                    LoginFragment.launch(fragment.getActivity());
                    return;
                }
                // Share data is fetched first; the dialog opens only in the request's success
                // consumer.
                fragment.sendRequest(RetrofitClient.get().getService(CommonService.class).getMemberShare(fragment.mMediaHome.mid), concernShare -> {
                        new ShareUserDialog(fragment.getContext(), fragment, concernShare, fragment.mMediaHome.mid, 1).show();
                });
                break;
            case R.id.ib_back:
                fragment.getActivity().finish();
                break;
            case R.id.media_more:
                if(!SessionHelper.isLoggedIn(fragment.getContext())){
                    LoginFragment.launch(fragment.getActivity());
                    return;
                }
                MediaMoreFragment.launch(fragment.getContext(), fragment.mMediaHome);
                break;
            case R.id.btn_follow:
                if(!SessionHelper.isLoggedIn(fragment.getContext())){
                    LoginFragment.launch(fragment.getActivity());
                    return;
                }
                // The follow button opens chat once mutual; otherwise it follows with isFollow
                // false, which allows the recommendation strip.
                if(fragment.mMediaHome.isMutual()){
                    ChatRoomFragment.launch(fragment.getContext(), fragment.mMediaHome.mid);
                } else {
                    fragment.addMemberFollow(fragment.mMediaHome.mid, 1, false);
                }
                break;
            // The message button does the inverse: when mutual it sends the follow request, when
            // not mutual it opens chat; setFollowStatus swaps its icon to match.
            case R.id.btn_message:
                if(!SessionHelper.isLoggedIn(fragment.getContext())){
                    LoginFragment.launch(fragment.getActivity());
                    return;
                }
                if(fragment.mMediaHome.isMutual()){
                    fragment.addMemberFollow(fragment.mMediaHome.mid, 1, false);
                } else {
                    ChatRoomFragment.launch(fragment.getContext(), fragment.mMediaHome.mid);
                }
                break;
            // Same as the follow button, but isFollow true makes addMemberFollow hide the
            // recommendation strip and set mutual to 0.
            case R.id.toolbar_follow:
                if(!SessionHelper.isLoggedIn(fragment.getContext())){
                    LoginFragment.launch(fragment.getActivity());
                    return;
                }
                if(fragment.mMediaHome.isMutual()){
                    ChatRoomFragment.launch(fragment.getContext(), fragment.mMediaHome.mid);
                } else {
                    fragment.addMemberFollow(fragment.mMediaHome.mid, 1, true);
                }
                break;
            default:

                break;
        }
    }

    /**
     * The click goes through SingleClickAspect, which receives a closure and decides whether the
     * body runs.
     */
    @SingleClick
    @OnClick({R.id.ib_more, R.id.btn_message, R.id.btn_follow, R.id.toolbar_follow, R.id.ib_back, R.id.media_more})
    public void onViewClicked(View view) {
        try {
            // The click body runs through SingleClickAspect, which filters repeated clicks
            JoinPoint joinPoint = Factory.makeJP(sClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Element order must match the casts in MediaOwnerFragment$AjcClosure1.run: fragment,
            // view, join point.
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new MediaOwnerFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Keeps the adapter in mMediaOwnerAdapter so the event handlers can update items.
     */
    @Override
    protected BaseRecyclerAdapter<ChannelMediaBean, MediaOwnerHolder> createRecyclerAdapter() {
        mMediaOwnerAdapter = new MediaOwnerAdapter(getContext());
        return mMediaOwnerAdapter;
    }

    /**
     * Refresh reuses the load path for page 0, passing its own argument as the third one.
     */
    @Override
    protected void recyclerRefresh(int pageIndex) {
        recyclerLoadMore(null, 0, pageIndex);
    }

    /**
     * Each page request carries page index, size, the first-page anchor id and the member id;
     * failures go to onLoadFailed.
     */
    @Override
    protected void recyclerLoadMore(String keyword, int pageIndex, int pageSize) {
        sendRequest(RetrofitClient.get().getService(MediaService.class).getChannelMedia(pageIndex, pageSize, mFirstPageLastId, mUserId), plds -> {
            onRefreshSuccess(plds, pageIndex);
        },throwable -> onLoadFailed(throwable));
    }
    /**
     * Stores the page index and, for page 0 only, records the smallest id before handing the page
     * to onLoadSuccess.
     */
    protected void onRefreshSuccess(final PageListDtoStatic<ChannelMediaBean> plds, int pageIndex) {
        mPgeIndex = pageIndex;
        if (pageIndex == 0) {
            ArrayList<Integer> mediaList = new ArrayList<>();
            for (ChannelMediaBean channelmediaBean : plds.dataList) {
                mediaList.add(channelmediaBean.id);
            }
            //获取第一页最小值
            if (!mediaList.isEmpty()) {
                // Example: first-page ids 57, 42 and 49 give the anchor 42; an empty first page
                // leaves the previous value.
                mFirstPageLastId = Collections.min(mediaList);
            }
        }
        onLoadSuccess(plds);
    }

    /**
     * Channel items open the video pager over every channel item in the list; other items load
     * their details first.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        //频道
        ChannelMediaBean channel = (ChannelMediaBean) adapter.getItem(position);
        //频道列表
        ArrayList channelList = new ArrayList<>();
        if (channel.isChannel()) {
            //遍历列表，获取频道列表
            for(int i = 0; i < getRecyclerAdapter().getDataList().size(); i++){
                // Only channel items enter channelList, so position is remapped to the clicked
                // item's index within it. Example: for items [plain, channel A, plain, channel B],
                // a tap on B at 3 gives channelList A and B, and position becomes 1.
                if(getRecyclerAdapter().getDataList().get(i).isChannel()){
                    channelList.add(getRecyclerAdapter().getDataList().get(i).mediaPreview);
                    if (channel.id == getRecyclerAdapter().getDataList().get(i).id) {
                        position = channelList.size() - 1;
                    }
                }
            }
            // The video screen gets the previews, the start index, the member id and the last page
            // index.
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("extra.videourl", channelList);
            bundle.putInt("extra.position", position);
            bundle.putInt("extra.mid", mMediaHome.mid);
            bundle.putInt("extra.pageIndex", mPgeIndex);
            bundle.putBoolean("extra.isonly", false);
            Jumper.launch(this, MediaVideoFragment.class, bundle);
        }else{
            goMediaDetails(channel.id);
        }
    }

    /**
     * Shows progress, reads the last location and requests the media, sending null province and
     * city if none was ever known; progress is dismissed in the success consumer before the
     * preview opens.
     */
    private void goMediaDetails(int mediaoId){
        showWaitingProgress();
        GuardianLocation location = GuardianLocationProvider.getInstance().getLastLocation();
        if (location != null) {
            mProvince = location.getProvince();
            mCity = location.getCity();
        }
        sendRequest(RetrofitClient.get()
                .getService(MediaService.class)
                .getMediaById(mediaoId, mProvince, mCity), mediaDetailsBean -> {
            dismissProgress();
            MediaPreviewDetailsFragment.launch(getContext(), mediaDetailsBean, mediaDetailsBean.isHeat, true);
        });
    }


    /**
     * Follow from a click: isOnCreate is false, so the result updates the strip and may show the
     * group dialog.
     */
    private void addMemberFollow(int mid, int source, boolean isFollow) {
        addMemberFollow(mid, source,isFollow,false);
    }
    /**
     * Requires a session, else opens login. On success it chains to getRecommendUser; a failed
     * follow response becomes a TaskException for defaultRetrofitErrorHandle. The isFollow
     * parameter shadows the field of the same name.
     */
    private void addMemberFollow(int mid, int source, boolean isFollow, boolean isOnCreate) {

        if(!SessionHelper.isLoggedIn(getContext())){
            LoginFragment.launch(getActivity());
            return;
        }

        showWaitingProgress();

        sendRequest(RetrofitClient.get()
                .getService(CommonService.class)
                .addUserFollow(mid,source)
                .flatMap( followBeanTResponse -> {
                    if (followBeanTResponse.isSuccess()) {
                        mFollowBean = followBeanTResponse.mData;
                        return RetrofitClient.get().getService(MediaService.class).getRecommendUser(source);
                    } else {
                        return Observable.error(new TaskException(followBeanTResponse.mErrorCode, followBeanTResponse.mMessage));
                    }
        }), (ArrayList<RecommendUserBean> bean) -> {
            dismissProgress();
            // Each successful call posts the new state, silent ones included, so listeners such as
            // the onCreate handler can refresh counts and buttons.
            EventBus.getDefault().post(new UserFollowEvent(mid, 0, mFollowBean.isFollow));
            // Silent calls from initdata stop here: no strip, no mutual change and no group
            // dialog.
            if(!isOnCreate){
                // Recommendations appear only when the server reports a follow and the caller
                // passed isFollow false.
                if (mFollowBean.isFollow && !isFollow) {
                    mMediaHome.mutual = 1;
                    showRecommendUser(bean);
                } else {
                    mInterestLayout.setVisibility(View.GONE);
                    mMediaHome.mutual = 0;
                }
                // Group choice is offered whenever the follow result carries a group list.
                if(mFollowBean.listGroup != null) {
                    showGroup(mFollowBean.listGroup, mid, 1);
                }
            }
        }, this::defaultRetrofitErrorHandle);
    }

    /**
     * The dialog cannot be closed by back or by a touch outside it.
     */
    private void showGroup(MediaGroupBean mediaGroup, int mid, int addGroupType) {

        GroupDialog groupDialog = new GroupDialog(getContext(), this, AppUtils.combinedGroup(mediaGroup), mid);
        groupDialog.setCanceledOnTouchOutside(false);
        groupDialog.setCancelable(false);
        groupDialog.setAddGroupType(addGroupType);
        // The add button swaps the group list for a name field and opens the keyboard on it.
        groupDialog.getTvAdd().setOnClickListener(view -> {
            groupDialog.getLayoutGroup().setVisibility(View.GONE);
            groupDialog.getEtGroupName().setVisibility(View.VISIBLE);
            IMEUtils.showSoftInput(groupDialog.getEtGroupName());
        });

        // Skipping grouping still runs addSignTask before dismissing.
        groupDialog.setCancelBtn("暂不分组", view -> {
            MediaUtils.addSignTask(getContext(), this);
            groupDialog.dismiss();
        });
        groupDialog.show();
    }

    /**
     * Shows the recommendation strip as a horizontal list.
     */
    private void showRecommendUser(ArrayList<RecommendUserBean> recommendUserBeans) {
        mInterestLayout.setVisibility(View.VISIBLE);
        mInterestedRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mInterestedRecycler.setAdapter(new FoundRecAdapter(this, recommendUserBeans, 1));
    }

    /**
     * Writes mutual first so the model matches the buttons, then sets both follow labels, the text
     * color (black when following, white otherwise) and the message icon.
     */
    private void setFollowStatus(boolean isFollow){
        mMediaHome.mutual = isFollow ? 1 : 0;
        mBtnFollow.setText(isFollow ? "发消息" : "+ 关注");
        mBtnFollow.setSelected(isFollow);
        mToolbarFollow.setText(isFollow ? "发消息" : "+ 关注");
        mBtnFollow.setTextColor(isFollow ? 0xff000000 : 0xffffffff);
        mBtnMessage.setImageResource(isFollow ? R.drawable.icon_media_follow : R.drawable.icon_media_msg);
        // The navigation card shows only when following and menus exist; otherwise it is hidden.
        if(isFollow && mMediaHome.menuparent != null && mMediaHome.menuparent.size() > 0){
            setNavigation(mMediaHome.menuparent);
        } else {
           setVisibility(mBottomLayout, View.GONE);
        }
    }

    /**
     * A second tap on the tag that opened the popup resets mClickPosition and returns false
     * without a request. Example: a tap on tag 2, which has children, opens the popup and stores
     * 2; another tap on 2 clears it to -1; a third tap requests again.
     */
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        if(mClickPosition == position){
            mClickPosition = -1;
            return false;
        }
        MenuParentBean menuParentBean = (MenuParentBean) mNavigationAdapter.getItem(position);
        // Any other tap is first counted on the server; the popup or direct action follows only
        // after that request succeeds.
        sendRequest(
                //点击统计
                RetrofitClient.get().getService(CommonService.class).addCustomStatistics(SessionHelper.getLoginUserId(), mMediaHome.mid, menuParentBean.id), result -> {
                    if (menuParentBean.menuChildList != null && menuParentBean.menuChildList.size() > 0) {
                        //弹出菜单选项
                        NavigationPopup navigationPopup = new NavigationPopup(getContext(), this, mMediaHome.mid, menuParentBean.menuChildList);
                        navigationPopup.showPopupWindow(view);
                        // Only taps that open a popup are remembered; leaf tags go straight to
                        // MenuChildUtils and leave mClickPosition unchanged.
                        mClickPosition = position;
                    }else{
                        MenuChildUtils.menuChild(getContext(), this, menuParentBean);
                    }
                }
        );
        return true;
    }

    /**
     * T is inferred as RuntimeException at the call site and erased at run time, so the unchecked
     * cast never fails and the original throwable, checked or not, is thrown as is; the return
     * type lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
