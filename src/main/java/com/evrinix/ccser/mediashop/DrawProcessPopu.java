/*
 * Builds a bottom-anchored popup that shows a fixed sequence of step cards, each with an icon, a
 * title and an explanation, chosen by a platform type given to the constructor. The constructor
 * configures position and slide animations, looks up the header item and the step container, and
 * picks a jump label from the jump type. Only then does it call initData, because one platform's
 * steps show that label. initData inflates one card per step, with a connector view after each
 * step that asks for one. Tapping the header's right-hand image closes the popup.
 */
package com.evrinix.ccser.mediashop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.mediashop.bean.DrawProcessBean;
import com.evrinix.component.views.CommonListItemView;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * Popup that lays out the step cards; it is also its own click listener, used only to close
 * itself.
 */
public class DrawProcessPopu extends BasePopupWindow implements View.OnClickListener {
    private final CommonListItemView mItemRecommend;
    private final ArrayList<DrawProcessBean> mDrawProcessList;
    private final Context mContext;
    private final LinearLayout mProcessLayout;
    private final int mPlatformType;
    private final LayoutInflater mInflater;
    /**
     * Left null when the jump type is anything other than 1, 2 or 3; it is read only by platform
     * type 3 in initData.
     */
    private String mSource;

    /**
     * Alignment, animations and view lookups are all set before initData, which needs the inflater
     * and the step container to exist.
     */
    public DrawProcessPopu(Context context, int platformType, int jumpType) {
        super(context);
        setContentView(createPopupById(R.layout.popup_draw_process));
        mContext = context;
        mPlatformType = platformType;
        //popup相关
        mDrawProcessList = new ArrayList<>();
        mInflater = LayoutInflater.from(getContext());
        // The popup lines up with the bottom edge of the background and is placed above it,
        // centred horizontally, so it slides in from and out to the bottom.
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.BOTTOM);
        setPopupGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        setShowAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow());
        setDismissAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toShow());
        mItemRecommend = findViewById(R.id.item_recommend);
        mProcessLayout = findViewById(R.id.process_layout);
        mItemRecommend.setBackgroundResource(R.color.no_color);
        //弹窗内容相关
        mItemRecommend.getRightImageView().setOnClickListener(this);
        // Picks one of three fixed jump labels; any other jump type leaves mSource null.
        switch (jumpType) {
            case 1:
                mSource = "跳转至淘宝";
                break;
            case 2:
                mSource = "跳转至京东";
                break;
            case 3:
                mSource = "跳转至拼多多";
                break;
        }
        // Must run after the jump-type switch, because platform type 3 puts mSource into its first
        // step.
        initData();
    }

    /**
     * Fills the step list for the current platform type, then turns each step into a card and
     * appends it to the step container in list order.
     */
    private void initData() {
        mDrawProcessList.clear();
        // A platform type other than 1, 2 or 3 leaves the list empty, so no cards are added.
        switch (mPlatformType) {
            case 1:
                mDrawProcessList.add(new DrawProcessBean(R.drawable.process_taoke_1, "点击使用", "跳转对应商品", true));
                mDrawProcessList.add(new DrawProcessBean(R.drawable.process_line_2, "联系客服", "发送卡券码", true));
                mDrawProcessList.add(new DrawProcessBean(R.drawable.process_line_3, "客服改价", "商品价格\n改为0.01元", true));
                mDrawProcessList.add(new DrawProcessBean(R.drawable.process_line_4, "立即购买", "豪礼包邮到家", false));
                break;
            case 2:
                mDrawProcessList.add(new DrawProcessBean(R.drawable.process_offline_1, "点击导航到店", "选择门店", true));
                mDrawProcessList.add(new DrawProcessBean(R.drawable.process_offline_2, "点击立即使用", "查看卡券码", true));
                mDrawProcessList.add(new DrawProcessBean(R.drawable.process_offline_3, "客服核销", "出示卡券码", true));
                mDrawProcessList.add(new DrawProcessBean(R.drawable.process_offline_4, "使用完成", "获取服务", false));
                break;
            case 3:
                // The explanation text here is the jump label, which is null if the jump type was
                // not 1 to 3.
                mDrawProcessList.add(new DrawProcessBean(R.drawable.process_taoke_1, "点击使用", mSource, true));
                mDrawProcessList.add(new DrawProcessBean(R.drawable.process_taoke_2, "领取", "等额抵扣券", true));
                mDrawProcessList.add(new DrawProcessBean(R.drawable.process_taoke_3, "立即购买", "等额抵扣现金", true));
                mDrawProcessList.add(new DrawProcessBean(R.drawable.process_taoke_4, "包邮", "豪礼送到家", false));
                break;
        }
        // Each platform adds four steps, and only the last has isShowProcess false. That gives
        // card, connector, card, connector, card, connector, card: seven children, with no
        // trailing connector.
        for (DrawProcessBean drawProcessBean : mDrawProcessList) {
            // Inflated with the container as parent but not attached, so the layout params come
            // from the container and addView attaches the card.
            View processView = mInflater.inflate(R.layout.item_draw_process, mProcessLayout, false);
            ImageView drawProcessIcon = processView.findViewById(R.id.draw_process_icon);
            TextView drawProcessName = processView.findViewById(R.id.draw_process_name);
            TextView drawProcessExplain = processView.findViewById(R.id.draw_process_explain);
            drawProcessIcon.setImageResource(drawProcessBean.drawProcessIcon);
            drawProcessName.setText(drawProcessBean.drawProcessName);
            drawProcessExplain.setText(drawProcessBean.drawProcessExplain);
            mProcessLayout.addView(processView);
            // The connector is a separate child of the container, added right after its card, so
            // it sits between this step and the next.
            if (drawProcessBean.isShowProcess) {
                View imageView = mInflater.inflate(R.layout.common_img_view, mProcessLayout, false);
                mProcessLayout.addView(imageView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Closes the popup and plays the slide-to-bottom dismiss animation set in the constructor.
        dismiss();
    }
}
