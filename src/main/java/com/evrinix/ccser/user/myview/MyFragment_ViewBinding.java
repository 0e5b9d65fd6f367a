/*
 * Wires MyFragment to its layout. The constructor looks up each bound view by id and assigns it to
 * the fragment field. It also attaches debouncing click listeners to the sign-in, message and
 * settings buttons, all of which call onViewClicked. unbind reverses this by nulling the fields
 * and detaching the listeners; it may run only once, and a second call throws
 * IllegalStateException.
 */
package com.evrinix.ccser.user.myview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Kept so that unbind can detach the click listeners; ib_msg and ib_set have no fragment field.
   */
  private View viewIbSignin;
  private View viewIbMsg;
  private View viewIbSet;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.mMeRecycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'mMeRecycler'", RecyclerView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'mInfoLayout'", LinearLayout.class);
    View view;
    // ib_signin is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.ib_signin, "field 'mIbSignin' and method 'onViewClicked'");
    target.mIbSignin = Utils.castView(view, R.id.ib_signin, "field 'mIbSignin'", ImageView.class);
    viewIbSignin = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_msg, "method 'onViewClicked'");
    viewIbMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_set, "method 'onViewClicked'");
    viewIbSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call hits the check above.
    this.target = null;

    target.mMeRecycler = null;
    target.mTitleLayout = null;
    target.mTvMsg = null;
    target.mIvHead = null;
    target.mUserName = null;
    target.mInfoLayout = null;
    target.mIbSignin = null;

    // Listeners are removed so the views no longer hold the fragment through them.
    viewIbSignin.setOnClickListener(null);
    viewIbSignin = null;
    viewIbMsg.setOnClickListener(null);
    viewIbMsg = null;
    viewIbSet.setOnClickListener(null);
    viewIbSet = null;
  }
}
