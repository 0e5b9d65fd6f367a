/*
 * Binds popup_menu_letter, exposing its root LinearLayout and five required TextViews:
 * letterChoice, letterCollection, letterCopy, letterDelete and letterWithdraw. Callers either
 * inflate through one of the overloads or bind an existing view. bind checks the five IDs one at a
 * time and constructs the binding only when all exist. Otherwise it throws, naming the first
 * absent ID.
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

public final class PopupMenuLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView letterChoice;

  @NonNull
  public final TextView letterCollection;

  @NonNull
  public final TextView letterCopy;

  @NonNull
  public final TextView letterDelete;

  @NonNull
  public final TextView letterWithdraw;

  private PopupMenuLetterBinding(@NonNull LinearLayout rootView, @NonNull TextView letterChoice,
      @NonNull TextView letterCollection, @NonNull TextView letterCopy,
      @NonNull TextView letterDelete, @NonNull TextView letterWithdraw) {
    this.rootView = rootView;
    this.letterChoice = letterChoice;
    this.letterCollection = letterCollection;
    this.letterCopy = letterCopy;
    this.letterDelete = letterDelete;
    this.letterWithdraw = letterWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but not attached. The following branch adds
    // it, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_menu_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuLetterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its ID.
    int id;
    // The order is choice, collection, copy, delete, withdraw. If letter_collection and
    // letter_withdraw were both absent, the break at letter_collection fires first and only that
    // ID appears in the message.
    missingId: {
      id = R.id.letter_choice;
      TextView letterChoice = rootView.findViewById(id);
      if (letterChoice == null) {
        break missingId;
      }

      id = R.id.letter_collection;
      TextView letterCollection = rootView.findViewById(id);
      if (letterCollection == null) {
        break missingId;
      }

      id = R.id.letter_copy;
      TextView letterCopy = rootView.findViewById(id);
      if (letterCopy == null) {
        break missingId;
      }

      // letter_copy and letter_delete are also the IDs PopupDeleteLetterBinding looks up. Each
      // binding searches only its own rootView, so a view from one layout never ends up in the
      // other binding.
      id = R.id.letter_delete;
      TextView letterDelete = rootView.findViewById(id);
      if (letterDelete == null) {
        break missingId;
      }

      id = R.id.letter_withdraw;
      TextView letterWithdraw = rootView.findViewById(id);
      if (letterWithdraw == null) {
        break missingId;
      }

      // All five children were found before this point. A root that is not a LinearLayout still
      // throws ClassCastException at this cast.
      return new PopupMenuLetterBinding((LinearLayout) rootView, letterChoice, letterCollection,
          letterCopy, letterDelete, letterWithdraw);
    }
    // Reached only via a break. id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
