/*
 * Binds the fragment_media_comment layout, built around a RelativeLayout root: inflate builds the
 * tree, and bind checks nine required views by id and passes them to a private constructor that
 * stores them in final fields. Every instance comes from bind, so each field is non-null. A
 * missing id stops the lookups and raises a NullPointerException naming that id.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public final class FragmentMediaCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout emojiconsLayout;

  @NonNull
  public final EmojiconEditText etContent;

  @NonNull
  public final ImageButton ibMenu1;

  @NonNull
  public final ImageButton ibMenu2;

  @NonNull
  public final ImageButton ibMenu3;

  @NonNull
  public final LinearLayout llEmoj;

  @NonNull
  public final LinearLayout rlBpttom;

  @NonNull
  public final RecyclerView rvRecycler;

  /**
   * Declared as a plain View, so the lookup accepts any view class for this id; callers must cast
   * to use anything more specific.
   */
  @NonNull
  public final View titlebar;

  /**
   * Reached only from bind, after every view has been found.
   */
  private FragmentMediaCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout emojiconsLayout, @NonNull EmojiconEditText etContent,
      @NonNull ImageButton ibMenu1, @NonNull ImageButton ibMenu2, @NonNull ImageButton ibMenu3,
      @NonNull LinearLayout llEmoj, @NonNull LinearLayout rlBpttom,
      @NonNull RecyclerView rvRecycler, @NonNull View titlebar) {
    this.rootView = rootView;
    this.emojiconsLayout = emojiconsLayout;
    this.etContent = etContent;
    this.ibMenu1 = ibMenu1;
    this.ibMenu2 = ibMenu2;
    this.ibMenu3 = ibMenu3;
    this.llEmoj = llEmoj;
    this.rlBpttom = rlBpttom;
    this.rvRecycler = rvRecycler;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is this layout's root, not the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_media_comment, parent, false);
    // Needs a non-null parent when true; the add is done by hand after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaCommentBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path below can name the id that failed.
    int id;
    // A failed check breaks to the code after this block. If et_content is absent, id is
    // R.id.et_content when the break runs, and the seven later lookups are skipped.
    missingId: {
      id = R.id.emojicons_layout;
      FrameLayout emojiconsLayout = rootView.findViewById(id);
      if (emojiconsLayout == null) {
        break missingId;
      }

      id = R.id.et_content;
      // The cast to EmojiconEditText happens on assignment, so a plain view with this id throws
      // ClassCastException, not the missing-id error.
      EmojiconEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ib_menu_1;
      ImageButton ibMenu1 = rootView.findViewById(id);
      if (ibMenu1 == null) {
        break missingId;
      }

      id = R.id.ib_menu_2;
      ImageButton ibMenu2 = rootView.findViewById(id);
      if (ibMenu2 == null) {
        break missingId;
      }

      id = R.id.ib_menu_3;
      ImageButton ibMenu3 = rootView.findViewById(id);
      if (ibMenu3 == null) {
        break missingId;
      }

      id = R.id.ll_emoj;
      LinearLayout llEmoj = rootView.findViewById(id);
      if (llEmoj == null) {
        break missingId;
      }

      id = R.id.rl_bpttom;
      LinearLayout rlBpttom = rootView.findViewById(id);
      if (rlBpttom == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      // The cast to RecyclerView is applied on assignment, so the layout must use that class or a
      // subclass for rv_recycler.
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a RelativeLayout.
      return new FragmentMediaCommentBinding((RelativeLayout) rootView, emojiconsLayout, etContent,
          ibMenu1, ibMenu2, ibMenu3, llEmoj, rlBpttom, rvRecycler, titlebar);
    }
    // getResourceName maps the numeric id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
