/*
 * Collects the views of the item_switch_baby layout into final public fields: a LinearLayout root
 * with a CheckBox, two ImageViews and two TextViews. inflate creates the layout without attaching
 * it through the inflater and adds it to the parent only on request. It always finishes in bind.
 * bind searches the root for each of the five ids in turn. The first absent id stops the search
 * and is named in a NullPointerException, so a partly filled binding is never built.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class ItemSwitchBabyBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the bound view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkShow;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvName;

  private ItemSwitchBabyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkShow,
      @NonNull ImageView ivDelete, @NonNull ImageView ivHead, @NonNull TextView tvBirthday,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkShow = checkShow;
    this.ivDelete = ivDelete;
    this.ivHead = ivHead;
    this.tvBirthday = tvBirthday;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchBabyBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent: the root is left detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. Passing false keeps the returned view the
    // item root that bind expects.
    View root = inflater.inflate(R.layout.item_switch_baby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchBabyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Order matters only for the error. If check_show and tv_name were both missing, the message
      // would name check_show because it is looked up first.
      id = R.id.check_show;
      CheckBox checkShow = rootView.findViewById(id);
      if (checkShow == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSwitchBabyBinding((LinearLayout) rootView, checkShow, ivDelete, ivHead,
          tvBirthday, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
