/*
 * Wraps the fragment_uploadarchives layout: a LinearLayout root with two ImageViews, a HaloButton
 * and a TextView, all of which must be present. inflate builds the tree and delegates to bind.
 * bind resolves the four children by ID in a fixed order, and a missing one stops construction
 * with an exception naming that ID.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.HaloButton;

public final class FragmentUploadarchivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addPic;

  @NonNull
  public final HaloButton halobtnCommint;

  @NonNull
  public final ImageView ivArchives;

  @NonNull
  public final TextView tvCommint;

  private FragmentUploadarchivesBinding(@NonNull LinearLayout rootView, @NonNull ImageView addPic,
      @NonNull HaloButton halobtnCommint, @NonNull ImageView ivArchives,
      @NonNull TextView tvCommint) {
    this.rootView = rootView;
    this.addPic = addPic;
    this.halobtnCommint = halobtnCommint;
    this.ivArchives = ivArchives;
    this.tvCommint = tvCommint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadarchivesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are generated for the root and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadarchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root; the parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_uploadarchives, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadarchivesBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves the ID of the first missing child for
    // the message below.
    missingId: {
      id = R.id.add_pic;
      ImageView addPic = (ImageView) rootView.findViewById(id);
      if (addPic == null) {
        break missingId;
      }

      id = R.id.halobtn_commint;
      HaloButton halobtnCommint = (HaloButton) rootView.findViewById(id);
      if (halobtnCommint == null) {
        break missingId;
      }

      id = R.id.iv_archives;
      ImageView ivArchives = (ImageView) rootView.findViewById(id);
      if (ivArchives == null) {
        break missingId;
      }

      id = R.id.tv_commint;
      TextView tvCommint = (TextView) rootView.findViewById(id);
      if (tvCommint == null) {
        break missingId;
      }

      // Runs only when all four children were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmentUploadarchivesBinding((LinearLayout) rootView, addPic, halobtnCommint,
          ivArchives, tvCommint);
    }
    // Only reached by a break; turns the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
