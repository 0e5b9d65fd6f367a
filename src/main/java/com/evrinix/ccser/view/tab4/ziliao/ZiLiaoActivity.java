/*
 * Shows and edits the signed-in member's profile. configViews attaches two presenters, requests a
 * token and the member record, and registers with EventBus. showMember fills every row from the
 * returned member, and each row's click handler either opens another screen or calls
 * mPresenter.updateMember with a single changed value. After an update succeeds, showupdateMember
 * posts TabSelectBean(4), which this same activity receives in getRefress and uses to reload the
 * member and token; a RenZhengBean of type 2 reloads the same way. onDestroy releases the EventBus
 * registration and both presenter views.
 */
package com.evrinix.ccser.view.tab4.ziliao;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetMemberBean;
import com.evrinix.ccser.bean.other.RenZhengBean;
import com.evrinix.ccser.bean.other.TabSelectBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.util.TimeFormate;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab4.ziliao.ZiLiaoContract;
import com.evrinix.ccser.view.main.LabelsActivity;
import com.evrinix.ccser.view.presenter.tab4.ziliao.ZiLiaoPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.tab4.childdang.RenZhengActivity;
import com.evrinix.ccser.view.user.BangPhoneActivity;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.picker.DatePicker;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZiLiaoActivity extends BaseActivity implements ZiLiaoContract.View {


    @BindView(R.id.ib_back)           ImageButton        ib_back;
    @BindView(R.id.tv_zhang)          TextView           tv_zhang;
    @BindView(R.id.tv_nv)             TextView           tv_nv;
    @BindView(R.id.tv_nan)            TextView           tv_nan;
    @BindView(R.id.rl_age)            RelativeLayout     rl_age;
    @BindView(R.id.tv_age)            TextView           tv_age;
    @BindView(R.id.rl_nike)           RelativeLayout     rl_nike;
    @BindView(R.id.tv_nike)           TextView           tv_nike;
    @BindView(R.id.rl_address)        RelativeLayout     rl_address;
    @BindView(R.id.tv_address)        TextView           tv_address;
    @BindView(R.id.rl_sign)           RelativeLayout     rl_sign;
    @BindView(R.id.tv_sign)           TextView           tv_sign;
    @BindView(R.id.rl_label)          RelativeLayout     rl_label;
    @BindView(R.id.tv_label)          TextView           tv_label;
    @BindView(R.id.rl_shiming)        RelativeLayout     rl_shiming;
    @BindView(R.id.tv_shiming)        TextView           tv_shiming;
    @BindView(R.id.tv_time)           TextView           tv_time;

    @Inject TokenPresenter        mTokenPresenter;      //获取token
    @Inject ZiLiaoPresenter mPresenter;

    /**
     * Last member received in showMember; null until the first getMember response arrives.
     */
    private GetMemberBean.DataBean.MemberBean memberBean;
    /**
     * Replaced wholesale by the member's label list in showMember; this empty list exists only
     * until then.
     */
    private ArrayList<String> labels = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_ziliao;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Supplies mTokenPresenter and mPresenter through the Tab4 Dagger component; configViews
        // dereferences both, so they need to be set by the time it runs.
        DaggerTab4Component.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initDatas()  {
    }

    @Override
    public void configViews() {
        // Each presenter's view is attached before its request is made, so the response has a view
        // to deliver to.
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();

        mPresenter.attachView(this);
        mPresenter.getMember();

        // Matched by the unregister call in onDestroy; it lets getRefress and getRenZheng receive
        // events, including the TabSelectBean(4) this activity posts itself.
        EventBus.getDefault().register(this);
    }


    @OnClick(R.id.ib_back) void ib_backClick(View view) {
        finish();
    }

    /**
     * The check icons change at once, before the server replies, and only the gender is sent, as
     * code "2", the value showMember treats as female; the other four arguments are null.
     */
    @OnClick(R.id.tv_nv) void tv_nvClick(View view) {
        if (ClickUtils.isFastClick()) {
            tv_nv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_check,0,0,0);
            tv_nan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck,0,0,0);
            mPresenter.updateMember(null,"2",null,null,null);

        }
    }

    /**
     * Mirror of tv_nvClick, sending gender code "1", the value showMember treats as male.
     */
    @OnClick(R.id.tv_nan) void tv_nanClick(View view) {
        if (ClickUtils.isFastClick()) {
            tv_nv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck,0,0,0);
            tv_nan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_check,0,0,0);
            mPresenter.updateMember(null,"1",null,null,null);

        }
    }

    /**
     * Opens the picker at the shown birthday, or at today's date when the row is still empty;
     * spaces are stripped so the fixed-position parse in onYearMonthDayTimePicker lines up.
     */
    @OnClick(R.id.rl_age) void rl_ageClick(View view) {
        if (ClickUtils.isFastClick()) {
            String birthday = tv_age.getText().toString();
            if ("".equals(birthday)) {
                onYearMonthDayTimePicker(TimeFormate.curDate().replace(" ", ""));

            } else {
                onYearMonthDayTimePicker(birthday.replace(" ", ""));
            }
        }
    }
    //更新时间
    public void onYearMonthDayTimePicker(String time) {
        DatePicker picker = new DatePicker(this);
        picker.setRange(1940, Calendar.getInstance().get(Calendar.YEAR));//设置最大年限为当前时间
        // Reads fixed character positions, so time must be laid out as yyyy-MM-dd: "1990-05-12"
        // gives y=1990, m=5, d=12, while a shorter or differently laid out string throws.
        int y = Integer.parseInt(time.substring(0, 4));
        int m = Integer.parseInt(time.substring(5, 7));
        int d = Integer.parseInt(time.substring(8, 10));

        picker.setSelectedItem(y, m, d);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked date is written back into tv_age, so the next rl_ageClick parses this
                // string; only the birthday (third argument) is sent.
                String time = String.format("%s-%s-%s", year, month, day);
                tv_age.setText(time);
                mPresenter.updateMember(null,null,time,null,null);
            }

        });
        picker.show();
    }

    @OnClick(R.id.rl_nike) void rl_nikeClick(View view) {
        if (ClickUtils.isFastClick()) {
            // Type 1 carries the current nickname; rl_signClick uses type 2 for the signature.
            EditNikeActivity.startActivity(getApplicationContext(), 1,tv_nike.getText().toString());
        }
    }

    @OnClick(R.id.rl_address) void rl_addressClick(View view) {
    }

    @OnClick(R.id.rl_sign) void rl_signClick(View view) {
        if (ClickUtils.isFastClick()) {
            String sign = tv_sign.getText().toString();
            // A signature containing the placeholder text is passed on as empty, so the editor
            // receives an empty value instead of the placeholder.
            if (sign.contains("这个人很懒")) {
                EditNikeActivity.startActivity(getApplicationContext(), 2,"");
            } else {
                EditNikeActivity.startActivity(getApplicationContext(), 2,sign);
            }
        }
    }

    @OnClick(R.id.rl_label) void rl_labelClick(View view) {
        if (ClickUtils.isFastClick()) {
            startActivity(new Intent(getApplicationContext(), LabelsActivity.class));

        }
    }

    @OnClick(R.id.rl_shiming) void rl_shimingClick(View view) {
        if (ClickUtils.isFastClick()) {
            //查看当前用户的身份状态
            int memberStatus = ShareManeger.getInstance().getLogin().getData().getMember().getMemberStatus();
            if (memberStatus != 1) {
                startActivity(new Intent(getApplicationContext(), BangPhoneActivity.class));
            } else {
                String shimingName = tv_shiming.getText().toString();
                // Only the "去认证" label, which showMember sets for status 2, opens
                // RenZhengActivity; its argument 2 is the same RenZhengBean type that getRenZheng
                // handles.
                if ("去认证".equals(shimingName)) {
                    RenZhengActivity.startActivity(getApplicationContext(),2);
                } else {
                    ToastUtils.showSingleToast("已认证，无需再次操作");
                }
            }
        }
    }

    @Override
    public void showupdateMember() {
        // Posting tab 4 makes getRefress in this activity reload the member, so the rows show the
        // server's saved values after each update.
        EventBus.getDefault().post(new TabSelectBean(4));
        mTokenPresenter.getToken();
    }

    @Override
    public void showMember(GetMemberBean.DataBean data) {
        memberBean = data.getMember();
        //电话
        tv_zhang.setText(String.valueOf(memberBean.getPhone()));
        //性别
        if (memberBean.getGender() == 1) { //男
            tv_nv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck,0,0,0);
            tv_nan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_check,0,0,0);
        } else if (memberBean.getGender() == 2) {//女
            tv_nv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_check,0,0,0);
            tv_nan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck,0,0,0);
        } else {
            tv_nv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck,0,0,0);
            tv_nan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck,0,0,0);
        }

        //年龄
        tv_age.setText(memberBean.getBirthday());
        //昵称
        tv_nike.setText(memberBean.getNickName());
        //住址
        tv_address.setText(memberBean.getPosition());
        //签名
        tv_sign.setText(memberBean.getSign());
        //时间
        tv_time.setText(memberBean.getRegTime());
        //标签
        labels = (ArrayList<String>)memberBean.getLabels();
        // Puts "、" between items only: ["a","b","c"] becomes "a、b、c"; an empty list shows "未选择"
        // instead.
        if (labels.size() > 0) {
            StringBuffer sb = new StringBuffer();
            int i = 0;
            for (String str : labels) {
                if (i < labels.size() - 1) {
                    sb.append(str).append("、");
                } else {
                    sb.append(str);
                }
                i ++;
            }
            tv_label.setText(sb.toString());
        } else {
            tv_label.setText("未选择");
        }

        // Any status other than 1, 2 or 3 leaves tv_shiming's existing text and colour unchanged.
        int status = memberBean.getStatusX();
        //状态 1 已认证，2 去认证 3 待审核
        if (status == 1) {
            tv_shiming.setText("已认证");
            tv_shiming.setTextColor(0xFF6C6C6C);
        } else if (status == 2) {
            tv_shiming.setText("去认证");
            tv_shiming.setTextColor(0xFFFF9C00);
        } else if (status == 3) {
            tv_shiming.setText("待审核");
            tv_shiming.setTextColor(0xFF6C6C6C);
        }

    }

    @Override
    public void showError(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void complete() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefress(TabSelectBean mTabSelectBean) {
        // Only tab position 4 triggers a reload, and only while ShareManeger reports a login.
        if(mTabSelectBean.getPosition() == 4) {
            if (ShareManeger.getInstance().isLogin()) {
                mPresenter.getMember();
                mTokenPresenter.getToken();
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRenZheng(RenZhengBean mRenZhengBean) {
        // Type 2 is the value this screen passes to RenZhengActivity; other types are ignored
        // here.
        if(mRenZhengBean.getType() == 2) {
            ToastUtils.showSingleToast("身份认证成功");
            mPresenter.getMember();
            mTokenPresenter.getToken();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in configViews, so no events reach this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        if(mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if(mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
