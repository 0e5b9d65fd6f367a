/*
 * Binds the item_second_know layout to typed fields. Its RelativeLayout root contains an info
 * LinearLayout, a CircleImageView head and three text views. bind resolves the five ids in a fixed
 * order and keeps the current one in id, so the failure message names the first that was not
 * found. The inflate overloads create the view tree and hand it to bind, so both entry points
 * require the same set of views.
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
import com.evrinix.component.views.CircleImageView;

public final class ItemSecondKnowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * infoLayout is a nested container exposed as its own field, separate from the RelativeLayout
   * root that getRoot returns.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView knowIntroduce;

  @NonNull
  public final TextView knowName;

  @NonNull
  public final TextView tvBtn;

  private ItemSecondKnowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout infoLayout, @NonNull CircleImageView ivHead,
      @NonNull TextView knowIntroduce, @NonNull TextView knowName, @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.ivHead = ivHead;
    this.knowIntroduce = knowIntroduce;
    this.knowName = knowName;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view returned is the RelativeLayout root,
    // which is then added with addView if requested.
    View root = inflater.inflate(R.layout.item_second_know, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondKnowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      id = R.id.know_introduce;
      TextView knowIntroduce = rootView.findViewById(id);
      if (knowIntroduce == null) {
        break missingId;
      }

      id = R.id.know_name;
      TextView knowName = rootView.findViewById(id);
      if (knowName == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      return new ItemSecondKnowBinding((RelativeLayout) rootView, infoLayout, ivHead,
          knowIntroduce, knowName, tvBtn);
    }
    // If info_layout and iv_head are found but know_introduce is not, control breaks here with id
    // equal to R.id.know_introduce, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
