/*
 * Binds R.layout.fragment_baidu_map, whose root element is the MapView itself, so no child lookup
 * is done. The inflate overloads inflate the layout and pass the root to bind, which checks it for
 * null and casts it. The rootView and mapView fields end up holding the same object.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.evrinix.ccser.R;

public final class FragmentBaiduMapBinding implements ViewBinding {
  @NonNull
  private final MapView rootView;

  /**
   * The same object as rootView; the field exists so callers can reach the map through a name and
   * not only through getRoot.
   */
  @NonNull
  public final MapView mapView;

  private FragmentBaiduMapBinding(@NonNull MapView rootView, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public MapView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaiduMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaiduMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the MapView itself; with true the inflater would return the
    // parent and the cast in bind would fail.
    View root = inflater.inflate(R.layout.fragment_baidu_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaiduMapBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass both casts unchanged and produce a binding
    // whose fields are null; here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the map, so the cast is the only check: a layout whose root is not a
    // MapView throws ClassCastException.
    MapView mapView = (MapView) rootView;

    return new FragmentBaiduMapBinding((MapView) rootView, mapView);
  }
}
