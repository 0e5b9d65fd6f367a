/*
 * Binds PrivateLetterFragment's pager and its four radio buttons from the layout. It also routes
 * each button's clicks to target.onClick through a DebouncingOnClickListener. The four button
 * views are kept so that unbind can remove their listeners and null every bound field.
 */
package com.evrinix.ccser.user.letter;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.tab.AppViewPager;

public class PrivateLetterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PrivateLetterFragment target;

  /**
   * The button views are held only so that unbind can detach their listeners.
   */
  private View chatItemView;

  private View fansItemView;

  private View followItemView;

  private View mailItemView;

  @UiThread
  public PrivateLetterFragment_ViewBinding(final PrivateLetterFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails when the id is missing, and castView fails when the view is not
    // a RadioButton. The description string names the field and method for that error message.
    target.mPrivateLetterTab = Utils.findRequiredViewAsType(source, R.id.private_letter_tab, "field 'mPrivateLetterTab'", AppViewPager.class);
    view = Utils.findRequiredView(source, R.id.letter_item_chat, "field 'mLetterItemChat' and method 'onClick'");
    target.mLetterItemChat = Utils.castView(view, R.id.letter_item_chat, "field 'mLetterItemChat'", RadioButton.class);
    chatItemView = view;
    // doClick passes the clicked view to onClick, which is the entry into SingleClickAspect
    // handling. The same wiring repeats for the other three buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.letter_item_fans, "field 'mLetterItemFans' and method 'onClick'");
    target.mLetterItemFans = Utils.castView(view, R.id.letter_item_fans, "field 'mLetterItemFans'", RadioButton.class);
    fansItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.letter_item_follow, "field 'mLetterItemFollow' and method 'onClick'");
    target.mLetterItemFollow = Utils.castView(view, R.id.letter_item_follow, "field 'mLetterItemFollow'", RadioButton.class);
    followItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.letter_item_mail, "field 'mLetterItemMail' and method 'onClick'");
    target.mLetterItemMail = Utils.castView(view, R.id.letter_item_mail, "field 'mLetterItemMail'", RadioButton.class);
    mailItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateLetterFragment target = this.target;
    // A repeated unbind throws here before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrivateLetterTab = null;
    target.mLetterItemChat = null;
    target.mLetterItemFans = null;
    target.mLetterItemFollow = null;
    target.mLetterItemMail = null;

    // The listeners capture target, so clearing them stops the views from keeping the fragment
    // reachable.
    chatItemView.setOnClickListener(null);
    chatItemView = null;
    fansItemView.setOnClickListener(null);
    fansItemView = null;
    followItemView.setOnClickListener(null);
    followItemView = null;
    mailItemView.setOnClickListener(null);
    mailItemView = null;
  }
}
