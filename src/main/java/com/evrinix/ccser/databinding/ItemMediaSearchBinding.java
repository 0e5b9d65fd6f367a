/*
 * Binds the item_media_search layout: a CardView root and seven required children, among them the
 * RelativeLayout img_layout and a CircleImageView user_heda. Inflation always finishes in bind,
 * which checks the children one by one and throws on the first ID it cannot find. Otherwise it
 * builds an immutable binding whose fields all point into the given hierarchy.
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

public final class ItemMediaSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout imgLayout;

  /**
   * Typed as ImageView here, so any ImageView subclass satisfies the media_cover lookup.
   */
  @NonNull
  public final ImageView mediaCover;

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

  private ItemMediaSearchBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout imgLayout, @NonNull ImageView mediaCover,
      @NonNull TextView mediaName, @NonNull TextView mediaRemark, @NonNull ImageView mediaType,
      @NonNull TextView tvMediaPraise, @NonNull CircleImageView userHeda) {
    this.rootView = rootView;
    this.imgLayout = imgLayout;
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
  public static ItemMediaSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding is done explicitly below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_media_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID being looked up, so after a break it names the failed one. With
    // img_layout and user_heda both missing, img_layout is reported.
    missingId: {
      id = R.id.img_layout;
      RelativeLayout imgLayout = rootView.findViewById(id);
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

      // The CardView cast runs only after all seven lookups pass, so a wrong root type shows as
      // ClassCastException rather than a missing-view error.
      return new ItemMediaSearchBinding((CardView) rootView, imgLayout, mediaCover, mediaName,
          mediaRemark, mediaType, tvMediaPraise, userHeda);
    }
    // The message joins the fixed prefix with the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
