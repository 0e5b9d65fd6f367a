/*
 * Binds the fragment_me_header layout: inflate builds the view tree from the layout resource, bind
 * finds nineteen required views by id in a fixed order, and the private constructor keeps them
 * with the RelativeLayout root in public final fields. Both inflate overloads end in bind, so
 * every path to an instance runs the same checks. If a lookup fails, no binding is made and a
 * NullPointerException names the first id that was not found.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.HaloButton;
import com.evrinix.component.views.MarqueeTextView;

public final class FragmentMeHeaderBinding implements ViewBinding {
  /**
   * Root view handed to bind; exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HaloButton haloHead;

  @NonNull
  public final ImageButton ibMsg;

  @NonNull
  public final ImageButton ibSet;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final MarqueeTextView tvQian;

  @NonNull
  public final TextView tvReadMsg;

  /**
   * Private, so bind is the only caller and each argument has already been checked for null; the
   * fields are final and keep these exact views.
   */
  private FragmentMeHeaderBinding(@NonNull RelativeLayout rootView, @NonNull HaloButton haloHead,
      @NonNull ImageButton ibMsg, @NonNull ImageButton ibSet, @NonNull ImageView ivBg,
      @NonNull ImageView ivHead, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvLevel, @NonNull TextView tvMsg, @NonNull TextView tvNick,
      @NonNull MarqueeTextView tvQian, @NonNull TextView tvReadMsg) {
    this.rootView = rootView;
    this.haloHead = haloHead;
    this.ibMsg = ibMsg;
    this.ibSet = ibSet;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.titleLayout = titleLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvLevel = tvLevel;
    this.tvMsg = tvMsg;
    this.tvNick = tvNick;
    this.tvQian = tvQian;
    this.tvReadMsg = tvReadMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentMeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted. With true, inflate would return the
    // parent instead of the header root, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_me_header, parent, false);
    // When true, parent must not be null. The add happens here, using the layout params the
    // inflater derived from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called on the header root in both branches, so the checks are the same whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentMeHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the one that failed.
    int id;
    // Each failed check breaks out of this block to the error path, so later lookups are skipped.
    // If every view exists except tv_read_msg, all eighteen earlier lookups succeed and the last
    // break leaves id equal to R.id.tv_read_msg.
    missingId: {
      id = R.id.halo_head;
      // The result is cast to HaloButton on assignment, so a view with this id but another class
      // throws ClassCastException instead of reaching the missing-id path.
      HaloButton haloHead = rootView.findViewById(id);
      if (haloHead == null) {
        break missingId;
      }

      id = R.id.ib_msg;
      ImageButton ibMsg = rootView.findViewById(id);
      if (ibMsg == null) {
        break missingId;
      }

      id = R.id.ib_set;
      ImageButton ibSet = rootView.findViewById(id);
      if (ibSet == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // Resource ids use underscores, as in ll_1, while fields drop them, as in ll1; renaming an
      // id in the layout needs a matching change here.
      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      // Looked up by id like the others even though it is itself a RelativeLayout; findViewById
      // returns the first match in the tree, so it is distinct from the root only if the ids
      // differ.
      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_qian;
      // Assigning to MarqueeTextView means the layout must use that class or a subclass for
      // tv_qian.
      MarqueeTextView tvQian = rootView.findViewById(id);
      if (tvQian == null) {
        break missingId;
      }

      id = R.id.tv_read_msg;
      TextView tvReadMsg = rootView.findViewById(id);
      if (tvReadMsg == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; a different root type throws
      // ClassCastException here, after every lookup has passed.
      return new FragmentMeHeaderBinding((RelativeLayout) rootView, haloHead, ibMsg, ibSet, ivBg,
          ivHead, ll1, ll2, ll3, ll4, titleLayout, tv1, tv2, tv3, tv4, tvLevel, tvMsg, tvNick,
          tvQian, tvReadMsg);
    }
    // Only reached through a break; getResourceName gives the package:id/name form of the failed
    // id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The id's name is joined to the fixed prefix, so the message ends with, for example,
    // id/tv_read_msg.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
