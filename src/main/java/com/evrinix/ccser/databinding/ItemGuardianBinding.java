/*
 * Binds the item_guardian layout: a LinearLayout root with a photo area, name, age, bounty, time,
 * address and tezheng texts, and a divider view. inflate builds the tree and bind resolves nine
 * children by id, while llBot takes the root itself. Any child that cannot be found stops binding
 * with a NullPointerException naming it.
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

public final class ItemGuardianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * llBot refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout llBot;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBounty;

  @NonNull
  public final TextView tvLossaddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvTezheng;

  @NonNull
  public final TextView tvTime;

  /**
   * vLine is typed as plain View, so the layout may use any widget for it.
   */
  @NonNull
  public final View vLine;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * llBot.
   */
  private ItemGuardianBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout llBot, @NonNull RelativeLayout rlPhoto, @NonNull TextView tvAge,
      @NonNull TextView tvBounty, @NonNull TextView tvLossaddress, @NonNull TextView tvName,
      @NonNull TextView tvPhoto, @NonNull TextView tvTezheng, @NonNull TextView tvTime,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.llBot = llBot;
    this.rlPhoto = rlPhoto;
    this.tvAge = tvAge;
    this.tvBounty = tvBounty;
    this.tvLossaddress = tvLossaddress;
    this.tvName = tvName;
    this.tvPhoto = tvPhoto;
    this.tvTezheng = tvTezheng;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root rather than the parent. When
    // attachToParent is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_guardian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuardianBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id ahead of each findViewById means a break leaves id naming the missing view.
    // Because iv_photo is looked up first, it is the one reported when it and later ids are all
    // missing.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // llBot is the root cast to LinearLayout with no lookup, so no id is checked for it.
      // Changing llBot, for example its visibility, changes the whole item.
      LinearLayout llBot = (LinearLayout) rootView;

      id = R.id.rl_photo;
      RelativeLayout rlPhoto = rootView.findViewById(id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_bounty;
      TextView tvBounty = rootView.findViewById(id);
      if (tvBounty == null) {
        break missingId;
      }

      id = R.id.tv_lossaddress;
      TextView tvLossaddress = rootView.findViewById(id);
      if (tvLossaddress == null) {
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

      // The root is cast again for rootView; a root that is not a LinearLayout throws
      // ClassCastException before this point, at the llBot cast.
      return new ItemGuardianBinding((LinearLayout) rootView, ivPhoto, llBot, rlPhoto, tvAge,
          tvBounty, tvLossaddress, tvName, tvPhoto, tvTezheng, tvTime, vLine);
    }
    // Reached only by a break; the failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
