/*
 * Fills an OwnerReleaseFragment's view fields from an inflated layout and sends clicks on the
 * location row to the fragment's onViewClicked, then undoes both when unbound. The constructor
 * looks each field up by id in the source view, and Butterknife's required-view lookups throw if a
 * view is absent or of another type. unbind may run only once after construction; it clears every
 * field and detaches the click listener.
 */
package com.evrinix.ccser.media;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public class OwnerReleaseFragment_ViewBinding implements Unbinder {
  private OwnerReleaseFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View itemLocationClickView;

  public OwnerReleaseFragment_ViewBinding(OwnerReleaseFragment target, View source) {
    this.target = target;

    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mRedioLayout = Utils.findRequiredViewAsType(source, R.id.redio_layout, "field 'mRedioLayout'", RadioGroup.class);
    target.mRedioNational = Utils.findRequiredViewAsType(source, R.id.radio_national, "field 'mRedioNational'", RadioButton.class);
    target.mRedioLocal = Utils.findRequiredViewAsType(source, R.id.radio_local, "field 'mRedioLocal'", RadioButton.class);
    target.mAddressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'mAddressLayout'", LinearLayout.class);
    target.mOwnerLocation = Utils.findRequiredViewAsType(source, R.id.owner_location, "field 'mOwnerLocation'", LinearLayout.class);
    // This view is both a field and a click target, so it is looked up once and then cast, rather
    // than found twice.
    View view = Utils.findRequiredView(source, R.id.item_location, "field 'mItemLocation' and method 'onViewClicked'");
    target.mItemLocation = Utils.castView(view, R.id.item_location, "field 'mItemLocation'", CommonListItemView.class);
    itemLocationClickView = view;
    // The debouncing listener keeps rapid repeated taps from calling onViewClicked several times
    // in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mLabelRecycler = Utils.findRequiredViewAsType(source, R.id.label_recycler, "field 'mLabelRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OwnerReleaseFragment target = this.target;
    // A second unbind call lands here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTitle = null;
    target.mRedioLayout = null;
    target.mRedioNational = null;
    target.mRedioLocal = null;
    target.mAddressLayout = null;
    target.mOwnerLocation = null;
    target.mItemLocation = null;
    target.mLabelRecycler = null;

    // The anonymous listener captured the constructor's target, so removing it lets the view stop
    // referencing the fragment.
    itemLocationClickView.setOnClickListener(null);
    itemLocationClickView = null;
  }
}
