/*
 * Connects the views of DangDetail3Activity's layout to its fields and routes five clicks to its
 * handlers. The constructor looks up each view by ID under a root view and assigns it; for
 * clickable views it also installs a listener that calls the matching activity method. unbind
 * reverses this by nulling every field and removing the listeners, and it may run only once.
 */
package com.evrinix.ccser.view.tab4.childdang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

public class DangDetail3Activity_ViewBinding implements Unbinder {
  private DangDetail3Activity target;

  /**
   * Clickable views are kept here as well as in the activity, so unbind can still remove their
   * listeners after the activity's fields are nulled.
   */
  private View ibBackView;

  private View ivPhotoView;

  private View rtvAddView;

  private View tvShouView;

  private View rtvZiliaoView;

  @UiThread
  public DangDetail3Activity_ViewBinding(DangDetail3Activity target) {
    // Without an explicit root, lookups search the activity window's decor view, which holds the
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DangDetail3Activity_ViewBinding(final DangDetail3Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the ID, and the quoted text names the field and method for that
    // error message. castView then checks that the view is an ImageButton.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    // The debouncing listener drops further clicks, on this or any other debounced view, until the
    // main thread runs its posted re-enable. A fast double tap therefore calls ib_backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    // Views without click handlers are found and type-checked in one call.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'iv_photoClick'");
    target.iv_photo = Utils.castView(view, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_photoClick(p0);
      }
    });
    target.tv_photo = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tv_photo'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_jiguan = Utils.findRequiredViewAsType(source, R.id.tv_jiguan, "field 'tv_jiguan'", TextView.class);
    target.tv_tezheng = Utils.findRequiredViewAsType(source, R.id.tv_tezheng, "field 'tv_tezheng'", TextView.class);
    target.tv_bian = Utils.findRequiredViewAsType(source, R.id.tv_bian, "field 'tv_bian'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.rl_one = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    target.rl_two = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rtv_add, "field 'rtv_add' and method 'rtv_addClick'");
    target.rtv_add = Utils.castView(view, R.id.rtv_add, "field 'rtv_add'", RoundTextView.class);
    rtvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_addClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shou, "field 'tv_shou' and method 'tv_shouClick'");
    target.tv_shou = Utils.castView(view, R.id.tv_shou, "field 'tv_shou'", TextView.class);
    tvShouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_shouClick(p0);
      }
    });
    // rtv_ziliao is bound like the other buttons, so its clicks reach rtv_ziliaoClick.
    view = Utils.findRequiredView(source, R.id.rtv_ziliao, "field 'rtv_ziliao' and method 'rtv_ziliaoClick'");
    target.rtv_ziliao = Utils.castView(view, R.id.rtv_ziliao, "field 'rtv_ziliao'", RoundTextView.class);
    rtvZiliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_ziliaoClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DangDetail3Activity target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which leaves this binding unusable from this point
    // on.
    this.target = null;

    target.ib_back = null;
    target.tv_title = null;
    target.iv_photo = null;
    target.tv_photo = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_jiguan = null;
    target.tv_tezheng = null;
    target.tv_bian = null;
    target.tv_desc = null;
    target.rl_one = null;
    target.rl_two = null;
    target.rtv_add = null;
    target.tv_shou = null;
    target.rtv_ziliao = null;

    // Removing the listeners drops the reference to the activity that the anonymous listener
    // classes hold.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    rtvAddView.setOnClickListener(null);
    rtvAddView = null;
    tvShouView.setOnClickListener(null);
    tvShouView = null;
    rtvZiliaoView.setOnClickListener(null);
    rtvZiliaoView = null;
  }
}
