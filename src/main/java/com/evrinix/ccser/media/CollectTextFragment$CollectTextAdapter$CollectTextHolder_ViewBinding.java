/*
 * Wires a text-list row holder: it finds the content and time views, stores them in the holder,
 * and forwards long clicks on the row layout to the holder's onLongClick. unbind nulls the fields,
 * removes the listener, and throws if called again.
 */
package com.evrinix.ccser.media;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class CollectTextFragment$CollectTextAdapter$CollectTextHolder_ViewBinding implements Unbinder {
  private CollectTextFragment.CollectTextAdapter.CollectTextHolder target;

  /**
   * Kept so unbind can remove the long-click listener from this view.
   */
  private View collectTextLayoutView;

  public CollectTextFragment$CollectTextAdapter$CollectTextHolder_ViewBinding(final CollectTextFragment.CollectTextAdapter.CollectTextHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTextContxt = Utils.findRequiredViewAsType(source, R.id.text_contxt, "field 'mTextContxt'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collect_text_layout, "method 'onLongClick'");
    collectTextLayoutView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectTextFragment.CollectTextAdapter.CollectTextHolder target = this.target;
    // The target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextContxt = null;
    target.mTextTime = null;

    collectTextLayoutView.setOnLongClickListener(null);
    collectTextLayoutView = null;
  }
}
