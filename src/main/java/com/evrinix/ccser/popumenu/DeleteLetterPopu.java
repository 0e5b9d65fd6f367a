/*
 * Shows a small transparent popup above its anchor with copy and delete actions, fading in and
 * out. Callers attach actions through copyMsg and letterDelete. A non-null listener is wrapped so
 * the popup dismisses before that listener runs, and a null listener makes the button only close
 * the popup. hideCopy and hideLetterCopy both hide the copy button.
 */
package com.evrinix.ccser.popumenu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

public class DeleteLetterPopu extends BasePopupWindow {
    TextView mLetterCopy;
    TextView mLetterDelete;

    public DeleteLetterPopu(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popup_delete_letter));
        setPopupGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.no_color));
        setShowAnimation(AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow());
        setDismissAnimation(AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss());
        // These lookups come after setContentView has inflated the layout; before that the views
        // would not be found.
        mLetterCopy = findViewById(R.id.letter_copy);
        mLetterDelete = findViewById(R.id.letter_delete);
    }

    //隐藏布局
    public void hideCopy() {
        mLetterCopy.setVisibility(View.GONE);
    }

    /**
     * Until copyMsg is called, this class sets no listener on the copy button, so tapping it does
     * nothing. Calling it again replaces the earlier listener.
     */
    public void copyMsg(View.OnClickListener listener) {
        if (listener != null) {
            mLetterCopy.setOnClickListener(new ExternalListener(listener));
        } else {
            mLetterCopy.setOnClickListener(new CloseListener());
        }
    }

    public void hideLetterCopy() {
        mLetterCopy.setVisibility(View.GONE);
    }

    public void letterDelete(View.OnClickListener listener) {
        if (listener != null) {
            mLetterDelete.setOnClickListener(new ExternalListener(listener));
        } else {
            mLetterDelete.setOnClickListener(new CloseListener());
        }
    }

    /**
     * Handles a button when the caller supplied no listener: the tap only closes the popup.
     */
    private class CloseListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

    class ExternalListener implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public ExternalListener(View.OnClickListener listener) {
            this.mListener = listener;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            // The popup is dismissed before the caller's listener runs, so that code sees the
            // popup already closing.
            outerPopup().dismiss();
            mListener.onClick(v);
        }

        private DeleteLetterPopu outerPopup() {
            return DeleteLetterPopu.this;
        }
    }
}
