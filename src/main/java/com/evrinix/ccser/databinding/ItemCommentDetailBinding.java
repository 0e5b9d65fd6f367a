/*
 * Inflates or wraps the item_comment_detail layout and holds its LinearLayout root and the single
 * TextView found under comment_content. Both inflate overloads end in bind, which builds the
 * binding when that view exists and otherwise throws a NullPointerException naming
 * comment_content.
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

public final class ItemCommentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view must be a TextView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView commentContent;

  private ItemCommentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentContent) {
    this.rootView = rootView;
    this.commentContent = commentContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching lets it generate LayoutParams for the root.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // With a single lookup, the break can only ever report comment_content.
    missingId: {
      id = R.id.comment_content;
      TextView commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      // Requires the view passed to bind to be a LinearLayout, or this cast throws
      // ClassCastException even though comment_content was found.
      return new ItemCommentDetailBinding((LinearLayout) rootView, commentContent);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
