/*
 * Connects CardVoucherQRFragment's ten view fields to views in the inflated layout and routes
 * clicks on three views to its onViewClicked; ButterKnife.bind in the fragment creates this
 * object. The constructor looks up each view by id, failing when one is missing or of the wrong
 * type, and keeps the views that received click listeners. unbind reverses all of this and may be
 * called only once.
 */
package com.evrinix.ccser.user.cardbag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonButton;

public class CardVoucherQRFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; it is null after unbind, which is how a second unbind
     * is detected.
     */
    private CardVoucherQRFragment target;

    /**
     * The views that carry click listeners, kept so that unbind can remove the listeners. The copy
     * layout is not among them because the fragment sets its long-press listener itself.
     */
    private View view7f09025c;
    private View view7f0904ce;
    private View view7f09017d;

    public CardVoucherQRFragment_ViewBinding(final CardVoucherQRFragment target, View source) {
        this.target = target;

        View view;
        target.mQrcodeImg = Utils.findRequiredViewAsType(source, R.id.qrcode_img, "field 'mQrcodeImg'", ImageView.class);
        target.mCardVoucherqrId = Utils.findRequiredViewAsType(source, R.id.card_voucherqr_id, "field 'mCardVoucherqrId'", TextView.class);
        target.mCopyLayout = Utils.findRequiredViewAsType(source, R.id.copy_layout, "field 'mCopyLayout'", LinearLayout.class);
        target.mOperatHints = Utils.findRequiredViewAsType(source, R.id.operat_hints, "field 'mOperatHints'", TextView.class);
        // go_use is both a field and a click source, so it is looked up once without a type, then
        // cast for the field and also given a listener.
        view = Utils.findRequiredView(source, R.id.go_use, "field 'mGoUse' and method 'onViewClicked'");
        target.mGoUse = Utils.castView(view, R.id.go_use, "field 'mGoUse'", CommonButton.class);
        view7f09025c = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after a previous one before
        // forwarding to onViewClicked, on top of the fragment's SingleClick handling.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCouponImg = Utils.findRequiredViewAsType(source, R.id.coupon_img, "field 'mCouponImg'", ImageView.class);
        target.mCouponName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'mCouponName'", TextView.class);
        target.mCouponBrief = Utils.findRequiredViewAsType(source, R.id.coupon_brief, "field 'mCouponBrief'", TextView.class);
        target.mTvCardCode = Utils.findRequiredViewAsType(source, R.id.tv_card_code, "field 'mTvCardCode'", TextView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.phone_merchants, "method 'onViewClicked'");
        view7f0904ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon_layout, "method 'onViewClicked'");
        view7f09017d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CardVoucherQRFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before the fields are nulled.
        this.target = null;

        target.mQrcodeImg = null;
        target.mCardVoucherqrId = null;
        target.mCopyLayout = null;
        target.mOperatHints = null;
        target.mGoUse = null;
        target.mCouponImg = null;
        target.mCouponName = null;
        target.mCouponBrief = null;
        target.mTvCardCode = null;
        target.mIvMore = null;

        // Removing the listeners drops the anonymous listeners' references to the fragment.
        view7f09025c.setOnClickListener(null);
        view7f09025c = null;
        view7f0904ce.setOnClickListener(null);
        view7f0904ce = null;
        view7f09017d.setOnClickListener(null);
        view7f09017d = null;
    }
}
