/*
 * Every method first gets the layout from the action and returns quietly when it is null, so
 * callers may use them before a layout exists. Loading and empty are show calls with fixed text
 * and no drawable, while content only hides the layout. The resource-id variants resolve strings
 * and drawables through the layout's own context.
 */
package app.common.demo.action;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.hjq.demo.widget.StatusLayout;

/**
 * {@link StatusAction} 的默认实现
 */
public final class StatusActionHelper {

    public static void showLoading(StatusAction action) {
        // No drawable and no retry listener, just the loading text.
        showLayout(action, null, "加载中…", null);
    }

    public static void hideLoading(StatusAction action) {
        StatusLayout layout = action.getStatusLayout();
        if (layout != null) {
            layout.hide();
        }
    }

    public static void showContent(StatusAction action) {
        // Content is shown by hiding the status layout, the same as hideLoading.
        hideLoading(action);
    }

    public static void showEmpty(StatusAction action, StatusLayout.RetryListener listener) {
        showLayout(action, null, "暂无数据", listener);
    }

    public static void showLayout(StatusAction action, int stringId) {
        StatusLayout layout = action.getStatusLayout();
        if (layout != null) {
            // Text only, with no drawable and no listener; stringId must be a valid string
            // resource, or getString throws Resources.NotFoundException.
            layout.show(null, layout.getContext().getString(stringId), null);
        }
    }

    public static void showError(StatusAction action, int stringId, int drawableId, StatusLayout.RetryListener listener) {
        StatusLayout layout = action.getStatusLayout();
        if (layout != null) {
            Context context = layout.getContext();
            // drawableId must be a valid resource; ContextCompat loads it the same way on every
            // API level.
            layout.show(ContextCompat.getDrawable(context, drawableId), context.getString(stringId), listener);
        }
    }

    public static void showLayout(StatusAction action, Drawable drawable, CharSequence hint, StatusLayout.RetryListener listener) {
        StatusLayout layout = action.getStatusLayout();
        if (layout != null) {
            layout.show(drawable, hint, listener);
        }
    }
}
