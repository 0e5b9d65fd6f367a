/*
 * Binds R.layout.fragment_baby_info, a layout with a RelativeLayout root, and holds its required
 * child views as final fields. Both inflate overloads inflate the layout and pass the root to
 * bind, which looks up each child by ID in declaration order and builds the binding only when all
 * are present. The first missing ID aborts with a NullPointerException naming that ID. Each
 * local's declared type acts as a type check: findViewById's generic result is cast on assignment,
 * so an element of the wrong class under a bound ID fails with ClassCastException.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.HaloButton;

public final class FragmentBabyInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HaloButton babyHead;

  @NonNull
  public final RelativeLayout birthdayLayout;

  @NonNull
  public final ImageView iconCamera;

  /**
   * itemBabyGender and itemBabyName are typed CommonListItemView, so the elements under
   * item_baby_gender and item_baby_name must be of that class or a subclass.
   */
  @NonNull
  public final CommonListItemView itemBabyGender;

  @NonNull
  public final CommonListItemView itemBabyName;

  @NonNull
  public final TextView itemTextBirthday;

  @NonNull
  public final TextView itemTextConstellation;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout serviceLayout;

  /**
   * titlebar is typed plain View, so the element with ID titlebar may be of any class, and callers
   * must cast it to reach class-specific methods.
   */
  @NonNull
  public final View titlebar;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final ImageView viewRightIcon;

  @NonNull
  public final ImageView viewServiceIcon;

  /**
   * Private; instances come only from bind, which has checked every argument for null before
   * calling here.
   */
  private FragmentBabyInfoBinding(@NonNull RelativeLayout rootView, @NonNull HaloButton babyHead,
      @NonNull RelativeLayout birthdayLayout, @NonNull ImageView iconCamera,
      @NonNull CommonListItemView itemBabyGender, @NonNull CommonListItemView itemBabyName,
      @NonNull TextView itemTextBirthday, @NonNull TextView itemTextConstellation,
      @NonNull ImageView ivBg, @NonNull ImageView ivHead, @NonNull RelativeLayout serviceLayout,
      @NonNull View titlebar, @NonNull TextView tvService, @NonNull ImageView viewRightIcon,
      @NonNull ImageView viewServiceIcon) {
    this.rootView = rootView;
    this.babyHead = babyHead;
    this.birthdayLayout = birthdayLayout;
    this.iconCamera = iconCamera;
    this.itemBabyGender = itemBabyGender;
    this.itemBabyName = itemBabyName;
    this.itemTextBirthday = itemTextBirthday;
    this.itemTextConstellation = itemTextConstellation;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.serviceLayout = serviceLayout;
    this.titlebar = titlebar;
    this.tvService = tvService;
    this.viewRightIcon = viewRightIcon;
    this.viewServiceIcon = viewServiceIcon;
  }

  /**
   * Returns the RelativeLayout root typed narrowly, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The null parent means the root's layout_ attributes are not turned into LayoutParams; the
   * caller supplies them when adding the view.
   */
  @NonNull
  public static FragmentBabyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBabyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false so it returns the layout root; with true it would return
    // the parent, which bind cannot cast to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_baby_info, parent, false);
    // Attaching requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBabyInfoBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the constructor call to the error path, with id still holding the
    // ID that failed. For example, if view_service_icon is missing, every earlier lookup has run
    // and the exception names view_service_icon.
    missingId: {
      // babyHead is looked up as a HaloButton, so the element with ID baby_head must be of that
      // class.
      id = R.id.baby_head;
      HaloButton babyHead = rootView.findViewById(id);
      if (babyHead == null) {
        break missingId;
      }

      id = R.id.birthday_layout;
      RelativeLayout birthdayLayout = rootView.findViewById(id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.icon_camera;
      ImageView iconCamera = rootView.findViewById(id);
      if (iconCamera == null) {
        break missingId;
      }

      id = R.id.item_baby_gender;
      CommonListItemView itemBabyGender = rootView.findViewById(id);
      if (itemBabyGender == null) {
        break missingId;
      }

      id = R.id.item_baby_name;
      CommonListItemView itemBabyName = rootView.findViewById(id);
      if (itemBabyName == null) {
        break missingId;
      }

      id = R.id.item_text_birthday;
      TextView itemTextBirthday = rootView.findViewById(id);
      if (itemTextBirthday == null) {
        break missingId;
      }

      id = R.id.item_text_constellation;
      TextView itemTextConstellation = rootView.findViewById(id);
      if (itemTextConstellation == null) {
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

      id = R.id.service_layout;
      RelativeLayout serviceLayout = rootView.findViewById(id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.view_right_icon;
      ImageView viewRightIcon = rootView.findViewById(id);
      if (viewRightIcon == null) {
        break missingId;
      }

      id = R.id.view_service_icon;
      ImageView viewServiceIcon = rootView.findViewById(id);
      if (viewServiceIcon == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only after every child has been found, so a wrong
      // root class is reported as ClassCastException, not as a missing ID.
      return new FragmentBabyInfoBinding((RelativeLayout) rootView, babyHead, birthdayLayout,
          iconCamera, itemBabyGender, itemBabyName, itemTextBirthday, itemTextConstellation, ivBg,
          ivHead, serviceLayout, titlebar, tvService, viewRightIcon, viewServiceIcon);
    }
    // The ID is turned into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
