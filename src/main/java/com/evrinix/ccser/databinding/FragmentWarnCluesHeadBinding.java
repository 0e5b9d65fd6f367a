/*
 * Binds the views of the fragment_warn_clues_head layout to typed, final fields under a
 * LinearLayout root. Both inflate overloads inflate the layout and then call bind. bind resolves
 * 27 required ids, checking each in turn, and stops at the first one absent, throwing with that
 * id's resource name. The private constructor is called only once all of them are found, so each
 * field of a returned binding is non-null.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public final class FragmentWarnCluesHeadBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to LinearLayout, and returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout basicHeight;

  @NonNull
  public final EditText etDetail;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llBot;

  @NonNull
  public final RelativeLayout rlComplaint;

  @NonNull
  public final RelativeLayout rlContact;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final RelativeLayout rlProvide;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final CommonListItemView rlTitle;

  @NonNull
  public final TextView shareNum;

  @NonNull
  public final LinearLayout statisticalLayout;

  @NonNull
  public final TextView tezhengIcon;

  @NonNull
  public final TextView timeIcon;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDetail1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvShang;

  @NonNull
  public final TextView tvTezheng;

  @NonNull
  public final TextView tvTime;

  /**
   * vLine and vLine3 are typed as plain View, so any view class under those ids passes bind.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine3;

  /**
   * Only bind calls this, after all 27 lookups have succeeded.
   */
  private FragmentWarnCluesHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout basicHeight, @NonNull EditText etDetail,
      @NonNull LinearLayout itemLayout, @NonNull ImageView ivPhoto, @NonNull LinearLayout llBot,
      @NonNull RelativeLayout rlComplaint, @NonNull RelativeLayout rlContact,
      @NonNull RelativeLayout rlPhoto, @NonNull RelativeLayout rlProvide,
      @NonNull RelativeLayout rlShare, @NonNull CommonListItemView rlTitle,
      @NonNull TextView shareNum, @NonNull LinearLayout statisticalLayout,
      @NonNull TextView tezhengIcon, @NonNull TextView timeIcon, @NonNull TextView tvAddress,
      @NonNull TextView tvAddress1, @NonNull TextView tvAge, @NonNull TextView tvContact,
      @NonNull TextView tvDetail1, @NonNull TextView tvName, @NonNull TextView tvPhoto,
      @NonNull TextView tvShang, @NonNull TextView tvTezheng, @NonNull TextView tvTime,
      @NonNull View vLine, @NonNull View vLine3) {
    this.rootView = rootView;
    this.basicHeight = basicHeight;
    this.etDetail = etDetail;
    this.itemLayout = itemLayout;
    this.ivPhoto = ivPhoto;
    this.llBot = llBot;
    this.rlComplaint = rlComplaint;
    this.rlContact = rlContact;
    this.rlPhoto = rlPhoto;
    this.rlProvide = rlProvide;
    this.rlShare = rlShare;
    this.rlTitle = rlTitle;
    this.shareNum = shareNum;
    this.statisticalLayout = statisticalLayout;
    this.tezhengIcon = tezhengIcon;
    this.timeIcon = timeIcon;
    this.tvAddress = tvAddress;
    this.tvAddress1 = tvAddress1;
    this.tvAge = tvAge;
    this.tvContact = tvContact;
    this.tvDetail1 = tvDetail1;
    this.tvName = tvName;
    this.tvPhoto = tvPhoto;
    this.tvShang = tvShang;
    this.tvTezheng = tvTezheng;
    this.tvTime = tvTime;
    this.vLine = vLine;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarnCluesHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false: the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarnCluesHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attachment happens separately
    // below.
    View root = inflater.inflate(R.layout.fragment_warn_clues_head, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarnCluesHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below names the first missing view.
    int id;
    // Falling out of this block means a break was taken, so the statements after it are the
    // failure path only.
    missingId: {
      // Each typed assignment throws ClassCastException if the view under the id is of an
      // unrelated class.
      id = R.id.basic_height;
      LinearLayout basicHeight = rootView.findViewById(id);
      if (basicHeight == null) {
        break missingId;
      }

      id = R.id.et_detail;
      EditText etDetail = rootView.findViewById(id);
      if (etDetail == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_bot;
      LinearLayout llBot = rootView.findViewById(id);
      if (llBot == null) {
        break missingId;
      }

      id = R.id.rl_complaint;
      RelativeLayout rlComplaint = rootView.findViewById(id);
      if (rlComplaint == null) {
        break missingId;
      }

      id = R.id.rl_contact;
      RelativeLayout rlContact = rootView.findViewById(id);
      if (rlContact == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      RelativeLayout rlPhoto = rootView.findViewById(id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.rl_provide;
      RelativeLayout rlProvide = rootView.findViewById(id);
      if (rlProvide == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonListItemView rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.share_num;
      TextView shareNum = rootView.findViewById(id);
      if (shareNum == null) {
        break missingId;
      }

      id = R.id.statistical_layout;
      LinearLayout statisticalLayout = rootView.findViewById(id);
      if (statisticalLayout == null) {
        break missingId;
      }

      id = R.id.tezheng_icon;
      TextView tezhengIcon = rootView.findViewById(id);
      if (tezhengIcon == null) {
        break missingId;
      }

      id = R.id.time_icon;
      TextView timeIcon = rootView.findViewById(id);
      if (timeIcon == null) {
        break missingId;
      }

      // Lookups start at this binding's own root, so other layouts that use the same tv_address id
      // do not interfere.
      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // A separate id from tv_address; both must be present for bind to succeed.
      id = R.id.tv_address1;
      TextView tvAddress1 = rootView.findViewById(id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_detail1;
      TextView tvDetail1 = rootView.findViewById(id);
      if (tvDetail1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_shang;
      TextView tvShang = rootView.findViewById(id);
      if (tvShang == null) {
        break missingId;
      }

      id = R.id.tv_tezheng;
      TextView tvTezheng = rootView.findViewById(id);
      if (tvTezheng == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Final check: a miss here reports v_line3 only if all 26 earlier ids were found.
      id = R.id.v_line3;
      View vLine3 = rootView.findViewById(id);
      if (vLine3 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type throws ClassCastException,
      // not the missing-view exception.
      return new FragmentWarnCluesHeadBinding((LinearLayout) rootView, basicHeight, etDetail,
          itemLayout, ivPhoto, llBot, rlComplaint, rlContact, rlPhoto, rlProvide, rlShare, rlTitle,
          shareNum, statisticalLayout, tezhengIcon, timeIcon, tvAddress, tvAddress1, tvAge,
          tvContact, tvDetail1, tvName, tvPhoto, tvShang, tvTezheng, tvTime, vLine, vLine3);
    }
    // getResourceName gives the package:type/entry string for the id of the failed lookup; for
    // example, a missing tv_age yields a name ending in id/tv_age.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is named, even when more than one is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
