/*
 * Binds the six views of the fragment_relationship_selected layout, whose root is a
 * RelativeLayout, to final fields. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks each view up by id in field name order and either returns a complete binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.HaloButton;

public final class FragmentRelationshipSelectedBinding implements ViewBinding {
/**
 * The layout root itself rather than a looked-up child; getRoot returns it typed as
 * RelativeLayout.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final RelativeLayout bottonLayout;

@NonNull
public final HaloButton halobtnOk;

@NonNull
public final ImageButton ibClose;

@NonNull
public final CommonListItemView itemTitle;

@NonNull
public final RelativeLayout titleLayout;

@NonNull
public final TextView tvSelected;

private FragmentRelationshipSelectedBinding(@NonNull RelativeLayout rootView,
    @NonNull RelativeLayout bottonLayout, @NonNull HaloButton halobtnOk,
    @NonNull ImageButton ibClose, @NonNull CommonListItemView itemTitle,
    @NonNull RelativeLayout titleLayout, @NonNull TextView tvSelected) {
  this.rootView = rootView;
  this.bottonLayout = bottonLayout;
  this.halobtnOk = halobtnOk;
  this.ibClose = ibClose;
  this.itemTitle = itemTitle;
  this.titleLayout = titleLayout;
  this.tvSelected = tvSelected;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentRelationshipSelectedBinding inflate(@NonNull LayoutInflater inflater) {
  // No parent is given, so the root is left detached and inflated without a parent's layout
  // parameters.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentRelationshipSelectedBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Here parent only shapes the root's layout parameters; if attachToParent is true it must be
  // non-null for the addView call below.
  View root = inflater.inflate(R.layout.fragment_relationship_selected, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentRelationshipSelectedBinding bind(@NonNull View rootView) {
  int id;
  // Any null lookup breaks out of this block to the throw below with id still set to the missing
  // view; reaching the return means all six were found.
  missingId: {
    id = R.id.botton_layout;
    RelativeLayout bottonLayout = rootView.findViewById(id);
    if (bottonLayout == null) {
      break missingId;
    }

    id = R.id.halobtn_ok;
    HaloButton halobtnOk = rootView.findViewById(id);
    if (halobtnOk == null) {
      break missingId;
    }

    id = R.id.ib_close;
    ImageButton ibClose = rootView.findViewById(id);
    if (ibClose == null) {
      break missingId;
    }

    id = R.id.item_title;
    // The implicit cast fails with ClassCastException if a view class other than
    // CommonListItemView carries this id.
    CommonListItemView itemTitle = rootView.findViewById(id);
    if (itemTitle == null) {
      break missingId;
    }

    id = R.id.title_layout;
    RelativeLayout titleLayout = rootView.findViewById(id);
    if (titleLayout == null) {
      break missingId;
    }

    id = R.id.tv_selected;
    TextView tvSelected = rootView.findViewById(id);
    if (tvSelected == null) {
      break missingId;
    }

    // The root must be a RelativeLayout for this cast to succeed.
    return new FragmentRelationshipSelectedBinding((RelativeLayout) rootView, bottonLayout,
        halobtnOk, ibClose, itemTitle, titleLayout, tvSelected);
  }
  // For example, if tv_selected is absent, id is R.id.tv_selected and the exception message ends
  // with its resolved name id/tv_selected.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
