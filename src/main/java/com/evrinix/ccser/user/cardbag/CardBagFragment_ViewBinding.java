/*
 * Wires CardBagFragment's annotated fields and click handler to its inflated view. The constructor
 * looks up each required view by id and casts it into the matching field. It also attaches
 * debouncing click listeners for the three header layouts, which forward to onViewClicked, and
 * keeps those views so unbind can detach them. unbind clears the fields and listeners and may run
 * only once per binding.
 */
package com.evrinix.ccser.user.cardbag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.tab.AppViewPager;

public class CardBagFragment_ViewBinding implements Unbinder {
    /**
     * This is the bound fragment. unbind sets it to null, which marks the binding as cleared.
     */
    private CardBagFragment target;

    /**
     * These header views carry click listeners and are kept only so unbind can remove them.
     */
    private View view7f0907e2;
    private View view7f090118;
    private View view7f090661;

    public CardBagFragment_ViewBinding(final CardBagFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
        // type. The quoted field name appears in the error message.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_repair_list, "field 'mViewPager'", AppViewPager.class);
        target.mVoucherName = Utils.findRequiredViewAsType(source, R.id.voucher_name, "field 'mVoucherName'", TextView.class);
        target.mVoucherNum = Utils.findRequiredViewAsType(source, R.id.voucher_num, "field 'mVoucherNum'", TextView.class);
        target.mCardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'mCardName'", TextView.class);
        target.mCardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'mCardNum'", TextView.class);
        target.mTicketName = Utils.findRequiredViewAsType(source, R.id.ticket_name, "field 'mTicketName'", TextView.class);
        target.mTicketNum = Utils.findRequiredViewAsType(source, R.id.ticket_num, "field 'mTicketNum'", TextView.class);
        target.mVoucherIv = Utils.findRequiredViewAsType(source, R.id.voucher_iv, "field 'mVoucherIv'", ImageView.class);
        target.mCardIv = Utils.findRequiredViewAsType(source, R.id.card_iv, "field 'mCardIv'", ImageView.class);
        target.mTicketIv = Utils.findRequiredViewAsType(source, R.id.ticket_iv, "field 'mTicketIv'", ImageView.class);
        // The same local variable is reused for each header: the view is looked up, stored in its
        // field, then given a listener.
        view = Utils.findRequiredView(source, R.id.voucher_layout, "method 'onViewClicked'");
        view7f0907e2 = view;
        // DebouncingOnClickListener ignores further clicks that arrive right after an accepted
        // one, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_layout, "method 'onViewClicked'");
        view7f090118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ticket_layout, "method 'onViewClicked'");
        view7f090661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CardBagFragment target = this.target;
        // A second call throws because the first call set target to null, so callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mVoucherName = null;
        target.mVoucherNum = null;
        target.mCardName = null;
        target.mCardNum = null;
        target.mTicketName = null;
        target.mTicketNum = null;
        target.mVoucherIv = null;
        target.mCardIv = null;
        target.mTicketIv = null;

        // Removing the listeners drops the reference that each anonymous listener holds to the
        // fragment.
        view7f0907e2.setOnClickListener(null);
        view7f0907e2 = null;
        view7f090118.setOnClickListener(null);
        view7f090118 = null;
        view7f090661.setOnClickListener(null);
        view7f090661 = null;
    }
}
