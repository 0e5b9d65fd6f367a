/*
 * Binds the dialog_sync_family layout to a Button, a CommonListItemView, an ImageView and a
 * RecyclerView held in public final fields, with the LinearLayout root behind getRoot. Both
 * inflate overloads feed the inflated root into bind. bind checks the four IDs in order and throws
 * on the first one absent, so an instance exists only when every field is non-null.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public final class DialogSyncFamilyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDetermine;

    @NonNull
    public final CommonListItemView itemTitle;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView testRecycler;

    private DialogSyncFamilyBinding(@NonNull LinearLayout rootView, @NonNull Button btnDetermine,
            @NonNull CommonListItemView itemTitle, @NonNull ImageView ivClose,
            @NonNull RecyclerView testRecycler) {
        this.rootView = rootView;
        this.btnDetermine = btnDetermine;
        this.itemTitle = itemTitle;
        this.ivClose = ivClose;
        this.testRecycler = testRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSyncFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSyncFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout's root is returned for binding. Attachment, if
        // requested, happens in the next step through addView.
        View root = inflater.inflate(R.layout.dialog_sync_family, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSyncFamilyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block turns any null lookup into a jump to the throw, with id naming the
        // missing view. With btn_determine present and item_title absent, the message names
        // item_title.
        missingId: {
            id = R.id.btn_determine;
            Button btnDetermine = rootView.findViewById(R.id.btn_determine);
            if (btnDetermine == null) {
                break missingId;
            }

            id = R.id.item_title;
            // Declared as CommonListItemView, so a view of another class carrying item_title makes
            // this assignment throw ClassCastException.
            CommonListItemView itemTitle = rootView.findViewById(R.id.item_title);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.test_recycler;
            RecyclerView testRecycler = rootView.findViewById(R.id.test_recycler);
            if (testRecycler == null) {
                break missingId;
            }

            return new DialogSyncFamilyBinding((LinearLayout) rootView, btnDetermine, itemTitle,
                    ivClose, testRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
