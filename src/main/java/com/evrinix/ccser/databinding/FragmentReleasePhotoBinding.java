/*
 * Binds the two views of the fragment_release_photo layout, a RecyclerView and a titlebar view,
 * under a LinearLayout root. inflate passes its inflated root to bind, which returns a binding
 * only when both ids are found and otherwise throws a NullPointerException naming the missing one.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class FragmentReleasePhotoBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final RecyclerView releaseRec;

/**
 * Typed as a plain View, so whatever view class has the titlebar id is accepted.
 */
@NonNull
public final View titlebar;

private FragmentReleasePhotoBinding(@NonNull LinearLayout rootView,
    @NonNull RecyclerView releaseRec, @NonNull View titlebar) {
  this.rootView = rootView;
  this.releaseRec = releaseRec;
  this.titlebar = titlebar;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentReleasePhotoBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentReleasePhotoBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // parent must be non-null when attachToParent is true, since addView is then called on it.
  View root = inflater.inflate(R.layout.fragment_release_photo, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentReleasePhotoBinding bind(@NonNull View rootView) {
  int id;
  // release_rec is checked first, so if both views are missing the message names release_rec.
  missingId: {
    id = R.id.release_rec;
    RecyclerView releaseRec = rootView.findViewById(id);
    if (releaseRec == null) {
      break missingId;
    }

    id = R.id.titlebar;
    View titlebar = rootView.findViewById(id);
    if (titlebar == null) {
      break missingId;
    }

    // Requires a LinearLayout root; any other type throws ClassCastException here.
    return new FragmentReleasePhotoBinding((LinearLayout) rootView, releaseRec, titlebar);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
