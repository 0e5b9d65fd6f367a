/*
 * Builds and fills one feed row from the item_around layout, for either a user's media post or an
 * advert, and routes taps on its parts. getView inflates the layout, caches the child views in
 * fields, registers this object as click listener for them and for the root, then calls bindData,
 * which writes into those fields and so must come after the lookups. A click enters onClick, which
 * hands a closure to SingleClickAspect; if the aspect proceeds, the closure calls
 * onClickAroundBody with this instance, the View and the join point. The bound MediaBean, fragment
 * and list position are shared by binding and click handling, and the handlers change the bean
 * (praise state and count, mediaId) and copy the position and bean into MediaUtils and ShareDialog
 * static fields.
 */
package com.evrinix.ccser.found.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.ParseUtil;
import com.evrinix.baselib.utils.timeutil.FormatUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.advert.AdvertUtils;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.common.adapter.CommonImgAdapter;
import com.evrinix.ccser.dialog.ShareDialog;
import com.evrinix.ccser.event.mediaevent.MediaPraiseEvent;
import com.evrinix.ccser.found.bean.MediaDetailsBean;
import com.evrinix.ccser.home.FoundFragment;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.MediaCommentFragment;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.media.bean.MediaResBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.photoselector.PreviewActivity;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.photoselector.utils.VideoUtils;
import com.evrinix.component.photoselector.video.SampleControlVideo;
import com.evrinix.component.photoselector.video.event.VideoEvent;
import com.evrinix.component.views.HaloButton;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FoundAroundHotView implements View.OnClickListener {

    /**
     * Resources whose first entry decides which media block is shown: the post's own for an
     * original, the forwarded post's for a forward; only set for non-advert media.
     */
    private ArrayList<MediaResBean> mResourcesList;
    private final Context mContext;
    private HaloButton mHaloHead;
    private ImageView mIvHead;
    public TextView mTvNike;
    public TextView mTvTime;
    private EmojiconTextView mZhuanContent;
    private LinearLayout mDetail;
    private EmojiconTextView mTvContent;
    private LinearLayout mLayoutImg;
    private RecyclerView mImgRecycler;
    /**
     * Public so FoundItemView.setActive can check the video block's visibility and start this
     * player.
     */
    public FrameLayout mLayoutVideo;
    public SampleControlVideo mVideo;
    private LinearLayout mLayoutAudio;
    private ImageView mIvAudio;
    private ImageView mAudioAnim;
    private TextView mTvAudio;
    private RelativeLayout mRlZhuan;
    private RelativeLayout mRlPing;
    private RelativeLayout mRlZan;
    private TextView mTvZhuan;
    private TextView mTvPing;
    private TextView mTvZan;
    private LinearLayout mBottomLayout;
    private ImageView mIvHot;
    /**
     * Follow button for posts; for adverts it becomes a selected, disabled label.
     */
    private TextView mTvGuanzhu;
    /**
     * Replaced on every bindData and read later by the click body and the video thumbnail
     * listeners, so a rebind changes what those taps act on.
     */
    private MediaBean mMedia;
    private final BaseFragment mFragment;
    /**
     * List position, passed to the share dialog, comment screen, video events and MediaUtils.
     */
    private final int mPosi;

    public FoundAroundHotView(Context context, BaseFragment fragment, int posi, MediaBean media) {
        mContext = context;
        mFragment = fragment;
        mPosi = posi;
        this.mMedia = media;
    }

    /**
     * Static description of onClick's execution, filled once by ajc$preClinit and used by onClick
     * to build each join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;


    static {
        // Runs at class initialisation, so ajc$tjp_0 is set before the first onClick.
        ajc$preClinit();
    }

    public View getView() {

        // A null parent means no layout params come from a parent here; the caller attaches the
        // returned view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_around, null);

        mHaloHead = view.findViewById(R.id.halo_head);
        mIvHead = view.findViewById(R.id.iv_head);
        mTvNike = view.findViewById(R.id.tv_nick);
        mTvTime = view.findViewById(R.id.tv_time);

        mZhuanContent = view.findViewById(R.id.tv_zhuan_content);

        mDetail = view.findViewById(R.id.ll_detail);
        mTvContent = view.findViewById(R.id.tv_content);

        mLayoutImg = view.findViewById(R.id.ll_1);
        mLayoutVideo = view.findViewById(R.id.ll_2);
        mLayoutAudio = view.findViewById(R.id.ll_3);

        mImgRecycler = view.findViewById(R.id.img_recycler);
        mVideo = view.findViewById(R.id.video_item_player);

        mIvAudio = view.findViewById(R.id.iv_audio);
        mAudioAnim = view.findViewById(R.id.iv_audio_anim);
        mTvAudio = view.findViewById(R.id.tv_audio);

        mBottomLayout = view.findViewById(R.id.bottom_layout);
        mRlZhuan = view.findViewById(R.id.rl_zhuan);
        mRlPing = view.findViewById(R.id.rl_ping);
        mRlZan = view.findViewById(R.id.rl_zan);
        mTvZhuan = view.findViewById(R.id.tv_zhuan);
        mTvPing = view.findViewById(R.id.tv_ping);
        mTvZan = view.findViewById(R.id.tv_zan);

        mIvHot = view.findViewById(R.id.iv_hot);
        mTvGuanzhu = view.findViewById(R.id.tv_guanzhu);

        // These views and the root all call onClick; any tap whose view id has no case there, such
        // as the root, reaches the default branch.
        mRlZhuan.setOnClickListener(this);
        mRlPing.setOnClickListener(this);
        mRlZan.setOnClickListener(this);
        mTvGuanzhu.setOnClickListener(this);
        mHaloHead.setOnClickListener(this);
        view.setOnClickListener(this);

        // Binding must follow the lookups above, since bindData only writes into the cached
        // fields.
        bindData(mMedia);
        return view;
    }


    /**
     * Only makes elements visible as the data needs; the hot icon and media blocks are switched on
     * here and not switched off again.
     */
    public void bindData(MediaBean media) {
        mMedia = media;
        if (media.isHeat) {
            mIvHot.setVisibility(View.VISIBLE);
            GlideUtils.loadGif(mContext, R.drawable.icon_hot, mIvHot, 0);
        }

        // For adverts a show count is reported with updateShowAmount, and the whole advert layout
        // is applied only inside the callback, so the row keeps its inflated look until the
        // request returns.
        if (media.isAdvertising) {
            mFragment.sendRequest(RetrofitClient.get().getService(CommonService.class).updateShowAmount(media.advertisingId), result -> {
                mBottomLayout.setVisibility(View.GONE);
                mZhuanContent.setVisibility(View.GONE);
                mTvTime.setVisibility(View.GONE);
                GlideUtils.loadCircleImage(mContext, RetrofitClient.BASE_IMG_URL + media.enterpriseLogo, mIvHead);
                // Names over 8 characters keep 8 plus an ellipsis and the bean is updated in
                // place; e.g. 10 characters become 9, and a rebind cuts the 9 back to the same 8
                // plus ellipsis.
                if (media.enterpriseName.length() > 8) {
                    media.enterpriseName = media.enterpriseName.substring(0, 8) + "…";
                }
                mTvNike.setText(media.enterpriseName);
                if (!TextUtils.isEmpty(media.slogan)) {
                    mTvContent.setVisibility(View.VISIBLE);
                    mTvContent.setText(media.slogan);
                } else {
                    mTvContent.setVisibility(View.GONE);
                }
                // The follow button is reused as a fixed advert label; disabling it keeps taps
                // from reaching the follow case.
                mTvGuanzhu.setText("广告");
                mTvGuanzhu.setSelected(true);
                mTvGuanzhu.setEnabled(false);

                // AdType 0 shows one landscape image, 1 shows a video whose thumbnail opens the
                // advert details; any other value shows no media block.
                switch (media.AdType) {
                    case 0:
                        mLayoutImg.setVisibility(View.VISIBLE);
                        ArrayList<String> list1 = new ArrayList<>();
                        list1.add(RetrofitClient.BASE_IMG_URL + media.resourcesUrl);
                        // One image gives a single-column grid with a 960 by 720 size.
                        addImg(list1, true);
                        break;
                    case 1:
                        mLayoutVideo.setVisibility(View.VISIBLE);
                        mVideo.getThumbLyout().setOnClickListener(v ->
                                AdvertUtils.goAdDetails(mFragment.getContext(), mFragment, mMedia, false)
                        );
                        // Uses mMedia, which the first line of bindData made the same bean as
                        // media; both URLs are relative and get BASE_IMG_URL prepended.
                        VideoUtils.playVideo(mContext, mVideo, RetrofitClient.BASE_IMG_URL + mMedia.thumbnail, RetrofitClient.BASE_IMG_URL + mMedia.resourcesUrl, 0, true);
                        break;
                }
            });
        } else {

            mBottomLayout.setVisibility(View.VISIBLE);
            GlideUtils.loadCircleImage(mContext, RetrofitClient.BASE_IMG_URL + media.icons, mIvHead);
            // Same cut as for advert names: over 8 characters keep 8 and add an ellipsis, written
            // back into the bean.
            if (media.nickName.length() > 8) {
                media.nickName = media.nickName.substring(0, 8) + "…";
            }
            mTvNike.setText(media.nickName);
            // Relative publish time and phone model, separated by two spaces.
            mTvTime.setText(FormatUtils.getDescriptionTimeFromDateString(media.publishTime) + "  " + media.phoneModel);


            // Logged in: hidden on the user's own post, otherwise the text follows isNotFollow(),
            // which when true shows the followed label with a down arrow. Logged out: shown with
            // the layout's own text.
            if (SessionHelper.isLoggedIn(mContext)) {
                if (SessionHelper.getLoginUserId() == media.mid) {
                    mTvGuanzhu.setVisibility(View.GONE);
                } else {
                    mTvGuanzhu.setVisibility(View.VISIBLE);
                    if (media.isNotFollow()) {
                        mTvGuanzhu.setText("已关注");
                        mTvGuanzhu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_arrow_bottom, 0);

                        mTvGuanzhu.setSelected(true);
                    } else {
                        mTvGuanzhu.setText("+ 关注");
                        mTvGuanzhu.setSelected(false);
                    }
                }
            } else {
                mTvGuanzhu.setVisibility(View.VISIBLE);
            }

            if (media.forwardId == 0) {//非转发
                mZhuanContent.setVisibility(View.GONE);
                // An original post shows its own content and its own resources.
                mResourcesList = media.mediaResources;
                if (TextUtils.isEmpty(media.content)) {
                    mTvContent.setVisibility(View.GONE);
                } else {
                    mTvContent.setVisibility(View.VISIBLE);
                }
                // Status 2 gives a white detail background and keeps the default text colours; any
                // other status shows grey text on a light grey background.
                if (media.status == 2) {
                    mDetail.setBackgroundColor(Color.WHITE);
                    mTvContent.setText(media.content);
                } else {
                    mTvContent.setText(media.content);
                    mTvContent.setTextColor(0xFF919191);
                    mTvContent.setBackgroundColor(0xFFF0F0F0);
                }
            } else {//转发
                // A forward shows the forwarder's text in mZhuanContent and the forwarded post's
                // remark in mTvContent; media.forward must be non-null whenever forwardId is not
                // 0.
                mZhuanContent.setVisibility(View.VISIBLE);
                mZhuanContent.setText(media.content);
                mResourcesList = media.forward.mediaResources;
                if (TextUtils.isEmpty(media.forward.remark)) {
                    mTvContent.setVisibility(View.GONE);
                } else {
                    mTvContent.setVisibility(View.VISIBLE);
                }
                mTvContent.setTextColor(0xFF919191);
                mTvContent.setText(media.forward.remark);
                // Status 2 shows the forwarded block tinted with black text; other statuses hide
                // that block and grey both texts.
                if (media.status == 2) {
                    mDetail.setVisibility(View.VISIBLE);
                    mDetail.setBackgroundColor(0xFFF4F4F9);
                    mTvContent.setTextColor(0xff000000);
                    mZhuanContent.setTextColor(0xff000000);
                } else {
                    mDetail.setVisibility(View.GONE);
                    mTvContent.setTextColor(0xff919191);
                    mZhuanContent.setTextColor(0xff919191);
                }
            }
            // Only the first resource's type picks the block: 1 shows every resource as an image,
            // 2 plays the first as video, 3 shows the first as audio; a null or empty list shows
            // none.
            if (mResourcesList != null && mResourcesList.size() > 0) {
                if (mResourcesList.get(0).type == 1) {
                    mLayoutImg.setVisibility(View.VISIBLE);
                    ArrayList<String> imgList = new ArrayList<>();
                    for (MediaResBean imgUrl : mResourcesList) {
                        imgList.add(RetrofitClient.BASE_IMG_URL + imgUrl.url);
                    }
                    addImg(imgList, false);
                } else if (mResourcesList.get(0).type == 2) {
                    mLayoutVideo.setVisibility(View.VISIBLE);
                    // A thumbnail tap posts a VideoEvent carrying this fragment, the media id and
                    // the row position.
                    mVideo.getThumbLyout().setOnClickListener(v -> {
                        EventBus.getDefault().post(new VideoEvent(mFragment, mMedia.id, 2, true, mPosi));
                    });
                    VideoUtils.playVideo(mContext, mVideo, RetrofitClient.BASE_IMG_URL + mResourcesList.get(0).videoImage, RetrofitClient.BASE_IMG_URL + mResourcesList.get(0).url, 0, true);
                } else if (mResourcesList.get(0).type == 3) {
                    mLayoutAudio.setVisibility(View.VISIBLE);
                    // Duration text gets a trailing double quote, so a time of 15 shows as 15".
                    mTvAudio.setText(mResourcesList.get(0).time + "\"");
                    //播放音频动画
                    mAudioAnim.setImageResource(R.drawable.anim_audio);
                    // The same duration, parsed to a long, is passed to setAudioBg together with
                    // the audio image view.
                    AppUtils.setAudioBg(ParseUtil.parseLong(mResourcesList.get(0).time), mIvAudio);
                }
            }

            // Forward, comment and praise counts are each shown through AppUtils.changeDouble.
            mTvZhuan.setText(AppUtils.changeDouble(media.forwardCount));
            mTvPing.setText(AppUtils.changeDouble(media.commentCount));
            mTvZan.setText(AppUtils.changeDouble(media.praiseCount));
            /** 点赞状态 1-未点赞 2-已点赞*/
            if (media.isNotPraise()) {
                mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise_dis, 0, 0, 0);
            } else {
                mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise, 0, 0, 0);
            }
        }
    }

    /**
     * Click body, dispatched on the view id; it is static and takes the instance as a parameter
     * because the closure's run calls it with the saved state.
     */
    static final void onClickAroundBody(FoundAroundHotView foundAroundView, View v, JoinPoint jp) {
        switch (v.getId()) {
            case R.id.rl_zhuan:
                // Forward, comment and praise each send logged-out users to the login screen
                // before doing anything else.
                if (!SessionHelper.isLoggedIn(foundAroundView.mContext)) {
                    LoginFragment.launch(foundAroundView.mFragment.getActivity());
                    return;
                }
                // A deleted post gives a toast; otherwise isNotForward() returning true opens the
                // share dialog, and false gives a no-permission toast.
                if (foundAroundView.mMedia.isDelete()) {
                    ActivityUIHelper.toast("该内容已删除不可转发", foundAroundView.mContext);
                } else if (foundAroundView.mMedia.isNotForward()) {
                    // Written into the shared bean before the dialog gets it; the halo_head case
                    // later checks mediaId == 2, so after a forward tap the avatar opens the user
                    // center.
                    foundAroundView.mMedia.mediaId = 2;
                    ShareDialog shareDialog = new ShareDialog(foundAroundView.mContext, foundAroundView.mFragment, 2, false, foundAroundView.mMedia.isNotCollect());
                    // Static field, so the most recently opened dialog's row position is the one
                    // kept.
                    ShareDialog.mPosi = foundAroundView.mPosi;
                    shareDialog.setMediaBean(foundAroundView.mMedia);
                    shareDialog.show();
                } else {
                    ActivityUIHelper.toast("您没有此条信息转发权限", foundAroundView.mContext);
                }
                break;
            case R.id.rl_ping:
                if (!SessionHelper.isLoggedIn(foundAroundView.mContext)) {
                    LoginFragment.launch(foundAroundView.mFragment.getActivity());
                    return;
                }
                // isNotComment() returning true opens the comment screen for this post; false
                // gives a no-permission toast.
                if (foundAroundView.mMedia.isNotComment()) {
                    if (!SessionHelper.isLoggedIn(foundAroundView.mContext)) {
                        LoginFragment.launch(foundAroundView.mFragment.getActivity());
                        return;
                    }
                    // The comment screen takes a MediaDetailsBean, so the bean is wrapped, then
                    // launched with the title, 0 and the row position.
                    MediaDetailsBean mediaBean = new MediaDetailsBean();
                    mediaBean.media = foundAroundView.mMedia;
                    MediaCommentFragment.launch(foundAroundView.mContext, "发评论", mediaBean, 0, foundAroundView.mPosi);
                } else {
                    ActivityUIHelper.toast("您没有此条信息评论权限", foundAroundView.mContext);
                }
                break;
            case R.id.rl_zan:
                if (!SessionHelper.isLoggedIn(foundAroundView.mContext)) {
                    LoginFragment.launch(foundAroundView.mFragment.getActivity());
                    return;
                }
                // The server result decides the new state: 1 means now praised (state 2, count
                // plus one, showPraise called), anything else means unpraised (state 1, count
                // minus one); e.g. a count of 5 becomes 6 or 4.
                foundAroundView.mFragment.sendRequest(RetrofitClient.get().getService(MediaService.class).addMediaPraise(foundAroundView.mMedia.id), result -> {
                    if (result == 1) {
                        FoundFragment.showPraise();
                        foundAroundView.mMedia.isNotPraise = 2;
                        foundAroundView.mMedia.praiseCount += 1;
                    } else {
                        foundAroundView.mMedia.isNotPraise = 1;
                        foundAroundView.mMedia.praiseCount -= 1;
                    }
                    foundAroundView.mTvZan.setText(AppUtils.changeDouble(foundAroundView.mMedia.praiseCount));
                    if (foundAroundView.mMedia.isNotPraise()) {
                        foundAroundView.mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise_dis, 0, 0, 0);
                    } else {
                        foundAroundView.mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise, 0, 0, 0);
                    }

                    // After the text and icon are updated, a MediaPraiseEvent with the new count
                    // and praised flag is posted on the EventBus.
                    MediaPraiseEvent mPraiseEvent = new MediaPraiseEvent(foundAroundView.mMedia.id, foundAroundView.mMedia.praiseCount, (result == 1), 0);
                    EventBus.getDefault().post(mPraiseEvent);
                });
                break;
            case R.id.tv_guanzhu:
                // Row position, bean and the local refresh flag are copied to MediaUtils static
                // fields before either follow path runs.
                MediaUtils.posi = foundAroundView.mPosi;
                MediaUtils.mediaBean = foundAroundView.mMedia;
                MediaUtils.isLocalRefresh = true;
                // When isNotFollow() is true, the case in which bindData shows the followed label,
                // a bottom sheet opens with the bottom_sheet strings; otherwise a follow request
                // is sent with the author, mediaId and media id.
                if (foundAroundView.mMedia.isNotFollow()) {
                    MediaUtils.showBottomSet(foundAroundView.mFragment, foundAroundView.mMedia, foundAroundView.mFragment.getContext().getResources().getStringArray(R.array.bottom_sheet));
                } else {
                    MediaUtils.addMemberFollow(foundAroundView.mContext, foundAroundView.mFragment, foundAroundView.mMedia.mid, foundAroundView.mMedia.mediaId, foundAroundView.mMedia.id);
                }
                break;
            case R.id.halo_head:
                // Avatar taps on adverts do nothing; for posts, mediaId 2 opens the user center
                // and any other value the media home, both for the author mid.
                if (!foundAroundView.mMedia.isAdvertising) {
                    if (foundAroundView.mMedia.mediaId == 2) {
                        MediaUtils.mediaBean = foundAroundView.mMedia;
                        MediaUtils.posi = foundAroundView.mPosi;
                        MediaUtils.isLocalRefresh = true;
                        MediaUtils.goUserCenter(foundAroundView.mFragment, foundAroundView.mContext, foundAroundView.mMedia.mid, false);
                    } else {
                        MediaUtils.goMediaHome(foundAroundView.mFragment, foundAroundView.mMedia.mid, false);
                    }
                }
                break;
            default:
                // Reached by the root view and any listened view without its own case: adverts
                // open their details, posts open the media tab with the id and heat flag after
                // setting the MediaUtils fields.
                if (foundAroundView.mMedia.isAdvertising) {
                    AdvertUtils.goAdDetails(foundAroundView.mFragment.getContext(), foundAroundView.mFragment, foundAroundView.mMedia, false);
                } else {
                    MediaUtils.isLocalRefresh = true;
                    MediaUtils.posi = foundAroundView.mPosi;
                    MediaUtils.isMyMedia = false;
                    MediaUtils.toMediaTab(foundAroundView.mFragment.getContext(), foundAroundView.mFragment, foundAroundView.mMedia.id, foundAroundView.mMedia.isHeat, false);
                }
                break;
        }
    }

    @Override
    @SingleClick
    // 单击事件
    public void onClick(View v) {
        try {
            // Join point for this execution, with this object as target and the clicked view as
            // the one argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);

            SingleClickAspect aspect = SingleClickAspect.aspectOf();

            // The aspect's around advice gets the closure; the click body runs only if the advice
            // proceeds it.
            aspect.aroundJoinPoint(new FoundAroundHotView$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice leave onClick unchanged, though onClick declares no
            // checked exceptions.
            throw rethrow(throwable);
        }
    }

    /**
     * Fills the image grid; isLandscape picks the size given to every Image (960 by 720, else 720
     * by 960), and an empty list leaves the recycler untouched.
     */
    private void addImg(ArrayList<String> imgList, boolean isLandscape) {
        ArrayList<Image> images = new ArrayList<>();
        for (String img : imgList) {
            if (isLandscape) {
                images.add(new Image(img, 960, 720));
            } else {
                images.add(new Image(img, 720, 960));
            }
        }

        if (images.size() > 0) {
            // Column count by image count: 1 gives 1 column, 2 or 4 give 2 (so 4 forms a 2 by 2
            // grid), and 3 or 5 and more give 3.
            switch (images.size()) {
                case 1:
                    mImgRecycler.setLayoutManager(new GridLayoutManager(mContext, 1));
                    break;
                case 2:
                case 4:
                    mImgRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
                    break;
                default:
                    mImgRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                    break;
            }
            CommonImgAdapter mediaImgAdapter = new CommonImgAdapter(mContext, R.layout.item_comimg, images, false, true);
            // Nested scrolling is off so the grid does not scroll by itself inside the surrounding
            // list.
            mImgRecycler.setNestedScrollingEnabled(false);
            mImgRecycler.setAdapter(mediaImgAdapter);
            // A tap opens the preview on the full image list, starting at the tapped position.
            mediaImgAdapter.setOnItemClickListener((adapter, view, position) -> PreviewActivity.openActivity(mContext, images, position, false));
        }
    }

    /**
     * Builds the static part for the execution of the public onClick(View) returning void, with
     * this class as the declaring type.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("FoundAroundHotView.java", FoundAroundHotView.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.found.view.FoundAroundHotView", "android.view.View", "view", "", "void"), 299);
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the original Throwable is thrown as it
        // is; the declared RuntimeException return lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
