/*
 * Binds LossSuccessDetailActivity's view fields to the views with matching ids in its layout, and
 * sends clicks on four of them to the activity's handler methods. The constructor must run after
 * the activity's content view is set, because every lookup is required and throws if an id is
 * missing or the view has the wrong type. unbind undoes it all: it nulls the fields and detaches
 * the four click listeners, and it can run only once per binding.
 */
package com.evrinix.ccser.view.tab2.loss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class LossSuccessDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; afterwards it is null, which is how a second unbind is
   * detected.
   */
  private LossSuccessDetailActivity target;

  /**
   * Each ...View field keeps a clickable view so that unbind can still remove its listener after
   * the activity's own fields have been nulled.
   */
  private View ib_backView;

  private View tv_guanzhuView;

  private View rl_shareView;

  private View rl_shenView;

  @UiThread
  public LossSuccessDetailActivity_ViewBinding(LossSuccessDetailActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's layout can be
    // reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LossSuccessDetailActivity_ViewBinding(final LossSuccessDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The message string names the field and the handler, and it shows up in the exception thrown
    // when the view is absent. castView then checks that the view really is an ImageButton.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ib_backView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable has run, so
    // a rapid double tap calls ib_backClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    // Fields without a handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.tv_photo = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tv_photo'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_shang = Utils.findRequiredViewAsType(source, R.id.tv_shang, "field 'tv_shang'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_jiguan = Utils.findRequiredViewAsType(source, R.id.tv_jiguan, "field 'tv_jiguan'", TextView.class);
    target.tv_tezheng = Utils.findRequiredViewAsType(source, R.id.tv_tezheng, "field 'tv_tezheng'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tv_guanzhu' and method 'tv_guanzhuClick'");
    target.tv_guanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    tv_guanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_guanzhuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'rl_shareClick'");
    target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    rl_shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_shareClick(p0);
      }
    });
    // The handler here is the method rl_shen, which has the same name as the field.
    view = Utils.findRequiredView(source, R.id.rl_shen, "field 'rl_shen' and method 'rl_shen'");
    target.rl_shen = Utils.castView(view, R.id.rl_shen, "field 'rl_shen'", RelativeLayout.class);
    rl_shenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_shen(p0);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LossSuccessDetailActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.tv_title = null;
    target.iv_photo = null;
    target.tv_photo = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_shang = null;
    target.tv_time = null;
    target.tv_jiguan = null;
    target.tv_tezheng = null;
    target.tv_address = null;
    target.tv_detail = null;
    target.tv_guanzhu = null;
    target.rl_share = null;
    target.rl_shen = null;
    target.swipeLayout = null;
    target.rv_recycler = null;

    // Each anonymous listener captures target, so a listener left attached would keep the activity
    // reachable through its view.
    ib_backView.setOnClickListener(null);
    ib_backView = null;
    tv_guanzhuView.setOnClickListener(null);
    tv_guanzhuView = null;
    rl_shareView.setOnClickListener(null);
    rl_shareView = null;
    rl_shenView.setOnClickListener(null);
    rl_shenView = null;
  }
}
