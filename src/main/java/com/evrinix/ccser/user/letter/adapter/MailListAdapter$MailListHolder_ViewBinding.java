/*
 * Looks up the holder's name button and list-item row in an inflated item view, stores them in the
 * holder's fields and wires both to the holder's onClick through debouncing listeners; unbind
 * later reverses all of it.
 */
package com.evrinix.ccser.user.letter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public class MailListAdapter$MailListHolder_ViewBinding implements Unbinder {
    private MailListAdapter.MailListHolder target;

    /**
     * Kept so unbind can detach the click listeners after the holder's fields are cleared.
     */
    private View tvNameView;
    private View letterItemView;

    public MailListAdapter$MailListHolder_ViewBinding(final MailListAdapter.MailListHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the description string when the id is absent, so the layout
        // must contain both views.
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onClick'");
        target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        tvNameView = view;
        // Both views share onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.letter_item_mail, "field 'mLetterItemMail' and method 'onClick'");
        target.mLetterItemMail = Utils.castView(view, R.id.letter_item_mail, "field 'mLetterItemMail'", CommonListItemView.class);
        letterItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MailListAdapter.MailListHolder target = this.target;
        // A second unbind call is rejected rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mLetterItemMail = null;

        tvNameView.setOnClickListener(null);
        tvNameView = null;
        letterItemView.setOnClickListener(null);
        letterItemView = null;
    }
}
