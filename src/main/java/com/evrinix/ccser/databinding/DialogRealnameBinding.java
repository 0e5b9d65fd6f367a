/*
 * Wraps an inflated dialog_realname view tree in an object whose public final fields hold eight
 * child views found by ID. The RelativeLayout root stays private behind getRoot. Both inflate
 * overloads end in bind, which does every lookup and either returns a fully filled instance or
 * throws, so a caller never holds a partly filled binding. Callers can inflate fresh views through
 * a LayoutInflater or call bind on a tree they already hold.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class DialogRealnameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etIdcard;

    @NonNull
    public final LinearLayout etLayout;

    @NonNull
    public final EditText etName;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine;

    @NonNull
    public final View vLine2;

    /**
     * Private so that bind is the only way to build an instance, and bind passes only views it has
     * already checked for null.
     */
    private DialogRealnameBinding(@NonNull RelativeLayout rootView, @NonNull EditText etIdcard,
            @NonNull LinearLayout etLayout, @NonNull EditText etName, @NonNull TextView tvNo,
            @NonNull TextView tvOk, @NonNull TextView tvTitle, @NonNull View vLine,
            @NonNull View vLine2) {
        this.rootView = rootView;
        this.etIdcard = etIdcard;
        this.etLayout = etLayout;
        this.etName = etName;
        this.tvNo = tvNo;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
        this.vLine2 = vLine2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRealnameBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root element's layout_ attributes get no LayoutParams, so
        // whoever adds this view later must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRealnameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because with true LayoutInflater returns the parent
        // instead of the inflated root, and bind needs the root. A non-null parent still supplies
        // LayoutParams for the root.
        View root = inflater.inflate(R.layout.dialog_realname, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null when attachToParent is true, otherwise this
            // call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRealnameBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any failed lookup breaks to the throw below while id still holds the ID being sought.
        // Lookups run in field-name order, so only the first missing view is reported. For
        // example, if et_idcard exists but et_layout does not, id is R.id.et_layout at the break.
        missingId: {
            id = R.id.et_idcard;
            EditText etIdcard = rootView.findViewById(R.id.et_idcard);
            if (etIdcard == null) {
                break missingId;
            }

            id = R.id.et_layout;
            LinearLayout etLayout = rootView.findViewById(R.id.et_layout);
            if (etLayout == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = rootView.findViewById(R.id.et_name);
            if (etName == null) {
                break missingId;
            }

            id = R.id.tv_no;
            TextView tvNo = rootView.findViewById(R.id.tv_no);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = rootView.findViewById(R.id.tv_ok);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(R.id.v_line);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.v_line2;
            View vLine2 = rootView.findViewById(R.id.v_line2);
            if (vLine2 == null) {
                break missingId;
            }

            return new DialogRealnameBinding((RelativeLayout) rootView, etIdcard, etLayout, etName,
                    tvNo, tvOk, tvTitle, vLine, vLine2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
