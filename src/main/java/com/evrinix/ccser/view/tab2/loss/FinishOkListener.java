/*
 * Dialog OK callback that finishes the given XianSuoAddActivity; back() in that activity passes
 * one, built by create, to CommonDialog.showDialog.
 */
package com.evrinix.ccser.view.tab2.loss;

import com.evrinix.ccser.dialog.CommonDialog;

final class FinishOkListener implements CommonDialog.OkBtnClickListener {

	private final XianSuoAddActivity activity;

	private FinishOkListener(XianSuoAddActivity activity) {
		this.activity = activity;
	}

	public static CommonDialog.OkBtnClickListener create(XianSuoAddActivity activity) {
		return new FinishOkListener(activity);
	}

	@Override
	public void ok() {
		activity.finish();
	}
}
