/*
 * Shows a tip before an ID card photo is taken: type 0 sets the front-side title and image, type 1
 * the back side, and any other type keeps the layout's own. Its OK button posts an IdcardTipsEvent
 * with the type and then closes.
 */
package com.evrinix.ccser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.ccser.R;
import com.evrinix.ccser.event.IdcardTipsEvent;

/**
 * @desc 上传身份证提示
 */

public class IdcardTipsDialog extends Dialog {

    @BindView(R.id.tips_title)
    TextView mTipsTitle;
    @BindView(R.id.iv_tips_img)
    ImageView mIvTipsImg;

    private int mType;

    public IdcardTipsDialog(@NonNull Context context, int type) {
        super(context, R.style.MyWidget_CustomDialog);
        setContentView(R.layout.dialog_idcard_tips);
        // Binding must come before the switch, which writes to the bound views.
        ButterKnife.bind(this);

        mType = type;
        switch (mType) {
            case 0:
                mTipsTitle.setText("拍摄身份证正面照");
                mIvTipsImg.setImageResource(R.drawable.idcard_tips_just);
                break;

            case 1:
                mTipsTitle.setText("拍摄身份证反面照");
                mIvTipsImg.setImageResource(R.drawable.idcard_tips_back);
                break;
        }
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        // The event carries mType, so subscribers know which side was confirmed; dismiss follows
        // the post.
        EventBus.getDefault().post(new IdcardTipsEvent(mType));
        dismiss();
    }
}
