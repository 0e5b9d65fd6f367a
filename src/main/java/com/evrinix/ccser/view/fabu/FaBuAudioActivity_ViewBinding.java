/*
 * Connects the views of FaBuAudioActivity's layout to that activity's fields and routes clicks on
 * nine of them to the activity's handler methods. The constructor finds each view under a root
 * view, casts it to the field's type and stores it in the activity. For each clickable view it
 * also keeps the view in a private field and attaches a debouncing listener that calls the
 * matching activity method. unbind reverses this by clearing the activity's view fields and
 * removing every stored listener, and it may run only once per binding.
 */
package com.evrinix.ccser.view.fabu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class FaBuAudioActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private FaBuAudioActivity target;

  /**
   * Each of these fields keeps one view that got a click listener so unbind can remove it; views
   * bound without a listener are not kept.
   */
  private View view2131689653;

  private View view2131689657;

  private View view2131689658;

  private View view2131689671;

  private View view2131689674;

  private View view2131689677;

  private View view2131689668;

  private View view2131689669;

  private View view2131689670;

  @UiThread
  public FaBuAudioActivity_ViewBinding(FaBuAudioActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuAudioActivity_ViewBinding(final FaBuAudioActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found, cast and stored in the activity, then remembered in
    // its field before the listener is attached.
    View view;
    // findRequiredView throws IllegalStateException when no view with this id exists under source;
    // the description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'tv_cancelClick'");
    // castView throws IllegalStateException if the found view is not a TextView, so the layout's
    // view type and the field's type must agree.
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131689653 = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables
    // clicks after the previous one, so a fast double tap runs tv_cancelClick once; the anonymous
    // class holds target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_cancelClick(p0);
      }
    });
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
    // Views with no click handler are found and cast in one call and are not remembered, since
    // there is no listener to detach later.
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.rl_audio = Utils.findRequiredViewAsType(source, R.id.rl_audio, "field 'rl_audio'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_audio, "field 'iv_audio' and method 'iv_audioClick'");
    target.iv_audio = Utils.castView(view, R.id.iv_audio, "field 'iv_audio'", ImageView.class);
    view2131689674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_audioClick(p0);
      }
    });
    target.iv_audio_anim = Utils.findRequiredViewAsType(source, R.id.iv_audio_anim, "field 'iv_audio_anim'", ImageView.class);
    target.tv_audio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tv_audio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_audio_close, "field 'ib_audio_close' and method 'ib_audio_closeClick'");
    target.ib_audio_close = Utils.castView(view, R.id.ib_audio_close, "field 'ib_audio_close'", ImageButton.class);
    view2131689677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_audio_closeClick(p0);
      }
    });
    // The layout must hold a JCVideoPlayerStandard under this id; any other view type fails the
    // cast.
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", JCVideoPlayerStandard.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.tv_anzhu = Utils.findRequiredViewAsType(source, R.id.tv_anzhu, "field 'tv_anzhu'", TextView.class);
    target.ib_luyin = Utils.findRequiredViewAsType(source, R.id.ib_luyin, "field 'ib_luyin'", ImageButton.class);
    target.iv_luyin_left = Utils.findRequiredViewAsType(source, R.id.iv_luyin_left, "field 'iv_luyin_left'", ImageView.class);
    target.iv_luyin_right = Utils.findRequiredViewAsType(source, R.id.iv_luyin_right, "field 'iv_luyin_right'", ImageView.class);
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
    // Fields are assigned one by one, so if any earlier lookup threw, the activity keeps only the
    // fields bound before it.
    target.emojicons_layout = Utils.findRequiredViewAsType(source, R.id.emojicons_layout, "field 'emojicons_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the null check and the clearing
    // below act on the same activity.
    FaBuAudioActivity target = this.target;
    // A repeated call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the old view tree; code that reads these fields after
    // unbind sees null.
    target.tv_cancel = null;
    target.rtv_send = null;
    target.et_content = null;
    target.rtv_address = null;
    target.rl_all = null;
    target.rl_audio = null;
    target.iv_audio = null;
    target.iv_audio_anim = null;
    target.tv_audio = null;
    target.ib_audio_close = null;
    target.video = null;
    target.rl_bottom = null;
    target.tv_anzhu = null;
    target.ib_luyin = null;
    target.iv_luyin_left = null;
    target.iv_luyin_right = null;
    target.rv_recycler = null;
    target.ib_menu_1 = null;
    target.ib_menu_2 = null;
    target.ib_menu_3 = null;
    target.emojicons_layout = null;

    // Removing each listener breaks the path from the view back to the activity captured by the
    // anonymous listener; nulling the field then leaves the binding holding no views.
    view2131689653.setOnClickListener(null);
    view2131689653 = null;
    view2131689657.setOnClickListener(null);
    view2131689657 = null;
    view2131689658.setOnClickListener(null);
    view2131689658 = null;
    view2131689671.setOnClickListener(null);
    view2131689671 = null;
    view2131689674.setOnClickListener(null);
    view2131689674 = null;
    view2131689677.setOnClickListener(null);
    view2131689677 = null;
    view2131689668.setOnClickListener(null);
    view2131689668 = null;
    view2131689669.setOnClickListener(null);
    view2131689669 = null;
    view2131689670.setOnClickListener(null);
    view2131689670 = null;
  }
}
