/*
 * Finds the detail screen's views under a root view, assigns them to DangDetail1Activity's fields,
 * and routes clicks on the back, edit, photo, rule-link and add views to the matching activity
 * methods. Lookups throw when a view is missing or has another type, so the layout must contain
 * every listed id. unbind may be called once; it nulls the fields and removes the five listeners
 * it kept.
 */
package com.evrinix.ccser.view.tab4.childdang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.shapeUtils.RoundRelativeLayout;

public class DangDetail1Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already released.
   */
  private DangDetail1Activity target;

  /**
   * This and the four View fields below hold only the clickable views, so that unbind can remove
   * their listeners.
   */
  private View view7f080269;

  private View view7f0802c4;

  private View view7f0802af;

  private View view7f0802c7;

  private View view7f0802c3;

  @UiThread
  public DangDetail1Activity_ViewBinding(DangDetail1Activity target) {
    // Searches the whole decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DangDetail1Activity_ViewBinding(final DangDetail1Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    view7f080269 = view;
    // Each listener captures the final target parameter and passes on the clicked view.
    // ButterKnife's debouncing drops a too-quick repeat click before the activity's own ClickUtils
    // check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'tv_editClick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    view7f0802c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_editClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'iv_photoClick'");
    target.iv_photo = Utils.castView(view, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    view7f0802af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_photoClick(p0);
      }
    });
    // Display-only labels are found and cast in one step and need no listener cleanup.
    target.tv_photo = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tv_photo'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_jiguan = Utils.findRequiredViewAsType(source, R.id.tv_jiguan, "field 'tv_jiguan'", TextView.class);
    target.tv_tezheng = Utils.findRequiredViewAsType(source, R.id.tv_tezheng, "field 'tv_tezheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dna_detail, "field 'tv_dna_detail' and method 'tv_dna_detailClick'");
    target.tv_dna_detail = Utils.castView(view, R.id.tv_dna_detail, "field 'tv_dna_detail'", TextView.class);
    view7f0802c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_dna_detailClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_add, "field 'rtv_add' and method 'rtv_addClick'");
    target.rtv_add = Utils.castView(view, R.id.rtv_add, "field 'rtv_add'", RoundRelativeLayout.class);
    view7f0802c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_addClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DangDetail1Activity target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.tv_title = null;
    target.tv_edit = null;
    target.iv_photo = null;
    target.tv_photo = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_jiguan = null;
    target.tv_tezheng = null;
    target.tv_dna_detail = null;
    target.rtv_add = null;

    // Clearing the listeners releases the anonymous classes that reference the activity.
    view7f080269.setOnClickListener(null);
    view7f080269 = null;
    view7f0802c4.setOnClickListener(null);
    view7f0802c4 = null;
    view7f0802af.setOnClickListener(null);
    view7f0802af = null;
    view7f0802c7.setOnClickListener(null);
    view7f0802c7 = null;
    view7f0802c3.setOnClickListener(null);
    view7f0802c3 = null;
  }
}
