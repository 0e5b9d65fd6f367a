/*
 * Ties the fragment_main layout to typed view references: inflate builds the view tree, bind finds
 * fourteen required child views in it by id, and the private constructor stores them with the
 * RelativeLayout root in final fields. Instances come only from bind, so a binding either holds
 * every view or is never made, and a missing id ends in a NullPointerException that names it.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.ccser.home.MainTitleIndicator;
import com.evrinix.component.tab.AppViewPager;
import com.evrinix.component.views.CommonListItemView;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout endContainer;

  @NonNull
  public final LinearLayout homeAdLayout;

  @NonNull
  public final MainTitleIndicator homeIndicator;

  @NonNull
  public final AppViewPager homePager;

  @NonNull
  public final CommonListItemView itemHomeAd;

  @NonNull
  public final ImageView ivCloseAd;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivWarningAlert;

  @NonNull
  public final TextView lookMore;

  @NonNull
  public final ImageView remindPopu;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final TextView tvPopuExpress;

  @NonNull
  public final LinearLayout warnIcon;

  /**
   * Private so that each instance goes through bind, which has checked every argument for null
   * before calling here.
   */
  private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout endContainer, @NonNull LinearLayout homeAdLayout,
      @NonNull MainTitleIndicator homeIndicator, @NonNull AppViewPager homePager,
      @NonNull CommonListItemView itemHomeAd, @NonNull ImageView ivCloseAd, @NonNull ImageView ivIcon,
      @NonNull ImageView ivWarningAlert, @NonNull TextView lookMore, @NonNull ImageView remindPopu,
      @NonNull TextView tabTitle, @NonNull TextView tvPopuExpress, @NonNull LinearLayout warnIcon) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.endContainer = endContainer;
    this.homeAdLayout = homeAdLayout;
    this.homeIndicator = homeIndicator;
    this.homePager = homePager;
    this.itemHomeAd = itemHomeAd;
    this.ivCloseAd = ivCloseAd;
    this.ivIcon = ivIcon;
    this.ivWarningAlert = ivWarningAlert;
    this.lookMore = lookMore;
    this.remindPopu = remindPopu;
    this.tabTitle = tabTitle;
    this.tvPopuExpress = tvPopuExpress;
    this.warnIcon = warnIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind received, so adding it to a container shows the whole layout.
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root from it. Attaching here would make inflate return the parent instead of the layout
    // root, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // A caller passing true must also pass a non-null parent. The root is added with the layout
    // params set during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so the lookups below see the same tree whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Set before each lookup and read after the block, so on failure it still holds the id whose
    // lookup came back null.
    int id;
    // The labeled block lets each failed check jump straight to the error path with one break. For
    // example, if drawer_layout is found but end_container is not, the second break leaves id
    // equal to R.id.end_container and the remaining twelve lookups never run.
    missingId: {
      id = R.id.drawer_layout;
      // findViewById searches the root and its descendants. The declared type is applied on
      // assignment, so a view with this id but an unrelated class fails with ClassCastException
      // rather than the missing-id error.
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.end_container;
      FrameLayout endContainer = rootView.findViewById(id);
      if (endContainer == null) {
        break missingId;
      }

      id = R.id.home_ad_layout;
      LinearLayout homeAdLayout = rootView.findViewById(id);
      if (homeAdLayout == null) {
        break missingId;
      }

      id = R.id.home_indicator;
      MainTitleIndicator homeIndicator = rootView.findViewById(id);
      if (homeIndicator == null) {
        break missingId;
      }

      id = R.id.home_pager;
      AppViewPager homePager = rootView.findViewById(id);
      if (homePager == null) {
        break missingId;
      }

      id = R.id.item_home_ad;
      CommonListItemView itemHomeAd = rootView.findViewById(id);
      if (itemHomeAd == null) {
        break missingId;
      }

      id = R.id.iv_close_ad;
      ImageView ivCloseAd = rootView.findViewById(id);
      if (ivCloseAd == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_warning_alert;
      ImageView ivWarningAlert = rootView.findViewById(id);
      if (ivWarningAlert == null) {
        break missingId;
      }

      id = R.id.look_more;
      TextView lookMore = rootView.findViewById(id);
      if (lookMore == null) {
        break missingId;
      }

      id = R.id.remind_popu;
      ImageView remindPopu = rootView.findViewById(id);
      if (remindPopu == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.tv_popu_express;
      TextView tvPopuExpress = rootView.findViewById(id);
      if (tvPopuExpress == null) {
        break missingId;
      }

      id = R.id.warn_icon;
      LinearLayout warnIcon = rootView.findViewById(id);
      if (warnIcon == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other root fails
      // here with ClassCastException once every lookup has passed.
      return new FragmentMainBinding((RelativeLayout) rootView, drawerLayout, endContainer,
          homeAdLayout, homeIndicator, homePager, itemHomeAd, ivCloseAd, ivIcon, ivWarningAlert,
          lookMore, remindPopu, tabTitle, tvPopuExpress, warnIcon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/name
    // form, which ends in id/end_container in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout lacking any of these ids fails when bind runs rather
    // than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
