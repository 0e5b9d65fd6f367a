/*
 * Binds the fragment_media_release layout to typed references in the same way. inflate builds the
 * tree, and bind finds 12 child views by id in a fixed order. It then passes them with the root to
 * the private constructor, whose final fields callers read directly. The first missing id stops
 * bind with a NullPointerException that names that id, so a binding is never only partly filled.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public final class FragmentMediaReleaseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final FrameLayout emojiconsLayout;

  /**
   * Its declared type is an emoji-aware edit text from a library. bind's assignment casts the
   * found view to that type, so a plain EditText under et_content would throw ClassCastException.
   */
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
   * Held as a plain View, so no cast is applied and any view class with the titlebar id passes
   * bind.
   */
  @NonNull
  public final View titlebar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCount;

  private FragmentMediaReleaseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressLayout, @NonNull FrameLayout emojiconsLayout,
      @NonNull EmojiconEditText etContent, @NonNull ImageButton ibMenu1,
      @NonNull ImageButton ibMenu2, @NonNull ImageButton ibMenu3, @NonNull LinearLayout llEmoj,
      @NonNull LinearLayout rlBpttom, @NonNull RecyclerView rvRecycler, @NonNull View titlebar,
      @NonNull TextView tvAddress, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.emojiconsLayout = emojiconsLayout;
    this.etContent = etContent;
    this.ibMenu1 = ibMenu1;
    this.ibMenu2 = ibMenu2;
    this.ibMenu3 = ibMenu3;
    this.llEmoj = llEmoj;
    this.rlBpttom = rlBpttom;
    this.rvRecycler = rvRecycler;
    this.titlebar = titlebar;
    this.tvAddress = tvAddress;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container LayoutParams and is not attached, so the caller adds
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds matching LayoutParams. Attachment is done
    // next, only when asked for.
    View root = inflater.inflate(R.layout.fragment_media_release, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaReleaseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view in this
    // order.
    missingId: {
      id = R.id.address_layout;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.emojicons_layout;
      FrameLayout emojiconsLayout = rootView.findViewById(id);
      if (emojiconsLayout == null) {
        break missingId;
      }

      id = R.id.et_content;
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
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all 12 lookups succeeded. The cast requires the layout's root to be a
      // RelativeLayout.
      return new FragmentMediaReleaseBinding((RelativeLayout) rootView, addressLayout,
          emojiconsLayout, etContent, ibMenu1, ibMenu2, ibMenu3, llEmoj, rlBpttom, rvRecycler,
          titlebar, tvAddress, tvCount);
    }
    // getResourceName gives the readable package:type/entry name of the missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
