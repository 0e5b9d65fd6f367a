/*
 * Binds the five view fields of ImgPreviewDelActivity to the views with matching ids and later
 * clears them. The one-argument constructor searches the window's decor view, while the other
 * searches any root passed in. Each lookup throws at once if the view is missing or of the wrong
 * type, so the layout must contain all five ids.
 */
package com.evrinix.ccser.view.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.imagepicker.view.ViewPagerFixed;
import com.evrinix.ccser.R;

public class ImgPreviewDelActivity_ViewBinding implements Unbinder {
  private ImgPreviewDelActivity target;

  @UiThread
  public ImgPreviewDelActivity_ViewBinding(ImgPreviewDelActivity target) {
    // The decor view is the window's root, so it contains every view set as the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgPreviewDelActivity_ViewBinding(ImgPreviewDelActivity target, View source) {
    this.target = target;

    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.top_bar = Utils.findRequiredView(source, R.id.top_bar, "field 'top_bar'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerFixed.class);
    target.btn_del = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btn_del'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgPreviewDelActivity target = this.target;
    // unbind works only once, because the first call clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the reference and the fields stops the binding from holding the activity and its
    // views after unbinding.
    this.target = null;

    target.tv_des = null;
    target.content = null;
    target.top_bar = null;
    target.viewpager = null;
    target.btn_del = null;
  }
}
