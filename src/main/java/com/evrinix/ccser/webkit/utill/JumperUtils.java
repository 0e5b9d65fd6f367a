package com.evrinix.ccser.webkit.utill;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jd.kepler.res.ApkResources;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.evrinix.baselib.BaseLibConfig;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.helper.ActivityUIHelper;

public class JumperUtils {
    private static final String TAG = "JumperUtils";
    private static JumperUtils sINSTANCE;

    public static JumperUtils getInstance() {
        if (sINSTANCE == null) {
            // The second null check inside the lock keeps two threads that both passed the first
            // check from each creating an instance.
            synchronized (GuardianLocationProvider.class) {
                if (sINSTANCE == null) {
                    sINSTANCE = new JumperUtils();
                }
            }
        }
        return sINSTANCE;
    }

    public static void intentApp(BaseFragment fragment, String url) {
        // The branches are tested in order. The url must not be null, since only this first test
        // guards against it and the later branches call methods on it.
        if (isHaveLink(url)) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                fragment.startActivity(intent);
            } catch (Exception e) {
                ActivityUIHelper.toast("未安装相应的客户端", BaseLibConfig.getContext());
            }
        } else if (url.startsWith("openapp.jdmobile://")) {
            String webUrl = url.replace("openapp.jdmobile", "https");
            KeplerApiManager.getWebViewService().openAppWebViewPage(
                    BaseLibConfig.getContext(), webUrl, new KeplerAttachParameter(),
                    (code, openUrl) -> {
                        // 京东打开结果：3 未安装，4 不在白名单，2 呼起异常，-1100 无网络
                        if (code == 3) {
                            ActivityUIHelper.toast("尚未安装京东！", BaseLibConfig.getContext());
                        } else if (code == 4) {
                            LogHelper.i(TAG, "url不在白名单，你可以手动打开以下链接地址：" + openUrl + " ,code=" + code);
                        } else if (code == 2) {
                            LogHelper.i(TAG, "呼起协议异常 ,code=" + code);
                        } else if (code == -1100) {
                            LogHelper.e(TAG, ApkResources.getSingleton().getString("kepler_check_net") + " ,code=" + code + " ,url=" + openUrl);
                        }
                    });
        } else if (url.contains(".apk")) {
            if (!TextUtils.isEmpty(url) && !url.startsWith("file://")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                fragment.startActivity(intent);
            } else {
                ActivityUIHelper.toast(url + "该链接无法使用浏览器打开", fragment.getContext());
            }
        }
    }

    public static boolean isHaveLink(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("taobao://") || url.startsWith("pinduoduo://"));
    }
}
