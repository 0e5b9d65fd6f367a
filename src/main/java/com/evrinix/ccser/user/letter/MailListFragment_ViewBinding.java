/*
 * Binds MailListFragment's search bar from the view passed as the source, which
 * loadViewForListView supplies as the inflated header. The reference is cleared again on unbind.
 */
package com.evrinix.ccser.user.letter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.SearchBar;

public class MailListFragment_ViewBinding implements Unbinder {
  private MailListFragment target;

  @UiThread
  public MailListFragment_ViewBinding(MailListFragment target, View source) {
    this.target = target;

    // This fails when the id is missing from the source or the view is not a SearchBar.
    target.mSearchViewBar = Utils.findRequiredViewAsType(source, R.id.search_view_bar, "field 'mSearchViewBar'", SearchBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailListFragment target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchViewBar = null;
  }
}
