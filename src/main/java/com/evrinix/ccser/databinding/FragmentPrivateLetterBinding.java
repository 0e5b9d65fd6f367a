/*
 * Binds the fragment_private_letter layout, a LinearLayout root holding four RadioButtons and an
 * AppViewPager. Both inflate overloads build the tree and finish in bind. bind resolves all five
 * required ids in order and constructs the binding only if none is absent. Because of this,
 * callers can use every field without a null check.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.tab.AppViewPager;

public final class FragmentPrivateLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four RadioButton fields are resolved first in bind, in the order chat, fans, follow, mail.
   */
  @NonNull
  public final RadioButton letterItemChat;

  @NonNull
  public final RadioButton letterItemFans;

  @NonNull
  public final RadioButton letterItemFollow;

  @NonNull
  public final RadioButton letterItemMail;

  /**
   * Resolved last, so it is reported as missing only when all four RadioButtons were found.
   */
  @NonNull
  public final AppViewPager privateLetterTab;

  private FragmentPrivateLetterBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton letterItemChat, @NonNull RadioButton letterItemFans,
      @NonNull RadioButton letterItemFollow, @NonNull RadioButton letterItemMail,
      @NonNull AppViewPager privateLetterTab) {
    this.rootView = rootView;
    this.letterItemChat = letterItemChat;
    this.letterItemFans = letterItemFans;
    this.letterItemFollow = letterItemFollow;
    this.letterItemMail = letterItemMail;
    this.privateLetterTab = privateLetterTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the returned root is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the root is added
    // explicitly on the next line, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_private_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateLetterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findViewById returns null instead of throwing when the id is absent, which is why each
      // result is tested before moving on.
      id = R.id.letter_item_chat;
      RadioButton letterItemChat = rootView.findViewById(id);
      if (letterItemChat == null) {
        break missingId;
      }

      id = R.id.letter_item_fans;
      RadioButton letterItemFans = rootView.findViewById(id);
      if (letterItemFans == null) {
        break missingId;
      }

      id = R.id.letter_item_follow;
      RadioButton letterItemFollow = rootView.findViewById(id);
      if (letterItemFollow == null) {
        break missingId;
      }

      id = R.id.letter_item_mail;
      RadioButton letterItemMail = rootView.findViewById(id);
      if (letterItemMail == null) {
        break missingId;
      }

      id = R.id.private_letter_tab;
      AppViewPager privateLetterTab = rootView.findViewById(id);
      if (privateLetterTab == null) {
        break missingId;
      }

      // Reaching this point means all five lookups succeeded. The LinearLayout cast fails with
      // ClassCastException if bind was given a root of another type.
      return new FragmentPrivateLetterBinding((LinearLayout) rootView, letterItemChat,
          letterItemFans, letterItemFollow, letterItemMail, privateLetterTab);
    }
    // id is the id whose lookup returned null. If letter_item_follow is absent, letter_item_chat
    // and letter_item_fans resolve first and the message names letter_item_follow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
