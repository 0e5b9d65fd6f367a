/*
 * ButterKnife binding for IdcardTipsDialog: it fills the two view fields and wires the OK view to
 * onViewClicked, and unbind undoes both.
 */
package com.evrinix.ccser.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class IdcardTipsDialog_ViewBinding implements Unbinder {
	private IdcardTipsDialog target;

	private View tvOkView;

	@UiThread
	public IdcardTipsDialog_ViewBinding(IdcardTipsDialog target) {
		// A dialog has no root view of its own, so lookups start from the window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public IdcardTipsDialog_ViewBinding(IdcardTipsDialog target, View source) {
		this.target = target;

		View view;
		// Each required lookup fails with the quoted description if the id is missing or the view
		// has another type.
		target.mTipsTitle = Utils.findRequiredViewAsType(source, R.id.tips_title, "field 'mTipsTitle'", TextView.class);
		target.mIvTipsImg = Utils.findRequiredViewAsType(source, R.id.iv_tips_img, "field 'mIvTipsImg'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
		tvOkView = view;
		// ButterKnife's debouncing listener forwards clicks through doClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		IdcardTipsDialog target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTipsTitle = null;
		target.mIvTipsImg = null;

		// Removes the click listener so the view no longer holds a reference to the dialog.
		tvOkView.setOnClickListener(null);
		tvOkView = null;
	}
}
