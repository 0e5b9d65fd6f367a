/*
 * Binds the activity's five @BindView fields to views found under a root view, and unbind clears
 * them again. The one-argument constructor uses the window's decor view as the root, so the
 * content view must already be set when it runs.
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

public class ImgPreviewResourceActivity_ViewBinding implements Unbinder {
  private ImgPreviewResourceActivity target;

  @UiThread
  public ImgPreviewResourceActivity_ViewBinding(ImgPreviewResourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgPreviewResourceActivity_ViewBinding(ImgPreviewResourceActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class fails with an exception that names the field in
    // the quoted text.
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.top_bar = Utils.findRequiredView(source, R.id.top_bar, "field 'top_bar'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerFixed.class);
    target.btn_del = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btn_del'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgPreviewResourceActivity target = this.target;
    // Unbinding works only once; the target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_des = null;
    target.content = null;
    target.top_bar = null;
    target.viewpager = null;
    target.btn_del = null;
  }
}
