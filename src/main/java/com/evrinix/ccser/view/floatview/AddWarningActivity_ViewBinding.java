/*
 * Connects the views of an AddWarningActivity layout to the activity's fields and routes clicks on
 * ten of them to the matching activity handlers. The constructor looks up each id under the source
 * view and casts it to the field's type. For clickable views it also keeps the view in a private
 * field, so unbind can later remove its listener. unbind reverses this work: it drops the target,
 * nulls all eighteen activity fields and clears every listener it set.
 */
package com.evrinix.ccser.view.floatview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

public class AddWarningActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value here to detect a second
   * call.
   */
  private AddWarningActivity target;

  /**
   * Each of the following fields holds a view that received a click listener, kept only so unbind
   * can detach it. Views bound without a handler get no such field.
   */
  private View ibBackView;

  private View tvBaozhangView;

  private View tvJiguanView;

  private View tvTimeView;

  private View tvAddressView;

  private View etJineView;

  private View tvShuomingView;

  private View tvTongyiView;

  private View tvXieyiView;

  private View rtvOkView;

  @UiThread
  public AddWarningActivity_ViewBinding(AddWarningActivity target) {
    // Binding to an activity searches its whole decor view, so every id below must exist somewhere
    // in the window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWarningActivity_ViewBinding(final AddWarningActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The description string names the field and
    // the handler, so the failure message says which binding broke.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    // castView checks the found view against the field type, here ImageButton, and throws on a
    // mismatch rather than storing a view of the wrong type.
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches ib_backClick once. The same holds for every listener
    // below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baozhang, "field 'tv_baozhang' and method 'tv_baozhangClick'");
    target.tv_baozhang = Utils.castView(view, R.id.tv_baozhang, "field 'tv_baozhang'", TextView.class);
    tvBaozhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_baozhangClick(p0);
      }
    });
    // These four views have no handlers, so one findRequiredViewAsType call both finds and casts
    // each of them, and no view reference is kept.
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jiguan, "field 'tv_jiguan' and method 'tv_jiguanClick'");
    target.tv_jiguan = Utils.castView(view, R.id.tv_jiguan, "field 'tv_jiguan'", TextView.class);
    tvJiguanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_jiguanClick(p0);
      }
    });
    target.et_tezheng = Utils.findRequiredViewAsType(source, R.id.et_tezheng, "field 'et_tezheng'", EditText.class);
    target.et_lossmsg = Utils.findRequiredViewAsType(source, R.id.et_lossmsg, "field 'et_lossmsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'tv_timeClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_timeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'tv_addressClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_addressClick(p0);
      }
    });
    target.et_jijin = Utils.findRequiredViewAsType(source, R.id.et_jijin, "field 'et_jijin'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // et_jine is an EditText that is bound with a click handler, so each tap on the field also
    // reaches et_jineClick.
    view = Utils.findRequiredView(source, R.id.et_jine, "field 'et_jine' and method 'et_jineClick'");
    target.et_jine = Utils.castView(view, R.id.et_jine, "field 'et_jine'", EditText.class);
    etJineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.et_jineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shuoming, "field 'tv_shuoming' and method 'tv_shuomingClick'");
    target.tv_shuoming = Utils.castView(view, R.id.tv_shuoming, "field 'tv_shuoming'", TextView.class);
    tvShuomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_shuomingClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tongyi, "field 'tv_tongyi' and method 'tv_tongyiClick'");
    target.tv_tongyi = Utils.castView(view, R.id.tv_tongyi, "field 'tv_tongyi'", TextView.class);
    tvTongyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_tongyiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'tv_xieyiClick'");
    target.tv_xieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_xieyiClick(p0);
      }
    });
    // rtv_ok is cast to the project's RoundTextView. If the layout has a different view class at
    // this id, construction fails here.
    view = Utils.findRequiredView(source, R.id.rtv_ok, "field 'rtv_ok' and method 'rtv_okClick'");
    target.rtv_ok = Utils.castView(view, R.id.rtv_ok, "field 'rtv_ok'", RoundTextView.class);
    rtvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_okClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first means that any later unbind call
    // throws IllegalStateException instead of repeating the cleanup.
    AddWarningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any use of these activity fields gives a NullPointerException.
    target.ib_back = null;
    target.tv_baozhang = null;
    target.rv_recycler = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_sex = null;
    target.tv_jiguan = null;
    target.et_tezheng = null;
    target.et_lossmsg = null;
    target.tv_time = null;
    target.tv_address = null;
    target.et_jijin = null;
    target.et_phone = null;
    target.et_jine = null;
    target.tv_shuoming = null;
    target.tv_tongyi = null;
    target.tv_xieyi = null;
    target.rtv_ok = null;

    // Listeners are removed before the references are dropped. Each anonymous listener holds the
    // activity as target, and would otherwise keep it reachable from the view.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvBaozhangView.setOnClickListener(null);
    tvBaozhangView = null;
    tvJiguanView.setOnClickListener(null);
    tvJiguanView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    etJineView.setOnClickListener(null);
    etJineView = null;
    tvShuomingView.setOnClickListener(null);
    tvShuomingView = null;
    tvTongyiView.setOnClickListener(null);
    tvTongyiView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    rtvOkView.setOnClickListener(null);
    rtvOkView = null;
  }
}
