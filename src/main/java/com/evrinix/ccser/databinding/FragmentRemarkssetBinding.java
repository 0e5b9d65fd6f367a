/*
 * Binds the six views of the fragment_remarksset layout, whose root is a LinearLayout, to final
 * fields; five are CommonListItemView instances and one is a TextView. Both inflate overloads end
 * in bind, which looks up each id in field name order. It returns a complete binding or throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentRemarkssetBinding implements ViewBinding {
/**
 * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final CommonListItemView dontDisturb;

@NonNull
public final CommonListItemView remarkssetItem;

@NonNull
public final CommonListItemView reportItem;

@NonNull
public final CommonListItemView shieldItem;

@NonNull
public final TextView tvFollow;

@NonNull
public final CommonListItemView userInfo;

private FragmentRemarkssetBinding(@NonNull LinearLayout rootView,
    @NonNull CommonListItemView dontDisturb, @NonNull CommonListItemView remarkssetItem,
    @NonNull CommonListItemView reportItem, @NonNull CommonListItemView shieldItem,
    @NonNull TextView tvFollow, @NonNull CommonListItemView userInfo) {
  this.rootView = rootView;
  this.dontDisturb = dontDisturb;
  this.remarkssetItem = remarkssetItem;
  this.reportItem = reportItem;
  this.shieldItem = shieldItem;
  this.tvFollow = tvFollow;
  this.userInfo = userInfo;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentRemarkssetBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates without a parent, leaving the root detached.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentRemarkssetBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // When attachToParent is true, parent must be non-null, because addView is called on it after
  // inflation.
  View root = inflater.inflate(R.layout.fragment_remarksset, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentRemarkssetBinding bind(@NonNull View rootView) {
  int id;
  // Each null lookup breaks to the throw with id still holding the failed id; for instance, a
  // layout lacking only user_info passes five checks and then reports id/user_info.
  missingId: {
    id = R.id.dont_disturb;
    CommonListItemView dontDisturb = rootView.findViewById(id);
    if (dontDisturb == null) {
      break missingId;
    }

    id = R.id.remarksset_item;
    CommonListItemView remarkssetItem = rootView.findViewById(id);
    if (remarkssetItem == null) {
      break missingId;
    }

    id = R.id.report_item;
    CommonListItemView reportItem = rootView.findViewById(id);
    if (reportItem == null) {
      break missingId;
    }

    id = R.id.shield_item;
    CommonListItemView shieldItem = rootView.findViewById(id);
    if (shieldItem == null) {
      break missingId;
    }

    id = R.id.tv_follow;
    TextView tvFollow = rootView.findViewById(id);
    if (tvFollow == null) {
      break missingId;
    }

    id = R.id.user_info;
    // The implicit cast throws ClassCastException if a view class other than CommonListItemView
    // uses this id.
    CommonListItemView userInfo = rootView.findViewById(id);
    if (userInfo == null) {
      break missingId;
    }

    // The root must be a LinearLayout for this cast to succeed.
    return new FragmentRemarkssetBinding((LinearLayout) rootView, dontDisturb, remarkssetItem,
        reportItem, shieldItem, tvFollow, userInfo);
  }
  // Same error path as the other bindings: the resource name for id, in package:type/entry form,
  // is appended to the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
