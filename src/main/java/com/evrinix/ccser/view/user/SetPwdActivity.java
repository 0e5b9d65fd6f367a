/*
 * Collects a password twice and asks SetPwdPresenter to bind a third-party account to a phone
 * number, while a grid lets the member switch labels on and off. startActivity passes the phone,
 * bind type and third-party name as extras. initDatas reads those extras and the stored label
 * names, then configViews attaches both presenters and requests a token and the label list. Label
 * taps go to the presenter, and its show callbacks flip each check flag. back() writes the checked
 * names into the stored login; it runs on cancel, confirm, the back key and a successful bind,
 * which also posts the login data on EventBus and finishes.
 */
package com.evrinix.ccser.view.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.LabelAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.bean.MediaLabelByTypeBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerUserComponent;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.user.SetPwdContract;
import com.evrinix.ccser.view.main.MainActivity;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.presenter.user.SetPwdPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class SetPwdActivity extends BaseActivity implements SetPwdContract.View {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a caller pass a context that is not an activity; initDatas reads
     * the three extras back under the keys below.
     */
    public static void startActivity(Context mContext, String phone, String type, String thirdName) {
        mContext.startActivity(new Intent(mContext, SetPwdActivity.class).putExtra(INTENT_BANG_PHONE, phone)
                .putExtra(INTENT_BANG_TYPE, type).putExtra(INTENT_BANG_THIRDNAME, thirdName)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static final String INTENT_BANG_PHONE = "phone";
    public static final String INTENT_BANG_TYPE = "type";
    public static final String INTENT_BANG_THIRDNAME = "thirdName";
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.ib_pwb)
    ImageButton ib_pwb;
    @BindView(R.id.et_pwd2)
    EditText et_pwd2;
    @BindView(R.id.ib_pwb2)
    ImageButton ib_pwb2;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    /**
     * Both presenters are filled by SetPwdActivity_MembersInjector when setupActivityComponent
     * runs the component's inject, so they are only usable after that step.
     */
    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    SetPwdPresenter mPresenter;
    /**
     * Backed by mList itself, so every change to mList needs a notifyDataSetChanged to show.
     */
    private BaseQuickAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setpwd;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    private String phone;
    private String type;
    private String thirdName;

    @Override
    public void initDatas() {
        // Keeps the window's width to its content while filling the full height.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Seeds the member's current label names from the stored login; the chain assumes the
        // login, its data and its member are all present.
        labels = ShareManeger.getInstance().getLogin().getData().getMember().getLabels();
        phone = getIntent().getStringExtra(INTENT_BANG_PHONE);
        type = getIntent().getStringExtra(INTENT_BANG_TYPE);
        thirdName = getIntent().getStringExtra(INTENT_BANG_THIRDNAME);
        ib_pwb.setOnTouchListener(SetPwdActivityTouchListener.create(this));
        ib_pwb2.setOnTouchListener(SetPwdActivityPwd2TouchListener.create(this));
    }

    @Override
    public void configViews() {
        mTokenPresenter.attachView(this);
        // The token is also fetched again after every label change and every error.
        mTokenPresenter.getToken();
        initList();

        mPresenter.attachView(this);
        mPresenter.getMediaLabelByType();
    }

    /**
     * Shared by the adapter, onLabelItemClick (which indexes it by adapter position) and back();
     * it is refilled in place, never replaced.
     */
    private List<MediaLabelByTypeBean.DataBean> mList = new ArrayList<>();
    /**
     * Names of the member's labels; back() rebuilds it from mList and stores this same list into
     * the login.
     */
    private List<String> labels = new ArrayList<>();

    private void initList() {
        // Five labels per row.
        rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
        mAdapter = new LabelAdapter(R.layout.adapter_main_label, mList);
        mAdapter.setOnItemClickListener(SetPwdActivityItemClickListener.create(this));
        rv_recycler.setAdapter(mAdapter);
    }

    @OnClick(R.id.tv_no)
    void tv_noClick(View v) {
        // Saves the label choices before closing, even though no password is submitted.
        back();
        IMEUtils.hideSoftInput(this);
        finish();
    }

    @OnClick(R.id.tv_ok)
    void tv_okClick(View v) {
        // The whole tap, including saving labels, goes ahead only when isFastClick returns true.
        if (ClickUtils.isFastClick()) {
            back();
            String pwd = et_pwd.getText().toString();
            String pwd2 = et_pwd2.getText().toString();
            // Only exact equality is checked; on a mismatch a toast is shown and nothing is sent.
            if (!pwd.equals(pwd2)) {
                ToastUtils.showSingleToast("俩次密码不一致，请重新输入");
            } else {
                // 定位信息
                BDLocation location = MainActivity.curlocation;
                // The location comes from the static MainActivity.curlocation; when it is null no
                // bind request is made and a toast asks for location instead.
                if (null != location) {
                    mPresenter.bindMemberThird(type, thirdName, phone, pwd, "" + location.getLatitude(), "" + location.getLongitude(),
                            location.getProvince(), location.getCity(), location.getDistrict());
                } else {
                    ToastUtils.showSingleToast("请获取定位信息");
                }
            }
        }
    }

    @Override
    public void showMediaLabelByType(List<MediaLabelByTypeBean.DataBean> datas) {
        // Clears and refills rather than reassigning, because the adapter holds this exact list.
        mList.clear();
        mList.addAll(datas);
        mAdapter.notifyDataSetChanged();


        // Mark the labels the member already has
        for (String label : labels) {
            // Matches by name, so stored labels ["a"] against list names ["a", "b"] check only the
            // first; every entry sharing a matched name is checked.
            for (MediaLabelByTypeBean.DataBean mBean : mList) {
                if (label.equals(mBean.getName())) {
                    mBean.setCheck(true);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void showaddMediaMemberLabel(int position) {
        // The position is the one onLabelItemClick passed to the presenter, so it assumes mList
        // has not been refilled in between.
        mList.get(position).setCheck(true);
        mAdapter.notifyDataSetChanged();
        mTokenPresenter.getToken();
    }

    @Override
    public void showdeleteMediaMemberLabel(int position) {
        mList.get(position).setCheck(false);
        mAdapter.notifyDataSetChanged();
        mTokenPresenter.getToken();
    }

    @Override
    public void showbindMemberThird(LoginBean.DataBean data) {
        // Labels are saved before the login data is posted and the screen closes.
        back();
        EventBus.getDefault().post(data);
        finish();
    }

    @Override
    public void showError(String error) {
        // No message is shown; the only reaction to an error is a fresh token request.
        mTokenPresenter.getToken();
    }

    @Override
    public void complete() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key's down event is consumed after saving labels, without finishing the
        // activity; any other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return false;
    }

    // Saves the checked labels into the stored login
    private void back() {
        // Removing the list from itself empties it, then it is rebuilt in mList order from the
        // checked entries.
        labels.removeAll(labels);
        for (MediaLabelByTypeBean.DataBean bean : mList) {
            if (bean.isCheck()) {
                labels.add(bean.getName());
            }
        }
        // Reloads the stored login, swaps in the label list and saves it back, so later reads of
        // the login see the new choices.
        LoginBean mLoginBean = ShareManeger.getInstance().getLogin();
        mLoginBean.getData().getMember().setLabels(labels);
        ShareManeger.getInstance().saveLogin(mLoginBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    // Shows the first password while pressed
    static boolean onPwdTouch(SetPwdActivity activity, View v, MotionEvent event) {
        // Press shows the first password as plain text, release masks it again; other actions
        // change nothing, and returning true keeps the whole gesture on this button.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.ib_pwb.setImageResource(R.drawable.icon_user_yin);
                activity.et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;
            case MotionEvent.ACTION_UP:
                activity.ib_pwb.setImageResource(R.drawable.icon_user_kan);
                activity.et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
        }
        return true;
    }

    // Shows the second password while pressed
    static boolean onPwd2Touch(SetPwdActivity activity, View v, MotionEvent event) {
        // Same press-to-reveal handling as onPwdTouch, for the second field and its button.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.ib_pwb2.setImageResource(R.drawable.icon_user_yin);
                activity.et_pwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;
            case MotionEvent.ACTION_UP:
                activity.ib_pwb2.setImageResource(R.drawable.icon_user_kan);
                activity.et_pwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
        }
        return true;
    }

    /**
     * Sends a one-id JSON array, e.g. id 7 becomes "[7]": delete when already checked, otherwise
     * add. The check flag is not flipped here, only in the show callbacks once the presenter
     * reports back.
     */
    static void onLabelItemClick(SetPwdActivity activity, BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick()) {
            MediaLabelByTypeBean.DataBean mDataBean = activity.mList.get(position);
            JSONArray lidsArray = new JSONArray();
            lidsArray.put(mDataBean.getId());
            if (mDataBean.isCheck()) {
                activity.mPresenter.deleteMediaMemberLabel(position, lidsArray.toString());
            } else {
                activity.mPresenter.addMediaMemberLabel(position, lidsArray.toString());
            }
        }
    }
}
