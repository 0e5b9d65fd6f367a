/*
 * Exposes three TextView fields and an ImageView from a client_online_dialog tree whose root is a
 * RelativeLayout. inflate builds the tree and calls bind, which finds the four IDs in order and
 * constructs the binding only if none is missing.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class ClientOnlineDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOnline;

  @NonNull
  public final TextView btnWrong;

  @NonNull
  public final ImageView onlineImg;

  @NonNull
  public final TextView onlineMsg;

  private ClientOnlineDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnOnline, @NonNull TextView btnWrong, @NonNull ImageView onlineImg,
      @NonNull TextView onlineMsg) {
    this.rootView = rootView;
    this.btnOnline = btnOnline;
    this.btnWrong = btnWrong;
    this.onlineImg = onlineImg;
    this.onlineMsg = onlineMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientOnlineDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it with
   * addView after inflation. When it is false, parent only supplies layout params and the caller
   * attaches getRoot() later.
   */
  @NonNull
  public static ClientOnlineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.client_online_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientOnlineDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // btn_online is checked first, so a tree missing both btn_online and online_msg is reported
      // as missing btn_online.
      id = R.id.btn_online;
      TextView btnOnline = rootView.findViewById(id);
      if (btnOnline == null) {
        break missingId;
      }

      id = R.id.btn_wrong;
      TextView btnWrong = rootView.findViewById(id);
      if (btnWrong == null) {
        break missingId;
      }

      id = R.id.online_img;
      ImageView onlineImg = rootView.findViewById(id);
      if (onlineImg == null) {
        break missingId;
      }

      id = R.id.online_msg;
      TextView onlineMsg = rootView.findViewById(id);
      if (onlineMsg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException for any other root
      // type.
      return new ClientOnlineDialogBinding((RelativeLayout) rootView, btnOnline, btnWrong,
          onlineImg, onlineMsg);
    }
    // The resolved name goes into the NullPointerException message, so the absent layout ID is
    // readable in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
