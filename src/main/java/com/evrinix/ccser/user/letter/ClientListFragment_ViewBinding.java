/*
 * Connects ClientListFragment's header views: the constructor finds chat_head_recycler and
 * search_layout inside the given source view, stores the recycler in the fragment, and sends
 * debounced clicks on the search layout to onClick.
 */
package com.evrinix.ccser.user.letter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class ClientListFragment_ViewBinding implements Unbinder {
  private ClientListFragment target;

  /**
   * Kept so that unbind can detach the click listener from the search layout.
   */
  private View view7f0905b2;

  @UiThread
  public ClientListFragment_ViewBinding(final ClientListFragment target, View source) {
    this.target = target;

    View view;
    target.mChatHeadRecycler = Utils.findRequiredViewAsType(source, R.id.chat_head_recycler, "field 'mChatHeadRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onClick'");
    view7f0905b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientListFragment target = this.target;
    // Because the first unbind clears target, a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatHeadRecycler = null;

    view7f0905b2.setOnClickListener(null);
    view7f0905b2 = null;
  }
}
