/*
 * Holds typed references to the views of the fragment_warn_details layout, so callers reach them
 * through fields instead of repeated lookups. Both inflate methods build the view tree and pass
 * its root to bind. bind finds each required id in turn, wraps the sl_detail subtree in its own
 * FragmentWarnCluesHeadBinding, and hands everything to the private constructor. A missing id ends
 * bind with a NullPointerException naming that id, so every field of a returned binding is set.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class FragmentWarnDetailsBinding implements ViewBinding {
  /**
   * Top view of the layout. It is private and exposed through getRoot, whose RelativeLayout return
   * type spares callers a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemDetallLayout;

  @NonNull
  public final LinearLayout llBot;

  @NonNull
  public final RelativeLayout rlGuardian;

  @NonNull
  public final RelativeLayout rlWarnComplaint;

  @NonNull
  public final RelativeLayout rlWarnContact;

  @NonNull
  public final RelativeLayout rlWarnProvide;

  @NonNull
  public final RelativeLayout rlWarnShare;

  /**
   * Holds a nested binding rather than the raw sl_detail view, so that subtree's children are
   * reached through slDetail's own fields.
   */
  @NonNull
  public final FragmentWarnCluesHeadBinding slDetail;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvGuardian;

  private FragmentWarnDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemDetallLayout, @NonNull LinearLayout llBot,
      @NonNull RelativeLayout rlGuardian, @NonNull RelativeLayout rlWarnComplaint,
      @NonNull RelativeLayout rlWarnContact, @NonNull RelativeLayout rlWarnProvide,
      @NonNull RelativeLayout rlWarnShare, @NonNull FragmentWarnCluesHeadBinding slDetail,
      @NonNull TextView tvContact, @NonNull TextView tvGuardian) {
    this.rootView = rootView;
    this.itemDetallLayout = itemDetallLayout;
    this.llBot = llBot;
    this.rlGuardian = rlGuardian;
    this.rlWarnComplaint = rlWarnComplaint;
    this.rlWarnContact = rlWarnContact;
    this.rlWarnProvide = rlWarnProvide;
    this.rlWarnShare = rlWarnShare;
    this.slDetail = slDetail;
    this.tvContact = tvContact;
    this.tvGuardian = tvGuardian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarnDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarnDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the root itself; when a parent is
    // given it still supplies layout params. Passing attachToParent true with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_warn_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarnDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.item_detall_layout;
      // id is stored before each lookup so that, after a break, it names the view that failed. A
      // view of another class under this id throws ClassCastException at the assignment instead.
      LinearLayout itemDetallLayout = rootView.findViewById(id);
      if (itemDetallLayout == null) {
        break missingId;
      }

      id = R.id.ll_bot;
      LinearLayout llBot = rootView.findViewById(id);
      if (llBot == null) {
        break missingId;
      }

      id = R.id.rl_guardian;
      RelativeLayout rlGuardian = rootView.findViewById(id);
      if (rlGuardian == null) {
        break missingId;
      }

      id = R.id.rl_warn_complaint;
      RelativeLayout rlWarnComplaint = rootView.findViewById(id);
      if (rlWarnComplaint == null) {
        break missingId;
      }

      id = R.id.rl_warn_contact;
      RelativeLayout rlWarnContact = rootView.findViewById(id);
      if (rlWarnContact == null) {
        break missingId;
      }

      id = R.id.rl_warn_provide;
      RelativeLayout rlWarnProvide = rootView.findViewById(id);
      if (rlWarnProvide == null) {
        break missingId;
      }

      id = R.id.rl_warn_share;
      RelativeLayout rlWarnShare = rootView.findViewById(id);
      if (rlWarnShare == null) {
        break missingId;
      }

      id = R.id.sl_detail;
      View slDetail = rootView.findViewById(id);
      if (slDetail == null) {
        break missingId;
      }
      // Binds the nested layout as soon as sl_detail is found. An exception from that bind
      // propagates before tv_contact and tv_guardian are checked.
      FragmentWarnCluesHeadBinding binding_slDetail = FragmentWarnCluesHeadBinding.bind(slDetail);

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_guardian;
      TextView tvGuardian = rootView.findViewById(id);
      if (tvGuardian == null) {
        break missingId;
      }

      // The cast holds only for a RelativeLayout root. It runs after every lookup, so a wrong root
      // type shows up as ClassCastException, not as a missing view.
      return new FragmentWarnDetailsBinding((RelativeLayout) rootView, itemDetallLayout, llBot,
          rlGuardian, rlWarnComplaint, rlWarnContact, rlWarnProvide, rlWarnShare, binding_slDetail,
          tvContact, tvGuardian);
    }
    // getResourceName returns the full name, for example "<package>:id/ll_bot" when ll_bot is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
