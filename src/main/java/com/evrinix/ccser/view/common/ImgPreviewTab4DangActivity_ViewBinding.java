/*
 * Binds the five annotated view fields of the DNA preview activity. The constructor finds each id
 * under the supplied root, which defaults to the window's decor view, and casts it where a type is
 * given. unbind nulls the fields once.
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

public class ImgPreviewTab4DangActivity_ViewBinding implements Unbinder {
  private ImgPreviewTab4DangActivity target;

  @UiThread
  public ImgPreviewTab4DangActivity_ViewBinding(ImgPreviewTab4DangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgPreviewTab4DangActivity_ViewBinding(ImgPreviewTab4DangActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or of another type, so a layout that does
    // not match the fields fails when binding.
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.top_bar = Utils.findRequiredView(source, R.id.top_bar, "field 'top_bar'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerFixed.class);
    target.btn_del = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btn_del'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgPreviewTab4DangActivity target = this.target;
    // Calling unbind again throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_des = null;
    target.content = null;
    target.top_bar = null;
    target.viewpager = null;
    target.btn_del = null;
  }
}
