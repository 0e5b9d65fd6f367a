/*
 * Screen for typing a new label and sending it. configViews attaches both presenters to this View
 * and requests a token; the send button checks the text and calls addMediaLabel; a result is
 * posted on the default EventBus before the screen closes. Errors from either presenter only
 * trigger another token request.
 */
package com.evrinix.ccser.view.fabu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.AddMediaLabelBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerFaBuComponent;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.fabu.BiaoQianContract;
import com.evrinix.ccser.view.presenter.fabu.BiaoQianPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BiaoQianActivity extends BaseActivity implements BiaoQianContract.View {
    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    BiaoQianPresenter mPresenter;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.rtv_send)
    RoundTextView rtv_send;
    @BindView(R.id.et_content)
    EditText et_content;
    @Override
    public int getLayoutId() {
        return R.layout.activity_fabu_addbiaoqian;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Dagger fills mTokenPresenter and mPresenter here, and configViews dereferences both, so
        // injection has to have happened first.
        DaggerFaBuComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
    }

    @OnClick(R.id.tv_cancel)
    void tv_cancelClick(View v) {
        finish();
    }

    @OnClick(R.id.rtv_send) void rtv_sendClick(View v){
        // Acts only when ClickUtils.isFastClick() returns true; text that NullStr.isEmpty rejects
        // shows a toast asking for label content instead of sending.
        if (ClickUtils.isFastClick()){
            String content = et_content.getText().toString();
            if (NullStr.isEmpty(content)){
                ToastUtils.showSingleToast("请输入标签内容");
            }else {
                mPresenter.addMediaLabel(content);
            }
        }
    }

    @Override
    public void showaddMediaLabel(AddMediaLabelBean.DataBean data) {
        // The new label's DataBean goes to EventBus subscribers before finish, so the event is out
        // before the screen closes.
        EventBus.getDefault().post(data);
        finish();
    }

    @Override
    public void showError(String msg) {
        // Any error from either presenter just requests a fresh token; msg is ignored and nothing
        // is shown.
        mTokenPresenter.getToken();
    }

    @Override
    public void complete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover the case where injection never ran.
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
