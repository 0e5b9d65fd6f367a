/*
 * A popup menu of five text actions, built on BasePopupWindow, where the caller decides per item
 * whether it is visible and what a tap does. The constructor inflates the menu layout, sets
 * placement, backdrop colour and fade animations, then looks up the five items, so the hide, show
 * and listener methods rely on those lookups having succeeded. Each listener setter wraps the
 * caller's listener so the popup is dismissed before it runs. A null listener gives a handler that
 * only dismisses.
 */
package com.evrinix.ccser.user.letter.popu;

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

public class LetterPopup extends BasePopupWindow {

    private final TextView mLetterCollection;
    private final TextView mLetterCopy;
    private final TextView mLetterWithdraw;
    private final TextView mLetterChoice;
    private final TextView mLetterDelete;


    public View onCreateContentView() {
        // Called from the constructor to supply the menu's content view.
        return createPopupById(R.layout.popup_menu_letter);
    }

    public LetterPopup(Context context) {
        super(context);
        // The content view has to be set before the findViewById calls below, because they search
        // inside it.
        setContentView(onCreateContentView());
        // Places the popup at the top and centred horizontally.
        setPopupGravity(Gravity.TOP |Gravity.CENTER_HORIZONTAL);
        // Replaces the library's default backdrop with the colour R.color.no_color.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.no_color));
        // Fades in when shown and fades out when dismissed, both built from alpha configs.
        setShowAnimation(AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow());
        setDismissAnimation(AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss());
        mLetterCollection = findViewById(R.id.letter_collection);
        mLetterCopy = findViewById(R.id.letter_copy);
        mLetterWithdraw = findViewById(R.id.letter_withdraw);
        mLetterChoice = findViewById(R.id.letter_choice);
        mLetterDelete = findViewById(R.id.letter_delete);
    }

    /**
     * The hide methods use GONE so the item takes no space in the menu; showChoice and showDelete
     * do the reverse, setting their items VISIBLE.
     */
    public void hideCollection() {
        mLetterCollection.setVisibility(View.GONE);
    }

    /**
     * Either branch leaves the item closing the popup on tap; only a non-null listener adds the
     * caller's action.
     */
    public void collectionMsg(View.OnClickListener listener) {
        if (listener != null) {
            mLetterCollection.setOnClickListener(new ExternalListener(listener));
        } else {
            mLetterCollection.setOnClickListener(new CloseListener());
        }
    }

    public void hideCopy() {
        mLetterCopy.setVisibility(View.GONE);
    }

    public void copyMsg(View.OnClickListener listener) {
        if (listener != null) {
            mLetterCopy.setOnClickListener(new ExternalListener(listener));
        } else {
            mLetterCopy.setOnClickListener(new CloseListener());
        }
    }

    public void hideWithdraw() {
        mLetterWithdraw.setVisibility(View.GONE);
    }

    public void withdrawMsg(View.OnClickListener listener) {
        if (listener != null) {
            mLetterWithdraw.setOnClickListener(new ExternalListener(listener));
        } else {
            mLetterWithdraw.setOnClickListener(new CloseListener());
        }
    }

    public void showChoice() {
        mLetterChoice.setVisibility(View.VISIBLE);
    }

    public void choice(View.OnClickListener listener) {
        if (listener != null) {
            mLetterChoice.setOnClickListener(new ExternalListener(listener));
        } else {
            mLetterChoice.setOnClickListener(new CloseListener());
        }
    }

    public void showDelete(){
        mLetterDelete.setVisibility(View.VISIBLE);
    }

    public void delete(View.OnClickListener listener){
        if (listener != null) {
            mLetterDelete.setOnClickListener(new ExternalListener(listener));
        } else {
            mLetterDelete.setOnClickListener(new CloseListener());
        }
    }


    /**
     * Shared by all five listener setters, so every item behaves the same way: close first, then
     * act.
     */
    class ExternalListener implements View.OnClickListener {

        private final View.OnClickListener mListener;

        public ExternalListener(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        @SingleClick
        public void onClick(View v) {
            // The tapped view is passed on unchanged, so a listener shared by several items can
            // tell them apart with v.getId().
            getPopup().dismiss();
            mListener.onClick(v);
        }

        private LetterPopup getPopup() {
            return LetterPopup.this;
        }
    }

    private class CloseListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // dismiss() here resolves to the enclosing LetterPopup, since this inner class has no
            // method of its own by that name.
            dismiss();
        }
    }
}
