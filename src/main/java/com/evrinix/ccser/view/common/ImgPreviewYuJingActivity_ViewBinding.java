/*
 * Binds ImgPreviewYuJingActivity's @BindView fields to views in its layout and nulls them on
 * unbind. The single-argument constructor looks inside the window's decor view, while the
 * two-argument one takes any root view. A missing id or wrong view type throws an exception naming
 * the field.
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

public class ImgPreviewYuJingActivity_ViewBinding implements Unbinder {
  private ImgPreviewYuJingActivity target;

  @UiThread
  public ImgPreviewYuJingActivity_ViewBinding(ImgPreviewYuJingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgPreviewYuJingActivity_ViewBinding(ImgPreviewYuJingActivity target, View source) {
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
    ImgPreviewYuJingActivity target = this.target;
    // unbind can run only once; a repeat call sees target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind fail at once.
    this.target = null;

    target.tv_des = null;
    target.content = null;
    target.top_bar = null;
    target.viewpager = null;
    target.btn_del = null;
  }
}
