/*
 * Binds the item_maillist_letter layout, a LinearLayout holding a CommonListItemView and a name
 * TextView. inflate creates the tree and bind looks up letter_item_mail and then tv_name. Either
 * one missing ends in a NullPointerException naming the id.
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
import com.evrinix.component.views.CommonListItemView;

public final class ItemMaillistLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonListItemView letterItemMail;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind supplies the views only after both lookups have succeeded.
   */
  private ItemMaillistLetterBinding(@NonNull LinearLayout rootView,
      @NonNull CommonListItemView letterItemMail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.letterItemMail = letterItemMail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaillistLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaillistLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root for bind to cast. addView
    // attaches it afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_maillist_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaillistLetterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the view being sought at each step, so a break reports exactly that one.
    // letter_item_mail is checked first.
    missingId: {
      id = R.id.letter_item_mail;
      CommonListItemView letterItemMail = rootView.findViewById(id);
      if (letterItemMail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ItemMaillistLetterBinding((LinearLayout) rootView, letterItemMail, tvName);
    }
    // The failing id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
