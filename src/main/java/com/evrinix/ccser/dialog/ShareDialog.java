/*
 * Bottom share sheet that lists five platforms in a fixed order, plus forward and collect rows for
 * media. The constructors only fill mItems, and show builds the RecyclerView from that list, so
 * every row must be added before show. A platform tap either shares a preset InvitationBean
 * directly or requests share info chosen by mType and shares the reply. The static shareTo, which
 * other dialogs also call, loads a thumbnail and passes a web-page model to the share manager.
 * Sharing a media item also raises its forward count and posts a MediaShareEvent.
 */
package com.evrinix.ccser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.bean.AffectionPhotoBean;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.mediaevent.MediaShareEvent;
import com.evrinix.ccser.media.MediaForwardFragment;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.share.ShareFactory;
import com.evrinix.ccser.share.ShareManager;
import com.evrinix.ccser.share.adapter.ShareAdapter;
import com.evrinix.ccser.share.bean.InvitationBean;
import com.evrinix.ccser.share.bean.ShareBean;
import com.evrinix.ccser.share.model.ShareDataFactory;
import com.evrinix.ccser.share.utills.ShareConstant;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.photoselector.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * 底部分享弹窗：微信、朋友圈、微博、QQ、QQ空间；作品另有转发、收藏。
 * 分享内容来自 setInvitation，或按类型向服务端获取：2 作品，1 预警，0 亲情照片。
 */
public class ShareDialog extends Dialog {
    /**
     * 分享的作品在列表中的位置，以及是否为自己的作品，由列表在显示前设置
     */
    public static int mPosi;
    public static boolean isMyMedia;

    /**
     * The order must match the first five rows of mItems, because onItemClick uses the tapped
     * position directly as an index into this array.
     */
    private static final ShareManager.ShareType[] PLATFORMS = {ShareManager.ShareType.WX,
            ShareManager.ShareType.WX_TIMELINE, ShareManager.ShareType.SINA,
            ShareManager.ShareType.QQ_FRIEND, ShareManager.ShareType.QQ_QZONE};

    private final BaseFragment mFragment;
    /** 打开弹窗的 Activity：各平台只从 Activity 分享（getContext() 是弹窗自己的 ContextThemeWrapper） */
    private final Context mActivity;
    /**
     * Rows in display order: indices 0 to 4 are the platforms, then an optional forward row, then
     * the collect row.
     */
    private final List<ShareBean> mItems = new ArrayList<>();
    private int mId;
    /**
     * Stays -1 when no type is given; getShareInfo treats that like any value other than 0 or 1
     * and requests media share info.
     */
    private int mType = -1;
    private boolean isForward;
    private boolean isCollect;
    private MediaBean mMediaBean;
    private AffectionPhotoBean mPhotoBean;
    private InvitationBean mInvitation;

    public ShareDialog(Context context, BaseFragment fragment) {
        super(context, R.style.MyWidget_ActionSheet);
        setContentView(R.layout.dialog_share);
        mFragment = fragment;
        mActivity = context;
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        // Labels and icons are added in the same order as PLATFORMS.
        mItems.add(new ShareBean("微信好友", R.drawable.icon_warn_1));
        mItems.add(new ShareBean("朋友圈", R.drawable.icon_warn_2));
        mItems.add(new ShareBean("新浪微博", R.drawable.icon_warn_3));
        mItems.add(new ShareBean("QQ好友", R.drawable.icon_warn_4));
        mItems.add(new ShareBean("QQ空间", R.drawable.icon_warn_5));
        TextView cancel = findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(v -> dismiss());
    }

    /**
     * @param id   预警 id（type 1）或亲情照片 id（type 0）
     * @param type 1 预警，0 亲情照片
     */
    public ShareDialog(Context context, BaseFragment fragment, int id, int type) {
        this(context, fragment);
        mId = id;
        mType = type;
    }

    /**
     * 作品分享；可转发时加“转发”，并可收藏或取消收藏
     */
    public ShareDialog(Context context, BaseFragment fragment, int type, boolean isForward, boolean isCollect) {
        this(context, fragment);
        mType = type;
        this.isForward = isForward;
        this.isCollect = isCollect;
        if (isForward) {
            mItems.add(new ShareBean("转发", R.drawable.icon_title_share));
        }
        // Worked example: with isForward true there are five platform rows, forward at 5 and
        // collect at 6; with isForward false, collect sits at 5.
        mItems.add(isCollect ? new ShareBean("取消收藏", R.drawable.icon_collect_2) : new ShareBean("收藏", R.drawable.icon_collect_1));
    }

    public void setMediaBean(MediaBean mediaBean) {
        mMediaBean = mediaBean;
        // Also sets mId, which both the media share request and the collect toggle send.
        mId = mediaBean.id;
    }

    public void setPhotoBean(AffectionPhotoBean photoBean) {
        mPhotoBean = photoBean;
    }

    /**
     * 直接分享给定内容，不再向服务端获取
     */
    public void setInvitation(InvitationBean invitation) {
        mInvitation = invitation;
    }

