/*
 * Finds each view that the activity marks with @BindView under a root view and stores it in the
 * matching activity field. unbind later sets those fields back to null. Both constructors bind at
 * once. The one-argument form uses the window's decor view as the root. Each lookup is required,
 * so a missing id or wrong view type fails during binding, and the error names the field.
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

public class ImgPreviewMediaPhotoActivity_ViewBinding implements Unbinder {
  private ImgPreviewMediaPhotoActivity target;

  @UiThread
  public ImgPreviewMediaPhotoActivity_ViewBinding(ImgPreviewMediaPhotoActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgPreviewMediaPhotoActivity_ViewBinding(ImgPreviewMediaPhotoActivity target, View source) {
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
    ImgPreviewMediaPhotoActivity target = this.target;
    // Unbinding works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeated unbind is detected even if the resets
    // below are interrupted.
    this.target = null;

    target.tv_des = null;
    target.content = null;
    target.top_bar = null;
    target.viewpager = null;
    target.btn_del = null;
  }
}
