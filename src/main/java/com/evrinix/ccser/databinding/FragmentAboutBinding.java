/*
 * Inflates the fragment_about layout, or wraps an existing one, and exposes its RelativeLayout
 * root and nine children: five CommonListItemView rows and four TextViews. Each inflate overload
 * ends in bind, which looks up the nine ids in a fixed order with findViewById. It constructs the
 * holder only if every id resolves, and otherwise throws with the resource name of the first
 * missing id. The fields are final and set once, so the holder reflects the tree as it was at bind
 * time.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public final class FragmentAboutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CommonListItemView aboutApp;

    @NonNull
    public final TextView appVersion;

    @NonNull
    public final CommonListItemView commonProblems;

    @NonNull
    public final CommonListItemView contactUs;

    @NonNull
    public final TextView copyright;

    @NonNull
    public final CommonListItemView instructions;

    @NonNull
    public final CommonListItemView legalNotices;

    @NonNull
    public final TextView privacyPolicy;

    @NonNull
    public final TextView userAgreement;

    private FragmentAboutBinding(@NonNull RelativeLayout rootView,
            @NonNull CommonListItemView aboutApp, @NonNull TextView appVersion,
            @NonNull CommonListItemView commonProblems, @NonNull CommonListItemView contactUs,
            @NonNull TextView copyright, @NonNull CommonListItemView instructions,
            @NonNull CommonListItemView legalNotices, @NonNull TextView privacyPolicy,
            @NonNull TextView userAgreement) {
        this.rootView = rootView;
        this.aboutApp = aboutApp;
        this.appVersion = appVersion;
        this.commonProblems = commonProblems;
        this.contactUs = contactUs;
        this.copyright = copyright;
        this.instructions = instructions;
        this.legalNotices = legalNotices;
        this.privacyPolicy = privacyPolicy;
        this.userAgreement = userAgreement;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is inflated without parent layout params and left detached for
     * the caller to add.
     */
    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false makes inflate return the layout root, which is what bind
        // expects, not parent; attachment is done separately below.
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        // parent is dereferenced here, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById also matches rootView itself, so a root that carries one of these ids would be
     * bound to that field.
     */
    @NonNull
    public static FragmentAboutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // Lookups follow field order. If, say, both contact_us and privacy_policy are missing,
            // contact_us is the one reported, because the break happens at the first null.
            id = R.id.about_app;
            CommonListItemView aboutApp = rootView.findViewById(id);
            if (aboutApp == null) {
                break missingId;
            }

            id = R.id.app_version;
            TextView appVersion = rootView.findViewById(id);
            if (appVersion == null) {
                break missingId;
            }

            id = R.id.common_problems;
            CommonListItemView commonProblems = rootView.findViewById(id);
            if (commonProblems == null) {
                break missingId;
            }

            id = R.id.contact_us;
            CommonListItemView contactUs = rootView.findViewById(id);
            if (contactUs == null) {
                break missingId;
            }

            id = R.id.copyright;
            TextView copyright = rootView.findViewById(id);
            if (copyright == null) {
                break missingId;
            }

            id = R.id.instructions;
            CommonListItemView instructions = rootView.findViewById(id);
            if (instructions == null) {
                break missingId;
            }

            id = R.id.legal_notices;
            CommonListItemView legalNotices = rootView.findViewById(id);
            if (legalNotices == null) {
                break missingId;
            }

            id = R.id.privacy_policy;
            TextView privacyPolicy = rootView.findViewById(id);
            if (privacyPolicy == null) {
                break missingId;
            }

            id = R.id.user_agreement;
            TextView userAgreement = rootView.findViewById(id);
            if (userAgreement == null) {
                break missingId;
            }

            // The RelativeLayout cast is reached only after all nine views are found, so a wrong
            // root type surfaces here as ClassCastException.
            return new FragmentAboutBinding((RelativeLayout) rootView, aboutApp, appVersion,
                    commonProblems, contactUs, copyright, instructions, legalNotices, privacyPolicy,
                    userAgreement);
        }
        // Reached only through a break, with id holding the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
