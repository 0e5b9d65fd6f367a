/*
 * Binds the fragment_userinfo layout, whose root is a ConstraintLayout, to one typed field per
 * required child view. The two inflate overloads inflate that layout and pass the result to bind,
 * and bind can also be called on a tree inflated elsewhere. bind checks fourteen ids in turn. It
 * throws naming the first absent one, or builds the object once all are present.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

/**
 * Instances come only from bind, so every public field holds a non-null view that was found under
 * the bound root.
 */
public final class FragmentUserinfoBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the given root to ConstraintLayout only after all fourteen
     * lookups succeed, so a wrong root type surfaces as ClassCastException at that point.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView labelsText;

    @NonNull
    public final CommonListItemView qrcodeCard;

    @NonNull
    public final RadioButton radioFemale;

    @NonNull
    public final RadioButton radioMale;

    @NonNull
    public final CommonListItemView realName;

    @NonNull
    public final CommonListItemView regAccount;

    @NonNull
    public final CommonListItemView regAddress;

    @NonNull
    public final CommonListItemView regTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final CommonListItemView userBirthday;

    @NonNull
    public final RelativeLayout userLabels;

    @NonNull
    public final CommonListItemView userNick;

    @NonNull
    public final CommonListItemView userSign;

    @NonNull
    public final ImageView viewRightIcon;

    /**
     * Stores the views bind found without checking them again. Keeping the constructor private
     * means no instance can exist with a field left unset.
     */
    private FragmentUserinfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelsText,
            @NonNull CommonListItemView qrcodeCard, @NonNull RadioButton radioFemale,
            @NonNull RadioButton radioMale, @NonNull CommonListItemView realName,
            @NonNull CommonListItemView regAccount, @NonNull CommonListItemView regAddress,
            @NonNull CommonListItemView regTime, @NonNull TextView tvTitle,
            @NonNull CommonListItemView userBirthday, @NonNull RelativeLayout userLabels,
            @NonNull CommonListItemView userNick, @NonNull CommonListItemView userSign,
            @NonNull ImageView viewRightIcon) {
        this.rootView = rootView;
        this.labelsText = labelsText;
        this.qrcodeCard = qrcodeCard;
        this.radioFemale = radioFemale;
        this.radioMale = radioMale;
        this.realName = realName;
        this.regAccount = regAccount;
        this.regAddress = regAddress;
        this.regTime = regTime;
        this.tvTitle = tvTitle;
        this.userBirthday = userBirthday;
        this.userLabels = userLabels;
        this.userNick = userNick;
        this.userSign = userSign;
        this.viewRightIcon = viewRightIcon;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root is left detached and carries no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here, so LayoutInflater itself never adds the view. Any
        // adding happens in the next step, after parent-based layout params have been applied.
        View root = inflater.inflate(R.layout.fragment_userinfo, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads route through bind, so every binding of this layout passes the
        // same presence checks.
        return bind(root);
    }

    @NonNull
    public static FragmentUserinfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookups run in this order. When several views are absent, the error names the one
            // checked earliest, so labels_text is reported before qrcode_card, and so on.
            id = R.id.labels_text;
            TextView labelsText = rootView.findViewById(id);
            if (labelsText == null) {
                break missingId;
            }

            id = R.id.qrcode_card;
            // The result type comes from the generic findViewById and the variable it is assigned
            // to. A view with this id but another class throws ClassCastException rather than the
            // missing-view message.
            CommonListItemView qrcodeCard = rootView.findViewById(id);
            if (qrcodeCard == null) {
                break missingId;
            }

            id = R.id.radio_female;
            RadioButton radioFemale = rootView.findViewById(id);
            if (radioFemale == null) {
                break missingId;
            }

            id = R.id.radio_male;
            RadioButton radioMale = rootView.findViewById(id);
            if (radioMale == null) {
                break missingId;
            }

            id = R.id.real_name;
            CommonListItemView realName = rootView.findViewById(id);
            if (realName == null) {
                break missingId;
            }

            id = R.id.reg_account;
            CommonListItemView regAccount = rootView.findViewById(id);
            if (regAccount == null) {
                break missingId;
            }

            id = R.id.reg_address;
            CommonListItemView regAddress = rootView.findViewById(id);
            if (regAddress == null) {
                break missingId;
            }

            id = R.id.reg_time;
            CommonListItemView regTime = rootView.findViewById(id);
            if (regTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.user_birthday;
            CommonListItemView userBirthday = rootView.findViewById(id);
            if (userBirthday == null) {
                break missingId;
            }

            id = R.id.user_labels;
            RelativeLayout userLabels = rootView.findViewById(id);
            if (userLabels == null) {
                break missingId;
            }

            id = R.id.user_nick;
            CommonListItemView userNick = rootView.findViewById(id);
            if (userNick == null) {
                break missingId;
            }

            id = R.id.user_sign;
            CommonListItemView userSign = rootView.findViewById(id);
            if (userSign == null) {
                break missingId;
            }

            id = R.id.view_right_icon;
            ImageView viewRightIcon = rootView.findViewById(id);
            if (viewRightIcon == null) {
                break missingId;
            }

            // The cast here is the first point where the root's type matters. It runs only after
            // all fourteen views have been found.
            return new FragmentUserinfoBinding((ConstraintLayout) rootView, labelsText, qrcodeCard,
                    radioFemale, radioMale, realName, regAccount, regAddress, regTime, tvTitle,
                    userBirthday, userLabels, userNick, userSign, viewRightIcon);
        }
        // id is the last one tried, so the message names the first absent view in check order, for
        // example "com.evrinix.ccser:id/user_sign" when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with the resolved resource name, so the log names the
        // failing id and not just its number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
