/*
 * Binds R.layout.fragment_cancel_warn, a layout with a LinearLayout root, and holds four required
 * child views as final fields. The inflate overloads inflate the layout and pass the root to bind,
 * which finds each child by ID and builds the binding only when all four exist. The first missing
 * ID raises a NullPointerException that names it.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.HaloButton;

public final class FragmentCancelWarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a plain EditText from R.id.et_reson; any EditText subclass under that ID also
   * satisfies the cast in bind.
   */
  @NonNull
  public final EditText etReson;

  @NonNull
  public final HaloButton halobtnSubmmint;

  /**
   * Typed RecyclerView, so the element with ID pic_recycler must be a RecyclerView or subclass, or
   * binding throws ClassCastException.
   */
  @NonNull
  public final RecyclerView picRecycler;

  @NonNull
  public final TextView tvAddimg;

  private FragmentCancelWarnBinding(@NonNull LinearLayout rootView, @NonNull EditText etReson,
      @NonNull HaloButton halobtnSubmmint, @NonNull RecyclerView picRecycler,
      @NonNull TextView tvAddimg) {
    this.rootView = rootView;
    this.etReson = etReson;
    this.halobtnSubmmint = halobtnSubmmint;
    this.picRecycler = picRecycler;
    this.tvAddimg = tvAddimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; when attachToParent is set, attaching is done
    // through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cancel_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelWarnBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id holding the failing ID. For example, a layout without
    // tv_addimg passes the first three lookups and then reports tv_addimg.
    missingId: {
      id = R.id.et_reson;
      EditText etReson = rootView.findViewById(id);
      if (etReson == null) {
        break missingId;
      }

      id = R.id.halobtn_submmint;
      HaloButton halobtnSubmmint = rootView.findViewById(id);
      if (halobtnSubmmint == null) {
        break missingId;
      }

      id = R.id.pic_recycler;
      RecyclerView picRecycler = rootView.findViewById(id);
      if (picRecycler == null) {
        break missingId;
      }

      id = R.id.tv_addimg;
      TextView tvAddimg = rootView.findViewById(id);
      if (tvAddimg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found.
      return new FragmentCancelWarnBinding((LinearLayout) rootView, etReson, halobtnSubmmint,
          picRecycler, tvAddimg);
    }
    // The ID's full resource name goes into the NullPointerException message so the missing view
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
