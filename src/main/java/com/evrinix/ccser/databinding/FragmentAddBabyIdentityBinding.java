/*
 * Binds the four views of the fragment_add_baby_identity layout, whose root must be a
 * LinearLayout. Each inflate overload creates the layout and passes its root to bind. bind looks
 * up et_content, halobtn_ok, item_baby_name and iv_baby_head in that order and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding always has all
 * four fields set.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.ClearableEditText;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.HaloButton;

public final class FragmentAddBabyIdentityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText etContent;

  @NonNull
  public final HaloButton halobtnOk;

  @NonNull
  public final CommonListItemView itemBabyName;

  @NonNull
  public final ImageView ivBabyHead;

  private FragmentAddBabyIdentityBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText etContent, @NonNull HaloButton halobtnOk,
      @NonNull CommonListItemView itemBabyName, @NonNull ImageView ivBabyHead) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.halobtnOk = halobtnOk;
    this.itemBabyName = itemBabyName;
    this.ivBabyHead = ivBabyHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBabyIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBabyIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is done separately so that the inflater
    // returns the LinearLayout root itself.
    View root = inflater.inflate(R.layout.fragment_add_baby_identity, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBabyIdentityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.et_content;
      ClearableEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.halobtn_ok;
      HaloButton halobtnOk = rootView.findViewById(id);
      if (halobtnOk == null) {
        break missingId;
      }

      id = R.id.item_baby_name;
      CommonListItemView itemBabyName = rootView.findViewById(id);
      if (itemBabyName == null) {
        break missingId;
      }

      id = R.id.iv_baby_head;
      ImageView ivBabyHead = rootView.findViewById(id);
      if (ivBabyHead == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new FragmentAddBabyIdentityBinding((LinearLayout) rootView, etContent, halobtnOk,
          itemBabyName, ivBabyHead);
    }
    // Names the first id that failed, e.g. et_content when all four are absent, because lookups
    // stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
