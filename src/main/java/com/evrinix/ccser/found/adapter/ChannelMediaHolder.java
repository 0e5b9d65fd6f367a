/*
 * Binds one channel feed entry, a MediaBean, into a reusable item view: merchant name and
 * distance, author, praise/comment/forward counters, and either a video thumbnail or an
 * auto-playing image carousel. bindData fills the views and stores the fragment, bean and cover in
 * fields; the double-tap listener and onViewClicked later read and change that same bean. Likes
 * are sent through the fragment's sendRequest, and their results are broadcast with EventBus so
 * other screens can sync. Other actions go through static helpers or further events. The device
 * location is read once, when the holder is built, and reused for every later bind.
 */
package com.evrinix.ccser.found.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.advert.AdvertUtils;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.dialog.ShareDialog;
import com.evrinix.ccser.event.ChannelCommentShowEvent;
import com.evrinix.ccser.event.GoChannelDetailsEvent;
import com.evrinix.ccser.event.mediaevent.MediaPraiseEvent;
import com.evrinix.ccser.found.bean.ChannelCoverBean;
import com.evrinix.ccser.home.FoundFragment;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.login.extension.PromotionUtils;
import com.evrinix.ccser.map.RouteMapFragment;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.hotheart.HeartFrameLayout;
import com.evrinix.component.photoselector.widget.AnimatorUtil;
import com.evrinix.component.utils.ViewUtils;
import com.evrinix.component.viewpagerutils.AutoCarouselViewPager;
import com.evrinix.component.viewpagerutils.DepthPageTransformer;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.CommonButton;

import java.util.List;

/**
 * Item holder for channel media; it must be bound with bindData before any click or gesture
 * handler runs, because those handlers dereference mMediaBean and mFragment.
 */
public class ChannelMediaHolder extends ChannelTrillHolder {

    private static final String TAG = "ChannelMediaHolder";

