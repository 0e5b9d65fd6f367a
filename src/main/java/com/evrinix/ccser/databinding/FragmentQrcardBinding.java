/*
 * Binds the fragment_qrcard layout, a RelativeLayout root with two ImageViews, a LinearLayout and
 * three TextViews. inflate creates the tree and delegates to bind. bind looks up the six required
 * ids in order and returns a binding only when each is present. A missing id stops the lookups and
 * raises a NullPointerException carrying that id's resource name.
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

public final class FragmentQrcardBinding implements ViewBinding {
  /**
   * Private and returned through getRoot. Unlike the child fields, it is not looked up by id but
   * is the view bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout qrLayout;

  @NonNull
  public final ImageView qrcodeImg;

  @NonNull
  public final TextView tvNicname;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvScan;

  private FragmentQrcardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout qrLayout, @NonNull ImageView qrcodeImg, @NonNull TextView tvNicname,
      @NonNull TextView tvSave, @NonNull TextView tvScan) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.qrLayout = qrLayout;
    this.qrcodeImg = qrcodeImg;
    this.tvNicname = tvNicname;
    this.tvSave = tvSave;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, narrowing ViewBinding's View type.
    return rootView;
  }

  @NonNull
  public static FragmentQrcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here never attaches. The explicit addView that follows does the attaching and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_qrcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrcardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findViewById searches the whole subtree under the root, so nesting depth does not matter,
      // only that the id exists somewhere beneath it.
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.qr_layout;
      LinearLayout qrLayout = rootView.findViewById(id);
      if (qrLayout == null) {
        break missingId;
      }

      id = R.id.qrcode_img;
      ImageView qrcodeImg = rootView.findViewById(id);
      if (qrcodeImg == null) {
        break missingId;
      }

      id = R.id.tv_nicname;
      TextView tvNicname = rootView.findViewById(id);
      if (tvNicname == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check. A root of a different type fails here with
      // ClassCastException after all six views were found.
      return new FragmentQrcardBinding((RelativeLayout) rootView, ivHead, qrLayout, qrcodeImg,
          tvNicname, tvSave, tvScan);
    }
    // id holds the first id whose lookup returned null. If only tv_save is absent, the first four
    // lookups succeed and the message names the tv_save entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
