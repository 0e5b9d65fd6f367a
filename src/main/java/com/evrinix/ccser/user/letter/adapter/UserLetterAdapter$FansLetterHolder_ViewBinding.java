/*
 * Connects a FansLetterHolder to its row layout. The constructor finds the name text and the mail
 * list item, stores them in the holder's fields and sends clicks on both views to the holder's
 * single onClick. unbind undoes this. The binding keeps its own references to both views so it can
 * detach their listeners after the holder's fields are cleared. unbind works once; a second call
 * throws.
 */
package com.evrinix.ccser.user.letter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public class UserLetterAdapter$FansLetterHolder_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null target marks the binding as already cleared.
     */
    private UserLetterAdapter.FansLetterHolder target;
    private View tvNameView;
    private View letterItemMailView;

    public UserLetterAdapter$FansLetterHolder_ViewBinding(final UserLetterAdapter.FansLetterHolder target, View source) {
        this.target = target;
        // The description string is used in ButterKnife's error message when the id is missing
        // from the layout or the view has the wrong type.
        View view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onClick'");
        target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        this.tvNameView = view;
        // Both views forward to the same holder onClick, which tells them apart by view id;
        // ButterKnife's debouncing listener filters rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.letter_item_mail, "field 'mLetterItemMail' and method 'onClick'");
        target.mLetterItemMail = Utils.castView(view2, R.id.letter_item_mail, "field 'mLetterItemMail'", CommonListItemView.class);
        this.letterItemMailView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target before the views are released makes any later unbind call reach the
        // exception below.
        UserLetterAdapter.FansLetterHolder target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.mTvName = null;
            target2.mLetterItemMail = null;
            this.tvNameView.setOnClickListener(null);
            this.tvNameView = null;
            this.letterItemMailView.setOnClickListener(null);
            this.letterItemMailView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
