/*
 * Relays each label grid tap, with its position, to SetPwdActivity.onLabelItemClick, which decides
 * whether to add or remove that label.
 */
package com.evrinix.ccser.view.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class SetPwdActivityItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final SetPwdActivity activity;
    private SetPwdActivityItemClickListener(SetPwdActivity activity) {
        this.activity = activity;
    }

    /**
     * Holds the activity for the listener's lifetime, which matches the adapter it is set on.
     */
    static BaseQuickAdapter.OnItemClickListener create(SetPwdActivity activity) {
        return new SetPwdActivityItemClickListener(activity);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SetPwdActivity.onLabelItemClick(activity, adapter, view, position);
    }
}
