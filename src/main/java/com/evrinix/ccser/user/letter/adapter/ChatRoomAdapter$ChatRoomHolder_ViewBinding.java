/*
 * Fills a ChatRoomHolder's view fields from an inflated chat row, and wires its tap and long-press
 * listeners, then undoes both on unbind. The constructor looks up each required view by id, casts
 * it to the holder field's type, and routes taps to target.onClick and long presses to
 * target.onLongClick. Every view that gets a listener is also kept in this binder's own fields.
 * That lets unbind detach the listeners after it clears the holder's fields. unbind can succeed
 * only once, because the target field doubles as the "still bound" flag.
 */
package com.evrinix.ccser.user.letter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;

/**
 * 私信
 */

public class ChatRoomAdapter$ChatRoomHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already cleared.
   */
  private ChatRoomAdapter.ChatRoomHolder target;

  /**
   * Views that were given listeners, kept only so unbind can remove those listeners later.
   */
  private View ivMeHeadClick;
  private View ivHeHeadClick;
  private View playMeAudioClick;
  private View playHeAudioClick;
  private View heMsgLayoutClick;
  private View meMsgLayoutClick;

  /**
   * Utils.findRequiredView throws if an id is missing from source, so source must be a full
   * message row containing every id listed below.
   */
  public ChatRoomAdapter$ChatRoomHolder_ViewBinding(final ChatRoomAdapter.ChatRoomHolder target, View source) {
    this.target = target;

    View view;
    target.mLetterMeLayout = Utils.findRequiredViewAsType(source, R.id.letter_me_layout, "field 'mLetterMeLayout'", RelativeLayout.class);
    target.mLetterMsgMe = Utils.findRequiredViewAsType(source, R.id.letter_msg_me, "field 'mLetterMsgMe'", TextView.class);
    target.mLetterMsgHe = Utils.findRequiredViewAsType(source, R.id.letter_msg_he, "field 'mLetterMsgHe'", TextView.class);
    target.mLetterTimeMe = Utils.findRequiredViewAsType(source, R.id.letter_time_me, "field 'mLetterTimeMe'", TextView.class);
    target.mLetterBurnMe = Utils.findRequiredViewAsType(source, R.id.letter_burn_me, "field 'mLetterBurnMe'", TextView.class);
    target.mLetterBurnHe = Utils.findRequiredViewAsType(source, R.id.letter_burn_he, "field 'mLetterBurnHe'", TextView.class);
    // The avatar is both a field and a click target, so the raw view is fetched once, cast for the
    // field, and the same reference is kept in ivMeHeadClick.
    view = Utils.findRequiredView(source, R.id.iv_me_head, "field 'mIvMeHead' and method 'onClick'");
    target.mIvMeHead = Utils.castView(view, R.id.iv_me_head, "field 'mIvMeHead'", CircleImageView.class);
    ivMeHeadClick = view;
    // The debouncing wrapper ignores taps that repeat in quick succession; each accepted tap goes
    // to the holder's onClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLetterHeLayout = Utils.findRequiredViewAsType(source, R.id.letter_he_layout, "field 'mLetterHeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_he_head, "field 'mIvHeHead' and method 'onClick'");
    target.mIvHeHead = Utils.castView(view, R.id.iv_he_head, "field 'mIvHeHead'", CircleImageView.class);
    ivHeHeadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLetterTimeHe = Utils.findRequiredViewAsType(source, R.id.letter_time_he, "field 'mLetterTimeHe'", TextView.class);
    target.mMeAudioAnim = Utils.findRequiredViewAsType(source, R.id.audio_anim_me, "field 'mMeAudioAnim'", ImageView.class);
    target.mHeAudioAnim = Utils.findRequiredViewAsType(source, R.id.audio_anim_he, "field 'mHeAudioAnim'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.play_me_audio, "field 'mPlayMeAudio' and method 'onClick'");
    target.mPlayMeAudio = Utils.castView(view, R.id.play_me_audio, "field 'mPlayMeAudio'", ImageView.class);
    playMeAudioClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_he_audio, "field 'mPlayHeAudio' and method 'onClick'");
    target.mPlayHeAudio = Utils.castView(view, R.id.play_he_audio, "field 'mPlayHeAudio'", ImageView.class);
    playHeAudioClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mShowMsgHe = Utils.findRequiredViewAsType(source, R.id.show_msg_he, "field 'mShowMsgHe'", ImageView.class);
    // he_msg_layout has no holder field: it is only a listener target, taking taps (which open
    // unread incoming messages) as well as long presses.
    view = Utils.findRequiredView(source, R.id.he_msg_layout, "method 'onClick' and method 'onLongClick'");
    heMsgLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The holder's result decides whether the long press is consumed; the shown onLongClick
        // always returns true.
        return target.onLongClick(p0);
      }
    });
    // me_msg_layout gets only a long-press listener, so tapping one's own bubble triggers nothing.
    view = Utils.findRequiredView(source, R.id.me_msg_layout, "method 'onLongClick'");
    meMsgLayoutClick = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // touching views that were already cleared.
    ChatRoomAdapter.ChatRoomHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLetterMeLayout = null;
    target.mLetterMsgMe = null;
    target.mLetterMsgHe = null;
    target.mLetterTimeMe = null;
    target.mLetterBurnMe = null;
    target.mLetterBurnHe = null;
    target.mIvMeHead = null;
    target.mLetterHeLayout = null;
    target.mIvHeHead = null;
    target.mLetterTimeHe = null;
    target.mMeAudioAnim = null;
    target.mHeAudioAnim = null;
    target.mPlayMeAudio = null;
    target.mPlayHeAudio = null;
    target.mShowMsgHe = null;

    // Listeners are removed before the references are dropped, so the row views stop calling into
    // the holder once it is unbound.
    ivMeHeadClick.setOnClickListener(null);
    ivMeHeadClick = null;
    ivHeHeadClick.setOnClickListener(null);
    ivHeHeadClick = null;
    playMeAudioClick.setOnClickListener(null);
    playMeAudioClick = null;
    playHeAudioClick.setOnClickListener(null);
    playHeAudioClick = null;
    heMsgLayoutClick.setOnClickListener(null);
    heMsgLayoutClick.setOnLongClickListener(null);
    heMsgLayoutClick = null;
    meMsgLayoutClick.setOnLongClickListener(null);
    meMsgLayoutClick = null;
  }
}
