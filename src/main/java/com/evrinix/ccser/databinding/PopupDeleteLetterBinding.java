/*
 * Binds popup_delete_letter, exposing its root LinearLayout and two required TextViews, letterCopy
 * and letterDelete. Both inflate overloads funnel into bind. bind finds each child by ID and
 * either returns a binding whose fields are all non-null or throws a NullPointerException.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class PopupDeleteLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView letterCopy;

  @NonNull
  public final TextView letterDelete;

  private PopupDeleteLetterBinding(@NonNull LinearLayout rootView, @NonNull TextView letterCopy,
      @NonNull TextView letterDelete) {
    this.rootView = rootView;
    this.letterCopy = letterCopy;
    this.letterDelete = letterDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDeleteLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeleteLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. The root is added to parent afterwards,
    // and only when attachToParent is true, in which case parent must not be null or addView
    // fails.
    View root = inflater.inflate(R.layout.popup_delete_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeleteLetterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its ID.
    int id;
    // Lookups run in field order and stop at the first absent view. For example, if letter_copy is
    // found and letter_delete is not, the break leaves id at R.id.letter_delete, so that is the
    // name reported.
    missingId: {
      id = R.id.letter_copy;
      TextView letterCopy = rootView.findViewById(id);
      if (letterCopy == null) {
        break missingId;
      }

      id = R.id.letter_delete;
      TextView letterDelete = rootView.findViewById(id);
      if (letterDelete == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must itself be a LinearLayout or this
      // cast throws.
      return new PopupDeleteLetterBinding((LinearLayout) rootView, letterCopy, letterDelete);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
