/*
 * Holds the default cancel handling used by ConfirmDialog.EventListener; dispatchCancel has an
 * empty body.
 */
package app.ui.dialog;

import base.ViewEvent;

/**
 * {@link ConfirmDialog.EventListener#onCancel} 的默认处理：取消时不做别的事（按钮已关闭对话框）
 */
public final class EventDispatcher {

    public static void dispatchCancel(ConfirmDialog.EventListener listener, ViewEvent dialog) {
    }
}
