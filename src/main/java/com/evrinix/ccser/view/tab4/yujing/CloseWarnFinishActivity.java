/*
 * Confirmation screen shown after a warning is closed. startActivity puts a type and a user name
 * into the intent, and initDatas reads them to build the message. The back button, the commit
 * button and the hardware back key all call back, which finishes the activity.
 */
package com.evrinix.ccser.view.tab4.yujing;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

/**
 * 关闭预警完成页面
 */
public class CloseWarnFinishActivity extends BaseActivity {
    /**
     * Extra keys shared by startActivity, which writes them, and initDatas, which reads them.
     */
    public final static String INTENT_TYPE = "type";
    public final static String INTENT_USER = "user";
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_content)
    TextView tv_content;//文字内容
    @BindView(R.id.rtv_commit)
    RoundTextView rtv_commit;
    private int type;
    private String user;

    public static void startActivity(Context context, int type, String user) {
        Intent mIntent = new Intent(context, CloseWarnFinishActivity.class)
                .putExtra(INTENT_TYPE, type)
                .putExtra(INTENT_USER, user);
        // NEW_TASK lets callers start this screen from a context that is not an Activity.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_yujing_reson_finish;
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
        user = getIntent().getStringExtra(INTENT_USER);
        // A missing type defaults to 1. Only type 2 adds the middle sentence naming the user, so
        // type 1 shows just the opening and closing sentences.
        type = getIntent().getIntExtra(INTENT_TYPE, 1);
        StringBuilder msg = new StringBuilder();
        msg.append("已成功关闭预警，");
        if (type == 2) {
            msg.append("感谢金将在3个工作日内转至");
            // If the user extra was absent, user is null and StringBuilder appends the text "null"
            // here.
            msg.append(user);
            msg.append("用户，");
        }
        msg.append("孩子的照片已模糊隐藏，地址和联系方式将做保密处理，请放心使用，感谢您对本平台的信任与支持！");
        tv_content.setText(msg.toString());
    }

    @Override
    public void configViews() {

    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        back();
    }

    @OnClick(R.id.rtv_commit)
    void rtv_commitClick(View v) {
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is consumed; every other key returns false without
        // passing through super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return false;
    }

    private void back() {
        finish();
    }
}
