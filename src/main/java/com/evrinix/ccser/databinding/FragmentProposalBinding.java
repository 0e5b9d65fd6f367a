/*
 * Binds the fragment_proposal layout, a LinearLayout root with nine required views: a HaloButton,
 * two CommonListItemViews, an EditText, a RecyclerView, a TextView and three RadioButtons. inflate
 * creates the tree and hands it to bind. bind fetches each id in order, breaks out at the first
 * one missing to report it, and otherwise builds the binding. The private constructor is reached
 * only from bind, so every field is non-null once an instance exists.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.HaloButton;

public final class FragmentProposalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as HaloButton, a component type. findViewById returns whatever view carries this id,
   * cast to the declared type.
   */
  @NonNull
  public final HaloButton btnBringforwardOk;

  @NonNull
  public final CommonListItemView complaintItem;

  @NonNull
  public final CommonListItemView complaintUser;

  @NonNull
  public final EditText feedbackIssueedit;

  /**
   * Only the RecyclerView view itself is bound here. Adapter and layout manager setup are left to
   * whoever holds the binding.
   */
  @NonNull
  public final RecyclerView picRecycler;

  @NonNull
  public final TextView proposalAddimg;

  @NonNull
  public final RadioButton radioComplaint;

  @NonNull
  public final RadioButton radioEvaluate;

  @NonNull
  public final RadioButton radioProposal;

  private FragmentProposalBinding(@NonNull LinearLayout rootView,
      @NonNull HaloButton btnBringforwardOk, @NonNull CommonListItemView complaintItem,
      @NonNull CommonListItemView complaintUser, @NonNull EditText feedbackIssueedit,
      @NonNull RecyclerView picRecycler, @NonNull TextView proposalAddimg,
      @NonNull RadioButton radioComplaint, @NonNull RadioButton radioEvaluate,
      @NonNull RadioButton radioProposal) {
    this.rootView = rootView;
    this.btnBringforwardOk = btnBringforwardOk;
    this.complaintItem = complaintItem;
    this.complaintUser = complaintUser;
    this.feedbackIssueedit = feedbackIssueedit;
    this.picRecycler = picRecycler;
    this.proposalAddimg = proposalAddimg;
    this.radioComplaint = radioComplaint;
    this.radioEvaluate = radioEvaluate;
    this.radioProposal = radioProposal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProposalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater produce layout parameters for that container, while
    // passing false keeps the root detached. The following addView then attaches it only when
    // asked, and that dereferences parent.
    View root = inflater.inflate(R.layout.fragment_proposal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProposalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in this order. When several are absent, the message names only the
      // earliest one, since the first miss exits the block.
      id = R.id.btn_bringforward_ok;
      HaloButton btnBringforwardOk = rootView.findViewById(id);
      if (btnBringforwardOk == null) {
        break missingId;
      }

      id = R.id.complaint_item;
      CommonListItemView complaintItem = rootView.findViewById(id);
      if (complaintItem == null) {
        break missingId;
      }

      id = R.id.complaint_user;
      CommonListItemView complaintUser = rootView.findViewById(id);
      if (complaintUser == null) {
        break missingId;
      }

      id = R.id.feedback_issueedit;
      EditText feedbackIssueedit = rootView.findViewById(id);
      if (feedbackIssueedit == null) {
        break missingId;
      }

      id = R.id.pic_recycler;
      RecyclerView picRecycler = rootView.findViewById(id);
      if (picRecycler == null) {
        break missingId;
      }

      id = R.id.proposal_addimg;
      TextView proposalAddimg = rootView.findViewById(id);
      if (proposalAddimg == null) {
        break missingId;
      }

      id = R.id.radio_complaint;
      RadioButton radioComplaint = rootView.findViewById(id);
      if (radioComplaint == null) {
        break missingId;
      }

      id = R.id.radio_evaluate;
      RadioButton radioEvaluate = rootView.findViewById(id);
      if (radioEvaluate == null) {
        break missingId;
      }

      // radio_proposal is checked last, so its absence is reported only when the eight earlier
      // views all exist.
      id = R.id.radio_proposal;
      RadioButton radioProposal = rootView.findViewById(id);
      if (radioProposal == null) {
        break missingId;
      }

      // The LinearLayout cast applies to the view passed to bind. A root of another type throws
      // ClassCastException even after all nine lookups succeed.
      return new FragmentProposalBinding((LinearLayout) rootView, btnBringforwardOk, complaintItem,
          complaintUser, feedbackIssueedit, picRecycler, proposalAddimg, radioComplaint,
          radioEvaluate, radioProposal);
    }
    // id is the id of the failed lookup. For example, if complaint_user is missing,
    // btn_bringforward_ok and complaint_item resolve first and the message ends with the
    // complaint_user entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
