/*
 * Connects DangDetail2Activity's annotated fields and click methods to the views of its layout.
 * The constructor looks up each id under the source view and assigns the view to the matching
 * activity field; Butterknife throws if a required view is missing or of the wrong type. For the
 * six clickable views it also installs a listener that forwards to the matching activity method.
 * unbind reverses this: it nulls every field, removes the six listeners and can be called only
 * once.
 */
package com.evrinix.ccser.view.tab4.childdang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class DangDetail2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings have already been cleared.
   */
  private DangDetail2Activity target;

  /**
   * The six clickable views are kept here so unbind can still remove their listeners after the
   * activity fields are nulled.
   */
  private View ib_backView;

  private View iv_photoView;

  private View tv_dna_detailView;

  private View tv_1View;

  private View tv_2View;

  private View tv_3View;

  @UiThread
  public DangDetail2Activity_ViewBinding(DangDetail2Activity target) {
    // Uses the window's decor view as the search root, so every id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DangDetail2Activity_ViewBinding(final DangDetail2Activity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method; it appears in the exception message if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ib_backView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // runs its re-enable post, so a quick double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    // Views without click methods are found and cast in a single step.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_status_desc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tv_status_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'iv_photoClick'");
    target.iv_photo = Utils.castView(view, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    iv_photoView = view;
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
    target.tv_to_name = Utils.findRequiredViewAsType(source, R.id.tv_to_name, "field 'tv_to_name'", TextView.class);
    target.tv_to_phone = Utils.findRequiredViewAsType(source, R.id.tv_to_phone, "field 'tv_to_phone'", TextView.class);
    target.tv_to_address = Utils.findRequiredViewAsType(source, R.id.tv_to_address, "field 'tv_to_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dna_detail, "field 'tv_dna_detail' and method 'tv_dna_detailClick'");
    target.tv_dna_detail = Utils.castView(view, R.id.tv_dna_detail, "field 'tv_dna_detail'", TextView.class);
    tv_dna_detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_dna_detailClick(p0);
      }
    });
    target.ll_dao_time = Utils.findRequiredViewAsType(source, R.id.ll_dao_time, "field 'll_dao_time'", LinearLayout.class);
    target.tv_dao_time = Utils.findRequiredViewAsType(source, R.id.tv_dao_time, "field 'tv_dao_time'", TextView.class);
    // The three action buttons forward to tv_1Click, tv_2Click and tv_3Click, which add their own
    // ClickUtils guard on top of the debouncing.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv_1' and method 'tv_1Click'");
    target.tv_1 = Utils.castView(view, R.id.tv_1, "field 'tv_1'", TextView.class);
    tv_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv_2' and method 'tv_2Click'");
    target.tv_2 = Utils.castView(view, R.id.tv_2, "field 'tv_2'", TextView.class);
    tv_2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_2Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv_3' and method 'tv_3Click'");
    target.tv_3 = Utils.castView(view, R.id.tv_3, "field 'tv_3'", TextView.class);
    tv_3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_3Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first, so a second call reaches the exception
    // above.
    DangDetail2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads one of these view fields gets null.
    target.ib_back = null;
    target.tv_title = null;
    target.iv_status = null;
    target.tv_status = null;
    target.tv_status_desc = null;
    target.iv_photo = null;
    target.tv_photo = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_jiguan = null;
    target.tv_tezheng = null;
    target.tv_to_name = null;
    target.tv_to_phone = null;
    target.tv_to_address = null;
    target.tv_dna_detail = null;
    target.ll_dao_time = null;
    target.tv_dao_time = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;

    // Clearing each listener detaches the view from the activity's click methods; the stored
    // references are then dropped.
    ib_backView.setOnClickListener(null);
    ib_backView = null;
    iv_photoView.setOnClickListener(null);
    iv_photoView = null;
    tv_dna_detailView.setOnClickListener(null);
    tv_dna_detailView = null;
    tv_1View.setOnClickListener(null);
    tv_1View = null;
    tv_2View.setOnClickListener(null);
    tv_2View = null;
    tv_3View.setOnClickListener(null);
    tv_3View = null;
  }
}
