/*
 * Shows one media item in a list row. bindMedia fills in the author, abstract, counters and praise
 * icon from a MediaBean. It then either plays the cover's first video or runs an image carousel
 * with music info. onViewClicked turns taps on the row's controls into navigation, posted events,
 * a praise request or a collect dialog. Every click handler reads the fragment and bean kept by
 * the last bind, so a bind must come before the first click. A praise result updates the bean, the
 * static MediaPreviewFragment.notPraised flag and the row's text and icon, then posts a
 * PraiseEvent.
 */
package com.evrinix.ccser.videoplay.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.vodplayer.R;
import com.aliyun.vodplayerview.utils.AliVideoUtils;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.evrinix.baselib.bus.EventDispatcher;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.api.MediaApi;
import com.evrinix.ccser.dialog.CollectDialog;
import com.evrinix.ccser.event.channel.PraiseEvent;
import com.evrinix.ccser.found.adapter.BaseViewHolder;
import com.evrinix.ccser.found.adapter.CoverAdapter;
import com.evrinix.ccser.found.bean.ChannelCoverBean;
import com.evrinix.ccser.found.bean.CoverBean;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.extension.LoginPromptHelper;
import com.evrinix.ccser.login.extension.PreferenceHelper;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.media.v1.MediaNavigator;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.videoplay.MediaPreviewFragment;
import com.evrinix.ccser.videoplay.event.ChannelEvent;
import com.evrinix.ccser.videoplay.event.MediaDetailsEvent;
import com.evrinix.component.adapter.CarouselAdapter;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.helper.ImageDownloader;
import com.evrinix.component.helper.DrawableTextHelper;
import com.evrinix.component.photoselector.widget.ViewAnimUtils;
import com.evrinix.component.viewpagerutils.AutoCarouselViewPager;
import com.evrinix.component.viewpagerutils.CarouselPageTransformer;
import com.evrinix.component.views.ClickThrottle;

public class MediaPreviewHolder extends BaseViewHolder {
    @BindView(2131296915)
    AutoCarouselViewPager mImgPager;
    @BindView(2131296364)
    AliyunVodPlayerView mAliPlayer;
    @BindView(2131297206)
    TextView mMediaName;
    @BindView(2131297958)
    TextView mTvStatus;
    @BindView(2131297211)
    TextView mMediaRemark;
    @BindView(2131297265)
    ImageView mMusicImg;
    @BindView(2131297205)
    TextView mMusicName;
    @BindView(2131297266)
    LinearLayout mMusicLayout;
    @BindView(2131297203)
    ImageView mMediaHead;
    @BindView(2131297040)
    ImageView mIvOfficial;
    @BindView(2131297209)
    TextView mMediaPraise;
    @BindView(2131297214)
    TextView mMediaZhuan;
    @BindView(2131297201)
    TextView mMediaComment;
    @BindView(2131296350)
    TextView mAddComment;
    @BindView(2131297215)
    TextView mMeidaId;
    private MediaBean mediaBean;
    private BaseFragment fragment;
    private boolean finishOnBack;
    private String abstractText;
    private ChannelCoverBean channelCover;

    /**
     * finishOnBack decides what the back control does: it either closes the hosting activity or
     * opens the media page.
     */
    public MediaPreviewHolder(View itemView, boolean finishOnBack) {
        super(itemView);
        // Binding must happen before the calls below, because until it runs every view field is
        // null.
        ButterKnife.bind(this, itemView);
        this.finishOnBack = finishOnBack;
        mAddComment.setVisibility(View.VISIBLE);
        mImgPager.setPageTransformer(false, new CarouselPageTransformer());
        mImgPager.setViewTouchMode(true);
        mImgPager.setShowSnimation(true);
        mMusicName.setSelected(true);
    }

