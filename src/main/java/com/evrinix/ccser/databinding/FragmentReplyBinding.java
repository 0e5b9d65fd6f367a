/*
 * Holds direct references to the views of the fragment_reply layout, so callers reach them through
 * fields instead of repeated lookups. Either inflate method builds the layout and hands its root
 * to bind. bind can also be called on a view that was inflated elsewhere. It finds all sixteen
 * child views by ID and passes them to the private constructor, so a binding exists only when
 * every listed view was found. The public fields are final and come from null-checked lookups.
 * getRoot returns the same LinearLayout that bind received.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.HaloButton;

public final class FragmentReplyBinding implements ViewBinding {
  /**
   * Kept private so callers reach it only through getRoot, which returns exactly the instance
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLossmsg;

  @NonNull
  public final HaloButton halobtnSend;

  @NonNull
  public final ImageButton ibImgs;

  @NonNull
  public final ImageButton ibPhone;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout layoutUser;

  @NonNull
  public final RelativeLayout lianLayout;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final TextView tvAddimg;

  @NonNull
  public final TextView tvCommint;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHuifu;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYes;

  /**
   * Private, so bind is the only way to create a binding here. bind hands it views it has already
   * checked for null, in the same order as the fields.
   */
  private FragmentReplyBinding(@NonNull LinearLayout rootView, @NonNull EditText etLossmsg,
      @NonNull HaloButton halobtnSend, @NonNull ImageButton ibImgs, @NonNull ImageButton ibPhone,
      @NonNull ImageView ivHead, @NonNull RelativeLayout layoutUser,
      @NonNull RelativeLayout lianLayout, @NonNull RecyclerView rvRecycler,
      @NonNull TextView tvAddimg, @NonNull TextView tvCommint, @NonNull TextView tvContent,
      @NonNull TextView tvHuifu, @NonNull TextView tvNick, @NonNull TextView tvNo,
      @NonNull TextView tvTime, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.etLossmsg = etLossmsg;
    this.halobtnSend = halobtnSend;
    this.ibImgs = ibImgs;
    this.ibPhone = ibPhone;
    this.ivHead = ivHead;
    this.layoutUser = layoutUser;
    this.lianLayout = lianLayout;
    this.rvRecycler = rvRecycler;
    this.tvAddimg = tvAddimg;
    this.tvCommint = tvCommint;
    this.tvContent = tvContent;
    this.tvHuifu = tvHuifu;
    this.tvNick = tvNick;
    this.tvNo = tvNo;
    this.tvTime = tvTime;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached. The caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent without attaching it. This keeps the returned view the layout's own root,
    // which bind needs; with attachToRoot true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_reply, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found, and the later views are never looked up. For example, if et_lossmsg is
    // found but halobtn_send is not, the block exits with id equal to R.id.halobtn_send.
    missingId: {
      id = R.id.et_lossmsg;
      // findViewById's generic return is cast to the local's type. A view with the right ID but a
      // different class therefore raises ClassCastException here, not the missing-view error.
      EditText etLossmsg = rootView.findViewById(id);
      if (etLossmsg == null) {
        break missingId;
      }

      id = R.id.halobtn_send;
      HaloButton halobtnSend = rootView.findViewById(id);
      if (halobtnSend == null) {
        break missingId;
      }

      id = R.id.ib_imgs;
      ImageButton ibImgs = rootView.findViewById(id);
      if (ibImgs == null) {
        break missingId;
      }

      id = R.id.ib_phone;
      ImageButton ibPhone = rootView.findViewById(id);
      if (ibPhone == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layout_user;
      RelativeLayout layoutUser = rootView.findViewById(id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.lian_layout;
      RelativeLayout lianLayout = rootView.findViewById(id);
      if (lianLayout == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.tv_addimg;
      TextView tvAddimg = rootView.findViewById(id);
      if (tvAddimg == null) {
        break missingId;
      }

      id = R.id.tv_commint;
      TextView tvCommint = rootView.findViewById(id);
      if (tvCommint == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_huifu;
      TextView tvHuifu = rootView.findViewById(id);
      if (tvHuifu == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayout; a root of any other type
      // ends in a ClassCastException at this point.
      return new FragmentReplyBinding((LinearLayout) rootView, etLossmsg, halobtnSend, ibImgs,
          ibPhone, ivHead, layoutUser, lianLayout, rvRecycler, tvAddimg, tvCommint, tvContent,
          tvHuifu, tvNick, tvNo, tvTime, tvYes);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
