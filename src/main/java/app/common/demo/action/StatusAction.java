/*
 * Each default method passes this to StatusActionHelper, which gets the layout through
 * getStatusLayout and does nothing when it returns null. showContent and showComplete both end by
 * hiding the layout. showEmpty() passes a null retry listener. Loading, empty, error and the
 * custom states all differ only in the drawable, hint and listener handed to StatusLayout.show.
 */
package app.common.demo.action;

import android.graphics.drawable.Drawable;

import com.hjq.demo.widget.StatusLayout;

/**
 * 状态布局（加载中、空数据、错误）的显示与隐藏，实现者只需给出 {@link StatusLayout}
 */
public interface StatusAction {

    StatusLayout getStatusLayout();

    /**
     * Uses the fixed loading hint, with no drawable and no listener.
     */
    default void showLoading() {
        StatusActionHelper.showLoading(this);
    }

    default void hideLoading() {
        StatusActionHelper.hideLoading(this);
    }

    default void showContent() {
        StatusActionHelper.showContent(this);
    }

    default void showComplete() {
        showContent();
    }

    default void showEmpty() {
        showEmpty(null);
    }

    default void showEmpty(StatusLayout.RetryListener listener) {
        StatusActionHelper.showEmpty(this, listener);
    }

    default void showLayout(int stringId) {
        StatusActionHelper.showLayout(this, stringId);
    }

    default void showLayout(Drawable drawable, CharSequence hint, StatusLayout.RetryListener listener) {
        StatusActionHelper.showLayout(this, drawable, hint, listener);
    }

    default void showError(int stringId, int drawableId, StatusLayout.RetryListener listener) {
        StatusActionHelper.showError(this, stringId, drawableId, listener);
    }
}
