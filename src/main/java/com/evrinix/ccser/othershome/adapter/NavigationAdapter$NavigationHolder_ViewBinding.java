/*
 * Attaches NavigationHolder's more icon, name text and divider line to their views by id when a
 * holder is built, and detaches them in unbind. Because the first unbind clears the target, a
 * second call throws.
 */
package com.evrinix.ccser.othershome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class NavigationAdapter$NavigationHolder_ViewBinding implements Unbinder {
  private NavigationAdapter.NavigationHolder target;

  public NavigationAdapter$NavigationHolder_ViewBinding(NavigationAdapter.NavigationHolder target,
      View source) {
    this.target = target;

    target.mNavigationMore = Utils.findRequiredViewAsType(source, R.id.navigation_more, "field 'mNavigationMore'", ImageView.class);
    target.mNavigationName = Utils.findRequiredViewAsType(source, R.id.navigation_name, "field 'mNavigationName'", TextView.class);
    // The divider is kept as a plain View, so the lookup only requires that the id exists, with no
    // type check.
    target.mLineview = Utils.findRequiredView(source, R.id.view, "field 'mLineview'");
  }

  @Override
  public void unbind() {
    NavigationAdapter.NavigationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationMore = null;
    target.mNavigationName = null;
    target.mLineview = null;
  }
}
