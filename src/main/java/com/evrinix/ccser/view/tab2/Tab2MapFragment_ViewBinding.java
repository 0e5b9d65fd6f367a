/*
 * Connects Tab2MapFragment's layout to its fields and click handlers. The constructor looks up
 * four required views in source by id and casts them into the fragment's fields. It then attaches
 * debounced click listeners to ib_location and rtv_shilian, and these listeners call the
 * fragment's handler methods. unbind reverses all of this once, clearing the fields and listeners,
 * and a second call throws.
 */
package com.evrinix.ccser.view.tab2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evrinix.ccser.R;
import com.evrinix.component.views.UPMarqueeView;
import com.evrinix.ccser.viewutil.shapeUtils.RoundRelativeLayout;

public class Tab2MapFragment_ViewBinding implements Unbinder {
  private Tab2MapFragment target;

  /**
   * Keeps the ib_location view so unbind can detach its click listener after the fragment field
   * has been cleared.
   */
  private View view2131690109;

  /**
   * Keeps the rtv_shilian view for the same reason.
   */
  private View view2131690110;

  @UiThread
  public Tab2MapFragment_ViewBinding(final Tab2MapFragment target, View source) {
    this.target = target;

    target.sl_activity = Utils.findRequiredViewAsType(source, R.id.sl_activity, "field 'sl_activity'", UPMarqueeView.class);
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    View view;
    // findRequiredView fails if the id is missing from source. Its message names both the field
    // and the click method that depend on that view.
    view = Utils.findRequiredView(source, R.id.ib_location, "field 'ib_location' and method 'ib_locationClick'");
    target.ib_location = Utils.castView(view, R.id.ib_location, "field 'ib_location'", ImageButton.class);
    view2131690109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_locationClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_shilian, "field 'rtv_shilian' and method 'rtv_shilianClick'");
    target.rtv_shilian = Utils.castView(view, R.id.rtv_shilian, "field 'rtv_shilian'", RoundRelativeLayout.class);
    view2131690110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_shilianClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab2MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything makes any later unbind call hit the
    // IllegalStateException above.
    this.target = null;

    target.sl_activity = null;
    target.bmapView = null;
    target.ib_location = null;
    target.rtv_shilian = null;

    view2131690109.setOnClickListener(null);
    view2131690109 = null;
    view2131690110.setOnClickListener(null);
    view2131690110 = null;
  }
}
