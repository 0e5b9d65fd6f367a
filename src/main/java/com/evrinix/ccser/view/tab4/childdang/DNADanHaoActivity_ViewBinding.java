/*
 * Finds the views of DNADanHaoActivity under a root view and stores them into its package-private
 * fields. It routes clicks on ib_back and card to ib_backClick and cardClick through
 * DebouncingOnClickListener. The two clickable views are also kept here so that unbind can remove
 * their listeners. unbind clears every field it set and may be called only once.
 */
package com.evrinix.ccser.view.tab4.childdang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class DNADanHaoActivity_ViewBinding implements Unbinder {
  private DNADanHaoActivity target;

  private View view2131689679;

  private View view2131689850;

  @UiThread
  public DNADanHaoActivity_ViewBinding(DNADanHaoActivity target) {
    // The decor view is used as the root, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DNADanHaoActivity_ViewBinding(final DNADanHaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names both the field and the
    // click method bound to it.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    // This reference is kept only so unbind can remove the listener later.
    view2131689679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ib_backClick(clickedView);
      }
    });
    // et_danhao gets no listener here; its TextWatcher is added by the activity in configViews.
    target.et_danhao = Utils.findRequiredViewAsType(source, R.id.et_danhao, "field 'et_danhao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.card, "field 'card' and method 'cardClick'");
    target.card = Utils.castView(view, R.id.card, "field 'card'", CardView.class);
    view2131689850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cardClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DNADanHaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second call to unbind hits the IllegalStateException above.
    this.target = null;

    target.ib_back = null;
    target.et_danhao = null;
    target.card = null;

    view2131689679.setOnClickListener(null);
    view2131689679 = null;
    view2131689850.setOnClickListener(null);
    view2131689850 = null;
  }
}
