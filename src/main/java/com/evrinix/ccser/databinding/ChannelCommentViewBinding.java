/*
 * Binds the channel_comment_view layout, whose root must be a LinearLayout, to five typed fields:
 * an EmojiconEditText, a TextView, a CommonEmptyView, an ImageView and a RelativeLayout. Either
 * inflate overload funnels into bind, which resolves each field and only then constructs the
 * binding. Holders of an instance can therefore use the fields without null checks.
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
import com.evrinix.component.views.CommonEmptyView;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public final class ChannelCommentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiconEditText commentContent;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final ImageView sheetClose;

  @NonNull
  public final RelativeLayout titleLayout;

  private ChannelCommentViewBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiconEditText commentContent, @NonNull TextView commentCount,
      @NonNull CommonEmptyView emptyView, @NonNull ImageView sheetClose,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.commentCount = commentCount;
    this.emptyView = emptyView;
    this.sheetClose = sheetClose;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload passes a null parent and false, so the tree is not attached
    // anywhere and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_comment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelCommentViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, so when comment_content is missing the method throws naming
      // comment_content without examining the other four IDs.
      id = R.id.comment_content;
      EmojiconEditText commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.empty_view;
      CommonEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.sheet_close;
      ImageView sheetClose = rootView.findViewById(id);
      if (sheetClose == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // This is the only place an instance is created; the cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new ChannelCommentViewBinding((LinearLayout) rootView, commentContent, commentCount,
          emptyView, sheetClose, titleLayout);
    }
    // Converts the failing numeric ID into its package:type/name string, so the exception message
    // shows a resource name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