    @BindView(R.id.root_view)
    FrameLayout mRootView;
    @BindView(R.id.img_viewpager)
    AutoCarouselViewPager mImgPager;
    @BindView(R.id.meida_id)
    TextView mMeidaId;
    @BindView(R.id.merchants_name)
    TextView mMerchantsName;
    @BindView(R.id.merchants_city)
    TextView mMerchantsCity;
    @BindView(R.id.merchants_layout)
    LinearLayout mMerchantsLayout;
    @BindView(R.id.media_name)
    TextView mMediaName;
    @BindView(R.id.media_remark)
    TextView mMediaRemark;
    @BindView(R.id.thumb_layout)
    HeartFrameLayout mThumbLayout;
    @BindView(R.id.music_img)
    ImageView mMusicImg;
    @BindView(R.id.media_music)
    TextView mMusicName;
    @BindView(R.id.media_head)
    CircleImageView mMediaHead;
    @BindView(R.id.iv_official)
    ImageView mIvOfficial;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.user_layout)
    LinearLayout mUserLayout;
    @BindView(R.id.media_praise)
    TextView mMediaPraise;
    @BindView(R.id.media_comment)
    TextView mMediaComment;
    @BindView(R.id.media_zhuan)
    TextView mMediaZhuan;
    @BindView(R.id.music_layout)
    LinearLayout mMusicLayout;
    @BindView(R.id.img_thumb)
    ImageView thumb;
    @BindView(R.id.add_comment)
    TextView mAddComment;
    @BindView(R.id.look_details)
    CommonButton mLookDetails;

    /**
     * Fragment from the latest bindData; used to send requests and launch screens from click and
     * gesture callbacks.
     */
    private BaseFragment mFragment;
    /**
     * Bean from the latest bind. Handlers change its praise, nickname and mediaId fields in place,
     * so the list's own item changes too.
     */
    MediaBean mMediaBean;
    private ChannelCoverBean mCoverBean;
    /**
     * Distance in metres from the device to the merchant, recomputed on each bind that has a
     * location fix.
     */
    private double mDis = 0;
    /**
     * Copied into each bound bean and passed on to comment, detail and media-home navigation.
     */
    private final boolean isOwner;
    private String mDistance, mMerchantName, mRemark;
    /**
     * Snapshot taken in the constructor; a holder reused for many items never picks up a newer
     * fix.
     */
    private final GuardianLocation mLocation;


    public ChannelMediaHolder(View view, boolean isOwner) {
        super(view);
        // Binding must run first; every line below touches an injected view.
        ButterKnife.bind(this, view);
        mLocation = GuardianLocationProvider.getInstance().getLastLocation();
        this.isOwner = isOwner;
        // The add-comment entry is shown only for owners; nothing here hides it again, which holds
        // because isOwner is final.
        if (isOwner) mAddComment.setVisibility(View.VISIBLE);
        mImgPager.setPageTransformer(false, new DepthPageTransformer());
        mImgPager.setViewTouchMode(true);
        mImgPager.setShowSnimation(true);
        // Selected state lets a TextView with marquee ellipsizing scroll long music names.
        mMusicName.setSelected(true);
    }

    /**
     * Exposes internal views so the owning adapter or fragment can host players, heart animations
     * and status or comment updates.
     */
    public ViewGroup getContainerView() {
        return mRootView;
    }

    public HeartFrameLayout getThumbLayout() {
        return mThumbLayout;
    }

    public TextView getTvStatus() {
        return mTvStatus;
    }

    public TextView getMediaComment() {
        return mMediaComment;
    }

    @Override
    public void bindData(BaseFragment fragment, MediaBean bean) {
        // Plain binds always run the cover setup, because isRotation is false.
        bindData(fragment, bean, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(BaseFragment fragment, MediaBean bean, boolean isRotation) {
        mFragment = fragment;
        this.mMediaBean = bean;
        // Stamps ownership onto the bean so later events carrying the bean's flag agree with this
        // holder.
        mMediaBean.isOwner = isOwner;
        mCoverBean = mMediaBean.mediaChannelCover;
        mMeidaId.setText("媒体ID->" + mMediaBean.id);
        if (mMediaBean.channelMerchants != null) {
            mMerchantsLayout.setVisibility(View.VISIBLE);
            mMerchantsCity.setVisibility(View.VISIBLE);
            mMerchantName = mMediaBean.channelMerchants.name;
            //定位成功
            if (mLocation != null && mLocation.getLon() != 0) {
                // Only this branch shortens the name; for example a 14-character name becomes its
                // first 10 characters plus an ellipsis.
                if (mMerchantName.length() > 10) mMerchantName = mMerchantName.substring(0, 10) + "…";
                mMerchantsName.setText(mMerchantName);
                // The result is treated as metres, since it is divided by 1000 for kilometres
                // below.
                mDis = (DistanceUtil.getDistance(new LatLng(mLocation.getLat(), mLocation.getLon()),
                        new LatLng(mMediaBean.channelMerchants.latitude, mMediaBean.channelMerchants.longitude)));
                // For example 523.4 gives 0.5234 and shows "523.4m"; 2500 shows "2.5km"; 12000
                // exceeds 10 and shows the merchant city; exactly 10000 is neither above 10 nor
                // below 1, so it shows "10.0km". String.format uses the default locale, so the
                // decimal separator can differ by device.
                if ((mDis / 1000) > 10) {
                    mDistance = mMediaBean.channelMerchants.city;
                } else if ((mDis / 1000) < 1) {
                    mDistance = String.format("%.1f", mDis) + "m";
                } else {
                    mDistance = String.format("%.1f", (mDis / 1000)) + "km";
                }
                mMerchantsCity.setText(" 丨" + mDistance);
            } else {
                //定位失败
                if (TextUtils.isEmpty(mMediaBean.channelMerchants.county)){
                    mMerchantsCity.setVisibility(View.GONE);
                    mMerchantsName.setText(mMediaBean.channelMerchants.province + mMediaBean.channelMerchants.city);
                } else {
                    mMerchantsName.setText(mMerchantName);
                    mMerchantsCity.setText(" 丨" + mMediaBean.channelMerchants.city);
                }
            }
        } else mMerchantsLayout.setVisibility(View.GONE);
        GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + mMediaBean.icons, mMediaHead);
        // Abstracts longer than 30 characters are cut to 30 plus an ellipsis; the result is kept
        // in mRemark for the text calls below.
        if (!TextUtils.isEmpty(mMediaBean.channelAbstract)){
            mMediaRemark.setVisibility(View.VISIBLE);
            if (mMediaBean.channelAbstract.length() > 30)
                mRemark = mMediaBean.channelAbstract.substring(0, 30) + "…";
            else mRemark = mMediaBean.channelAbstract;
        } else mMediaRemark.setVisibility(View.GONE);
        // Adverts hide the author row and show the details button, unless landingPageType is 0.
        // The button keeps its current text unless fullScreenButtonName is non-empty, and the
        // remark always gets an advert icon appended.
        if (mMediaBean.isAdvertising){
            mUserLayout.setVisibility(View.GONE);
            mLookDetails.setVisibility(View.VISIBLE);
            if (mMediaBean.landingPageType == 0) mLookDetails.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mMediaBean.fullScreenButtonName))
                mLookDetails.setText(mMediaBean.fullScreenButtonName);
            ViewUtils.addDrawableInEnd(mMediaRemark, fragment.getActivity(),
                    fragment.getResources().getDrawable(R.drawable.icon_ad_view), mRemark);
        } else {
            mLookDetails.setVisibility(View.GONE);
            mUserLayout.setVisibility(View.VISIBLE);
            // Detail-capable items get a trailing look-all icon, matching the click rule in
            // onViewClicked, which only navigates when isDetailsPage is set.
            if (mMediaBean.isDetailsPage){
                ViewUtils.addDrawableInEnd(mMediaRemark, fragment.getActivity(),
                        fragment.getResources().getDrawable(R.drawable.icon_look_all), mRemark);
            } else mMediaRemark.setText(mRemark);
        }
        // The bean's own nickname is shortened, for example 12 characters to the first 8 plus an
        // ellipsis. A rebind leaves it at the same shortened form, because the first 8 characters
        // do not change.
        if (mMediaBean.nickName != null && mMediaBean.nickName.length() > 8)
            mMediaBean.nickName = mMediaBean.nickName.substring(0, 8) + "…";
        mMediaName.setText("@" + mMediaBean.nickName);
        mMediaPraise.setText(AppUtils.changeDouble(mMediaBean.praiseCount));
        mMediaComment.setText(AppUtils.changeDouble(mMediaBean.commentCount));
        mMediaZhuan.setText(AppUtils.changeDouble(mMediaBean.forwardCount));
        // Logged-out users always see the unliked icon, whatever the bean says.
        if (mMediaBean.isNotPraise() || !SessionHelper.isLoggedIn(getContext()))
            mMediaPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_channel_prais, 0, 0);
        else mMediaPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_channel_prais_dis, 0, 0);
        // A rotation bind skips all cover work, leaving the current thumbnail or running carousel
        // untouched.
        if (mCoverBean != null && !isRotation) {
            // Video covers show only a still thumbnail and hide the music row and image pager; no
            // double-tap listener is installed in this path.
            if (mMediaBean.mediaChannelCover.isVideo()) {
                mMusicLayout.setVisibility(View.GONE);
                mThumbLayout.setVisibility(View.VISIBLE);
                thumb.setVisibility(View.VISIBLE);
                mImgPager.setVisibility(View.GONE);
                GlideUtils.loadVideoImage(getContext(), RetrofitClient.BASE_IMG_URL + mCoverBean.url, thumb);
            } else {
                mThumbLayout.setVisibility(View.VISIBLE);
                mMusicLayout.setVisibility(View.VISIBLE);
                thumb.setVisibility(View.GONE);
                mImgPager.setVisibility(View.VISIBLE);

                GlideUtils.loadGif(getContext(), R.drawable.icon_tirll_notes, mMusicImg, 0);
                mMusicName.setText(mCoverBean.musicName);
                // A fresh adapter is built on each bind with all cover images, then the pager
                // advances every 3000 units.
                ImgPageAdapter pageAdapter = new ImgPageAdapter(getContext(), mMediaBean.id);
                pageAdapter.replaceAllItems(mCoverBean.listCover);
                mImgPager.setAdapter(pageAdapter);
                mImgPager.startAutoPlay(3000);
                // Double-tap liking is wired only for image covers.
                dianzan();
            }
        }
    }

    /**
     * Held in a field so the touch listener lambda below reaches the detector created in the
     * latest call.
     */
    private GestureDetector gestureDetector;
    // Double tap on the cover likes the media
    private void dianzan(){
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true consumes the down event, so the rest of the gesture reaches the
                // detector and double taps can be seen.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The heart animation plays on every double tap, even when no request is sent.
                mThumbLayout.startSwipe(e);
                // Double tap only ever likes. The bean is marked praised before the request, so a
                // second double tap while it is pending does not send another one.
                if (mMediaBean.isNotPraise() && SessionHelper.isLoggedIn(getContext())) {
                    mMediaBean.isNotPraise = 2;
                    mFragment.sendRequest(RetrofitClient.get().getService(MediaService.class)
                            .addMediaPraise(mMediaBean.id), praise -> {
                        // Only a result of 1 counts as a new like. The count here changes only in
                        // the bean, not in mMediaPraise; the posted event carries the new count.
                        if (praise == 1) {
                            mMediaBean.isNotPraise = 2;
                            mMediaBean.praiseCount += 1;
                            // Promotion counter, used only when "channelPraise" is stored. For
                            // example with channelPraise 3, implementCount goes 0 to 1, 1 to 2 and
                            // 2 to 3; the next like finds 3 equal to 3 and calls addSignTask. A
                            // channelPraise of 1 calls it on every like.
                            if (AppPreferences.contains(getContext(), "channelPraise")) {
                                int channel = (int) AppPreferences.get(getContext(), "channelPraise", 0);
                                int implement = (int) AppPreferences.get(getContext(), "implementCount", 0);
                                if (channel == 1 || channel == implement){
                                    PromotionUtils.addSignTask(getContext(), mFragment, "channelPraise");
                                }else {
                                    AppPreferences.put(getContext(), "implementCount", implement+1);
                                }
                            }
                        }
                        // Posted even when praise is not 1, with a last argument of 0 here against
                        // 1 in the praise-button path.
                        EventBus.getDefault().post(new MediaPraiseEvent(mMediaBean.id, mMediaBean.praiseCount, praise == 1, 0));
                    });
                }
                // Returning false after handling leaves the second tap's events unconsumed.
                return false;
            }
        });
        mThumbLayout.setOnTouchListener((view, event) -> gestureDetector.onTouchEvent(event));
    }

    @SingleClick
    @OnClick({R.id.look_details, R.id.media_praise, R.id.media_zhuan, R.id.media_comment,
            R.id.tv_status, R.id.media_remark, R.id.merchants_layout, R.id.media_head, R.id.add_comment})
    public void onViewClicked(View view) {
        // The annotations route each of the nine listed view ids here; add_comment and
        // media_comment share the comment branch.
        switch (view.getId()) {
            case R.id.add_comment:
            case R.id.media_comment:
                EventBus.getDefault().post(new ChannelCommentShowEvent(mMediaBean.id, mMediaBean.isOwner));
                break;
            case R.id.look_details:
                AdvertUtils.goAdDetails(getContext(), mFragment, mMediaBean, false);
                break;
            case R.id.media_head:
                // Advert avatars do nothing. A mediaId of 2 opens the user centre and any other
                // value opens the media home; forwarding or following sets mediaId to 1, so later
                // taps take the media-home branch.
                if (mMediaBean.isAdvertising) break;
                if (mMediaBean.mediaId == 2){
                    MediaUtils.goUserCenter(mFragment, getContext(), mMediaBean.mid, false);
                } else {
                    MediaUtils.goMediaHome(mFragment, mMediaBean.mid, isOwner);
                }
                break;
            case R.id.media_remark:
                if (mMediaBean.isDetailsPage) EventBus.getDefault()
                        .post(new GoChannelDetailsEvent(mMediaBean.id, true, isOwner));
                break;
            case R.id.media_praise:
                // Logged-out taps open login and return without sending a request.
                if (!SessionHelper.isLoggedIn(getContext())) {
                    LoginFragment.launch(mFragment.getActivity());
                    return;
                }
                AnimatorUtil.viewNarrowAnimator(mMediaPraise);
                // The button toggles: a result of 1 means a like was added, and any other result
                // is treated as an unlike that sets isNotPraise to 1 and lowers the count by one.
                // The label and icon are then redrawn from the updated bean.
                mFragment.sendRequest(RetrofitClient.get().getService(MediaService.class)
                        .addMediaPraise(mMediaBean.id), praise -> {
                    if (praise == 1) {
                        FoundFragment.showPraise();
                        mMediaBean.isNotPraise = 2;
                        mMediaBean.praiseCount += 1;
                        if (AppPreferences.contains(getContext(), "channelPraise")) {
                            int channel = (int) AppPreferences.get(getContext(), "channelPraise", 0);
                            int implement = (int) AppPreferences.get(getContext(), "implementCount", 0);
                            if (channel == 1 || channel == implement){
                                PromotionUtils.addSignTask(getContext(), mFragment, "channelPraise");
                            }else {
                                AppPreferences.put(getContext(), "implementCount", implement+1);
                            }
                        }
                    } else {
                        mMediaBean.isNotPraise = 1;
                        mMediaBean.praiseCount -= 1;
                    }
                    mMediaPraise.setText(AppUtils.changeDouble(mMediaBean.praiseCount));
                    if (mMediaBean.isNotPraise())
                        mMediaPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_channel_prais, 0, 0);
                    else
                        mMediaPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_channel_prais_dis, 0, 0);
                    EventBus.getDefault().post(new MediaPraiseEvent(mMediaBean.id, mMediaBean.praiseCount, praise == 1,
                            1));
                });
                break;
            case R.id.media_zhuan:
                if (!SessionHelper.isLoggedIn(getContext())) {
                    LoginFragment.launch(mFragment.getActivity());
                    return;
                }
                // mediaId is set to 1 before the dialog receives the bean, and the static
                // ShareDialog.mPosi is reset to 0 just before setMediaBean and show.
                mMediaBean.mediaId = 1;
                ShareDialog shareDialog = new ShareDialog(getContext(), mFragment, 2, false, mMediaBean.isNotCollect());
                ShareDialog.mPosi = 0;
                shareDialog.setMediaBean(mMediaBean);
                shareDialog.show();
                break;
            case R.id.tv_status:
                // These static MediaUtils fields are set before addMemberFollow, so they hold
                // these values whenever that helper or its callbacks read them.
                MediaUtils.posi = 0;
                mMediaBean.mediaId = 1;
                MediaUtils.isMyMedia = false;
                MediaUtils.isLocalRefresh = true;
                MediaUtils.addMemberFollow(getContext(), mFragment, mMediaBean.mid, mMediaBean.mediaId, mMediaBean.id);
                break;
            case R.id.merchants_layout:
                // The route map opens only when all requested permissions are granted; a denial
                // shows a toast asking the user to enable location.
                XXPermissions.with(getContext())
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) RouteMapFragment.launch(getContext(), mMediaBean.channelMerchants);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                ActivityUIHelper.toast("请开启定位权限", getContext());
                            }
                        });
                break;
        }
    }
}
