/*
 * Handles a tap on a function entry. It first reports the tap to the server. Entries whose name
 * contains 油 are then gated by a level check and a one-time consent dialog before any page opens.
 * The consent path continues in goTuanyou, which checks the location service and permission, gets
 * a location and stores the "iscat" flag. Once that flag is true and the level is at least 1,
 * jumperFunction skips both dialogs and opens the entry's url, as it does for all other entries.
 */
package com.evrinix.ccser.user.myview;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.LauncherActivity;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.user.myview.bean.MyFunctionBean;
import com.evrinix.ccser.user.myview.usergrowth.UserGradeFragment;
import com.evrinix.ccser.user.myview.usergrowth.bean.GradeBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.webkit.agentweb.AgentWebFragment;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.dialog.CommonImgDialog;
import com.evrinix.component.helper.ActivityUIHelper;

import java.util.List;

public class FunctionJumperUtils {
    /***
     * 跳转功能页面
     * @param type  功能入口类型，为 3 时上报 0，否则上报 2
     * @param level 用户等级
     * @param functionBean  功能bean实体类
     */
    public static void jumperFunction(final BaseFragment fragment, int type, int level, MyFunctionBean functionBean) {
        // The usage report is sent before any gating, so it goes out even when a dialog is shown
        // instead or the url turns out to be empty.
        fragment.sendRequest(RetrofitClient.get()
                .getService(UserService.class)
                .addSecondFind(type == 3 ? 0 : 2, functionBean.id, functionBean.isAddUsed));

        // name must be non-null, since contains is called on it directly; only these entries go
        // through the level and consent checks.
        if (functionBean.name.contains("油")) {
            // Set to true by goTuanyou after a successful location fix; a missing key reads as
            // false, so the consent dialog shows until that happens.
            boolean isCat = (Boolean) AppPreferences.get(fragment.getContext(), "iscat", false);
            // Level 0 or below blocks the entry; the message names the next level, e.g. level 0
            // gives "Lv1".
            if (level < 1) {
                CommonDialog dialog = new CommonDialog(fragment.getContext());
                dialog.setTitle("特惠加油“立享6-8折优惠”");
                dialog.setMessage("您当前等级不足，请升级至Lv" + (level + 1) + "后，将为您开启特惠加油专享服务");
                dialog.setCanceledOnTouchOutside(true);
                // The upgrade button fetches grade info and opens the grade page with it; the
                // dialog is dismissed right away, not after the answer arrives.
                dialog.setOkBtn(R.string.go_up, (View view1) -> {
                    fragment.sendRequest(RetrofitClient.get()
                            .getService(UserService.class)
                            .getGradeInfo(0), (GradeBean gradeBean) -> {

                        UserGradeFragment.launch(fragment.getContext(), gradeBean);
                    });
                    dialog.dismiss();
                });
                dialog.show();
                // Returning here means neither the consent dialog nor the url opens until the
                // level rises.
                return;
            }
            if (!isCat) {
                CommonDialog dialog = new CommonDialog(fragment.getContext());
                dialog.setTitle(R.string.cate_alert);
                dialog.setMessage("您同意“" + functionBean.name + "”获取以下权限" + " \n\n" +
                        " ·\t获取您的注册信息(手机号、头像、昵称等) \n\n ·\t获取您的位置信息");
                dialog.setMessageGravity(Gravity.LEFT);
                dialog.setCanceledOnTouchOutside(true);
                // Agreeing hands over to goTuanyou, which records consent only after a location
                // fix succeeds.
                dialog.setOkBtn(R.string.cate_btn, (View v) -> {
                    goTuanyou(fragment, functionBean);
                });
                dialog.setCancelBtn(R.string.no_cate_btn, (View v) -> {
                    dialog.dismiss();
                });
                dialog.show();
                return;
            }
        }
        // TextUtils.isEmpty covers both null and "", so entries without a url end silently after
        // the report.
        if (TextUtils.isEmpty(functionBean.url)) return;
        Uri uri = Uri.parse(functionBean.url);
        Bundle extras = new Bundle();
        extras.putString("extra.web_title", functionBean.name);
        // The page title travels in the "extra.web_title" extra, and the current activity's intent
        // is passed along with the uri.
        LauncherActivity.openURL(uri, extras, fragment.getActivity().getIntent(), fragment.getActivity());
    }

    /**
     * Checks the device location service, then the fine-location permission, then asks for a
     * location. Only a successful fix stores "iscat" as true and opens the entry in
     * AgentWebFragment. An earlier failure shows an image dialog or a toast and stops there.
     */
    public static void goTuanyou(BaseFragment fragment, MyFunctionBean functionBean) {
        if (!AppUtils.isLocServiceEnable(fragment.getContext())) {
            CommonImgDialog toastDialog = new CommonImgDialog(fragment.getContext());
            toastDialog.setAdImg(R.drawable.service);
            toastDialog.setClose((View view) -> toastDialog.dismiss());
            toastDialog.show();
            return;
        }
        XXPermissions.with(fragment.getActivity()).permission(Permission.ACCESS_FINE_LOCATION).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // all is true only when every requested permission was granted; with a partial
                // grant nothing happens.
                if (all) {
                    GuardianLocationProvider.getInstance().requestLocation(1, (location, errMsg) -> {
                        // location is used without a null check, so the provider is expected to
                        // pass one; a status other than success leaves "iscat" false and opens
                        // nothing.
                        if (location.getStatus() == GuardianLocation.LocationStatus.STATUS_SUCCESS) {
                            AppPreferences.put(fragment.getContext(), "iscat", true);

                            AgentWebFragment.launch(fragment.getContext(), functionBean.name, functionBean.url);

                        }
                    });
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // Any denial, including a permanent one, only shows a toast.
                ActivityUIHelper.toast("请开启定位权限", fragment.getContext());
            }
        });
    }
}
