/*
 * Maps a layout rooted in a RelativeLayout to seven required child views, including a
 * CommonListItemView and a nested RelativeLayout. Callers get an instance through inflate, which
 * inflates the layout and then calls bind, or by calling bind on an existing root. bind checks
 * every ID in turn and throws for the first absent one, so the fields are never null.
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

public final class FragmentLogoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as TextView, so the view under this ID need only be a TextView or a subclass of it; a
   * Button, for instance, would qualify.
   */
  @NonNull
  public final TextView btnGoLogout;

  @NonNull
  public final TextView introduce;

  @NonNull
  public final ImageView ivLogoutIcon;

  @NonNull
  public final CommonListItemView layoutItem;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvWarning;

  private FragmentLogoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnGoLogout,
      @NonNull TextView introduce, @NonNull ImageView ivLogoutIcon,
      @NonNull CommonListItemView layoutItem, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvLogout, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.btnGoLogout = btnGoLogout;
    this.introduce = introduce;
    this.ivLogoutIcon = ivLogoutIcon;
    this.layoutItem = layoutItem;
    this.titleLayout = titleLayout;
    this.tvLogout = tvLogout;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root instead of parent, and the
    // optional addView then attaches it. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step writes id before findViewById, so after a break id identifies the failing
      // lookup. For example, it is introduce when btn_go_logout was found but introduce was not.
      id = R.id.btn_go_logout;
      TextView btnGoLogout = rootView.findViewById(id);
      if (btnGoLogout == null) {
        break missingId;
      }

      id = R.id.introduce;
      TextView introduce = rootView.findViewById(id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.iv_logout_icon;
      ImageView ivLogoutIcon = rootView.findViewById(id);
      if (ivLogoutIcon == null) {
        break missingId;
      }

      id = R.id.layout_item;
      CommonListItemView layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = rootView.findViewById(id);
      if (tvWarning == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast; another root class throws
      // ClassCastException.
      return new FragmentLogoutBinding((RelativeLayout) rootView, btnGoLogout, introduce,
          ivLogoutIcon, layoutItem, titleLayout, tvLogout, tvWarning);
    }
    // The message is built from the resource name of the failed ID, which carries package, type
    // and entry, rather than from the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
