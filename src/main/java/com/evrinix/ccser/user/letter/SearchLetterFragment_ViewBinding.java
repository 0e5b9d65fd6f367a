/*
 * Binds and releases the search bar of SearchLetterFragment. The constructor finds search_view_bar
 * under the given root and stores it on the fragment. unbind clears that field, and a second
 * unbind throws because the target is already null.
 */
package com.evrinix.ccser.user.letter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.SearchBar;

public class SearchLetterFragment_ViewBinding implements Unbinder {
  private SearchLetterFragment target;

  public SearchLetterFragment_ViewBinding(SearchLetterFragment target, View source) {
    this.target = target;

    target.mSearchViewBar = Utils.findRequiredViewAsType(source, R.id.search_view_bar, "field 'mSearchViewBar'", SearchBar.class);
  }

  @Override
  public void unbind() {
    SearchLetterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchViewBar = null;
  }
}
