/*
 * Wraps the fragment_setting layout, whose root is a RelativeLayout rather than a LinearLayout,
 * and exposes nine typed views: eight list item views and one button. inflate creates the tree and
 * passes it to bind, or bind can be called on a tree that already exists. bind looks up the nine
 * views in the order they are written and either returns an instance with every field set or
 * throws a NullPointerException naming the first ID it could not find. Because the fields are
 * final and filled only by bind, a held instance always refers to the views of one tree.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonButton;
import com.evrinix.component.views.CommonListItemView;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The field type matches the layout's root, so getRoot returns RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonListItemView accountItem;

  @NonNull
  public final CommonListItemView accountSecurity;

  @NonNull
  public final CommonListItemView blackList;

  /**
   * btnExit is the only field that is not a CommonListItemView, so its lookup uses a different
   * cast.
   */
  @NonNull
  public final CommonButton btnExit;

  @NonNull
  public final CommonListItemView clearCache;

  @NonNull
  public final CommonListItemView itemContactUs;

  @NonNull
  public final CommonListItemView itemEvaluate;

  @NonNull
  public final CommonListItemView shieldingSet;

  @NonNull
  public final CommonListItemView versionUpdate;

  /**
   * Private, so instances exist only after bind has found all nine views.
   */
  private FragmentSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonListItemView accountItem, @NonNull CommonListItemView accountSecurity,
      @NonNull CommonListItemView blackList, @NonNull CommonButton btnExit,
      @NonNull CommonListItemView clearCache, @NonNull CommonListItemView itemContactUs,
      @NonNull CommonListItemView itemEvaluate, @NonNull CommonListItemView shieldingSet,
      @NonNull CommonListItemView versionUpdate) {
    this.rootView = rootView;
    this.accountItem = accountItem;
    this.accountSecurity = accountSecurity;
    this.blackList = blackList;
    this.btnExit = btnExit;
    this.clearCache = clearCache;
    this.itemContactUs = itemContactUs;
    this.itemEvaluate = itemEvaluate;
    this.shieldingSet = shieldingSet;
    this.versionUpdate = versionUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters; the next step attaches
    // the view when asked.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. A miss breaks out with that value, so the error names
    // exactly one view even when several are missing. If black_list and clear_cache are both
    // missing, only black_list is reported, because the lookup stops at the third entry.
    missingId: {
      id = R.id.account_item;
      CommonListItemView accountItem = (CommonListItemView) rootView.findViewById(id);
      if (accountItem == null) {
        break missingId;
      }

      id = R.id.account_security;
      CommonListItemView accountSecurity = (CommonListItemView) rootView.findViewById(id);
      if (accountSecurity == null) {
        break missingId;
      }

      id = R.id.black_list;
      CommonListItemView blackList = (CommonListItemView) rootView.findViewById(id);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      // Throws ClassCastException if btn_exit is not a CommonButton in the layout.
      CommonButton btnExit = (CommonButton) rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      CommonListItemView clearCache = (CommonListItemView) rootView.findViewById(id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.item_contact_us;
      CommonListItemView itemContactUs = (CommonListItemView) rootView.findViewById(id);
      if (itemContactUs == null) {
        break missingId;
      }

      id = R.id.item_evaluate;
      CommonListItemView itemEvaluate = (CommonListItemView) rootView.findViewById(id);
      if (itemEvaluate == null) {
        break missingId;
      }

      id = R.id.shielding_set;
      CommonListItemView shieldingSet = (CommonListItemView) rootView.findViewById(id);
      if (shieldingSet == null) {
        break missingId;
      }

      id = R.id.version_update;
      CommonListItemView versionUpdate = (CommonListItemView) rootView.findViewById(id);
      if (versionUpdate == null) {
        break missingId;
      }

      // This cast requires a RelativeLayout root; a LinearLayout root would throw
      // ClassCastException here.
      return new FragmentSettingBinding((RelativeLayout) rootView, accountItem, accountSecurity,
          blackList, btnExit, clearCache, itemContactUs, itemEvaluate, shieldingSet, versionUpdate);
    }
    // Reached only through a break, so id is always one of the nine IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
