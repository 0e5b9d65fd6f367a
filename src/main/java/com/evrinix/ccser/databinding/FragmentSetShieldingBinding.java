/*
 * Wraps the fragment_set_shielding layout, with a LinearLayout root, and exposes its three list
 * item views as typed fields. inflate produces the tree and passes it to bind; bind can also be
 * given a tree that already exists. bind looks up the three views in numeric order and returns an
 * instance only when all three are present. If any is missing it throws a NullPointerException
 * that names the first missing ID.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public final class FragmentSetShieldingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonListItemView switchButton1;

  @NonNull
  public final CommonListItemView switchButton2;

  @NonNull
  public final CommonListItemView switchButton3;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentSetShieldingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonListItemView switchButton1, @NonNull CommonListItemView switchButton2,
      @NonNull CommonListItemView switchButton3) {
    this.rootView = rootView;
    this.switchButton1 = switchButton1;
    this.switchButton2 = switchButton2;
    this.switchButton3 = switchButton3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetShieldingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there are no layout parameters from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetShieldingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout parameters are applied, but attachToRoot false leaves attaching to the
    // step below.
    View root = inflater.inflate(R.layout.fragment_set_shielding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetShieldingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the view that was missing. For
    // example, if switch_button1 and switch_button2 are found but switch_button3 is not, the third
    // lookup breaks and the message names switch_button3.
    missingId: {
      id = R.id.switch_button1;
      // The cast throws ClassCastException if the view with this ID is not a CommonListItemView.
      CommonListItemView switchButton1 = (CommonListItemView) rootView.findViewById(id);
      if (switchButton1 == null) {
        break missingId;
      }

      id = R.id.switch_button2;
      CommonListItemView switchButton2 = (CommonListItemView) rootView.findViewById(id);
      if (switchButton2 == null) {
        break missingId;
      }

      id = R.id.switch_button3;
      CommonListItemView switchButton3 = (CommonListItemView) rootView.findViewById(id);
      if (switchButton3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentSetShieldingBinding((LinearLayout) rootView, switchButton1, switchButton2,
          switchButton3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
