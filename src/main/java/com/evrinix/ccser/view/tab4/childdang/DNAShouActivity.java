/*
 * Shows a read-only record built from three intent extras, time, bianhao and qianming, and from
 * the logged-in member that ShareManeger stores. There is no presenter. initDatas fills every
 * view, and configViews does nothing. The member's name appears twice, and the member's id card
 * field is shown as well. qianming is appended to RetrofitClient.BASE_IMG_URL, and Picasso loads
 * the result into iv_qian.
 */
package com.evrinix.ccser.view.tab4.childdang;

import com.evrinix.baselib.network.RetrofitClient;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.util.NullStr;

public class DNAShouActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_shu_ren)
    TextView tv_shu_ren;
    @BindView(R.id.tv_shu_time)
    TextView tv_shu_time;
    @BindView(R.id.tv_dan)
    TextView tv_dan;
    @BindView(R.id.tv_dan_time)
    TextView tv_dan_time;
    @BindView(R.id.tv_danwei_name)
    TextView tv_danwei_name;
    @BindView(R.id.tv_danwei_idcard)
    TextView tv_danwei_idcard;
    @BindView(R.id.iv_qian)
    ImageView iv_qian;

    public static final String INTENT_DANG_TIME = "time";
    public static final String INTENT_DANG_BIANHAO = "bianhao";
    public static final String INTENT_DANG_QIANMING = "qianming";

    private String time;
    private String bianhao;
    private String qianming;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-Activity context.
     */
    public static void startActivity(Context context, String time, String bianhao, String qianming) {
        Intent mIntent = new Intent(context, DNAShouActivity.class)
                .putExtra(INTENT_DANG_TIME, time)
                .putExtra(INTENT_DANG_BIANHAO, bianhao)
                .putExtra(INTENT_DANG_QIANMING, qianming);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4dang_dnashou;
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
        time = getIntent().getStringExtra(INTENT_DANG_TIME);
        bianhao = getIntent().getStringExtra(INTENT_DANG_BIANHAO);
        qianming = getIntent().getStringExtra(INTENT_DANG_QIANMING);
        // The value is shown with a fixed prefix. For example, a bianhao of "A12" shows "NO.A12".
        tv_dan.setText(String.format("NO.%s", bianhao));

        LoginBean mLoginBean = ShareManeger.getInstance().getLogin();
        // This requires a stored login that has data and a member, because the chain is
        // dereferenced directly.
        LoginBean.DataBean.MemberBean memberBean = mLoginBean.getData().getMember();
        tv_shu_ren.setText(String.format("委托人：%s", memberBean.getRealName()));
        // tv_shu_time is set only when time has more than 11 characters, and then only its first
        // 11 are kept. A 16-character time keeps characters 0 to 10. A time of 11 or fewer
        // characters, or an empty or null one, leaves the layout's own text.
        if (!NullStr.isEmpty(time) && time.length() > 11) {
            tv_shu_time.setText(time.substring(0, 11));
        }
        // Unlike tv_shu_time, this line shows the full time string untruncated.
        tv_dan_time.setText(String.format("委托时间：%s", time));


        tv_danwei_name.setText(memberBean.getRealName());
        tv_danwei_idcard.setText(memberBean.getIdCard());

        // The image address is a plain concatenation, so qianming must be a path relative to
        // BASE_IMG_URL.
        Picasso.with(this).load(RetrofitClient.BASE_IMG_URL + qianming).into(iv_qian);
    }

    @Override
    public void configViews() {
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        finish();
    }

}
