/*
 * Connects FaBuTextActivity's layout views to its fields and sends clicks on eight of them to the
 * activity's handler methods. The constructor finds each view under a root view, casts it to the
 * field's type and, for clickable views, remembers the view and attaches a debouncing listener
 * that forwards to the activity. unbind clears every view field on the activity and removes each
 * remembered listener; a second call throws.
 */
package com.evrinix.ccser.view.fabu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class FaBuTextActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind so a later unbind can detect that the bindings are
   * gone.
   */
  private FaBuTextActivity target;

  /**
   * These fields keep the views that received click listeners, solely so unbind can detach them.
   */
  private View view2131689653;

  private View view2131689657;

  private View view2131689658;

  private View view2131689671;

  private View view2131689684;

  private View view2131689668;

  private View view2131689669;

  private View view2131689670;

  @UiThread
  public FaBuTextActivity_ViewBinding(FaBuTextActivity target) {
    // Searches the whole window through its decor view, which works only after the activity's
    // content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuTextActivity_ViewBinding(final FaBuTextActivity target, View source) {
    this.target = target;

    View view;
    // First lookup; a missing id or a wrong view type throws IllegalStateException here and leaves
    // every later field unset.
    target.rl_emoj_all = Utils.findRequiredViewAsType(source, R.id.rl_emoj_all, "field 'rl_emoj_all'", RelativeLayout.class);
    // Finds the view without casting so the same reference can be both stored in the activity and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'tv_cancelClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131689653 = view;
    // Repeat taps that arrive before the main thread re-enables clicks are dropped, so
    // tv_cancelClick runs once per burst; the listener keeps target alive until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_cancelClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_send, "field 'rtv_send' and method 'rtv_sendClick'");
    target.rtv_send = Utils.castView(view, R.id.rtv_send, "field 'rtv_send'", RoundTextView.class);
    view2131689657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_sendClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_content, "field 'et_content' and method 'et_contentClick'");
    target.et_content = Utils.castView(view, R.id.et_content, "field 'et_content'", EditText.class);
    view2131689658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.et_contentClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_address, "field 'rtv_address' and method 'rtv_addressClick'");
    target.rtv_address = Utils.castView(view, R.id.rtv_address, "field 'rtv_address'", RoundTextView.class);
    view2131689671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_addressClick(p0);
      }
    });
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.del_video, "field 'del_video' and method 'del_videoClick'");
    target.del_video = Utils.castView(view, R.id.del_video, "field 'del_video'", ImageButton.class);
    // Kept so unbind can remove the listener that calls del_videoClick.
    view2131689684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.del_videoClick(p0);
      }
    });
    // Bound without a listener; the layout must hold a JCVideoPlayerStandard under this id.
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", JCVideoPlayerStandard.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_menu_1, "field 'ib_menu_1' and method 'ib_menu_1Click'");
    target.ib_menu_1 = Utils.castView(view, R.id.ib_menu_1, "field 'ib_menu_1'", ImageButton.class);
    view2131689668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_menu_1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_menu_2, "field 'ib_menu_2' and method 'ib_menu_2Click'");
    target.ib_menu_2 = Utils.castView(view, R.id.ib_menu_2, "field 'ib_menu_2'", ImageButton.class);
    view2131689669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_menu_2Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_menu_3, "field 'ib_menu_3' and method 'ib_menu_3Click'");
    target.ib_menu_3 = Utils.castView(view, R.id.ib_menu_3, "field 'ib_menu_3'", ImageButton.class);
    view2131689670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_menu_3Click(p0);
      }
    });
    target.emojicons_layout = Utils.findRequiredViewAsType(source, R.id.emojicons_layout, "field 'emojicons_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaBuTextActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all fourteen view fields so the activity no longer holds the old view tree; reads
    // after this see null.
    target.rl_emoj_all = null;
    target.tv_cancel = null;
    target.tv_title = null;
    target.rtv_send = null;
    target.et_content = null;
    target.rtv_address = null;
    target.rl_video = null;
    target.del_video = null;
    target.video = null;
    target.rv_recycler = null;
    target.ib_menu_1 = null;
    target.ib_menu_2 = null;
    target.ib_menu_3 = null;
    target.emojicons_layout = null;

    // Detaching each listener drops the view's reference back to the activity, and nulling the
    // field releases the view itself.
    view2131689653.setOnClickListener(null);
    view2131689653 = null;
    view2131689657.setOnClickListener(null);
    view2131689657 = null;
    view2131689658.setOnClickListener(null);
    view2131689658 = null;
    view2131689671.setOnClickListener(null);
    view2131689671 = null;
    view2131689684.setOnClickListener(null);
    view2131689684 = null;
    view2131689668.setOnClickListener(null);
    view2131689668 = null;
    view2131689669.setOnClickListener(null);
    view2131689669 = null;
    view2131689670.setOnClickListener(null);
    view2131689670 = null;
  }
}
