/*
 * Inflates or wraps the item_collect_text layout and holds its LinearLayout root, an inner
 * LinearLayout and two TextViews. Both inflate overloads end in bind, which looks up
 * collect_text_layout, text_contxt and text_time in that order. The binding exists only when all
 * three are found. Otherwise bind throws a NullPointerException naming the first id it failed to
 * find.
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

public final class ItemCollectTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById also checks the root itself, so this is the root if the root carries the
   * collect_text_layout id. Otherwise it is the first matching descendant.
   */
  @NonNull
  public final LinearLayout collectTextLayout;

  /**
   * The field name follows the text_contxt id it is bound to.
   */
  @NonNull
  public final TextView textContxt;

  @NonNull
  public final TextView textTime;

  private ItemCollectTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collectTextLayout, @NonNull TextView textContxt,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.collectTextLayout = collectTextLayout;
    this.textContxt = textContxt;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root parent-derived LayoutParams.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_collect_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectTextBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // If only text_time is absent, the first two lookups succeed, id ends as text_time, and the
    // exception names it.
    missingId: {
      id = R.id.collect_text_layout;
      LinearLayout collectTextLayout = rootView.findViewById(id);
      if (collectTextLayout == null) {
        break missingId;
      }

      id = R.id.text_contxt;
      TextView textContxt = rootView.findViewById(id);
      if (textContxt == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // Requires the view passed to bind to be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ItemCollectTextBinding((LinearLayout) rootView, collectTextLayout, textContxt,
          textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
