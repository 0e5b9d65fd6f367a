package com.evrinix.ccser.view.tab1.msg;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.component.AppComponent;

/**
 * Thank-you screen whose picture and text depend on the close status passed in.
 */
public class HuaActivity extends BaseActivity {

    public static final String INTENT_SELECTUSER_CLOSESTATUS = "closeStatus";

    @BindView(R.id.ib_hua)
    ImageButton ib_hua;
    @BindView(R.id.tv_hua)
    TextView tv_hua;
    @BindView(R.id.iv_hua)
    ImageView iv_hua;

    private int closeStatus;

    public static void startActivity(Context mContext, int closeStatus) {
        Intent mIntent = new Intent(mContext, HuaActivity.class).putExtra(INTENT_SELECTUSER_CLOSESTATUS, closeStatus);
        // NEW_TASK lets callers start this from a non-activity Context.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_msg_hua;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initDatas() {

        // Width wraps the content while height fills the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Intent mIntent = getIntent();
        // A missing extra counts as status 1.
        closeStatus = mIntent.getIntExtra(INTENT_SELECTUSER_CLOSESTATUS, 1);

        //状态设置UI
        if (closeStatus == 1) {//花
            iv_hua.setImageResource(R.drawable.icon_hua);
            tv_hua.setText("孩子已找到，感谢您的帮助！");
        } else if (closeStatus == 2) {//赏
            iv_hua.setImageResource(R.drawable.icon_shang);
            tv_hua.setText("孩子已找到，感谢您的帮助！\n感谢金已存入您的账户余额");
        }

    }

    @Override
    public void configViews() {

    }

    @OnClick(R.id.ib_hua)
    void ib_huaClick(View v) {
        finish();
    }

}
