/*
 * Inflates the fragment_account layout, or wraps an existing one, and exposes its RelativeLayout
 * root and seven children as typed non-null fields. bind runs the seven id lookups in order, from
 * line through wechat_banding. It returns a new holder when all of them resolve, and otherwise
 * throws a NullPointerException that names the first missing id.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public final class FragmentAccountBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Held as a plain View, so any view class with the line id binds here.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView logoutAccount;

    @NonNull
    public final CommonListItemView tvPhone;

    @NonNull
    public final CommonListItemView tvRefuse;

    @NonNull
    public final CommonListItemView tvWechat;

    /**
     * Typed as LinearLayout, unlike line above, so a view with id view_line of another class would
     * throw ClassCastException in bind.
     */
    @NonNull
    public final LinearLayout viewLine;

    @NonNull
    public final TextView wechatBanding;

    private FragmentAccountBinding(@NonNull RelativeLayout rootView, @NonNull View line,
            @NonNull TextView logoutAccount, @NonNull CommonListItemView tvPhone,
            @NonNull CommonListItemView tvRefuse, @NonNull CommonListItemView tvWechat,
            @NonNull LinearLayout viewLine, @NonNull TextView wechatBanding) {
        this.rootView = rootView;
        this.line = line;
        this.logoutAccount = logoutAccount;
        this.tvPhone = tvPhone;
        this.tvRefuse = tvRefuse;
        this.tvWechat = tvWechat;
        this.viewLine = viewLine;
        this.wechatBanding = wechatBanding;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent; the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root for bind. parent only
        // supplies layout params, and it must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // Each step sets id first so the failure path below can report it; the first null in
            // this order is the one named.
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.logout_account;
            TextView logoutAccount = rootView.findViewById(id);
            if (logoutAccount == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            CommonListItemView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_refuse;
            CommonListItemView tvRefuse = rootView.findViewById(id);
            if (tvRefuse == null) {
                break missingId;
            }

            id = R.id.tv_wechat;
            CommonListItemView tvWechat = rootView.findViewById(id);
            if (tvWechat == null) {
                break missingId;
            }

            id = R.id.view_line;
            LinearLayout viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.wechat_banding;
            TextView wechatBanding = rootView.findViewById(id);
            if (wechatBanding == null) {
                break missingId;
            }

            // Hands over rootView cast to RelativeLayout; this is reached only once all seven
            // lookups are non-null.
            return new FragmentAccountBinding((RelativeLayout) rootView, line, logoutAccount,
                    tvPhone, tvRefuse, tvWechat, viewLine, wechatBanding);
        }
        // getResourceName gives the full resource name for the error message; for example, a
        // missing tv_refuse is shown by its name rather than its int value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
