/*
 * Connects PhoneBookFragment's mSearchViewBar to the search_view_bar view when ButterKnife binds,
 * with findRequiredViewAsType failing if the view is missing or of another type. unbind clears the
 * field once; a second call throws IllegalStateException.
 */
package com.evrinix.ccser.share.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.SearchBar;

public class PhoneBookFragment_ViewBinding implements Unbinder {
  private PhoneBookFragment target;

  public PhoneBookFragment_ViewBinding(PhoneBookFragment target, View source) {
    this.target = target;

    target.mSearchViewBar = Utils.findRequiredViewAsType(source, R.id.search_view_bar, "field 'mSearchViewBar'", SearchBar.class);
  }

  @Override
  public void unbind() {
    PhoneBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchViewBar = null;
  }
}
