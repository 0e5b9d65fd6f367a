/*
 * A dialog for renaming a group, prefilled with the group id and current name taken from the
 * intent. Its window is sized like the add dialog and it reuses that layout. On confirm, a
 * non-empty name goes to EditFenZuPresenter. On success the new name is posted on the default
 * EventBus as an EditFenZuBean, and the screen closes. Errors only request a new token, and
 * onDestroy detaches both presenters.
 */
package com.evrinix.ccser.view.tab1.group;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.other.EditFenZuBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab1Component;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab1.group.EditFenZuContract;
import com.evrinix.ccser.view.presenter.tab1.group.EditFenZuPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class EditFenZuActivity extends BaseActivity implements EditFenZuContract.View{

    public static final String INTENT_GROUPID = "groupid";
    public static final String INTENT_GROUPNAME = "groupname";

    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    EditFenZuPresenter mPresenter;

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    /**
     * name holds the last submitted text, so the success callback posts exactly the name that was
     * sent to the presenter.
     */
    private String groupid, groupname, name;

    /**
     * Both values travel as intent extras read back in initDatas.
     */
    public static void startActivity(Context context, String groupid, String groupname){
        Intent mIntent = new Intent(context, EditFenZuActivity.class)
                .putExtra(INTENT_GROUPID, groupid)
                .putExtra(INTENT_GROUPNAME, groupname);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addfenzu;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab1Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        // Same window sizing as the add dialog: content width, full height.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        groupid = getIntent().getStringExtra(INTENT_GROUPID);
        groupname = getIntent().getStringExtra(INTENT_GROUPNAME);
        et_name.setText(groupname);
        // Puts the cursor after the prefilled name so typing continues at its end; this reads
        // groupname's length, so a name must be passed in.
        et_name.setSelection(groupname.length());
    }

    @Override
    public void configViews() {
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
        // As in the add dialog, the tap proceeds only when ClickUtils.isFastClick() returns true.
        if (ClickUtils.isFastClick()){
            // Stored in the field rather than a local so showupdateMediaMemberGroupName can post
            // it after the presenter replies.
            name = et_name.getText().toString();
            if (NullStr.isEmpty(name)){
                ToastUtils.showSingleToast("请输入分组名称");
            }else {
                mPresenter.updateMediaMemberGroupName(groupid, name);
            }
        }
    }

    @Override
    public void showupdateMediaMemberGroupName() {
        IMEUtils.hideSoftInput(this);
        // Subscribers on the default EventBus receive the new name before this screen finishes.
        EventBus.getDefault().post(new EditFenZuBean(name));
        finish();
    }

    @Override
    public void showError(String msg) {
        // The error is not shown; only a fresh token is requested, so the user can confirm again.
        mTokenPresenter.getToken();
    }

    @Override
    public void complete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTokenPresenter!=null)mTokenPresenter.detachView();
        if (mPresenter!=null)mPresenter.detachView();
    }
}
