/*
 * Connects MediaCommentActivity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each id under the source view and casts it to the field's type. For the six
 * clickable views it keeps the view and sets a DebouncingOnClickListener that calls the matching
 * handler; tv_title and emojicons_layout get no listener. unbind reverses this by nulling the
 * activity's fields and removing the listeners, and it may run only once.
 */
package com.evrinix.ccser.view.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

public class MediaCommentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already undone.
   */
  private MediaCommentActivity target;

  /**
   * Kept so unbind can remove each listener after the activity's fields have been nulled.
   */
  private View tvCancelView;
  private View rtvSendView;
  private View etContentView;
  private View ibMenu1View;
  private View ibMenu2View;
  private View ibMenu3View;

  @UiThread
  public MediaCommentActivity_ViewBinding(MediaCommentActivity target) {
    // Without an explicit root, lookup starts at the window's decor view, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaCommentActivity_ViewBinding(final MediaCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'tv_cancelClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run its
    // posted re-enable step after the previous click. Every activity handler except
    // et_contentClick also checks ClickUtils.isFastClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_cancelClick(p0);
      }
    });
    // Looked up and cast in one step because no handler is bound to it.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_send, "field 'rtv_send' and method 'rtv_sendClick'");
    target.rtv_send = Utils.castView(view, R.id.rtv_send, "field 'rtv_send'", RoundTextView.class);
    rtvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_sendClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_content, "field 'et_content' and method 'et_contentClick'");
    target.et_content = Utils.castView(view, R.id.et_content, "field 'et_content'", EditText.class);
    etContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.et_contentClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_menu_1, "field 'ib_menu_1' and method 'ib_menu_1Click'");
    target.ib_menu_1 = Utils.castView(view, R.id.ib_menu_1, "field 'ib_menu_1'", ImageButton.class);
    ibMenu1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_menu_1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_menu_2, "field 'ib_menu_2' and method 'ib_menu_2Click'");
    target.ib_menu_2 = Utils.castView(view, R.id.ib_menu_2, "field 'ib_menu_2'", ImageButton.class);
    ibMenu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_menu_2Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_menu_3, "field 'ib_menu_3' and method 'ib_menu_3Click'");
    target.ib_menu_3 = Utils.castView(view, R.id.ib_menu_3, "field 'ib_menu_3'", ImageButton.class);
    ibMenu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_menu_3Click(p0);
      }
    });
    target.emojicons_layout = Utils.findRequiredViewAsType(source, R.id.emojicons_layout, "field 'emojicons_layout'", RelativeLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    MediaCommentActivity target = this.target;
    // A second call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_title = null;
    target.rtv_send = null;
    target.et_content = null;
    target.ib_menu_1 = null;
    target.ib_menu_2 = null;
    target.ib_menu_3 = null;
    target.emojicons_layout = null;

    // Removing each listener drops its captured reference to the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    rtvSendView.setOnClickListener(null);
    rtvSendView = null;
    etContentView.setOnClickListener(null);
    etContentView = null;
    ibMenu1View.setOnClickListener(null);
    ibMenu1View = null;
    ibMenu2View.setOnClickListener(null);
    ibMenu2View = null;
    ibMenu3View.setOnClickListener(null);
    ibMenu3View = null;
  }
}
