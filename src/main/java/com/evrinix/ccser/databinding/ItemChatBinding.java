/*
 * Holds typed references to the views of the item_chat layout, whose root must be a LinearLayout.
 * The inflate overloads build the layout and pass its root to bind. bind finds each child by ID in
 * a fixed order and passes them to the private constructor, throwing with the ID of the first view
 * it cannot find. The swipeFront field is the root itself, so it and getRoot return the same
 * object.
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

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView msgTime;

  /**
   * Same object as rootView: bind assigns the root here rather than looking up an ID.
   */
  @NonNull
  public final LinearLayout swipeFront;

  @NonNull
  public final TextView userMsg;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView viewTipDot;

  private ItemChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout infoLayout,
      @NonNull CircleImageView ivHead, @NonNull TextView msgTime,
      @NonNull LinearLayout swipeFront, @NonNull TextView userMsg, @NonNull TextView userName,
      @NonNull TextView viewTipDot) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.ivHead = ivHead;
    this.msgTime = msgTime;
    this.swipeFront = swipeFront;
    this.userMsg = userMsg;
    this.userName = userName;
    this.viewTipDot = viewTipDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout root that bind needs, while a non-null parent still
    // supplies its layout params. attachToParent true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.msg_time;
      TextView msgTime = rootView.findViewById(id);
      if (msgTime == null) {
        break missingId;
      }

      // This cast runs before the user_msg lookup and leaves id unchanged. Once info_layout,
      // iv_head and msg_time are found, a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout swipeFront = (LinearLayout) rootView;

      id = R.id.user_msg;
      TextView userMsg = rootView.findViewById(id);
      if (userMsg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view_tip_dot;
      TextView viewTipDot = rootView.findViewById(id);
      if (viewTipDot == null) {
        break missingId;
      }

      return new ItemChatBinding((LinearLayout) rootView, infoLayout, ivHead, msgTime, swipeFront,
          userMsg, userName, viewTipDot);
    }
    // If view_tip_dot is missing, id holds R.id.view_tip_dot and the message ends with the
    // resource name :id/view_tip_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
