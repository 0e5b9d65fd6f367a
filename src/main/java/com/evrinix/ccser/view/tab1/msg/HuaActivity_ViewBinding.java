package com.evrinix.ccser.view.tab1.msg;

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

/**
 * Binds the picture, text and close button of HuaActivity, and routes the button's clicks to
 * ib_huaClick.
 */
public class HuaActivity_ViewBinding implements Unbinder {
  private HuaActivity target;

  private View ibHuaView;

  @UiThread
  public HuaActivity_ViewBinding(HuaActivity target) {
    // Looks views up from the decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuaActivity_ViewBinding(final HuaActivity target, View source) {
    this.target = target;

    View view;
    target.iv_hua = Utils.findRequiredViewAsType(source, R.id.iv_hua, "field 'iv_hua'", ImageView.class);
    target.tv_hua = Utils.findRequiredViewAsType(source, R.id.tv_hua, "field 'tv_hua'", TextView.class);
    // Fails at once if ib_hua is missing or is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.ib_hua, "field 'ib_hua' and method 'ib_huaClick'");
    target.ib_hua = Utils.castView(view, R.id.ib_hua, "field 'ib_hua'", ImageButton.class);
    ibHuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_huaClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuaActivity target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_hua = null;
    target.tv_hua = null;
    target.ib_hua = null;

    // Clearing the listener releases the reference it holds to the activity.
    ibHuaView.setOnClickListener(null);
    ibHuaView = null;
  }
}
