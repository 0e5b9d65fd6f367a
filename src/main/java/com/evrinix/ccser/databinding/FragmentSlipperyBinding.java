/*
 * Gives typed access to the views of the fragment_slippery layout, whose LinearLayout root is
 * exposed both through getRoot and as the paramview field. inflate builds the view tree and hands
 * its root to bind. bind resolves the other five views by ID in a fixed order and throws on the
 * first one it cannot find.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class FragmentSlipperyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView babyArchives;

  @NonNull
  public final RelativeLayout babyChat;

  @NonNull
  public final TextView babyChatNum;

  @NonNull
  public final TextView myFamily;

  /**
   * Holds the same object as rootView; bind takes it from the root itself rather than by lookup,
   * so it can never be the view reported as missing.
   */
  @NonNull
  public final LinearLayout paramview;

  @NonNull
  public final TextView switchBaby;

  private FragmentSlipperyBinding(@NonNull LinearLayout rootView, @NonNull TextView babyArchives,
      @NonNull RelativeLayout babyChat, @NonNull TextView babyChatNum, @NonNull TextView myFamily,
      @NonNull LinearLayout paramview, @NonNull TextView switchBaby) {
    this.rootView = rootView;
    this.babyArchives = babyArchives;
    this.babyChat = babyChat;
    this.babyChatNum = babyChatNum;
    this.myFamily = myFamily;
    this.paramview = paramview;
    this.switchBaby = switchBaby;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlipperyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlipperyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; attaching is done separately below so bind always
    // gets the layout root.
    View root = inflater.inflate(R.layout.fragment_slippery, parent, false);
    // The parent must be non-null on this path, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlipperyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the code after this block can name the view whose
    // search failed.
    missingId: {
      id = R.id.baby_archives;
      TextView babyArchives = (TextView) rootView.findViewById(id);
      if (babyArchives == null) {
        break missingId;
      }

      id = R.id.baby_chat;
      RelativeLayout babyChat = (RelativeLayout) rootView.findViewById(id);
      if (babyChat == null) {
        break missingId;
      }

      id = R.id.baby_chat_num;
      TextView babyChatNum = (TextView) rootView.findViewById(id);
      if (babyChatNum == null) {
        break missingId;
      }

      id = R.id.my_family;
      TextView myFamily = (TextView) rootView.findViewById(id);
      if (myFamily == null) {
        break missingId;
      }

      // paramview is the root view itself, so no lookup or null check is needed and id keeps the
      // value of the previous step.
      LinearLayout paramview = (LinearLayout) rootView;

      id = R.id.switch_baby;
      TextView switchBaby = (TextView) rootView.findViewById(id);
      if (switchBaby == null) {
        break missingId;
      }

      // rootView is passed twice after the cast, once as the root and once as paramview.
      return new FragmentSlipperyBinding((LinearLayout) rootView, babyArchives, babyChat,
          babyChatNum, myFamily, paramview, switchBaby);
    }
    // Only reached through a break; resolves the stored ID to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
