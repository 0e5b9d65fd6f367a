/*
 * Collects a text entry from the user and submits it with the dang_id supplied by startActivity.
 * setupActivityComponent injects mPresenter through the Dagger component, and initDatas reads
 * dang_id from the intent. configViews attaches this view to the presenter and adds a watcher that
 * recolours the card as the entry changes. Tapping the card checks the entry and calls
 * updateChildrenDna. When the presenter calls showupdateChildrenDna back, the screen posts a
 * RefressBean event and closes. onDestroy detaches the presenter.
 */
package com.evrinix.ccser.view.tab4.childdang;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab4.dang.DNADanHaoContract;
import com.evrinix.ccser.view.presenter.tab4.dang.DNADanHaoPresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DNADanHaoActivity extends BaseActivity implements DNADanHaoContract.View {

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.et_danhao)
    EditText et_danhao;
    @BindView(R.id.card)
    CardView card;
    @Inject
    DNADanHaoPresenter mPresenter;
    public static final String INTENT_DANG_ID = "dang_id";

    private String dang_id;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as the application
     * context, without the start failing.
     */
    public static void startActivity(Context context, String dang_id) {
        Intent mIntent = new Intent(context, DNADanHaoActivity.class)
                .putExtra(INTENT_DANG_ID, dang_id);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4dang_dnadanhao;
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
        // This is null if the extra was not supplied, and it is passed to updateChildrenDna
        // unchanged.
        dang_id = getIntent().getStringExtra(INTENT_DANG_ID);
    }

    @Override
    public void configViews() {
        // The view is attached before any click can reach cardClick, so presenter callbacks such
        // as showError have a view to call.
        mPresenter.attachView(this);

        et_danhao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The card colour follows the current length only. An empty entry or fewer than 6
                // characters gives bg_yan, and 6 or more gives title. For example, "12345" stays
                // bg_yan and "123456" switches to title.
                String yzm = charSequence.toString();
                if (NullStr.isEmpty(yzm)) {
                    card.setCardBackgroundColor(getResources().getColor(R.color.bg_yan));
                } else {
                    if (yzm.length() >= 6) {
                        card.setCardBackgroundColor(getResources().getColor(R.color.title));
                    } else {
                        card.setCardBackgroundColor(getResources().getColor(R.color.bg_yan));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        // The soft keyboard is hidden before finish so it does not stay open over the previous
        // screen.
        IMEUtils.hideSoftInput(this);
        finish();
    }

    @OnClick(R.id.card)
    void cardClick(View v) {
        String danhao = et_danhao.getText().toString();
        // Only an empty entry is rejected here, so an entry shorter than 6 characters is still
        // submitted even though the card shows bg_yan.
        if (NullStr.isEmpty(danhao)) {
            ToastUtils.showSingleToast("请输入快递单号");
            return;
        }

        // The literal "5" is sent as the second argument together with the id and the entered
        // text.
        mPresenter.updateChildrenDna(dang_id, "5", danhao);
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void showupdateChildrenDna() {
        // The event goes to EventBus subscribers before the screen closes, so other screens can
        // react to RefressBean(12).
        EventBus.getDefault().post(new RefressBean(12));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before injection assigned mPresenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

}
