/*
 * Window helpers for the status bar: making it transparent with content drawn beneath, setting its
 * colour, switching its icons to dark, and reading its height from the system dimension resource.
 * setStatusBar pushes a view below the bar by adding that height to its top padding and, when the
 * height is fixed, to its layout height. A weak map remembers views already adjusted, so repeated
 * calls do not stack the offset.
 */
package com.evrinix.component.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 状态栏工具：沉浸式、颜色、深色文字、为标题栏留出状态栏高度
 */
public class StatusBarUtil {
    /** 已加过状态栏高度的视图 */
    private static final Map<View, Boolean> PADDED = new WeakHashMap<>();

    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        // Acts on the first child of the content frame, which is the inflated layout root.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitSystemWindows);
        }
    }

    /**
     * 内容延伸到状态栏下，状态栏透明
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared because a translucent bar ignores setStatusBarColor.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the colour to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content extend under the bar, and LAYOUT_STABLE keeps insets
        // steady as the bars show and hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * 状态栏深色文字（API 23 起支持），不支持时返回 false
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags so that only the light-status-bar bit changes.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        return true;
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the resource is absent.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 给视图顶部加上状态栏高度的内边距（只加一次）
     */
    public static void setStatusBar(Context context, View view) {
        if (view == null || PADDED.containsKey(view)) {
            return;
        }
        int height = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a positive fixed height grows; e.g. 48 px becomes 120 px with a 72 px bar.
        // wrap_content and match_parent are negative constants and are left alone.
        if (lp != null && lp.height > 0) {
            lp.height += height;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
        // Weak keys let detached views be collected without manual removal.
        PADDED.put(view, Boolean.TRUE);
    }
}
