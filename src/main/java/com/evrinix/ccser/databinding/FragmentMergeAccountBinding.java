/*
 * Binds the four child views of the fragment_merge_account layout, whose root is a LinearLayout,
 * to non-null fields. Both inflate overloads build the tree and pass its root to bind. bind checks
 * each ID in order, then either constructs the binding or throws, naming the first missing ID.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.HaloButton;

public final class FragmentMergeAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HaloButton halobtnMerge;

  @NonNull
  public final CommonListItemView phoneAccount;

  @NonNull
  public final TextView tvPhoneAccount;

  @NonNull
  public final CommonListItemView wechatAccount;

  /**
   * Only bind calls this. phoneAccount and wechatAccount share the type CommonListItemView, so
   * swapping their argument positions would compile but mis-wire both fields.
   */
  private FragmentMergeAccountBinding(@NonNull LinearLayout rootView,
      @NonNull HaloButton halobtnMerge, @NonNull CommonListItemView phoneAccount,
      @NonNull TextView tvPhoneAccount, @NonNull CommonListItemView wechatAccount) {
    this.rootView = rootView;
    this.halobtnMerge = halobtnMerge;
    this.phoneAccount = phoneAccount;
    this.tvPhoneAccount = tvPhoneAccount;
    this.wechatAccount = wechatAccount;
  }

  /**
   * Returns the LinearLayout that bind cast and stored, narrowed from ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMergeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMergeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the new root, not the parent, is returned. If
    // attachToParent is true, parent must be non-null, or addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_merge_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast before construction throws ClassCastException.
   * The lookups run in the order halobtn_merge, phone_account, tv_phone_account, wechat_account.
   */
  @NonNull
  public static FragmentMergeAccountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.halobtn_merge;
      HaloButton halobtnMerge = rootView.findViewById(id);
      if (halobtnMerge == null) {
        break missingId;
      }

      id = R.id.phone_account;
      CommonListItemView phoneAccount = rootView.findViewById(id);
      if (phoneAccount == null) {
        break missingId;
      }

      id = R.id.tv_phone_account;
      TextView tvPhoneAccount = rootView.findViewById(id);
      if (tvPhoneAccount == null) {
        break missingId;
      }

      id = R.id.wechat_account;
      CommonListItemView wechatAccount = rootView.findViewById(id);
      if (wechatAccount == null) {
        break missingId;
      }

      return new FragmentMergeAccountBinding((LinearLayout) rootView, halobtnMerge, phoneAccount,
          tvPhoneAccount, wechatAccount);
    }
    // id still holds the ID whose check failed. For example, a missing tv_phone_account stops the
    // block before wechat_account is ever searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
