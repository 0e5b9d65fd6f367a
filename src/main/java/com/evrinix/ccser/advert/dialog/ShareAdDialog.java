/*
 * Bottom sheet that shares one advert to the WX or WX_TIMELINE target. A click on either target
 * calls shareIn, which asks the server for the advert's share data by id through the host
 * fragment. It then builds a web-page share model and hands it to the share manager. The dialog
 * closes right after the click while that request is still running. The thumbnail comes from the
 * advert icon via Glide, or else from the launcher icon. setCancelBtn decides whether the cancel
 * button only closes the dialog or also runs a caller's listener.
 */
package com.evrinix.ccser.advert.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.share.ShareFactory;
import com.evrinix.ccser.share.ShareManager;
import com.evrinix.ccser.share.model.OriginalShareModel;
import com.evrinix.ccser.share.model.ShareDataFactory;
import com.evrinix.ccser.share.utills.ShareConstant;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.photoselector.utils.ImageUtil;

public class ShareAdDialog extends Dialog {

    @BindView(R.id.tv_cancel)
    TextView mCancelButton;
    /**
     * The host fragment shows and hides the waiting progress and sends the request for shareIn.
     */
    private final BaseFragment mFragment;
    private final int mAdId;
    /**
     * mBitmap and mModel are overwritten on every share, so they hold only the latest thumbnail
     * and model.
     */
    Bitmap mBitmap;
    OriginalShareModel mModel;

    public ShareAdDialog(Context context, BaseFragment fragment, int id) {
        super(context, R.style.MyWidget_ActionSheet);
        // The layout must be set before ButterKnife.bind, which looks up the cancel button and the
        // share targets in the window's decor view.
        setContentView(R.layout.dialog_sharead);

        ButterKnife.bind(this);

        mFragment = fragment;
        mAdId = id;

        Window win = getWindow();
        // Clearing the decor padding, then setting bottom gravity and MATCH_PARENT width, makes
        // the sheet span the full width at the bottom edge.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        win.setAttributes(lp);
    }

    /**
     * 给取消按钮设置文本和事件
     */
    public void setCancelBtn(int strID, View.OnClickListener listener) {
        // An id of 0 or less keeps the text from the layout.
        if (strID > 0) {
            mCancelButton.setText(strID);
        }

        // With a listener, a click closes the dialog with dismiss and then runs that listener.
        // Without one, a click uses cancel, which also fires any cancel listener set on the
        // dialog.
        if (listener != null) {
            mCancelButton.setOnClickListener(new ExternalListener(listener));
        } else {
            mCancelButton.setOnClickListener(new CloseListener());
        }
    }

    @OnClick({R.id.layout_circle, R.id.layout_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_circle:
                shareIn(ShareManager.ShareType.WX_TIMELINE);
                // Dismissing here does not stop the request that shareIn started; its callback
                // still runs and uses this dialog's context.
                dismiss();
                break;
            case R.id.layout_wechat:
                shareIn(ShareManager.ShareType.WX);
                dismiss();
                break;
        }
    }

    private void shareIn(ShareManager.ShareType shareType) {
        mFragment.showWaitingProgress();
        mFragment.sendRequest(RetrofitClient.get()
                .getService(CommonService.class).getAdminAdvertising(mAdId), bean -> {
            mFragment.dismissProgress();

            String shareTitle = bean.shareTitle;
            String shareSubtitle = bean.shareSubtitle;
            String shareUrl = bean.shareUrl;

            // The flag is reset and ShareEvent is posted before the thumbnail is ready, so
            // subscribers hear of the share before the share manager is called.
            ShareConstant.ISFINISH = false;
            //点击分享按钮发送广播
            EventBus.getDefault().post(new ShareEvent());
            // An empty icon, or one equal to the fixed address string compared here, skips Glide
            // and shares with the launcher icon at its own size, without scaling.
            if (!TextUtils.isEmpty(bean.icon) && !"http://203.0.113.10:8888/".equals(bean.icon)) {
                Glide.with(getContext()).asBitmap()
                        .load(bean.icon)
                        .apply(new RequestOptions().dontTransform())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The thumbnail is scaled to 60x60 px. A failed icon load shares with the
                                // launcher icon.
                                mBitmap = Bitmap.createScaledBitmap(resource, 60, 60, true);
                                mModel = ShareDataFactory.getOriginalShareModel(ShareManager.Type.WEB_PAGE, shareTitle,
                                        shareSubtitle, shareUrl, mBitmap, getContext());

                                ShareFactory.getShareManager(getContext()).shareTo(getContext(), mModel, shareType);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                // Reusing onResourceReady with a null transition means that in
                                // this path the launcher icon is scaled to the same size as a
                                // loaded icon, unlike in the else branch below.
                                onResourceReady(ImageUtil.getBitmap(getContext(), R.mipmap.ic_launcher), null);
                            }
                        });
            } else {
                mBitmap = ImageUtil.getBitmap(getContext(), R.mipmap.ic_launcher);
                mModel = ShareDataFactory.getOriginalShareModel(ShareManager.Type.WEB_PAGE,
                        shareTitle, shareSubtitle, shareUrl, mBitmap, getContext());

                ShareFactory.getShareManager(getContext()).shareTo(getContext(), mModel, shareType);
            }
        });
    }

    /**
     * 取消按钮的监听
     */
    private class CloseListener implements View.OnClickListener {

        /**
         * Uses cancel rather than dismiss, so an OnCancelListener set on the dialog runs too.
         */
        @Override
        public void onClick(View v) {
            // 点击事件发生后，退出Dialog
            cancel();
        }
    }

    /**
     * 取消按钮的监听
     */
    private class ExternalListener implements View.OnClickListener {

        private final View.OnClickListener mListener;

        public ExternalListener(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View v) {
            // 点击事件发生后，退出Dialog
            dismiss();

            // Runs after dismiss, so the caller's listener finds the dialog already closed.
            mListener.onClick(v);
        }
    }
}
