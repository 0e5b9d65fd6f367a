/*
 * Exposes the views of the fragment_route_map layout: a Baidu MapView, three RadioButton views and
 * a RadioGroup, text fields for a route's name, address and distance, two images, a button and a
 * titlebar. inflate builds the layout, and bind resolves all thirteen child views by ID before the
 * private constructor stores them in final fields. A missing ID stops the lookup and raises a
 * NullPointerException that names it. The binding only stores references; nothing here calls into
 * the MapView, so any lifecycle calls on it are left to the caller.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.evrinix.ccser.R;

public final class FragmentRouteMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRoundButton btnWantGo;

  @NonNull
  public final ImageView ivRouteLon;

  @NonNull
  public final ImageView ivRoutePhone;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LinearLayout msgLayout;

  @NonNull
  public final RadioButton radioBus;

  @NonNull
  public final RadioButton radioCar;

  @NonNull
  public final RadioButton radioWalk;

  @NonNull
  public final TextView routeAddress;

  @NonNull
  public final TextView routeDistance;

  @NonNull
  public final TextView routeName;

  @NonNull
  public final RadioGroup routeRadio;

  /**
   * Declared as a plain View, so bind accepts any view type under the titlebar ID. Callers must
   * cast it to use type-specific methods.
   */
  @NonNull
  public final View titlebar;

  private FragmentRouteMapBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRoundButton btnWantGo, @NonNull ImageView ivRouteLon,
      @NonNull ImageView ivRoutePhone, @NonNull MapView mapView, @NonNull LinearLayout msgLayout,
      @NonNull RadioButton radioBus, @NonNull RadioButton radioCar, @NonNull RadioButton radioWalk,
      @NonNull TextView routeAddress, @NonNull TextView routeDistance, @NonNull TextView routeName,
      @NonNull RadioGroup routeRadio, @NonNull View titlebar) {
    // Fields are assigned once here and never reassigned, so they keep referring to the views
    // found at bind time.
    this.rootView = rootView;
    this.btnWantGo = btnWantGo;
    this.ivRouteLon = ivRouteLon;
    this.ivRoutePhone = ivRoutePhone;
    this.mapView = mapView;
    this.msgLayout = msgLayout;
    this.radioBus = radioBus;
    this.radioCar = radioCar;
    this.radioWalk = radioWalk;
    this.routeAddress = routeAddress;
    this.routeDistance = routeDistance;
    this.routeName = routeName;
    this.routeRadio = routeRadio;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs. The parent,
    // if given, only supplies layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.fragment_route_map, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the field order, from btn_want_go to titlebar. The first null result breaks
    // out with id still holding that view's ID, so only one missing view is reported even if
    // several are absent.
    missingId: {
      id = R.id.btn_want_go;
      // findViewById's generic result is cast to QMUIRoundButton on assignment. A view that has
      // this ID but a different class would throw ClassCastException here, not the missing-view
      // error.
      QMUIRoundButton btnWantGo = rootView.findViewById(id);
      if (btnWantGo == null) {
        break missingId;
      }

      id = R.id.iv_route_lon;
      ImageView ivRouteLon = rootView.findViewById(id);
      if (ivRouteLon == null) {
        break missingId;
      }

      id = R.id.iv_route_phone;
      ImageView ivRoutePhone = rootView.findViewById(id);
      if (ivRoutePhone == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.msg_layout;
      LinearLayout msgLayout = rootView.findViewById(id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.radio_bus;
      RadioButton radioBus = rootView.findViewById(id);
      if (radioBus == null) {
        break missingId;
      }

      id = R.id.radio_car;
      RadioButton radioCar = rootView.findViewById(id);
      if (radioCar == null) {
        break missingId;
      }

      id = R.id.radio_walk;
      RadioButton radioWalk = rootView.findViewById(id);
      if (radioWalk == null) {
        break missingId;
      }

      id = R.id.route_address;
      TextView routeAddress = rootView.findViewById(id);
      if (routeAddress == null) {
        break missingId;
      }

      id = R.id.route_distance;
      TextView routeDistance = rootView.findViewById(id);
      if (routeDistance == null) {
        break missingId;
      }

      id = R.id.route_name;
      TextView routeName = rootView.findViewById(id);
      if (routeName == null) {
        break missingId;
      }

      id = R.id.route_radio;
      RadioGroup routeRadio = rootView.findViewById(id);
      if (routeRadio == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // Because the local is typed View, this lookup can fail only when no view carries the
      // titlebar ID, never because of a type mismatch.
      View titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; a different root type throws
      // ClassCastException here.
      return new FragmentRouteMapBinding((RelativeLayout) rootView, btnWantGo, ivRouteLon,
          ivRoutePhone, mapView, msgLayout, radioBus, radioCar, radioWalk, routeAddress,
          routeDistance, routeName, routeRadio, titlebar);
    }
    // Reached only through a break. The message uses the resource name of the last ID tried, which
    // is the first one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
