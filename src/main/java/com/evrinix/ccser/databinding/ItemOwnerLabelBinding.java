/*
 * Binds the item_owner_label layout, whose root is a CardView holding an image, a RelativeLayout
 * and a label text. The inflate overloads produce the view tree and pass it to bind. bind resolves
 * the three children in order and builds the binding, or throws naming the first missing id.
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

public final class ItemOwnerLabelBinding implements ViewBinding {
  /**
   * The root here is a CardView, so getRoot returns that type and bind casts the passed view to
   * it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView channelShops;

  @NonNull
  public final RelativeLayout labelLayout;

  @NonNull
  public final TextView labelName;

  private ItemOwnerLabelBinding(@NonNull CardView rootView, @NonNull ImageView channelShops,
      @NonNull RelativeLayout labelLayout, @NonNull TextView labelName) {
    this.rootView = rootView;
    this.channelShops = channelShops;
    this.labelLayout = labelLayout;
    this.labelName = labelName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOwnerLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOwnerLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params for the card; the card itself is
    // returned, not the parent.
    View root = inflater.inflate(R.layout.item_owner_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOwnerLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channel_shops;
      ImageView channelShops = rootView.findViewById(id);
      if (channelShops == null) {
        break missingId;
      }

      id = R.id.label_layout;
      RelativeLayout labelLayout = rootView.findViewById(id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.label_name;
      TextView labelName = rootView.findViewById(id);
      if (labelName == null) {
        break missingId;
      }

      // A root view of a type other than CardView fails this cast with ClassCastException even
      // though every child was found.
      return new ItemOwnerLabelBinding((CardView) rootView, channelShops, labelLayout, labelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