    @Override
    public void show() {
        RecyclerView recycler = findViewById(R.id.share_recycler);
        // The adapter is built here so that the forward and collect rows added after the base
        // constructor are included; each call to show creates a fresh adapter.
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        ShareAdapter adapter = new ShareAdapter(getContext(), mItems);
        adapter.setOnItemClickListener((parent, view, position) -> onItemClick(position));
        recycler.setAdapter(adapter);
        super.show();
    }

    private void onItemClick(int position) {
        // Dismissed before acting, so request callbacks run after the sheet has closed.
        dismiss();
        if (position < PLATFORMS.length) {
            ShareManager.ShareType platform = PLATFORMS[position];
            // A preset invitation skips the server call, and this path does not change any forward
            // count.
            if (mInvitation != null) {
                shareTo(mActivity, mInvitation, platform);
            } else {
                mFragment.sendRequest(getShareInfo(), bean -> {
                    shareTo(mActivity, bean, platform);
                    if (mMediaBean != null) {
                        // The count is raised by one locally rather than read back from the
                        // server, then posted together with the media id.
                        mMediaBean.forwardCount++;
                        EventBus.getDefault().post(new MediaShareEvent(mMediaBean.id, mMediaBean.forwardCount));
                    }
                });
            }
        } else if (isForward && position == PLATFORMS.length) {
            // Reached only when the forward row exists and was tapped, that is position 5 with
            // isForward true.
            MediaForwardFragment.launch(getContext(), mMediaBean);
        } else {
            // 收藏状态切换，返回0为已收藏（同 MediaUtils.showBottomSet：isNotCollect 1 已收藏，2 未收藏）
            mFragment.sendRequest(RetrofitClient.get().getService(MediaService.class).addMediaCollect(mId), state -> {
                mMediaBean.isNotCollect = state == 0 ? 1 : 2;
                ActivityUIHelper.toast(state == 0 ? "收藏成功" : "已取消收藏", getContext());
                // 详情页据此切换收藏标记（下次弹窗显示“收藏”或“取消收藏”）
                EventBus.getDefault().post(new CommonEvent(25));
            });
        }
    }

    /**
     * Picks the request by mType: 1 requests a warning share by mId, 0 requests a family photo
     * share built from mPhotoBean, and any other value requests a media share by mId.
     */
    private Observable<com.evrinix.baselib.network.TResponse<InvitationBean>> getShareInfo() {
        CommonService service = RetrofitClient.get().getService(CommonService.class);
        switch (mType) {
            case 1:
                return service.shareWarninit(mId);
            case 0:
                // Type 0 needs setPhotoBean first. For the cover, a photo with type 1 uses its
                // first resource's video frame and other photos use the first resource's url; with
                // no resources the empty string is sent.
                String url = "";
                if (mPhotoBean.resourcesList != null && !mPhotoBean.resourcesList.isEmpty()) {
                    url = mPhotoBean.type == 1 ? mPhotoBean.resourcesList.get(0).videoImgUrl : mPhotoBean.resourcesList.get(0).url;
                }
                return service.getFamilyPhoto(mPhotoBean.id, mPhotoBean.publisher, mPhotoBean.childrenFamilyBranchId,
                        String.valueOf(mPhotoBean.releaseTime), mPhotoBean.content, url);
            default:
                return service.shareMediaInit(mId);
        }
    }

    /**
     * 按分享信息生成网页分享并发到指定平台；缩略图取分享图标，没有时用应用图标
     */
    public static void shareTo(Context context, InvitationBean bean, ShareManager.ShareType platform) {
        // Reset before every share, whether or not a thumbnail is loaded.
        ShareConstant.ISFINISH = false;
        // Without an icon there is no network load, and the launcher icon is used right away.
        if (TextUtils.isEmpty(bean.icon)) {
            share(context, bean, ImageUtil.getBitmap(context, R.mipmap.ic_launcher), platform);
            return;
        }
        // Loads asynchronously; both callbacks below share, so a failed load still shares with the
        // launcher icon.
        Glide.with(context).asBitmap().load(bean.icon).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Scaled to 60 by 60 pixels whatever the source size; for example, a 1080x720 icon
                // becomes 60x60 with filtering.
                share(context, bean, Bitmap.createScaledBitmap(resource, 60, 60, true), platform);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                share(context, bean, ImageUtil.getBitmap(context, R.mipmap.ic_launcher), platform);
            }
        });
    }

    private static void share(Context context, InvitationBean bean, Bitmap bitmap, ShareManager.ShareType platform) {
        // Always a web-page model, with the title, subtitle and URL taken from the bean and the
        // bitmap used as the thumbnail.
        ShareFactory.getShareManager(context).shareTo(context, ShareDataFactory.getOriginalShareModel(
                ShareManager.Type.WEB_PAGE, bean.shareTitle, bean.shareSubtitle, bean.shareUrl, bitmap, context), platform);
    }
}
