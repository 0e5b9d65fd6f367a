/*
 * Binds the fragment_complaint layout to typed fields: two EditTexts, a HaloButton, a RecyclerView
 * and a TextView under a LinearLayout root. inflate builds the layout and passes its root to bind.
 * bind looks up each child by ID in a fixed order and throws for the first one not found.
 * Otherwise it builds the binding through the private constructor. The binding only holds
 * references and sets no adapter, listener or text.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.HaloButton;

public final class FragmentComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etEvidence;

  @NonNull
  public final HaloButton halobtnSubmmint;

  /**
   * The RecyclerView is stored without an adapter or layout manager; the caller must supply both.
   */
  @NonNull
  public final RecyclerView picRecycler;

  @NonNull
  public final TextView tvAddimg;

  private FragmentComplaintBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etEvidence, @NonNull HaloButton halobtnSubmmint,
      @NonNull RecyclerView picRecycler, @NonNull TextView tvAddimg) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etEvidence = etEvidence;
    this.halobtnSubmmint = halobtnSubmmint;
    this.picRecycler = picRecycler;
    this.tvAddimg = tvAddimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a parent and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root; parent only informs
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_complaint, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplaintBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    // Each lookup overwrites id first, so after a break id names the first absent view in this
    // order.
    missingId: {
      id = R.id.et_content;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_evidence;
      EditText etEvidence = (EditText) rootView.findViewById(id);
      if (etEvidence == null) {
        break missingId;
      }

      id = R.id.halobtn_submmint;
      // A view under halobtn_submmint that is not a HaloButton fails here with ClassCastException
      // rather than the missing-view exception.
      HaloButton halobtnSubmmint = (HaloButton) rootView.findViewById(id);
      if (halobtnSubmmint == null) {
        break missingId;
      }

      id = R.id.pic_recycler;
      RecyclerView picRecycler = (RecyclerView) rootView.findViewById(id);
      if (picRecycler == null) {
        break missingId;
      }

      id = R.id.tv_addimg;
      TextView tvAddimg = (TextView) rootView.findViewById(id);
      if (tvAddimg == null) {
        break missingId;
      }

      // The top of the layout must be a LinearLayout for this cast, the same type getRoot returns.
      return new FragmentComplaintBinding((LinearLayout) rootView, etContent, etEvidence,
          halobtnSubmmint, picRecycler, tvAddimg);
    }
    // For example, if et_content is found but et_evidence is not, id equals R.id.et_evidence, and
    // the message ends in :id/et_evidence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
