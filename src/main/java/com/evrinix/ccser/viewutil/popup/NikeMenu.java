/*
 * Menu of GetMediaMemberGroupByMidBean.DataBean groups that shows each group's name. A checked
 * group keeps the default -1 text color and is therefore drawn in orange.
 */
package com.evrinix.ccser.viewutil.popup;

import android.app.Activity;

import com.evrinix.ccser.bean.GetMediaMemberGroupByMidBean;

/**
 * 首页昵称处的关注分组菜单，选中的分组高亮。
 */
public class NikeMenu extends PopMenu<GetMediaMemberGroupByMidBean.DataBean> {

    public NikeMenu(Activity activity) {
        super(activity);
    }

    @Override
    protected CharSequence text(GetMediaMemberGroupByMidBean.DataBean item) {
        return item.getName();
    }

    @Override
    protected boolean isChecked(GetMediaMemberGroupByMidBean.DataBean item) {
        return item.isCheck();
    }
}
