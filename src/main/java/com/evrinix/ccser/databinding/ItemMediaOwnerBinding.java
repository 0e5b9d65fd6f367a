/*
 * Binds the item_media_owner layout, rooted in a CardView, to seven required children, including a
 * RoundImageView and a CircleImageView from the component views package. Both inflate overloads
 * converge on bind. bind looks each child up in a fixed order, stops at the first absent one and
 * reports its resource name; otherwise it hands all references to the private constructor in one
 * step. Fields are final, so a binding never changes which views it points at.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.RoundImageView;

public final class ItemMediaOwnerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final RoundImageView mediaCover;

  @NonNull
  public final TextView mediaName;

  @NonNull
  public final TextView mediaRemark;

  @NonNull
  public final ImageView mediaType;

  @NonNull
  public final TextView tvMediaPraise;

  @NonNull
  public final CircleImageView userHeda;

  /**
   * Only bind calls this, after every lookup has succeeded. The three TextView parameters could be
   * swapped in bind without a compile error, so their order must match the field names.
   */
  private ItemMediaOwnerBinding(@NonNull CardView rootView, @NonNull LinearLayout headLayout,
      @NonNull RoundImageView mediaCover, @NonNull TextView mediaName,
      @NonNull TextView mediaRemark, @NonNull ImageView mediaType, @NonNull TextView tvMediaPraise,
      @NonNull CircleImageView userHeda) {
    this.rootView = rootView;
    this.headLayout = headLayout;
    this.mediaCover = mediaCover;
    this.mediaName = mediaName;
    this.mediaRemark = mediaRemark;
    this.mediaType = mediaType;
    this.tvMediaPraise = tvMediaPraise;
    this.userHeda = userHeda;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params, and attachment is explicit, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_media_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaOwnerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.head_layout;
      LinearLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.media_cover;
      // mediaCover must be a RoundImageView in this layout. A plain ImageView with this ID would
      // throw ClassCastException at this assignment rather than the missing-view error.
      RoundImageView mediaCover = rootView.findViewById(id);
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

      id = R.id.tv_media_praise;
      TextView tvMediaPraise = rootView.findViewById(id);
      if (tvMediaPraise == null) {
        break missingId;
      }

      id = R.id.user_heda;
      CircleImageView userHeda = rootView.findViewById(id);
      if (userHeda == null) {
        break missingId;
      }

      return new ItemMediaOwnerBinding((CardView) rootView, headLayout, mediaCover, mediaName,
          mediaRemark, mediaType, tvMediaPraise, userHeda);
    }
    // getResourceName returns the package:type/entry form, so the message carries the readable ID
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
