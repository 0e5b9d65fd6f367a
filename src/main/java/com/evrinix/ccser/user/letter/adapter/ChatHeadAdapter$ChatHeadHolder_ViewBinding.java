/*
 * Binds the name text and the list-item view of a ChatHeadHolder from its row view, and releases
 * them on unbind. findRequiredViewAsType makes the constructor fail if either id is missing or has
 * another type.
 */
package com.evrinix.ccser.user.letter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public class ChatHeadAdapter$ChatHeadHolder_ViewBinding implements Unbinder {
  private ChatHeadAdapter.ChatHeadHolder target;

  public ChatHeadAdapter$ChatHeadHolder_ViewBinding(ChatHeadAdapter.ChatHeadHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLetterItemMail = Utils.findRequiredViewAsType(source, R.id.letter_item_mail, "field 'mLetterItemMail'", CommonListItemView.class);
  }

  @Override
  public void unbind() {
    ChatHeadAdapter.ChatHeadHolder target = this.target;
    // Guards against a double unbind; the target is cleared before the fields so a repeated call
    // is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mLetterItemMail = null;
  }
}
