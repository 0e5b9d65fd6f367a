/*
 * Gives typed access to six views inside a chatroom_head_view tree rooted at a LinearLayout.
 * inflate creates the tree and passes it to bind, and bind can also be called directly on an
 * existing tree. Each lookup must succeed before the private constructor stores the views. The
 * fields are therefore fixed and non-null for the life of the binding.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;

public final class ChatroomHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addFollow;

  @NonNull
  public final TextView followTip;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final CircleImageView ivHeHead;

  @NonNull
  public final CircleImageView ivMeHead;

  @NonNull
  public final LinearLayout letterRule;

  /**
   * Each field is assigned once here from bind's results and, being final, is never reassigned.
   */
  private ChatroomHeadViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView addFollow,
      @NonNull TextView followTip, @NonNull RelativeLayout headLayout,
      @NonNull CircleImageView ivHeHead, @NonNull CircleImageView ivMeHead,
      @NonNull LinearLayout letterRule) {
    this.rootView = rootView;
    this.addFollow = addFollow;
    this.followTip = followTip;
    this.headLayout = headLayout;
    this.ivHeHead = ivHeHead;
    this.ivMeHead = ivMeHead;
    this.letterRule = letterRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatroomHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatroomHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the returned View is the layout root; attaching
    // in the same call would return parent instead, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.chatroom_head_view, parent, false);
    // parent may be null only in the detached case; a true flag with a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatroomHeadViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break skips the return, so control reaches the message code only when some lookup
    // failed and id still holds that lookup's ID.
    missingId: {
      id = R.id.add_follow;
      ImageView addFollow = rootView.findViewById(id);
      if (addFollow == null) {
        break missingId;
      }

      id = R.id.follow_tip;
      TextView followTip = rootView.findViewById(id);
      if (followTip == null) {
        break missingId;
      }

      id = R.id.head_layout;
      RelativeLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.iv_he_head;
      CircleImageView ivHeHead = rootView.findViewById(id);
      if (ivHeHead == null) {
        break missingId;
      }

      id = R.id.iv_me_head;
      CircleImageView ivMeHead = rootView.findViewById(id);
      if (ivMeHead == null) {
        break missingId;
      }

      id = R.id.letter_rule;
      LinearLayout letterRule = rootView.findViewById(id);
      if (letterRule == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; bind on a tree with another root
      // type passes all lookups and fails here.
      return new ChatroomHeadViewBinding((LinearLayout) rootView, addFollow, followTip, headLayout,
          ivHeHead, ivMeHead, letterRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
