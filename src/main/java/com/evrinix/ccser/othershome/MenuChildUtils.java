/*
 * Handles a tap on an owner's custom menu item: it either opens a web page or, after a disclaimer
 * and a login check, fetches the item's shop window and opens the shop page.
 */
package com.evrinix.ccser.othershome;

import android.content.Context;
import android.text.TextUtils;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.dialog.ExonerationDialog;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.mediashop.MediaShopFragment;
import com.evrinix.ccser.othershome.bean.MenuChildBean;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.preferences.PreferencesConstant;
import com.evrinix.ccser.webkit.agentweb.AgentWebFragment;
import com.evrinix.component.base.BaseFragment;

/**
 * 号主自定义菜单的点击：type 1 打开链接（content），其它为商品橱窗，
 * 未勾选"不再提醒"时先弹免责说明，再进商品页。
 */
public class MenuChildUtils {

    public static void menuChild(Context context, BaseFragment fragment, MenuChildBean menu) {
        if (menu == null) {
            return;
        }
        // Only type 1 with non-empty content opens the link; type 1 with empty content falls
        // through to the shop path below.
        if (menu.type == 1 && !TextUtils.isEmpty(menu.content)) {
            AgentWebFragment.launch(context, menu.menuName, menu.content);
            return;
        }
        // The reminder flag defaults to true, so the disclaimer dialog shows until the flag is
        // stored as false.
        if ((boolean) AppPreferences.get(context, PreferencesConstant.EXTRA_EXONERATION_REMIND, true)) {
            new ExonerationDialog(context, fragment, menu).show();
            return;
        }
        if (!SessionHelper.isLoggedIn(context)) {
            LoginFragment.launch(fragment.getActivity());
            return;
        }
        // The window request uses menu.id with a fixed 0 argument, and the result is marked
        // goodsType 0 before it is handed to the shop page.
        fragment.sendRequest(RetrofitClient.get().getService(MediaService.class).getwindowinfo(menu.id, 0), bean -> {
            bean.goodsType = 0;
            MediaShopFragment.launch(context, menu.menuName, bean);
        });
    }
}
