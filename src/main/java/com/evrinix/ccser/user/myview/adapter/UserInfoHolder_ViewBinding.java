/*
 * Binds a UserInfoHolder's nine header views to its fields and attaches click handling to seven
 * areas, all of which forward to onViewClicked. The clickable views are kept in fields so that
 * unbind can detach their listeners and drop every reference. After that, a second unbind throws.
 */
package com.evrinix.ccser.user.myview.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.CommonButton;
import com.evrinix.component.views.MarqueeTextView;

public class UserInfoHolder_ViewBinding implements Unbinder {
    /**
     * Nulled on unbind, and that null is what marks the binding as cleared.
     */
    private UserInfoHolder target;

    /**
     * These seven views are held only so that unbind can remove their click listeners.
     */
    private View ivHeadView;
    private View nameLayoutView;
    private View letterLayoutView;
    private View releaseLayoutView;
    private View guardLayoutView;
    private View followLayoutView;
    private View fansLayoutView;

    public UserInfoHolder_ViewBinding(final UserInfoHolder target, View source) {
        this.target = target;

        View view;
        // iv_head is both a field and a click target, so it is found once as a plain View and then
        // cast. If it is missing, the message names both uses.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onViewClicked'");
        target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
        ivHeadView = view;
        // The debouncing listener filters rapid repeat clicks before it calls onViewClicked with
        // the tapped view, whose id picks the screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only fields: each lookup throws, naming the field, when the id is missing or the
        // view has a different type.
        target.mSignin = Utils.findRequiredViewAsType(source, R.id.tv_signin, "field 'mSignin'", TextView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        target.mTvQian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'mTvQian'", MarqueeTextView.class);
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", CommonButton.class);
        target.mReleaseNum = Utils.findRequiredViewAsType(source, R.id.release_num, "field 'mReleaseNum'", TextView.class);
        target.mGuardNum = Utils.findRequiredViewAsType(source, R.id.guard_num, "field 'mGuardNum'", TextView.class);
        target.mFollowNum = Utils.findRequiredViewAsType(source, R.id.follow_num, "field 'mFollowNum'", TextView.class);
        target.mFansNum = Utils.findRequiredViewAsType(source, R.id.fans_num, "field 'mFansNum'", TextView.class);
        // The layout areas from here on are only click targets, and the holder has no fields for
        // them.
        view = Utils.findRequiredView(source, R.id.name_layout, "method 'onViewClicked'");
        nameLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Taps here reach the private-message branch of onViewClicked.
        view = Utils.findRequiredView(source, R.id.letter_layout, "method 'onViewClicked'");
        letterLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.release_layout, "method 'onViewClicked'");
        releaseLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.guard_layout, "method 'onViewClicked'");
        guardLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.follow_layout, "method 'onViewClicked'");
        followLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last of the seven listeners. Each one forwards to the same onViewClicked, which switches
        // on the view id.
        view = Utils.findRequiredView(source, R.id.fans_layout, "method 'onViewClicked'");
        fansLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoHolder target = this.target;
        // Throws on a second call, because the first call already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the holder's fields stops it from keeping the header views alive after unbind.
        target.mIvHead = null;
        target.mSignin = null;
        target.mUserName = null;
        target.mTvQian = null;
        target.mTvLevel = null;
        target.mReleaseNum = null;
        target.mGuardNum = null;
        target.mFollowNum = null;
        target.mFansNum = null;

        // Detaching each listener drops the anonymous listener's reference to the holder, and then
        // the view field itself is cleared.
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        nameLayoutView.setOnClickListener(null);
        nameLayoutView = null;
        letterLayoutView.setOnClickListener(null);
        letterLayoutView = null;
        releaseLayoutView.setOnClickListener(null);
        releaseLayoutView = null;
        guardLayoutView.setOnClickListener(null);
        guardLayoutView = null;
        followLayoutView.setOnClickListener(null);
        followLayoutView = null;
        fansLayoutView.setOnClickListener(null);
        fansLayoutView = null;
    }
}
