/*
 * Connects ChatListFragment to the header view passed to ButterKnife.bind: it fills
 * mChatHeadRecycler and routes taps on search_layout to onClick, and unbind reverses both.
 */
package com.evrinix.ccser.user.letter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class ChatListFragment_ViewBinding implements Unbinder {
    private ChatListFragment target;

    private View view7f0903c9;

    /**
     * Throws if either view is missing from source, so the header layout must contain both.
     */
    public ChatListFragment_ViewBinding(final ChatListFragment target, View source) {
        this.target = target;

        View view;
        target.mChatHeadRecycler = Utils.findRequiredViewAsType(source, R.id.chat_head_recycler, "field 'mChatHeadRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.search_layout, "method 'onClick'");
        view7f0903c9 = view;
        // Collapses rapid repeated taps into a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChatListFragment target = this.target;
        // A second unbind throws; the target is cleared first, so the binding no longer holds the
        // fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChatHeadRecycler = null;

        view7f0903c9.setOnClickListener(null);
        view7f0903c9 = null;
    }
}
