/*
 * Binds the fragment_my layout to typed fields: a LinearLayout root, three ImageButtons, a header
 * LinearLayout, a CircleImageView, a RecyclerView, a RelativeLayout and two TextViews. Inflation
 * runs through inflate and then bind. bind looks up all nine views and builds the instance only if
 * every one is present; otherwise it throws, naming the first id it could not find. The fields are
 * final, and callers read them directly after binding.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;

/**
 * Instances exist only after a full successful bind, because the constructor is private.
 */
public final class FragmentMyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton ibMsg;

    @NonNull
    public final ImageButton ibSet;

    @NonNull
    public final ImageButton ibSignin;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final RecyclerView rvRecycler;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView userName;

    private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibMsg,
            @NonNull ImageButton ibSet, @NonNull ImageButton ibSignin, @NonNull LinearLayout infoLayout,
            @NonNull CircleImageView ivHead, @NonNull RecyclerView rvRecycler,
            @NonNull RelativeLayout titleLayout, @NonNull TextView tvMsg, @NonNull TextView userName) {
        this.rootView = rootView;
        this.ibMsg = ibMsg;
        this.ibSet = ibSet;
        this.ibSignin = ibSignin;
        this.infoLayout = infoLayout;
        this.ivHead = ivHead;
        this.rvRecycler = rvRecycler;
        this.titleLayout = titleLayout;
        this.tvMsg = tvMsg;
        this.userName = userName;
    }

    /**
     * Gives back the LinearLayout that was cast in bind, so the return type is narrower than the
     * View that ViewBinding declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated without a parent, so it is neither attached nor given container layout
     * parameters.
     */
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater size the root's layout parameters for that container.
        // attachToRoot stays false so that the addView below is the only attach. When
        // attachToParent is true, parent is dereferenced, so callers pass a real container in that
        // case.
        View root = inflater.inflate(R.layout.fragment_my, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to LinearLayout fails with ClassCastException if a view of another type is passed,
     * so only the fragment_my root, or a tree shaped the same, belongs here.
     */
    @NonNull
    public static FragmentMyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in a fixed order. If ib_msg and ib_set exist but ib_signin does not, the
            // break leaves id set to R.id.ib_signin.
            id = R.id.ib_msg;
            ImageButton ibMsg = rootView.findViewById(id);
            if (ibMsg == null) {
                break missingId;
            }

            id = R.id.ib_set;
            ImageButton ibSet = rootView.findViewById(id);
            if (ibSet == null) {
                break missingId;
            }

            id = R.id.ib_signin;
            ImageButton ibSignin = rootView.findViewById(id);
            if (ibSignin == null) {
                break missingId;
            }

            id = R.id.info_layout;
            LinearLayout infoLayout = rootView.findViewById(id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.iv_head;
            // findViewById infers its return type from the variable, so a view with this id that
            // is not a CircleImageView fails with ClassCastException at this assignment rather
            // than returning null.
            CircleImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.rv_recycler;
            RecyclerView rvRecycler = rootView.findViewById(id);
            if (rvRecycler == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            return new FragmentMyBinding((LinearLayout) rootView, ibMsg, ibSet, ibSignin, infoLayout, ivHead,
                    rvRecycler, titleLayout, tvMsg, userName);
        }
        // Only the id of the first failed lookup reaches here; views later in the order are never
        // checked, so a second missing id shows up only after the first is restored.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
