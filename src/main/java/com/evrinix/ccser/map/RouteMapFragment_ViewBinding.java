/*
 * Connects RouteMapFragment to its layout. The constructor finds each required view by id, casts
 * it into the fragment's field, and attaches debounced click listeners that all forward to
 * onViewClicked. Its own references to the clickable views let unbind detach their listeners after
 * it clears the fragment's fields. unbind works once and throws on a second call.
 */
package com.evrinix.ccser.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evrinix.ccser.R;
import com.evrinix.component.views.AppTitleBar;

public class RouteMapFragment_ViewBinding implements Unbinder {
  private RouteMapFragment target;

  /**
   * Kept here rather than on the fragment because btn_want_go and iv_route_lon have no field
   * there, yet unbind must still clear their listeners.
   */
  private View viewWantGo;

  private View viewRouteLon;

  private View viewRoutePhone;

  private View viewRadioBus;

  private View viewRadioCar;

  private View viewRadioWalk;

  public RouteMapFragment_ViewBinding(final RouteMapFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type throws, and the quoted description names the field in that
    // error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", AppTitleBar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mRouteName = Utils.findRequiredViewAsType(source, R.id.route_name, "field 'mRouteName'", TextView.class);
    target.mRouteAddress = Utils.findRequiredViewAsType(source, R.id.route_address, "field 'mRouteAddress'", TextView.class);
    target.mRouteDistance = Utils.findRequiredViewAsType(source, R.id.route_distance, "field 'mRouteDistance'", TextView.class);
    target.mRouteRadio = Utils.findRequiredViewAsType(source, R.id.route_radio, "field 'mRouteRadio'", RadioGroup.class);
    // Found once and then cast, so the same view serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.radio_car, "field 'mRadioCar' and method 'onViewClicked'");
    target.mRadioCar = Utils.castView(view, R.id.radio_car, "field 'mRadioCar'", RadioButton.class);
    viewRadioCar = view;
    // Debouncing ignores further clicks until the current one has been handled, so a double tap
    // does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_bus, "field 'mRadioBus' and method 'onViewClicked'");
    target.mRadioBus = Utils.castView(view, R.id.radio_bus, "field 'mRadioBus'", RadioButton.class);
    viewRadioBus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_walk, "field 'mRadioWalk' and method 'onViewClicked'");
    target.mRadioWalk = Utils.castView(view, R.id.radio_walk, "field 'mRadioWalk'", RadioButton.class);
    viewRadioWalk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_route_phone, "field 'mRoutePhone' and method 'onViewClicked'");
    target.mRoutePhone = Utils.castView(view, R.id.iv_route_phone, "field 'mRoutePhone'", ImageView.class);
    viewRoutePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only; no field on the fragment receives this view.
    view = Utils.findRequiredView(source, R.id.btn_want_go, "method 'onViewClicked'");
    viewWantGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_route_lon, "method 'onViewClicked'");
    viewRouteLon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RouteMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the guard above.
    this.target = null;

    target.mTitleBar = null;
    target.mMapView = null;
    target.mRouteName = null;
    target.mRouteAddress = null;
    target.mRouteDistance = null;
    target.mRouteRadio = null;
    target.mRadioCar = null;
    target.mRadioBus = null;
    target.mRadioWalk = null;
    target.mRoutePhone = null;

    // Removing the listeners breaks their link to the fragment through the captured target, after
    // which the references are dropped.
    viewRadioCar.setOnClickListener(null);
    viewRadioCar = null;
    viewRadioBus.setOnClickListener(null);
    viewRadioBus = null;
    viewRadioWalk.setOnClickListener(null);
    viewRadioWalk = null;
    viewRoutePhone.setOnClickListener(null);
    viewRoutePhone = null;
    viewWantGo.setOnClickListener(null);
    viewWantGo = null;
    viewRouteLon.setOnClickListener(null);
    viewRouteLon = null;
  }
}
