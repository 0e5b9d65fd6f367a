/*
 * Screen that shows and edits three on/off shield settings for one member id passed in the
 * starting intent. initDatas stores the id, and configViews relies on it having run first, since
 * it passes that id to the shield presenter. configViews attaches the token and shield presenters
 * and requests the current settings, which come back through showgetMediaShield and set the three
 * toggles. Tapping the send view encodes each toggle as "1" or "2" and asks the presenter to save
 * them. showMediaShield then closes the screen, and onDestroy detaches both presenters.
 */
package com.evrinix.ccser.view.tab4.set;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetMediaShieldBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab4.set.PingBiContract;
import com.evrinix.ccser.view.presenter.tab4.set.PingBiPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import javax.inject.Inject;

public class PingBiActivity extends BaseActivity implements PingBiContract.View {
    /**
     * Extra key for the member id: startActivity writes it and initDatas reads it back.
     */
    public static final String INTENT_PINGBI_USER = "pingbiuser";

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tb_1)
    ToggleButton tb_1;
    @BindView(R.id.tb_2)
    ToggleButton tb_2;
    @BindView(R.id.tb_3)
    ToggleButton tb_3;
    @BindView(R.id.rtv_send)
    RoundTextView rtv_send;

    @Inject
    TokenPresenter mTokenPresenter;

    @Inject
    PingBiPresenter mPresenter;

    /**
     * Member id taken from the intent. It is null if the extra was absent and is passed as is to
     * both presenter calls.
     */
    private String sMid;

    public static void startActivity(Context context, String sMid) {
        Intent mIntent = new Intent(context, PingBiActivity.class).putExtra(INTENT_PINGBI_USER, sMid);
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a non-activity context, such as an
        // application context.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_set_pingbi;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds a component over the app component and fills the @Inject presenter fields, which
        // configViews needs to be set.
        DaggerTab4Component
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        sMid = getIntent().getStringExtra(INTENT_PINGBI_USER);
    }

    @Override
    public void configViews() {
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();

        mPresenter.attachView(this);
        // The current settings arrive later, through showgetMediaShield on success or showError on
        // failure.
        mPresenter.getMediaShield(sMid);
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        finish();
    }

    @OnClick(R.id.rtv_send)
    void rtv_sendClick(View view) {
        // The save goes ahead only when isFastClick returns true; otherwise the tap does nothing.
        if (ClickUtils.isFastClick()) {
            String isSpublish;
            // Each toggle maps to "1" when checked and "2" when not. For example, with only tb_1
            // checked the call sends "1", "2", "2".
            if (tb_1.isChecked()) {
                isSpublish = "1";
            } else {
                isSpublish = "2";
            }

            String isSinteract;
            if (tb_2.isChecked()) {
                isSinteract = "1";
            } else {
                isSinteract = "2";
            }

            String isSfollow;
            if (tb_3.isChecked()) {
                isSfollow = "1";
            } else {
                isSfollow = "2";
            }

            // The argument order is publish, interact, follow, matching tb_1, tb_2 and tb_3.
            mPresenter.saveOrUpdateMediaShield(sMid, isSpublish, isSinteract, isSfollow);
        }
    }

    @Override
    public void showMediaShield() {
        // The presenter calls this to report a save, and the screen closes in response.
        finish();
    }

    @Override
    public void showgetMediaShield(GetMediaShieldBean.DataBean dataBean) {
        // Only a value of exactly 1 checks a toggle; any other value, such as 0 or 2, leaves it
        // unchecked. tb_3 holds follow and tb_1 holds publish, the reverse of the order these
        // checks are written in.
        if (dataBean.getIsSfollow() == 1) {
            tb_3.setChecked(true);
        } else {
            tb_3.setChecked(false);
        }

        if (dataBean.getIsSinteract() == 1) {
            tb_2.setChecked(true);
        } else {
            tb_2.setChecked(false);
        }

        if (dataBean.getIsSpublish() == 1) {
            tb_1.setChecked(true);
        } else {
            tb_1.setChecked(false);
        }
    }

    /**
     * Errors are shown to the user as a toast.
     */
    @Override
    public void showError(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    /**
     * Nothing needs to happen when a presenter call finishes.
     */
    @Override
    public void complete() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before injection has set the presenters.
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
