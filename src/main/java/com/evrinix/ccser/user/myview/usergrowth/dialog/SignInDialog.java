/*
 * Shows a sign-in reward popup with a rotating background, a streak message and a row of day cells
 * built from a SignBean. The constructor binds the views and turns off back-key and outside-touch
 * cancelling. setData writes the text and appends one cell per list entry, choosing between two
 * private builders: one for ordinary days and one for day seven. The close image is reached
 * through getBtnClose so the caller can wire closing.
 */
package com.evrinix.ccser.user.myview.usergrowth.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.evrinix.ccser.R;
import com.evrinix.ccser.user.myview.usergrowth.bean.SignBean;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.photoselector.widget.AnimatorUtil;

public class SignInDialog extends Dialog {

    @BindView(R.id.iv_btn_close)
    ImageView mBtnClose;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.tv_sign_data)
    TextView mTvSignData;
    @BindView(R.id.tv_sign)
    TextView mTvSign;
    @BindView(R.id.sign_layout)
    QMUIFloatLayout mSignLayout;

    public SignInDialog(Context context) {
        super(context, R.style.MyWidget_CustomDialog);
        // The layout has to be set before ButterKnife.bind, whose required lookups would otherwise
        // find no views and throw.
        setContentView(R.layout.sign_in_dialog);
        ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        AnimatorUtil.rotationAnimator(mIvBg);
        mSignLayout.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * bean and its signList must be non-null. An entry with startWeek 7 gets the day-seven cell
     * and every other entry the ordinary one. Nothing removes earlier cells, so a second call
     * appends a second row.
     */
    public void setData(SignBean bean) {
        mTvSignData.setText("连续签到7天，更多惊喜等你拿");
        mTvSign.setText("已连续签到" + bean.continuousDay + "天，继续加油");

        for (SignBean.SignListBean item :
                bean.signList) {
            if (item.startWeek == 7) {
                mSignLayout.addView(setFooterView(item));
            } else {
                mSignLayout.addView(setHeadView(item));
            }
        }
    }

    private View setHeadView(SignBean.SignListBean bean) {
        // Inflating against the float layout's parent supplies layout params, while attachToRoot
        // false leaves the adding to setData.
        View view = getLayoutInflater().inflate(R.layout.item_sign, (ViewGroup) mSignLayout.getParent(), false);
        ImageView bgImg = view.findViewById(R.id.bg_img);
        TextView signData = view.findViewById(R.id.sign_data);
        TextView signIntegral = view.findViewById(R.id.sign_integral);
        TextView signJifen = view.findViewById(R.id.sign_jifen);
        LinearLayout signLayout = view.findViewById(R.id.sign_layout);


        // Today takes precedence over the signed flag: its texts are selected, the card GIF is
        // shown and the cell is animated. Other days only switch background between signed and
        // unsigned.
        if (bean.isToday()) {
            signData.setSelected(true);
            signJifen.setSelected(true);
            signIntegral.setSelected(true);
            bgImg.setVisibility(View.VISIBLE);
            GlideUtils.loadGif(getContext(), R.drawable.sign_card_bg, bgImg, 1);
            AnimatorUtil.amplificationAnimator(view);
        } else {
            if (bean.isSign()) {
                signData.setSelected(true);
                signJifen.setSelected(true);
                signIntegral.setSelected(true);
                signLayout.setBackgroundResource(R.drawable.sign_select);
            } else {
                signData.setSelected(false);
                signJifen.setSelected(false);
                signIntegral.setSelected(false);
                signLayout.setBackgroundResource(R.drawable.sign_default);
            }
        }

        signData.setText(bean.listHead);
        // Appending an empty string turns the value into text, so a number is not taken as a
        // string resource id.
        signIntegral.setText(bean.integral + "");

        return view;
    }

    private View setFooterView(SignBean.SignListBean bean) {
        View view = getLayoutInflater().inflate(R.layout.item_seven_sign, (ViewGroup) mSignLayout.getParent(), false);
        TextView signData = view.findViewById(R.id.sign_data);
        TextView signIntegral = view.findViewById(R.id.sign_integral);
        TextView signJifen = view.findViewById(R.id.sign_jifen);
        LinearLayout signLayout = view.findViewById(R.id.sign_layout);


        // On the day-seven cell only today is drawn selected. A signed day that is not today keeps
        // unselected text and differs from an unsigned one only in background.
        if (bean.isToday()) {
            signData.setSelected(true);
            signJifen.setSelected(true);
            signIntegral.setSelected(true);
            signLayout.setBackgroundResource(R.drawable.sign_seven_select);
        } else {
            if (bean.isSign()) {
                signData.setSelected(false);
                signJifen.setSelected(false);
                signIntegral.setSelected(false);
                signLayout.setBackgroundResource(R.drawable.sign_seven_unselect);
            } else {
                signData.setSelected(false);
                signJifen.setSelected(false);
                signIntegral.setSelected(false);
                signLayout.setBackgroundResource(R.drawable.sign_seven_default);
            }
        }

        signData.setText(bean.listHead);
        signIntegral.setText(bean.integral + "");
        return view;
    }

    public ImageView getBtnClose() {
        return mBtnClose;
    }
}
