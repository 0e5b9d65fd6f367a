/*
 * Binds the fragment_comment_detail layout, with a RelativeLayout root, to typed fields. inflate
 * builds the layout and passes its root to bind. bind looks up four child views in order and
 * throws for the first one not found. Otherwise it stores all four with the root through the
 * private constructor. The fields only reference views inside the hierarchy returned by getRoot.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class FragmentCommentDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentContent;

  /**
   * Typed RelativeLayout, and rlXian below is typed LinearLayout; bind casts to exactly these
   * types, so the layout elements must be those classes or subclasses.
   */
  @NonNull
  public final RelativeLayout llBot;

  @NonNull
  public final LinearLayout rlXian;

  @NonNull
  public final TextView tvReply;

  private FragmentCommentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentContent, @NonNull RelativeLayout llBot, @NonNull LinearLayout rlXian,
      @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.llBot = llBot;
    this.rlXian = rlXian;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no layout params come from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so root is the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_comment_detail, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing ID.
    missingId: {
      id = R.id.comment_content;
      TextView commentContent = (TextView) rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.ll_bot;
      RelativeLayout llBot = (RelativeLayout) rootView.findViewById(id);
      if (llBot == null) {
        break missingId;
      }

      id = R.id.rl_xian;
      LinearLayout rlXian = (LinearLayout) rootView.findViewById(id);
      if (rlXian == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = (TextView) rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching getRoot's return type.
      return new FragmentCommentDetailBinding((RelativeLayout) rootView, commentContent, llBot,
          rlXian, tvReply);
    }
    // If tv_reply, the last lookup, is absent, the other three have been found first, and the
    // message ends in :id/tv_reply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
