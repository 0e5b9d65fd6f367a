/*
 * Connects a ClientChatHolder to the views of one inflated chat row. The constructor looks up each
 * required view by id, casts it and stores it in a holder field. It also wires six tappable views
 * to the holder's onClick and two message layouts to its onLongClick. Each view that gets a
 * listener is also kept in a field of this class, so unbind can detach that listener later. unbind
 * clears the holder's view fields and those listeners, and it can run only once per binding.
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

public class ClientChatAdapter$ClientChatHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private ClientChatAdapter.ClientChatHolder target;

  /**
   * These row views carry a listener and are kept only so unbind can remove it. The two long-press
   * layouts have no holder field, so they are tracked only here.
   */
  private View view2131297130;

  private View view2131297115;

  private View view2131297508;

  private View view2131297507;

  private View view2131296570;

  private View view2131296569;

  private View view2131297332;

  private View view2131296927;

  public ClientChatAdapter$ClientChatHolder_ViewBinding(final ClientChatAdapter.ClientChatHolder target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the field if the layout lacks
    // the id or the view has another type. A changed item_chat_room layout therefore fails at bind
    // time instead of leaving a null field for later.
    target.mLetterMeLayout = Utils.findRequiredViewAsType(source, R.id.letter_me_layout, "field 'mLetterMeLayout'", RelativeLayout.class);
    target.mLetterMsgMe = Utils.findRequiredViewAsType(source, R.id.letter_msg_me, "field 'mLetterMsgMe'", TextView.class);
    target.mLetterMsgHe = Utils.findRequiredViewAsType(source, R.id.letter_msg_he, "field 'mLetterMsgHe'", TextView.class);
    target.mLetterTimeMe = Utils.findRequiredViewAsType(source, R.id.letter_time_me, "field 'mLetterTimeMe'", TextView.class);
    // A view that is both a field and a click target is fetched once, cast for the field, then
    // remembered here and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_me_head, "field 'mIvMeHead' and method 'onClick'");
    target.mIvMeHead = Utils.castView(view, R.id.iv_me_head, "field 'mIvMeHead'", CircleImageView.class);
    view2131297130 = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself and
    // forwards the rest to the holder's single onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLetterHeLayout = Utils.findRequiredViewAsType(source, R.id.letter_he_layout, "field 'mLetterHeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_he_head, "field 'mIvHeHead' and method 'onClick'");
    target.mIvHeHead = Utils.castView(view, R.id.iv_he_head, "field 'mIvHeHead'", CircleImageView.class);
    view2131297115 = view;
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
    view2131297508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_he_audio, "field 'mPlayHeAudio' and method 'onClick'");
    target.mPlayHeAudio = Utils.castView(view, R.id.play_he_audio, "field 'mPlayHeAudio'", ImageView.class);
    view2131297507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mShowMsgHe = Utils.findRequiredViewAsType(source, R.id.show_msg_he, "field 'mShowMsgHe'", ImageView.class);
    target.mSendtime = Utils.findRequiredViewAsType(source, R.id.chatting_tv_sendtime, "field 'mSendtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_me, "field 'mCheckMe' and method 'onClick'");
    target.mCheckMe = Utils.castView(view, R.id.check_me, "field 'mCheckMe'", TextView.class);
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_he, "field 'mCheckHe' and method 'onClick'");
    target.mCheckHe = Utils.castView(view, R.id.check_he, "field 'mCheckHe'", TextView.class);
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The message layouts only get a long-press listener. It returns whatever onLongClick returns,
    // which tells the platform whether the press was consumed.
    view = Utils.findRequiredView(source, R.id.me_msg_layout, "method 'onLongClick'");
    view2131297332 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.he_msg_layout, "method 'onLongClick'");
    view2131296927 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClientChatAdapter.ClientChatHolder target = this.target;
    // A second call throws here because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the remaining steps marks this binding as spent even if a later step
    // throws.
    this.target = null;

    // Dropping the view references lets the holder outlive its row without keeping the views.
    target.mLetterMeLayout = null;
    target.mLetterMsgMe = null;
    target.mLetterMsgHe = null;
    target.mLetterTimeMe = null;
    target.mIvMeHead = null;
    target.mLetterHeLayout = null;
    target.mIvHeHead = null;
    target.mLetterTimeHe = null;
    target.mMeAudioAnim = null;
    target.mHeAudioAnim = null;
    target.mPlayMeAudio = null;
    target.mPlayHeAudio = null;
    target.mShowMsgHe = null;
    target.mSendtime = null;
    target.mCheckMe = null;
    target.mCheckHe = null;

    // Removing each listener breaks the link from the view back to the holder that the anonymous
    // listeners held through target.
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131297508.setOnClickListener(null);
    view2131297508 = null;
    view2131297507.setOnClickListener(null);
    view2131297507 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131297332.setOnLongClickListener(null);
    view2131297332 = null;
    view2131296927.setOnLongClickListener(null);
    view2131296927 = null;
  }
}
