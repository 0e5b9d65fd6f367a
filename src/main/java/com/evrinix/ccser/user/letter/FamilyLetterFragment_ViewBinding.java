/*
 * Binds FamilyLetterFragment's search bar: the constructor finds search_view_bar in the given
 * header view and fails if it is missing or is not a SearchBar. unbind clears the field, and
 * calling unbind twice throws IllegalStateException.
 */
package com.evrinix.ccser.user.letter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.SearchBar;

public class FamilyLetterFragment_ViewBinding implements Unbinder {
  private FamilyLetterFragment target;

  @UiThread
  public FamilyLetterFragment_ViewBinding(FamilyLetterFragment target, View source) {
    this.target = target;

    target.mSearchViewBar = Utils.findRequiredViewAsType(source, R.id.search_view_bar, "field 'mSearchViewBar'", SearchBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyLetterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchViewBar = null;
  }
}
