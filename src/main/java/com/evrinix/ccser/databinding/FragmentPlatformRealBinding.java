/*
 * Binds the fragment_platform_real layout, a RelativeLayout root with twelve required views: two
 * CommonButtons, an ImageView, two LinearLayouts and six TextViews. Either inflate overload
 * creates the tree and defers to bind. bind checks the ids one by one in a fixed order and builds
 * the binding only when all eleven child lookups succeed. Because the constructor is private and
 * fed only by bind, each public field is non-null for the life of the instance.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonButton;

public final class FragmentPlatformRealBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The public fields are the child views.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonButton btnBinding;

  @NonNull
  public final CommonButton btnGoReal;

  @NonNull
  public final ImageView ivNo;

  @NonNull
  public final LinearLayout layoutGoReal;

  @NonNull
  public final LinearLayout layoutReal;

  @NonNull
  public final TextView promptContent;

  @NonNull
  public final TextView registerAscription;

  @NonNull
  public final TextView registerEmail;

  @NonNull
  public final TextView registerIdcrde;

  @NonNull
  public final TextView registerName;

  @NonNull
  public final TextView tipsContent;

  private FragmentPlatformRealBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonButton btnBinding, @NonNull CommonButton btnGoReal, @NonNull ImageView ivNo,
      @NonNull LinearLayout layoutGoReal, @NonNull LinearLayout layoutReal,
      @NonNull TextView promptContent, @NonNull TextView registerAscription,
      @NonNull TextView registerEmail, @NonNull TextView registerIdcrde, @NonNull TextView registerName,
      @NonNull TextView tipsContent) {
    this.rootView = rootView;
    this.btnBinding = btnBinding;
    this.btnGoReal = btnGoReal;
    this.ivNo = ivNo;
    this.layoutGoReal = layoutGoReal;
    this.layoutReal = layoutReal;
    this.promptContent = promptContent;
    this.registerAscription = registerAscription;
    this.registerEmail = registerEmail;
    this.registerIdcrde = registerIdcrde;
    this.registerName = registerName;
    this.tipsContent = tipsContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root. This is the view a fragment would hand back as its content.
    return rootView;
  }

  @NonNull
  public static FragmentPlatformRealBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlatformRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false for the inflater, even when the caller wants attachment. The
    // explicit addView below does the attaching, and it dereferences parent, so a true flag with a
    // null parent fails.
    View root = inflater.inflate(R.layout.fragment_platform_real, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlatformRealBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order of these lookups decides which id gets reported when several are absent. If both
    // layout_go_real and prompt_content are missing, only layout_go_real is named, because the
    // break happens at the first miss.
    missingId: {
      id = R.id.btn_binding;
      CommonButton btnBinding = rootView.findViewById(id);
      if (btnBinding == null) {
        break missingId;
      }

      id = R.id.btn_go_real;
      CommonButton btnGoReal = rootView.findViewById(id);
      if (btnGoReal == null) {
        break missingId;
      }

      id = R.id.iv_no;
      ImageView ivNo = rootView.findViewById(id);
      if (ivNo == null) {
        break missingId;
      }

      id = R.id.layout_go_real;
      LinearLayout layoutGoReal = rootView.findViewById(id);
      if (layoutGoReal == null) {
        break missingId;
      }

      id = R.id.layout_real;
      LinearLayout layoutReal = rootView.findViewById(id);
      if (layoutReal == null) {
        break missingId;
      }

      id = R.id.prompt_content;
      TextView promptContent = rootView.findViewById(id);
      if (promptContent == null) {
        break missingId;
      }

      id = R.id.register_ascription;
      TextView registerAscription = rootView.findViewById(id);
      if (registerAscription == null) {
        break missingId;
      }

      id = R.id.register_email;
      TextView registerEmail = rootView.findViewById(id);
      if (registerEmail == null) {
        break missingId;
      }

      id = R.id.register_idcrde;
      TextView registerIdcrde = rootView.findViewById(id);
      if (registerIdcrde == null) {
        break missingId;
      }

      id = R.id.register_name;
      TextView registerName = rootView.findViewById(id);
      if (registerName == null) {
        break missingId;
      }

      id = R.id.tips_content;
      TextView tipsContent = rootView.findViewById(id);
      if (tipsContent == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. A root of another type throws ClassCastException
      // here even though every child was found.
      return new FragmentPlatformRealBinding((RelativeLayout) rootView, btnBinding, btnGoReal, ivNo,
          layoutGoReal, layoutReal, promptContent, registerAscription, registerEmail, registerIdcrde,
          registerName, tipsContent);
    }
    // Reached only by a break, so id is the id of the first failed lookup. If the first four views
    // resolve but layout_real does not, the message names the layout_real entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
