/*
 * Shows a modal dialog with one content image, an optional action button and a close control. The
 * image comes from a drawable resource or from a URL through ImageLoader, with a loading drawable
 * shown meanwhile. Each click setter wraps the caller's listener so that the dialog is dismissed
 * before that listener runs, and a null listener makes the view simply cancel the dialog. The
 * ad-image setters hide the action button and setDialogBtn shows it, so whichever of them is
 * called last decides whether the button is visible.
 */
package com.evrinix.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.evrinix.component.R;
import com.evrinix.component.glide.strategy.DiskCacheStrategyEnum;
import com.evrinix.component.glide.strategy.ImageLoader;
import com.evrinix.component.views.CommonButton;

public class CommonImgDialog extends Dialog {
    private final ImageView mIvContent;
    private final CommonButton mIvDialogBtn;
    private final ImageView mIvBtnClose;
    private final LinearLayout mCloseLayout;

    public CommonImgDialog(Context context) {
        super(context, R.style.MyWidget_ActionSheet);
        setContentView(R.layout.common_img_dialog);
        mIvContent = findViewById(R.id.iv_content);
        mIvDialogBtn = findViewById(R.id.iv_dialog_btn);
        mIvBtnClose = findViewById(R.id.iv_btn_close);
        mCloseLayout = findViewById(R.id.close_layout);
    }

    /**
     * 具体内容里面的图片
     */
    public void setIvContent(int resId) {
        // A resource id of 0 is skipped, so the image already in the layout stays.
        if (resId != 0) {
            mIvContent.setImageDrawable(ContextCompat.getDrawable(getContext(), resId));
        }
    }

    public void setAdImg(String url) {
        if (!TextUtils.isEmpty(url)) {
            mIvDialogBtn.setVisibility(View.GONE);
            // Only the suffix is checked, case-sensitively, so "a.GIF" or a URL with a query
            // string after "gif" goes through loadImage.
            if (url.endsWith("gif")) {
                ImageLoader.get().loadGifImage(mIvContent, url, ContextCompat.getDrawable(getContext(), R.drawable.icon_loading), DiskCacheStrategyEnum.AUTOMATIC);
            } else {
                ImageLoader.get().loadImage(mIvContent, url, ContextCompat.getDrawable(getContext(), R.drawable.icon_loading), DiskCacheStrategyEnum.AUTOMATIC);
            }
        }
    }

    public void setAdImg(int resId) {
        mIvDialogBtn.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = mIvContent.getLayoutParams();
        // LayoutParams sizes are in pixels, so this is 800 by 1200 physical pixels whatever the
        // screen density.
        layoutParams.width = 800;
        layoutParams.height = 1200;
        mIvContent.setLayoutParams(layoutParams);
        ImageLoader.get().loadGifImage(mIvContent, resId, ContextCompat.getDrawable(getContext(), R.drawable.icon_loading), DiskCacheStrategyEnum.AUTOMATIC);
    }

    public void setShowVisibility(int visibility) {
        // Expects View.VISIBLE, View.INVISIBLE or View.GONE.
        mCloseLayout.setVisibility(visibility);
    }

    public void setIvClick(View.OnClickListener listener) {
        if (listener != null) {
            mIvContent.setOnClickListener(new ExternalListener(listener));
        } else {
            mIvContent.setOnClickListener(new CloseListener());
        }
    }

    public void setDialogBtn(int content, View.OnClickListener listener) {
        mIvDialogBtn.setVisibility(View.VISIBLE);
        // content is a string resource id; 0 or a negative value keeps the button's current text.
        if (content > 0) {
            mIvDialogBtn.setText(content);
        }
        if (listener != null) {
            mIvDialogBtn.setOnClickListener(new ExternalListener(listener));
        } else {
            mIvDialogBtn.setOnClickListener(new CloseListener());
        }
    }

    public void setClose(View.OnClickListener listener) {
        if (listener != null) {
            mIvBtnClose.setOnClickListener(new ExternalListener(listener));
        } else {
            mIvBtnClose.setOnClickListener(new CloseListener());
        }
    }

    private class ExternalListener implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public ExternalListener(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        @Override
        public void onClick(View view) {
            // Dismissing first means the wrapped listener runs with the dialog already closed.
            dismiss();
            mListener.onClick(view);
        }
    }

    private class CloseListener implements View.OnClickListener {
        public CloseListener() {
        }

        @Override
        public void onClick(View view) {
            // cancel, unlike dismiss, also notifies any OnCancelListener set on the dialog before
            // dismissing it.
            cancel();
        }
    }

}
