/*
 * Offers a time-range or media-type filter for the home photos and posts the choice as a
 * ScreenEvent before closing.
 */
package com.evrinix.ccser.popumenu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.ccser.R;
import com.evrinix.ccser.event.ScreenEvent;

import razerdp.basepopup.BasePopupWindow;

/**
 * 首页亲情照片筛选：全部、近1/3/6个月、图片、视频。
 * 选中后发送 ScreenEvent（类型："" 全部，月数，"-1" 图片，"0" 视频；文字为所选项）
 */
public class ScreenPopu extends BasePopupWindow {

    public ScreenPopu(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popup_menu_screen));
        bind(R.id.tv_all_month, "");
        bind(R.id.tv_one_month, "1");
        bind(R.id.tv_three_month, "3");
        bind(R.id.tv_six_month, "6");
        bind(R.id.tv_pic, "-1");
        bind(R.id.tv_video, "0");
    }

    /**
     * Attaches a listener that posts the fixed type together with the view's text, read at click
     * time, and then dismisses; tapping the three-month item, for example, posts type "3".
     */
    private void bind(int id, String type) {
        TextView view = findViewById(id);
        view.setOnClickListener((View v) -> {
            EventBus.getDefault().post(new ScreenEvent(type, view.getText().toString()));
            dismiss();
        });
    }
}
