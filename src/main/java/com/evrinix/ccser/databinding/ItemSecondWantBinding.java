/*
 * Holds typed references to the views of the item_second_want layout: a RelativeLayout root
 * holding a CardView, two ImageViews, two TextViews and a CircleImageView. Callers can inflate the
 * layout through either inflate overload, and both end in bind. Callers can also call bind
 * directly on a view that is already inflated. bind looks up each child by id in a fixed order and
 * calls the private constructor only when all six are found. The first absent id ends the lookup
 * and is reported by resource name in a NullPointerException.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;

public final class ItemSecondWantBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView imgLayout;

  @NonNull
  public final ImageView mediaCover;

  @NonNull
  public final TextView mediaName;

  @NonNull
  public final TextView mediaRemark;

  @NonNull
  public final ImageView mediaType;

  @NonNull
  public final CircleImageView userHeda;

  private ItemSecondWantBinding(@NonNull RelativeLayout rootView, @NonNull CardView imgLayout,
      @NonNull ImageView mediaCover, @NonNull TextView mediaName, @NonNull TextView mediaRemark,
      @NonNull ImageView mediaType, @NonNull CircleImageView userHeda) {
    this.rootView = rootView;
    this.imgLayout = imgLayout;
    this.mediaCover = mediaCover;
    this.mediaName = mediaName;
    this.mediaRemark = mediaRemark;
    this.mediaType = mediaType;
    this.userHeda = userHeda;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondWantBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root is attached nowhere and gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondWantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it. Attachment is left to
    // the step below, so the inflater returns the item root rather than the parent, and that root
    // reaches bind. With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_second_want, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondWantBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.img_layout;
      CardView imgLayout = rootView.findViewById(id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.media_cover;
      ImageView mediaCover = rootView.findViewById(id);
      if (mediaCover == null) {
        break missingId;
      }

      id = R.id.media_name;
      TextView mediaName = rootView.findViewById(id);
      if (mediaName == null) {
        break missingId;
      }

      id = R.id.media_remark;
      TextView mediaRemark = rootView.findViewById(id);
      if (mediaRemark == null) {
        break missingId;
      }

      id = R.id.media_type;
      ImageView mediaType = rootView.findViewById(id);
      if (mediaType == null) {
        break missingId;
      }

      id = R.id.user_heda;
      CircleImageView userHeda = rootView.findViewById(id);
      if (userHeda == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the bound
      // view is not a RelativeLayout.
      return new ItemSecondWantBinding((RelativeLayout) rootView, imgLayout, mediaCover, mediaName,
          mediaRemark, mediaType, userHeda);
    }
    // Turns the id left by the failed lookup into its resource name. For example, a missing
    // media_type puts the name of R.id.media_type into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
