/*
 * A group-name dialog: its window is sized to content width and full height, and it sends a
 * non-empty name from the text field to AddFenZuPresenter. Dagger fills both presenters in
 * setupActivityComponent. configViews then attaches them and requests a token. The confirm button
 * hands the name to the presenter. The presenter's success callback closes the screen, while its
 * error callback only requests a new token. onDestroy detaches both presenters.
 */
package com.evrinix.ccser.view.tab1.group;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab4.fensi.AddFenZuContract;
import com.evrinix.ccser.view.presenter.tab4.fensi.AddFenZuPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import javax.inject.Inject;

public class AddFenZuActivity extends BaseActivity implements AddFenZuContract.View{

    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    AddFenZuPresenter mPresenter;

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addfenzu;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Tab4Component fills mTokenPresenter and mPresenter here, so configViews and the click
        // handlers can use them without null checks.
        DaggerTab4Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        // Width wraps the content and height fills the screen, replacing the window size the theme
        // would give.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void configViews() {
        // A token is requested as soon as the screen is set up, before the user can submit
        // anything.
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        mPresenter.attachView(this);
    }

    @OnClick(R.id.tv_no)
    void tv_noClick(View view){
        IMEUtils.hideSoftInput(this);
        finish();
    }

    @OnClick(R.id.tv_ok)
    void tv_okClick(View view){
        // The tap is acted on only when ClickUtils.isFastClick() returns true; otherwise it is
        // silently ignored.
        if (ClickUtils.isFastClick()){
            String name = et_name.getText().toString();
            // An empty name shows a toast and sends no request.
            if (NullStr.isEmpty(name)){
                ToastUtils.showSingleToast("请输入分组名称");
            }else {
                mPresenter.addMediaMemberGroup(name);
            }
        }
    }

    @Override
    public void showaddMediaMemberGroup() {
        IMEUtils.hideSoftInput(this);
        finish();
    }

    @Override
    public void showError(String msg) {
        mTokenPresenter.getToken();
    }

    @Override
    public void complete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before injection has filled the fields.
        if (mTokenPresenter!=null)mTokenPresenter.detachView();
        if (mPresenter!=null)mPresenter.detachView();
    }
}
