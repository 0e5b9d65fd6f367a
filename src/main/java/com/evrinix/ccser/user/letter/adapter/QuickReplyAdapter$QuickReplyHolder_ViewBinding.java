/*
 * Finds the quick-reply row's icon and text views in the inflated item view and assigns them to
 * the holder's fields; unbind clears both fields and throws IllegalStateException on a second
 * call.
 */
package com.evrinix.ccser.user.letter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;

public class QuickReplyAdapter$QuickReplyHolder_ViewBinding implements Unbinder {
    private QuickReplyAdapter.QuickReplyHolder target;

    public QuickReplyAdapter$QuickReplyHolder_ViewBinding(QuickReplyAdapter.QuickReplyHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view is not of the given
        // type.
        target.mUserMsgIcon = Utils.findRequiredViewAsType(source, R.id.user_msg_icon, "field 'mUserMsgIcon'", CircleImageView.class);
        target.mUserMsgText = Utils.findRequiredViewAsType(source, R.id.user_msg_text, "field 'mUserMsgText'", TextView.class);
    }

    @Override
    public void unbind() {
        QuickReplyAdapter.QuickReplyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUserMsgIcon = null;
        target.mUserMsgText = null;
    }
}
