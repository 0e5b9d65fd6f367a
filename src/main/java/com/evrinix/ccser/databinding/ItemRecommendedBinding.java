/*
 * Binds the item_recommended layout, whose root is a CardView, to six typed views: a fan count
 * text, a HaloButton, a CircleImageView and three more text views. bind checks the children in a
 * fixed order, and the id variable tracks the one being checked, so the error names whichever
 * lookup failed first. If several views are missing, only the first is reported. inflate always
 * ends in bind, so a layout lacking any of these ids fails when it is inflated rather than when a
 * view is used later.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.HaloButton;

public final class ItemRecommendedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView fansNum;

  @NonNull
  public final HaloButton halobtnFocus;

  @NonNull
  public final CircleImageView recHeadPic;

  @NonNull
  public final TextView recName;

  @NonNull
  public final TextView recSign;

  @NonNull
  public final TextView tvContent;

  private ItemRecommendedBinding(@NonNull CardView rootView, @NonNull TextView fansNum,
      @NonNull HaloButton halobtnFocus, @NonNull CircleImageView recHeadPic,
      @NonNull TextView recName, @NonNull TextView recSign, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.fansNum = fansNum;
    this.halobtnFocus = halobtnFocus;
    this.recHeadPic = recHeadPic;
    this.recName = recName;
    this.recSign = recSign;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, it returns the CardView itself. Attaching is
    // done afterwards by addView, so bind still receives the item root and not the parent.
    View root = inflater.inflate(R.layout.item_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before calling findViewById, so after a break the variable holds
    // exactly the id whose lookup returned null. For example, if fans_num and halobtn_focus are
    // found but rec_head_pic is not, the message names rec_head_pic.
    missingId: {
      id = R.id.fans_num;
      TextView fansNum = rootView.findViewById(id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.halobtn_focus;
      HaloButton halobtnFocus = rootView.findViewById(id);
      if (halobtnFocus == null) {
        break missingId;
      }

      id = R.id.rec_head_pic;
      CircleImageView recHeadPic = rootView.findViewById(id);
      if (recHeadPic == null) {
        break missingId;
      }

      id = R.id.rec_name;
      TextView recName = rootView.findViewById(id);
      if (recName == null) {
        break missingId;
      }

      id = R.id.rec_sign;
      TextView recSign = rootView.findViewById(id);
      if (recSign == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemRecommendedBinding((CardView) rootView, fansNum, halobtnFocus, recHeadPic,
          recName, recSign, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
