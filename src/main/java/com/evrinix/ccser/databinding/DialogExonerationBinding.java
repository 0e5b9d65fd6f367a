/*
 * Binds the dialog_exoneration layout, a LinearLayout root with two TextViews and a CheckBox, to
 * typed fields. Both inflate overloads end in bind, which checks tv_cancel, tv_check and tv_know
 * in that order and throws naming the first one missing.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class DialogExonerationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  /**
   * Typed as CheckBox, so the view under tv_check must be a CheckBox or bind throws
   * ClassCastException at its lookup.
   */
  @NonNull
  public final CheckBox tvCheck;

  @NonNull
  public final TextView tvKnow;

  private DialogExonerationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull CheckBox tvCheck, @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCheck = tvCheck;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExonerationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExonerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exoneration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExonerationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_check;
      CheckBox tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here,
      // after all the lookups have succeeded.
      return new DialogExonerationBinding((LinearLayout) rootView, tvCancel, tvCheck, tvKnow);
    }
    // A missing view surfaces as a NullPointerException carrying the full resource name, for
    // example the tv_know name when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
