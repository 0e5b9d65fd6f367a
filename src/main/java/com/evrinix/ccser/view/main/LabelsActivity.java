/*
 * Shows a side panel where the user turns media labels on and off for their profile. The presenter
 * loads the label list, and the labels saved in the stored login decide which ones start checked.
 * Each tap asks the server to add or remove one label, and the check mark flips only when that
 * call succeeds. The token presenter refreshes the token at startup and after every add, delete or
 * error result. Closing by the OK button, the back key or a touch outside the window goes through
 * back(), which writes the checked names into the saved login.
 */
package com.evrinix.ccser.view.main;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.LabelAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.bean.MediaLabelByTypeBean;
import com.evrinix.ccser.bean.other.TabSelectBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerMainComponent;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.view.contract.main.LabelsContract;
import com.evrinix.ccser.view.presenter.main.LabelsPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * 介绍：添加标签功能
 */

public class LabelsActivity extends BaseActivity implements LabelsContract.View {

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    /**
     * Holds the label list as mList, whose isCheck flags are the single source for what back()
     * saves.
     */
    private BaseQuickAdapter mAdapter;//标签列表适配器
    private List<MediaLabelByTypeBean.DataBean> mList = new ArrayList<>();
    /**
     * Names taken from the stored login; back() clears and refills this same list.
     */
    private List<String> labels = new ArrayList<>();

    @Inject
    LabelsPresenter mPresenter;
    @Inject
    TokenPresenter mTokenPresenter;

    @Override
    public int getLayoutId() {//接收窗口外部的触摸事件，点击外部时关闭
        // Non-modal lets touches outside the window pass through, and watching outside touches
        // delivers them here as ACTION_OUTSIDE.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        return R.layout.activity_main_labels;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Closing through an outside touch goes through back(), so label changes are written to
        // the saved login.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            back();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        // Full height but only as wide as the content, so the panel does not cover the whole
        // screen.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Assumes a saved login with member data; a missing login or member throws here.
        labels = ShareManeger.getInstance().getLogin().getData().getMember().getLabels();
    }

    @Override
    public void configViews() {
        initList();

        mTokenPresenter.attachView(this);
        // The token is requested before the label list is loaded.
        mTokenPresenter.getToken();

        mPresenter.attachView(this);
        mPresenter.getMediaLabelByType();
    }

    /**
     * 初始化添加标签列表
     */
    private void initList() {

        rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
        mAdapter = new LabelAdapter(R.layout.adapter_main_label, mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap acts only when ClickUtils.isFastClick() returns true; otherwise it is
                // ignored.
                if (ClickUtils.isFastClick()) {
                    MediaLabelByTypeBean.DataBean dataBean = mList.get(position);
                    JSONArray lidsArray = new JSONArray();
                    // The id is sent as a single-element JSON array, for example [7] for a numeric
                    // id 7.
                    lidsArray.put(dataBean.getId());
                    String lids = lidsArray.toString();
                    // The current check state picks the call: a checked label is removed and an
                    // unchecked one is added. The position is passed along so the result handler
                    // knows which row to flip.
                    if (dataBean.isCheck()) {
                        mPresenter.deleteMediaMemberLabel(position, lids);
                    } else {
                        mPresenter.addMediaMemberLabel(position, lids);
                    }
                }
            }
        });
        rv_recycler.setAdapter(mAdapter);
    }

    //点击确定
    @OnClick(R.id.tv_ok)
    void tv_okClick(View v) {
        back();
    }

    @Override
    public void showMediaLabelByType(List<MediaLabelByTypeBean.DataBean> data) {
        mList.clear();
        mList.addAll(data);
        mAdapter.notifyDataSetChanged();
        // Saved labels are matched by name rather than id, so every loaded label whose name equals
        // a saved one starts checked.
        for (String item : labels) {
            for (MediaLabelByTypeBean.DataBean dataBean : mList) {
                if (item.equals(dataBean.getName())) {
                    dataBean.setCheck(true);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void showaddMediaMemberLabel(int position) {
        mTokenPresenter.getToken();
        // The row is marked only after the server confirms; the position must still index the same
        // row in mList.
        mList.get(position).setCheck(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showdeleteMediaMemberLabel(int position) {
        mTokenPresenter.getToken();
        mList.get(position).setCheck(false);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        // Errors change no check state; they only trigger a token refresh.
        mTokenPresenter.getToken();
    }

    @Override
    public void complete() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Intercepting the back key routes closing through back(), so the chosen labels are saved.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return false;
    }

    //返回
    private void back() {
        // back() only runs when isFastClick() returns true; otherwise the back key and outside
        // touches are consumed without closing the panel.
        if (ClickUtils.isFastClick()) {
            // Empties labels in place, then refills it with the names of checked items in list
            // order.
            labels.removeAll(labels);
            for (MediaLabelByTypeBean.DataBean data : mList) {
                if (data.isCheck()) {
                    labels.add(data.getName());
                }
            }
            // The stored login is read again, given the new labels and saved, so the next read of
            // the login sees them.
            LoginBean mLogin = ShareManeger.getInstance().getLogin();
            mLogin.getData().getMember().setLabels(labels);
            ShareManeger.getInstance().saveLogin(mLogin);
            // Other screens get a TabSelectBean before this one finishes.
            EventBus.getDefault().post(new TabSelectBean(4));
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are detached, and each is null-checked in case injection did not happen.
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
