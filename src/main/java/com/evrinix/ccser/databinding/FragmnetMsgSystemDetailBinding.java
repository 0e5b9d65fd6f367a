/*
 * Binds the fragmnet_msg_system_detail layout: a RelativeLayout root holding a CommonButton, a
 * CommonWebView and two TextViews. inflate builds the tree and delegates to bind, which finds the
 * four views by ID in declaration order. If one is absent, bind throws a NullPointerException
 * naming the first missing ID; otherwise it returns a binding whose final fields point at those
 * views.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.ccser.webkit.CommonWebView;
import com.evrinix.component.views.CommonButton;

public final class FragmnetMsgSystemDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonButton btnEvaluate;

  @NonNull
  public final CommonWebView systemMsgWeb;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private FragmnetMsgSystemDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonButton btnEvaluate, @NonNull CommonWebView systemMsgWeb,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEvaluate = btnEvaluate;
    this.systemMsgWeb = systemMsgWeb;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetMsgSystemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetMsgSystemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent;
    // attaching happens only in the next step.
    View root = inflater.inflate(R.layout.fragmnet_msg_system_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetMsgSystemDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_evaluate;
      CommonButton btnEvaluate = (CommonButton) rootView.findViewById(id);
      if (btnEvaluate == null) {
        break missingId;
      }

      id = R.id.system_msg_web;
      // The cast requires the layout to declare a CommonWebView, or a subclass of it, at this ID;
      // any other type throws ClassCastException.
      CommonWebView systemMsgWeb = (CommonWebView) rootView.findViewById(id);
      if (systemMsgWeb == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmnetMsgSystemDetailBinding((RelativeLayout) rootView, btnEvaluate,
          systemMsgWeb, tvTime, tvTitle);
    }
    // Example: with btn_evaluate and system_msg_web present but tv_time absent, id equals
    // R.id.tv_time at this point, and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
