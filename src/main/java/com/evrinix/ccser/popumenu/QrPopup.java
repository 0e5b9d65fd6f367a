/*
 * Builds the home screen's top-right menu popup, shows unread dots for messages and private
 * letters, and exposes three views so the caller can attach its own click handlers.
 */
package com.evrinix.ccser.popumenu;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.home.bean.InfoTotalBean;

import razerdp.basepopup.BasePopupWindow;

/**
 * 首页右上角菜单：扫一扫、消息、私信；有未读时显示红点
 */
public class QrPopup extends BasePopupWindow {
    private final TextView mTvSao;
    private final LinearLayout mMsgLayout;
    private final LinearLayout mLayoutLetter;

    public QrPopup(Context context, InfoTotalBean info) {
        super(context);
        setContentView(createPopupById(R.layout.popup_menu_qrcode));
        mTvSao = findViewById(R.id.tv_sao);
        mMsgLayout = findViewById(R.id.layout_msg);
        mLayoutLetter = findViewById(R.id.layout_letter);
        // The dots are decided once here from the given counts; a later change in counts shows
        // only when a new popup is built.
        findViewById(R.id.view_tip_dot).setVisibility(info.getMyMsgCount() > 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.letter_tip_dot).setVisibility(info.privateLetterInfo > 0 ? View.VISIBLE : View.GONE);
    }

    public TextView getTvSao() {
        return mTvSao;
    }

    public LinearLayout getMsgLayout() {
        return mMsgLayout;
    }

    public LinearLayout getLayoutLetter() {
        return mLayoutLetter;
    }
}
