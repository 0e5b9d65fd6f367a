/*
 * Wraps the fragment_search_photo layout, whose root must be a LinearLayout, and exposes its
 * header list item and inner linear container as typed fields. Callers can inflate a new tree,
 * which ends in bind, or pass an existing tree straight to bind. Either way, bind returns an
 * instance only after both views are found, and otherwise throws. Code that holds an instance can
 * therefore use each field without a null check.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public final class FragmentSearchPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonListItemView itemHeader;

  @NonNull
  public final LinearLayout searchPhotoLayot;

  /**
   * Private, so bind is the only way to build an instance, and it passes views it has already
   * found.
   */
  private FragmentSearchPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull CommonListItemView itemHeader, @NonNull LinearLayout searchPhotoLayot) {
    this.rootView = rootView;
    this.itemHeader = itemHeader;
    this.searchPhotoLayot = searchPhotoLayot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding made this way has no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters; attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_search_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block and skips the return. id still holds the last ID
    // tried: if item_header is found but search_photo_layot is not, the error names
    // search_photo_layot.
    missingId: {
      id = R.id.item_header;
      CommonListItemView itemHeader = (CommonListItemView) rootView.findViewById(id);
      if (itemHeader == null) {
        break missingId;
      }

      id = R.id.search_photo_layot;
      LinearLayout searchPhotoLayot = (LinearLayout) rootView.findViewById(id);
      if (searchPhotoLayot == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSearchPhotoBinding((LinearLayout) rootView, itemHeader, searchPhotoLayot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
