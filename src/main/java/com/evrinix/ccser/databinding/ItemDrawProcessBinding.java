/*
 * Binds the item_draw_process layout, a LinearLayout root holding two TextViews and an ImageView
 * that are found by id. inflate creates the view tree and hands its root to bind. bind looks each
 * child up in turn and either returns a binding with every field filled or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class ItemDrawProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView drawProcessExplain;

  @NonNull
  public final ImageView drawProcessIcon;

  @NonNull
  public final TextView drawProcessName;

  private ItemDrawProcessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView drawProcessExplain, @NonNull ImageView drawProcessIcon,
      @NonNull TextView drawProcessName) {
    this.rootView = rootView;
    this.drawProcessExplain = drawProcessExplain;
    this.drawProcessIcon = drawProcessIcon;
    this.drawProcessName = drawProcessName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the caller adds
    // getRoot() to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root instead of parent. Any attaching is
    // done by addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_draw_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawProcessBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's id.
    int id;
    missingId: {
      // Lookups run explain, then icon, then name, so a layout missing both draw_process_icon and
      // draw_process_name reports only draw_process_icon.
      id = R.id.draw_process_explain;
      TextView drawProcessExplain = rootView.findViewById(id);
      if (drawProcessExplain == null) {
        break missingId;
      }

      id = R.id.draw_process_icon;
      ImageView drawProcessIcon = rootView.findViewById(id);
      if (drawProcessIcon == null) {
        break missingId;
      }

      id = R.id.draw_process_name;
      TextView drawProcessName = rootView.findViewById(id);
      if (drawProcessName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all three
      // lookups have succeeded.
      return new ItemDrawProcessBinding((LinearLayout) rootView, drawProcessExplain,
          drawProcessIcon, drawProcessName);
    }
    // Only reached after a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
