/*
 * Shows the profile tab: either a logged-in layout filled from the stored user info or a
 * logged-out layout with a login button. initView reads the user info from AppConfig and initData
 * renders whichever layout fits it. A type 2 MessageEvent replaces the user info and renders
 * again, and a type 3 event switches to the logged-out layout. The message, evaluation and warning
 * entries, and the title bar's right button, check UserFacade and send users who are not logged in
 * to the login screen instead of their target.
 */
package app.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.common.TitleBarFragment;
import app.config.AppConfig;
import app.core.UserFacade;
import com.bumptech.glide.Glide;
import base.event.MessageEvent;

import com.hjq.demo.http.model.UserInfoBean;
import com.hjq.demo.ui.activity.AboutActivity;
import com.hjq.demo.ui.activity.HomeActivity;
import com.hjq.demo.ui.activity.LoginActivity;
import com.hjq.demo.ui.activity.MyWarningActivity;
import com.hjq.demo.ui.activity.SettingActivity;
import com.hjq.demo.ui.activity.SystemMsgActivity;
import com.hjq.demo.widget.MarqueeTextView;
import com.evrinix.ccser.R;

public final class MineFragment extends TitleBarFragment<HomeActivity> {


    /**
     * Null means logged out; it chooses which layout initData shows.
     */
    private UserInfoBean userInfo;

    private LinearLayout offLoginLayout;   //  未登录布局

    private LinearLayout onLoginLayout;    //  登录后布局

    private AppCompatImageView avatarView;    // 头像

    private AppCompatTextView nameView;   // 姓名

    private MarqueeTextView signView;   // 签名

    private AppCompatTextView collegeView;

    private AppCompatTextView phoneView;    // 手机号

    private AppCompatTextView addressView;


    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    public void initView() {
        // Read once here; after that, only a type 2 event changes it.
        userInfo = AppConfig.getUserInfo();
        offLoginLayout = findViewById(R.id.off_login);
        onLoginLayout = findViewById(R.id.on_login);
        avatarView = findViewById(R.id.user_pic);
        nameView = findViewById(R.id.user_name);
        signView = findViewById(R.id.tv_qian);
        collegeView = findViewById(R.id.user_college);
        phoneView = findViewById(R.id.user_phone);
        addressView = findViewById(R.id.user_address);
        setOnClickListener(R.id.login_btn, R.id.on_login, R.id.system_msg, R.id.btn_evaluate, R.id.my_warning);
    }

    @Override
    public void initData() {
        if (userInfo != null) {
            offLoginLayout.setVisibility(View.GONE);
            onLoginLayout.setVisibility(View.VISIBLE);
            // The avatar URL is the resource base URL with the user's icon path appended, cropped
            // to a circle.
            Glide.with(this).load(AppConfig.getResourceUrl() + userInfo.icons).circleCrop().into(avatarView);
            nameView.setText(userInfo.nickName);
            // An empty or null signature shows placeholder text instead.
            if (TextUtils.isEmpty(userInfo.sign)) {
                signView.setText("这个人有点懒什么都没写");
            } else {
                signView.setText(userInfo.sign);
            }
            // A gender of 1 shows the male label; any other value shows the female one.
            collegeView.setText(userInfo.gender == 1 ? "性别：男" : "性别：女");
            phoneView.setText("联系电话：" + userInfo.phone);
            addressView.setText("注册时间：" + userInfo.regTime);
        } else {
            offLoginLayout.setVisibility(View.VISIBLE);
            onLoginLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        switch (event.type) {
            case 2:
                toast(event.message);
                // The event's data must be a UserInfoBean, otherwise this cast throws.
                userInfo = (UserInfoBean) event.data;
                initData();
                break;
            case 3:
                // Only the layouts are switched here; initData is not called.
                offLoginLayout.setVisibility(View.VISIBLE);
                onLoginLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the default branch leaves this null, and that branch returns before startActivity.
        Class c = null;
        switch (v.getId()) {
            // 跳转到登录
            case R.id.login_btn:
                c = LoginActivity.class;
                break;
            // 跳转到系统消息
            case R.id.system_msg:
                // Users who are not logged in go to the login screen and return early, so the
                // target screen is not opened.
                if (!UserFacade.isLoggedIn(getContext())) {
                    startActivity(LoginActivity.class);
                    return;
                } else {
                    c = SystemMsgActivity.class;
                    break;
                }
            case R.id.btn_evaluate:
                if (!UserFacade.isLoggedIn(getContext())) {
                    startActivity(LoginActivity.class);
                    return;
                } else {
                    c = AboutActivity.class;
                    break;
                }
            case R.id.my_warning:
                if (!UserFacade.isLoggedIn(getContext())) {
                    startActivity(LoginActivity.class);
                    return;
                } else {
                    c = MyWarningActivity.class;
                    break;
                }
            default:
                return;
        }
        startActivity(c);
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        Class c = null;
        // The settings screen opens only for a logged-in user; everyone else is sent to login.
        if (UserFacade.isLoggedIn(getContext())) {
            c = SettingActivity.class;
        } else {
            c = LoginActivity.class;
        }
        startActivity(c);
    }
}
