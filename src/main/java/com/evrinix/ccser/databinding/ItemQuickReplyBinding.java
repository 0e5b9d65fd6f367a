/*
 * Binds the item_quick_reply layout, whose root is a LinearLayout, to typed fields for an icon
 * view and a text view. Both inflate overloads lead into bind, which looks up each required child
 * by id. It then either builds the binding or throws with the name of the first id it could not
 * find. Callers reach the views through the public fields and getRoot.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;

public final class ItemQuickReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView userMsgIcon;

  @NonNull
  public final TextView userMsgText;

  private ItemQuickReplyBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView userMsgIcon, @NonNull TextView userMsgText) {
    this.rootView = rootView;
    this.userMsgIcon = userMsgIcon;
    this.userMsgText = userMsgText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned view is the layout's
    // own root rather than the parent. Parent is still passed so the root gets layout params from
    // it. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_quick_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.user_msg_icon;
      CircleImageView userMsgIcon = rootView.findViewById(id);
      if (userMsgIcon == null) {
        break missingId;
      }

      id = R.id.user_msg_text;
      TextView userMsgText = rootView.findViewById(id);
      if (userMsgText == null) {
        break missingId;
      }

      return new ItemQuickReplyBinding((LinearLayout) rootView, userMsgIcon, userMsgText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
