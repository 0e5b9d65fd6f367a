/*
 * Wraps the view tree inflated from R.layout.fragment_aut_archives and holds its required child
 * views in final fields, each found once by resource ID so callers need no further findViewById
 * calls. Both inflate overloads inflate the layout and pass its root to bind, and bind can also be
 * called on a view inflated elsewhere. bind looks up the children in a fixed order and calls the
 * private constructor only after every lookup succeeds. A missing child stops binding with a
 * NullPointerException that names the ID, so no field of a constructed binding is null.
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
import com.evrinix.component.views.HaloButton;

public final class FragmentAutArchivesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is typed LinearLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.halobtn_ok. The generic findViewById result is cast to HaloButton on assignment
   * in bind, so an element of another class under that ID throws ClassCastException there.
   */
  @NonNull
  public final HaloButton halobtnOk;

  @NonNull
  public final ImageView ivQian;

  @NonNull
  public final LinearLayout llDan;

  @NonNull
  public final RelativeLayout rlEntrust;

  /**
   * The TextView fields from tvCommint through tvShuTitle each come from the ID with the same
   * words in snake case (tv_commint, tv_dan_shou_name and so on), looked up in bind in the order
   * they are declared.
   */
  @NonNull
  public final TextView tvCommint;

  @NonNull
  public final TextView tvDanShouName;

  @NonNull
  public final TextView tvDanShouPing;

  @NonNull
  public final TextView tvDanTime;

  @NonNull
  public final TextView tvDanWei;

  @NonNull
  public final TextView tvDanWeiName;

  @NonNull
  public final TextView tvDanweiIdcard;

  @NonNull
  public final TextView tvDanweiName;

  @NonNull
  public final TextView tvQian;

  @NonNull
  public final TextView tvShuContent;

  @NonNull
  public final TextView tvShuRen;

  @NonNull
  public final TextView tvShuTime;

  @NonNull
  public final TextView tvShuTitle;

  /**
   * The fields from vDan1 through vRight are typed plain View, so any element class in the layout
   * satisfies them, and callers need a cast to reach anything beyond View methods.
   */
  @NonNull
  public final View vDan1;

  @NonNull
  public final View vDan11;

  @NonNull
  public final View vDan2;

  @NonNull
  public final View vDan3;

  @NonNull
  public final View vDan33;

  @NonNull
  public final View vDan44;

  @NonNull
  public final View vDanA;

  @NonNull
  public final View vDanB;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vRight;

  /**
   * Private, so bind is the only way to build an instance; the arguments are stored unchecked
   * because bind has already rejected every null lookup.
   */
  private FragmentAutArchivesBinding(@NonNull LinearLayout rootView,
      @NonNull HaloButton halobtnOk, @NonNull ImageView ivQian, @NonNull LinearLayout llDan,
      @NonNull RelativeLayout rlEntrust, @NonNull TextView tvCommint,
      @NonNull TextView tvDanShouName, @NonNull TextView tvDanShouPing, @NonNull TextView tvDanTime,
      @NonNull TextView tvDanWei, @NonNull TextView tvDanWeiName, @NonNull TextView tvDanweiIdcard,
      @NonNull TextView tvDanweiName, @NonNull TextView tvQian, @NonNull TextView tvShuContent,
      @NonNull TextView tvShuRen, @NonNull TextView tvShuTime, @NonNull TextView tvShuTitle,
      @NonNull View vDan1, @NonNull View vDan11, @NonNull View vDan2, @NonNull View vDan3,
      @NonNull View vDan33, @NonNull View vDan44, @NonNull View vDanA, @NonNull View vDanB,
      @NonNull View vLeft, @NonNull View vLine, @NonNull View vRight) {
    this.rootView = rootView;
    this.halobtnOk = halobtnOk;
    this.ivQian = ivQian;
    this.llDan = llDan;
    this.rlEntrust = rlEntrust;
    this.tvCommint = tvCommint;
    this.tvDanShouName = tvDanShouName;
    this.tvDanShouPing = tvDanShouPing;
    this.tvDanTime = tvDanTime;
    this.tvDanWei = tvDanWei;
    this.tvDanWeiName = tvDanWeiName;
    this.tvDanweiIdcard = tvDanweiIdcard;
    this.tvDanweiName = tvDanweiName;
    this.tvQian = tvQian;
    this.tvShuContent = tvShuContent;
    this.tvShuRen = tvShuRen;
    this.tvShuTime = tvShuTime;
    this.tvShuTitle = tvShuTitle;
    this.vDan1 = vDan1;
    this.vDan11 = vDan11;
    this.vDan2 = vDan2;
    this.vDan3 = vDan3;
    this.vDan33 = vDan33;
    this.vDan44 = vDan44;
    this.vDanA = vDanA;
    this.vDanB = vDanB;
    this.vLeft = vLeft;
    this.vLine = vLine;
    this.vRight = vRight;
  }

  /**
   * The return type is narrowed from ViewBinding's View to LinearLayout, so callers can use
   * layout-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. With no parent, LayoutInflater cannot resolve the root
   * element's layout_ attributes into LayoutParams; the caller supplies those when adding the
   * root.
   */
  @NonNull
  public static FragmentAutArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given it is used only to build the root's LayoutParams. Attachment is done by
   * hand afterwards because LayoutInflater.inflate with attach set to true returns the parent, and
   * bind needs the layout's own root.
   */
  @NonNull
  public static FragmentAutArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_aut_archives, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutArchivesBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the code below the labeled block
    // knows which view was missing.
    int id;
    // Each lookup leaves this block through break on null, and the return at its end is reached
    // only when all lookups succeed. For example, if tv_qian is absent, id still equals
    // R.id.tv_qian at the break, and the message reads "Missing required view with ID: " followed
    // by a name of the form package:id/tv_qian.
    missingId: {
      id = R.id.halobtn_ok;
      HaloButton halobtnOk = rootView.findViewById(id);
      if (halobtnOk == null) {
        break missingId;
      }

      id = R.id.iv_qian;
      ImageView ivQian = rootView.findViewById(id);
      if (ivQian == null) {
        break missingId;
      }

      id = R.id.ll_dan;
      LinearLayout llDan = rootView.findViewById(id);
      if (llDan == null) {
        break missingId;
      }

      id = R.id.rl_entrust;
      RelativeLayout rlEntrust = rootView.findViewById(id);
      if (rlEntrust == null) {
        break missingId;
      }

      id = R.id.tv_commint;
      TextView tvCommint = rootView.findViewById(id);
      if (tvCommint == null) {
        break missingId;
      }

      id = R.id.tv_dan_shou_name;
      TextView tvDanShouName = rootView.findViewById(id);
      if (tvDanShouName == null) {
        break missingId;
      }

      id = R.id.tv_dan_shou_ping;
      TextView tvDanShouPing = rootView.findViewById(id);
      if (tvDanShouPing == null) {
        break missingId;
      }

      id = R.id.tv_dan_time;
      TextView tvDanTime = rootView.findViewById(id);
      if (tvDanTime == null) {
        break missingId;
      }

      id = R.id.tv_dan_wei;
      TextView tvDanWei = rootView.findViewById(id);
      if (tvDanWei == null) {
        break missingId;
      }

      id = R.id.tv_dan_wei_name;
      TextView tvDanWeiName = rootView.findViewById(id);
      if (tvDanWeiName == null) {
        break missingId;
      }

      id = R.id.tv_danwei_idcard;
      TextView tvDanweiIdcard = rootView.findViewById(id);
      if (tvDanweiIdcard == null) {
        break missingId;
      }

      id = R.id.tv_danwei_name;
      TextView tvDanweiName = rootView.findViewById(id);
      if (tvDanweiName == null) {
        break missingId;
      }

      id = R.id.tv_qian;
      TextView tvQian = rootView.findViewById(id);
      if (tvQian == null) {
        break missingId;
      }

      id = R.id.tv_shu_content;
      TextView tvShuContent = rootView.findViewById(id);
      if (tvShuContent == null) {
        break missingId;
      }

      id = R.id.tv_shu_ren;
      TextView tvShuRen = rootView.findViewById(id);
      if (tvShuRen == null) {
        break missingId;
      }

      id = R.id.tv_shu_time;
      TextView tvShuTime = rootView.findViewById(id);
      if (tvShuTime == null) {
        break missingId;
      }

      id = R.id.tv_shu_title;
      TextView tvShuTitle = rootView.findViewById(id);
      if (tvShuTitle == null) {
        break missingId;
      }

      id = R.id.v_dan_1;
      View vDan1 = rootView.findViewById(id);
      if (vDan1 == null) {
        break missingId;
      }

      id = R.id.v_dan_11;
      View vDan11 = rootView.findViewById(id);
      if (vDan11 == null) {
        break missingId;
      }

      id = R.id.v_dan_2;
      View vDan2 = rootView.findViewById(id);
      if (vDan2 == null) {
        break missingId;
      }

      id = R.id.v_dan_3;
      View vDan3 = rootView.findViewById(id);
      if (vDan3 == null) {
        break missingId;
      }

      id = R.id.v_dan_33;
      View vDan33 = rootView.findViewById(id);
      if (vDan33 == null) {
        break missingId;
      }

      id = R.id.v_dan_44;
      View vDan44 = rootView.findViewById(id);
      if (vDan44 == null) {
        break missingId;
      }

      id = R.id.v_dan_a;
      View vDanA = rootView.findViewById(id);
      if (vDanA == null) {
        break missingId;
      }

      id = R.id.v_dan_b;
      View vDanB = rootView.findViewById(id);
      if (vDanB == null) {
        break missingId;
      }

      id = R.id.v_left;
      View vLeft = rootView.findViewById(id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_right;
      View vRight = rootView.findViewById(id);
      if (vRight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top element is another class throws
      // ClassCastException here, after all the children have been found.
      return new FragmentAutArchivesBinding((LinearLayout) rootView, halobtnOk, ivQian, llDan,
          rlEntrust, tvCommint, tvDanShouName, tvDanShouPing, tvDanTime, tvDanWei, tvDanWeiName,
          tvDanweiIdcard, tvDanweiName, tvQian, tvShuContent, tvShuRen, tvShuTime, tvShuTitle,
          vDan1, vDan11, vDan2, vDan3, vDan33, vDan44, vDanA, vDanB, vLeft, vLine, vRight);
    }
    // getResourceName returns the full package:type/entry name for the ID, which gives the error
    // message more detail than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, not a checked exception, so callers
    // see it as a runtime failure during inflation or binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
