/*
 * Wraps the fragment_msg layout, a LinearLayout root holding six CommonListItemView rows, so
 * callers reach each row through a typed field instead of looking it up by id. Both inflate
 * overloads build the view tree and pass it to bind, which finds every row and creates the
 * instance. bind can also be called on a tree inflated elsewhere. All fields are final, so an
 * instance keeps the same views for its whole life.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

/**
 * The constructor is private, so instances come only from bind, after every row has been found; no
 * field of a live instance is null.
 */
public final class FragmentMsgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonListItemView commentsItem;

    @NonNull
    public final CommonListItemView directMessages;

    @NonNull
    public final CommonListItemView praiseItem;

    @NonNull
    public final CommonListItemView remindMe;

    @NonNull
    public final CommonListItemView systemMsg;

    @NonNull
    public final CommonListItemView warningItem;

    private FragmentMsgBinding(@NonNull LinearLayout rootView, @NonNull CommonListItemView commentsItem,
            @NonNull CommonListItemView directMessages, @NonNull CommonListItemView praiseItem,
            @NonNull CommonListItemView remindMe, @NonNull CommonListItemView systemMsg,
            @NonNull CommonListItemView warningItem) {
        this.rootView = rootView;
        this.commentsItem = commentsItem;
        this.directMessages = directMessages;
        this.praiseItem = praiseItem;
        this.remindMe = remindMe;
        this.systemMsg = systemMsg;
        this.warningItem = warningItem;
    }

    /**
     * Returns the same LinearLayout that bind received, typed as LinearLayout rather than View so
     * callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout parameters from a container and is not attached, so
     * the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attaching is left to the explicit addView below, so the view is added at most once.
        View root = inflater.inflate(R.layout.fragment_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of fragment_msg or a tree of the same shape, because it is cast to
     * LinearLayout and findViewById searches it and its descendants.
     */
    @NonNull
    public static FragmentMsgBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Ids are checked in a fixed order, so the error names the first missing one. For
            // example, if comments_item is found but direct_messages is not, id still holds
            // R.id.direct_messages when the break runs.
            id = R.id.comments_item;
            CommonListItemView commentsItem = rootView.findViewById(id);
            if (commentsItem == null) {
                break missingId;
            }

            id = R.id.direct_messages;
            CommonListItemView directMessages = rootView.findViewById(id);
            if (directMessages == null) {
                break missingId;
            }

            id = R.id.praise_item;
            CommonListItemView praiseItem = rootView.findViewById(id);
            if (praiseItem == null) {
                break missingId;
            }

            id = R.id.remind_me;
            CommonListItemView remindMe = rootView.findViewById(id);
            if (remindMe == null) {
                break missingId;
            }

            id = R.id.system_msg;
            CommonListItemView systemMsg = rootView.findViewById(id);
            if (systemMsg == null) {
                break missingId;
            }

            id = R.id.warning_item;
            CommonListItemView warningItem = rootView.findViewById(id);
            if (warningItem == null) {
                break missingId;
            }

            return new FragmentMsgBinding((LinearLayout) rootView, commentsItem, directMessages, praiseItem,
                    remindMe, systemMsg, warningItem);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, ending in id/direct_messages in the example above, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