    @OnClick({2131296818, 2131297214, 2131297201, 2131296350, 2131297209, 2131297958, 2131297211})
    public void onViewClicked(View view) {
        // A second filter on top of the debouncing listener: a click that ClickThrottle reports as
        // too fast is dropped before any branch runs.
        if (ClickThrottle.isFastClick()) return;
        switch (view.getId()) {
            case 2131296818:
                // This control has no view field of its own. When finishOnBack is set, it closes
                // the whole activity instead of navigating.
                if (finishOnBack) {
                    fragment.getActivity().finish();
                } else {
                    MediaNavigator.openMedia(fragment, mediaBean.mid, false);
                }
                break;
            // The comment counter and the add-comment view share one action, which posts a
            // ChannelEvent carrying the media id.
            case 2131297201:
            case 2131296350:
                EventDispatcher.getInstance().post(new ChannelEvent(mediaBean.id));
                break;
            case 2131297209:
                // Praise and collect both require a session. A guest is sent to the login screen,
                // and no animation, request or dialog follows.
                if (!SessionHelper.isLoggedIn(getContext())) {
                    LoginFragment.start(fragment.getActivity());
                    return;
                }
                // The animation plays before the request is sent, so it shows whatever result the
                // request later returns.
                ViewAnimUtils.startPraiseAnim(mMediaPraise);
                fragment.request(RetrofitClient.get().getService(MediaApi.class)
                        .praise(mediaBean.id), v -> {
                    // A result of 1 sets isNotPraise to 2, raises the count and clears notPraised.
                    // Any other value sets isNotPraise to 1, lowers the count and sets the flag.
                    // Either way the number and icon are then rebuilt from the bean, and the
                    // PraiseEvent carries v == 1 as its flag.
                    if (v == 1) {
                        mediaBean.isNotPraise = 2;
                        mediaBean.praiseCount++;
                        MediaPreviewFragment.notPraised = false;
                        // Prompting is tracked only once "channelPraise" has been stored. Example:
                        // with channelPraise 3 and implementCount 1, this praise stores 2, the
                        // next stores 3, and the one after that matches and shows the prompt. Here
                        // implementCount is not advanced past that point, so later praises prompt
                        // again unless showPrompt changes the stored values.
                        if (PreferenceHelper.contains(getContext(), "channelPraise")) {
                            int channelPraise = (int) PreferenceHelper.get(getContext(), "channelPraise", 0);
                            int implementCount = (int) PreferenceHelper.get(getContext(), "implementCount", 0);
                            // Prompt when the stored count is reached, otherwise count this praise
                            if (channelPraise == 1 || channelPraise == implementCount) {
                                LoginPromptHelper.showPrompt(getContext(), fragment, "channelPraise");
                            } else {
                                PreferenceHelper.put(getContext(), "implementCount", implementCount + 1);
                            }
                        }
                    } else {
                        mediaBean.isNotPraise = 1;
                        mediaBean.praiseCount--;
                        MediaPreviewFragment.notPraised = true;
                    }
                    mMediaPraise.setText(AppUtils.formatNumber(mediaBean.praiseCount));
                    if (mediaBean.isNotPraise()) {
                        mMediaPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_channel_prais, 0, 0);
                    } else {
                        mMediaPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_channel_prais_dis, 0, 0);
                    }
                    EventDispatcher.getInstance().post(new PraiseEvent(mediaBean.id, mediaBean.praiseCount, v == 1, 2));
                });
                break;
            case 2131297214:
                if (!SessionHelper.isLoggedIn(getContext())) {
                    LoginFragment.start(fragment.getActivity());
                    return;
                }
                // mediaId is set to 1 before the dialog is built, and the static
                // CollectDialog.mode is reset to 0 before show(), so both values are in place when
                // the dialog appears.
                mediaBean.mediaId = 1;
                CollectDialog dialog = new CollectDialog(getContext(), fragment, 2, false, mediaBean.isNotCollect(), mediaBean);
                CollectDialog.mode = 0;
                dialog.show();
                break;
            case 2131297211:
                // The remark reacts only on a details page, where it posts
                // MediaDetailsEvent(true). Elsewhere a tap does nothing.
                if (mediaBean.isDetailsPage) {
                    EventDispatcher.getInstance().post(new MediaDetailsEvent(true));
                }
                break;
            case 2131297958:
                // As with collecting, mediaId is forced to 1 before it is passed to navigation
                // along with the mid and the media id.
                mediaBean.mediaId = 1;
                MediaNavigator.openMedia(getContext(), fragment, mediaBean.mid, mediaBean.mediaId, mediaBean.id);
                break;
            default:
                break;
        }
    }

    @Override
    public void bind(BaseFragment fragment, MediaBean mediaBean) {
        bindMedia(fragment, mediaBean, false);
    }

    @Override
    public void bindMedia(BaseFragment fragment, MediaBean mediaBean, boolean isPraiseEvent) {
        this.fragment = fragment;
        this.mediaBean = mediaBean;
        channelCover = mediaBean.mediaChannelCover;
        // The id label and the avatar are refreshed on every bind. The avatar path is appended to
        // RetrofitClient.BASE_IMG_URL.
        mMeidaId.setText("媒体ID->" + this.mediaBean.id);
        ImageDownloader.load(getContext(), RetrofitClient.BASE_IMG_URL + this.mediaBean.icons, mMediaHead);
        if (!TextUtils.isEmpty(this.mediaBean.channelAbstract)) {
            mMediaRemark.setVisibility(View.VISIBLE);
            // An abstract longer than 30 characters keeps its first 30 plus an ellipsis, so a
            // 45-character abstract shows 31 characters.
            if (this.mediaBean.channelAbstract.length() > 30) {
                abstractText = this.mediaBean.channelAbstract.substring(0, 30) + "…";
            } else {
                abstractText = this.mediaBean.channelAbstract;
            }
        } else {
            mMediaRemark.setVisibility(View.GONE);
        }
        if (this.mediaBean.isDetailsPage) {
            // On a details page the remark is set through DrawableTextHelper with an extra
            // drawable. Otherwise it is set as plain text.
            DrawableTextHelper.setText(mMediaRemark, fragment.getActivity(), fragment.getResources().getDrawable(2131232799), abstractText);
        } else {
            mMediaRemark.setText(abstractText);
        }
        // The bean's own nickName is overwritten with the shortened form (first 8 characters plus
        // an ellipsis), so any other reader of the bean sees it. Rebinding the same bean gives the
        // same 9-character result, because substring(0, 8) leaves it unchanged.
        if (this.mediaBean.nickName.length() > 8) {
            this.mediaBean.nickName = this.mediaBean.nickName.substring(0, 8) + "…";
        }
        mMediaName.setText("@" + this.mediaBean.nickName);
        // mTvStatus is hidden (INVISIBLE, so it keeps its space) only when the user is logged in
        // and isNotFollow() is true. A guest always sees it.
        if (!this.mediaBean.isNotFollow() || !SessionHelper.isLoggedIn(getContext())) {
            mTvStatus.setVisibility(View.VISIBLE);
        } else {
            mTvStatus.setVisibility(View.INVISIBLE);
        }
        mMediaPraise.setText(AppUtils.formatNumber(this.mediaBean.praiseCount));
        mMediaComment.setText(AppUtils.formatNumber(this.mediaBean.commentCount));
        mMediaZhuan.setText(AppUtils.formatNumber(this.mediaBean.forwardCount));
        // While logged out, the praise icon is always icon_channel_prais, whatever the bean holds.
        if (!this.mediaBean.isNotPraise() && SessionHelper.isLoggedIn(getContext())) {
            mMediaPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_channel_prais_dis, 0, 0);
        } else {
            mMediaPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_channel_prais, 0, 0);
        }

        // Returns before the cover section when there is no cover or the bind came from a praise
        // update, so such an update does not restart the video or the carousel.
        if (channelCover == null || isPraiseEvent) return;
        if (this.mediaBean.mediaChannelCover.isVideo()) {
            mAliPlayer.setVisibility(View.VISIBLE);
            mMusicLayout.setVisibility(View.GONE);
            mImgPager.setVisibility(View.GONE);
            // Expects listCover to hold at least one entry. Only the first cover's videoId is
            // played, together with the media id.
            CoverBean coverBean = channelCover.listCover.get(0);
            AliVideoUtils.playAliVideo(getContext(), mAliPlayer, coverBean.videoId, this.mediaBean.id);
        } else {
            mAliPlayer.setVisibility(View.GONE);
            mImgPager.setVisibility(View.VISIBLE);
            mMusicLayout.setVisibility(View.VISIBLE);
            ImageDownloader.loadResource(getContext(), 2131232902, mMusicImg, 0);
            mMusicName.setText(channelCover.musicName);
            // Each bind builds a new adapter over the whole cover list and restarts automatic
            // paging every 3000 ms.
            CarouselAdapter<CoverBean> adapter = new CoverAdapter(getContext(), this.mediaBean.id);
            adapter.setData(channelCover.listCover);
            mImgPager.setAdapter(adapter);
            mImgPager.startAutoCarousel(3000L);
        }
    }
}
