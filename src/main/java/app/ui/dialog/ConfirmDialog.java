/*
 * Builds and shows a two-button confirmation dialog. The Builder collects the title, message,
 * button texts, the cancelable flag and a listener. show() copies these into a new ViewEvent, an
 * AlertDialog subclass, and wires the positive button to onConfirm and the negative button to
 * onCancel. It then shows the dialog and returns it. The button handlers read mListener when
 * clicked, not when show() runs, so a listener set on the same Builder after show() is still the
 * one called.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import base.ViewEvent;

/**
 * 确认对话框：标题、内容、确定与取消按钮，点击结果交给 {@link EventListener}
 */
public final class ConfirmDialog {

    /**
     * Only onConfirm must be implemented; onCancel has a default that does nothing extra.
     */
    public interface EventListener {

        void onConfirm(ViewEvent dialog);

        /**
         * Delegates to EventDispatcher.dispatchCancel, whose body is empty, so an implementer that
         * does not override this gets no reaction beyond the button press itself.
         */
        default void onCancel(ViewEvent dialog) {
            EventDispatcher.dispatchCancel(this, dialog);
        }
    }

    public static final class Builder {

        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private CharSequence mConfirm;
        private CharSequence mCancel;
        /**
         * Defaults to true, so back press and outside touch close the dialog unless
         * setCancelable(false) is called.
         */
        private boolean mCancelable = true;
        private EventListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            mConfirm = text;
            return this;
        }

        /**
         * Resolves the string resource through the Builder's Context at call time, not at show().
         */
        public Builder setConfirm(int id) {
            return setConfirm(mContext.getText(id));
        }

        public Builder setCancel(CharSequence text) {
            mCancel = text;
            return this;
        }

        public Builder setCancel(int id) {
            return setCancel(mContext.getText(id));
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setListener(EventListener listener) {
            mListener = listener;
            return this;
        }

        public ViewEvent show() {
            final ViewEvent dialog = new ViewEvent(mContext);
            dialog.setTitle(mTitle);
            dialog.setMessage(mMessage);
            dialog.setCancelable(mCancelable);
            // A null button text passes straight through to AlertDialog.setButton, and so does a
            // null listener; with no listener the button click calls nothing here.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, mConfirm, (d, which) -> {
                if (mListener != null) {
                    mListener.onConfirm(dialog);
                }
            });
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mCancel, (d, which) -> {
                if (mListener != null) {
                    mListener.onCancel(dialog);
                }
            });
            dialog.show();
            return dialog;
        }
    }
}
