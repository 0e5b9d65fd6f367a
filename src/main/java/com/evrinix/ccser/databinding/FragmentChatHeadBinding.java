/*
 * Binds the fragment_chat_head layout, a LinearLayout root holding a RecyclerView and a search
 * container, so callers get both as typed fields. The inflate methods create the tree and pass it
 * to bind, which looks up the two children and wraps them with the cast root. If either child is
 * missing, bind throws a NullPointerException naming the first absent id.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class FragmentChatHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chatHeadRecycler;

  @NonNull
  public final LinearLayout searchLayout;

  private FragmentChatHeadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chatHeadRecycler, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.chatHeadRecycler = chatHeadRecycler;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent contributes only layout params; the addView below performs
    // attachment, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // chat_head_recycler is checked before search_layout, so when both are missing, only the
      // recycler's id is reported.
      id = R.id.chat_head_recycler;
      RecyclerView chatHeadRecycler = rootView.findViewById(id);
      if (chatHeadRecycler == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      // This cast expects a LinearLayout root element; any other root type throws
      // ClassCastException here.
      return new FragmentChatHeadBinding((LinearLayout) rootView, chatHeadRecycler, searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
