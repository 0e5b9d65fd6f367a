/*
 * Binds the item_affection_details layout, whose RelativeLayout root holds an ImageView, a
 * RelativeLayout and a SampleControlVideo found by id. bind checks iv_photo, rl_video and video in
 * turn and throws naming the first absent one. inflate creates the tree, optionally adds it to a
 * parent, and hands it to bind.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.photoselector.video.SampleControlVideo;

public final class ItemAffectionDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final SampleControlVideo video;

  private ItemAffectionDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPhoto, @NonNull RelativeLayout rlVideo,
      @NonNull SampleControlVideo video) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.rlVideo = rlVideo;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAffectionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAffectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the returned view is the layout root itself.
    // Attaching by addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_affection_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAffectionDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // When both rl_video and video are missing, rl_video is reported because it is checked first.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.video;
      SampleControlVideo video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemAffectionDetailsBinding((RelativeLayout) rootView, ivPhoto, rlVideo, video);
    }
    // getResourceName converts the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
