/*
 * Exposes the six TextViews of the include_dang_dna layout, tvDnaDetail and tvStep1 to tvStep5,
 * beneath a LinearLayout root. bind looks them up by ID from tv_dna_detail through tv_step5 in
 * that order and stops at the first miss. It then turns that ID into a NullPointerException
 * message. The inflate overloads only produce the view tree and hand it to bind.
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

public final class IncludeDangDnaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDnaDetail;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep4;

  @NonNull
  public final TextView tvStep5;

  private IncludeDangDnaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDnaDetail,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvStep3,
      @NonNull TextView tvStep4, @NonNull TextView tvStep5) {
    this.rootView = rootView;
    this.tvDnaDetail = tvDnaDetail;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
    this.tvStep5 = tvStep5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDangDnaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDangDnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_dang_dna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDangDnaBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup; the code after the labeled block depends on it to
    // name the missing view.
    int id;
    missingId: {
      id = R.id.tv_dna_detail;
      TextView tvDnaDetail = (TextView) rootView.findViewById(id);
      if (tvDnaDetail == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = (TextView) rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = (TextView) rootView.findViewById(id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      TextView tvStep3 = (TextView) rootView.findViewById(id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step4;
      TextView tvStep4 = (TextView) rootView.findViewById(id);
      if (tvStep4 == null) {
        break missingId;
      }

      // If every earlier view was found but tv_step5 is not, id is R.id.tv_step5 when the break
      // leaves the block.
      id = R.id.tv_step5;
      TextView tvStep5 = (TextView) rootView.findViewById(id);
      if (tvStep5 == null) {
        break missingId;
      }

      // Each cast above throws ClassCastException, before its null check, if the view at that ID
      // is not a TextView. The root cast here does the same for a root that is not a LinearLayout.
      return new IncludeDangDnaBinding((LinearLayout) rootView, tvDnaDetail, tvStep1, tvStep2,
          tvStep3, tvStep4, tvStep5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
