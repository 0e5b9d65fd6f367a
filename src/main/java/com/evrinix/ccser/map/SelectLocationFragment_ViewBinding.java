/*
 * Binds SelectLocationFragment's layout to its fields and its click handler. The constructor finds
 * the views by id, sets mTvLocation and mSearchViewBar, and sends clicks on tv_location and
 * tv_no_location to onViewClicked. The target and both clickable views are kept so unbind can
 * detach the listeners and clear the fields.
 */
package com.evrinix.ccser.map;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.SearchBar;

public class SelectLocationFragment_ViewBinding implements Unbinder {
  private SelectLocationFragment target;

  private View tvLocationView;

  private View tvNoLocationView;

  public SelectLocationFragment_ViewBinding(final SelectLocationFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tv_location; the description names what was being bound in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onViewClicked'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    tvLocationView = view;
    // A debouncing listener, so a fast second tap does not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchViewBar = Utils.findRequiredViewAsType(source, R.id.search_view_bar, "field 'mSearchViewBar'", SearchBar.class);
    view = Utils.findRequiredView(source, R.id.tv_no_location, "method 'onViewClicked'");
    tvNoLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectLocationFragment target = this.target;
    // A second unbind throws; target is cleared first so later calls hit that check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLocation = null;
    target.mSearchViewBar = null;

    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvNoLocationView.setOnClickListener(null);
    tvNoLocationView = null;
  }
}
