/*
 * Lets the user edit either their nickname or their personal signature, chosen by an integer type
 * passed through the launching Intent (1 nickname, 2 signature). initDatas sets the title and
 * pre-fills the edit box from the extras. configViews attaches both presenters and requests a
 * token, and in nickname mode caps input at seven characters and asks EditNikePresenter whether
 * each non-empty value already exists; showNickNameIsExist then toggles the hint views. The send
 * button passes the text to updateMember in an argument slot that depends on type. On success
 * showupdateMember writes the value into the stored login record, posts TabSelectBean(4) and
 * closes.
 */
package com.evrinix.ccser.view.tab4.ziliao;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.bean.NickNameIsExistBean;
import com.evrinix.ccser.bean.other.TabSelectBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab4.ziliao.EditNikeContract;
import com.evrinix.ccser.view.presenter.tab4.ziliao.EditNikePresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/*
 * 修改昵称、个性签名类
 *
 */
public class EditNikeActivity extends BaseActivity implements EditNikeContract.View {

    /**
     * Extra keys written by startActivity and read back in initDatas, so both sides must use these
     * same constants.
     */
    public static final String INTENT_ZILIAOZILIAO_NAME = "ziliao_name";
    public static final String INTENT_ZILIAOZILIAO_TYPE = "type";

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rtv_send)
    RoundTextView rtv_send;

    @BindView(R.id.et_nike)
    EditText et_nike;
    @BindView(R.id.iv_nike)
    ImageView iv_nike;
    @BindView(R.id.tv_jing)
    TextView tv_jing;

    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    EditNikePresenter mPresenter;

    /**
     * nike keeps the text last submitted by rtv_sendClick, because showupdateMember reads it again
     * once the update call reports success.
     */
    private String ziliao_name, nike;
    /**
     * Only 1 and 2 have behaviour; any other value leaves the title unchanged and makes the send
     * button do nothing.
     */
    private int type;// 1 修改昵称  2 个性签名

    public static void startActivity(Context context, int type, String ziliao_name) {
        Intent mIntent = new Intent(context, EditNikeActivity.class).putExtra(INTENT_ZILIAOZILIAO_TYPE, type).putExtra(INTENT_ZILIAOZILIAO_NAME, ziliao_name);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity, such as
        // an application context.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_ziliao_nike;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        ziliao_name = getIntent().getStringExtra(INTENT_ZILIAOZILIAO_NAME);
        // A missing type extra defaults to 1, so the screen then opens in nickname mode.
        type = getIntent().getIntExtra(INTENT_ZILIAOZILIAO_TYPE, 1);
        if (type == 1) {
            tv_title.setText("更改昵称");
        } else if (type == 2) {
            tv_title.setText("更改个性签名");
        }
        et_nike.setText(ziliao_name);
        // Moves the cursor to the end of the pre-filled text, guarded so a name that NullStr
        // reports empty is not measured.
        if (!NullStr.isEmpty(ziliao_name))
            et_nike.setSelection(ziliao_name.length());
    }

    @Override
    public void configViews() {
        mTokenPresenter.attachView(this);
        // A token is requested as soon as the screen is configured, and again by showError after
        // any failure.
        mTokenPresenter.getToken();
        mPresenter.attachView(this);
        et_nike.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only nickname mode enforces the length limit and the existence check; signature
                // text is not restricted here.
                if (type == 1) {
                    Editable editable = et_nike.getText();
                    int len = editable.length();
                    // For example, typing an eighth character gives len 8, so the toast shows and
                    // the text is cut back to its first 7 characters.
                    if (len > 7) {
                        ToastUtils.showSingleToast("最多输入7个字");
                        // The cursor end is read before setText, because replacing the text resets
                        // the selection.
                        int selEndIndex = Selection.getSelectionEnd(editable);
                        String newStr = editable.toString().substring(0, 7);
                        et_nike.setText(newStr);
                        // setText installs new content, so the Editable is fetched again before
                        // the cursor is placed on it.
                        editable = et_nike.getText();
                        int newLen = editable.length();
                        // Clamps the saved cursor to the shorter text; a cursor at 8 after typing
                        // at the end becomes 7.
                        if (selEndIndex > newLen) {
                            selEndIndex = editable.length();
                        }
                        // 设置新光标所在的位置
                        Selection.setSelection(editable, selEndIndex);
                    }
                    // Empty text sends no lookup, so the hint icon and warning keep whatever state
                    // the last lookup left.
                    if (!NullStr.isEmpty(editable.toString())) {
                        mPresenter.getNickNameIsExist(editable.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        finish();
    }

    @OnClick(R.id.rtv_send)
    void rtv_sendClick(View view) {
        // The submission runs only when ClickUtils.isFastClick() returns true.
        if (ClickUtils.isFastClick()) {
            nike = et_nike.getText().toString();
            if (type == 1) {
                if (NullStr.isEmpty(nike)) {
                    ToastUtils.showSingleToast("请输入昵称");
                } else {
                    // updateMember takes the nickname as its first argument and the signature as
                    // its fourth; the other slots are passed null so only one field is sent.
                    mPresenter.updateMember(nike, null, null, null, null);
                }
            } else if (type == 2) {
                if (NullStr.isEmpty(nike)) {
                    ToastUtils.showSingleToast("请输入个性签名");
                } else {
                    mPresenter.updateMember(null, null, null, nike, null);
                }
            }
        }
    }

    @Override
    public void showNickNameIsExist(NickNameIsExistBean data) {
        // An existing name shows the rejection icon and warning text; otherwise the warning is
        // hidden and the accept icon shown. Neither result disables the send button.
        if (data.getData().isExist()) {
            visible(tv_jing, iv_nike);
            iv_nike.setImageResource(R.drawable.icon_reg_no);
            tv_jing.setText("该昵称已存在，请重新输入！");
        } else {
            gone(tv_jing);
            visible(iv_nike);
            iv_nike.setImageResource(R.drawable.icon_reg_ok);
        }
    }

    @Override
    public void showupdateMember() {
        // Copies the submitted text into the matching field of the login record kept by
        // ShareManeger and saves it, so the stored copy matches the change just made.
        if (type == 1) {
            LoginBean mLoginBean = ShareManeger.getInstance().getLogin();
            mLoginBean.getData().getMember().setNickName(nike);
            ShareManeger.getInstance().saveLogin(mLoginBean);
        } else if (type == 2) {
            LoginBean mLoginBean = ShareManeger.getInstance().getLogin();
            mLoginBean.getData().getMember().setSign(nike);
            ShareManeger.getInstance().saveLogin(mLoginBean);
        }
        // Posted before finish so that subscribers hear of the change while this screen closes.
        EventBus.getDefault().post(new TabSelectBean(4));
        finish();
    }

    @Override
    public void showError(String msg) {
        // The error message is ignored; the only reaction is to fetch a fresh token.
        mTokenPresenter.getToken();
    }

    @Override
    public void complete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover the case where injection never assigned the presenters.
        if (mTokenPresenter != null)
            mTokenPresenter.detachView();
        if (mPresenter != null)
            mPresenter.detachView();

    }
}
