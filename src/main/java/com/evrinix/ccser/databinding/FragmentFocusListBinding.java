/*
 * Binds the fragment_focus_list layout, whose root must be a LinearLayout, to typed references for
 * a ClearableEditText, a RecyclerView, a SectionBar and a TextView. Either inflate overload
 * produces the view tree and passes its root to bind. bind looks up the four children by id in
 * declaration order and throws a NullPointerException naming the first one missing.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.ClearableEditText;
import com.evrinix.component.views.SectionBar;

public final class FragmentFocusListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final RecyclerView focusRecycler;

  @NonNull
  public final SectionBar sideBar;

  @NonNull
  public final TextView sideDialog;

  /**
   * Private and reached only from bind, after all four views are known to be non-null.
   */
  private FragmentFocusListBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText etSearch, @NonNull RecyclerView focusRecycler,
      @NonNull SectionBar sideBar, @NonNull TextView sideDialog) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.focusRecycler = focusRecycler;
    this.sideBar = sideBar;
    this.sideDialog = sideDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFocusListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFocusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_focus_list, parent, false);
    // Attaching requires a non-null parent; the inflate call above always passes false, so this
    // addView is the only place the root joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFocusListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break here skips the constructor and leaves id set to the id whose lookup returned null,
    // for example R.id.side_bar if et_search and focus_recycler were found but side_bar was not.
    missingId: {
      id = R.id.et_search;
      ClearableEditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.focus_recycler;
      RecyclerView focusRecycler = rootView.findViewById(R.id.focus_recycler);
      if (focusRecycler == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SectionBar sideBar = rootView.findViewById(R.id.side_bar);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.side_dialog;
      TextView sideDialog = rootView.findViewById(R.id.side_dialog);
      if (sideDialog == null) {
        break missingId;
      }

      return new FragmentFocusListBinding((LinearLayout) rootView, etSearch, focusRecycler, sideBar,
          sideDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
