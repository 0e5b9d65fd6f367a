/*
 * Shows the result of the deletion request, based on the isLogout argument. When it is true, the
 * layout's default texts stay. When it is false, the icon and texts switch to the manual-review
 * state. The confirm button and the back action share one rule. When isLogout is true, they clear
 * the session, post LoginOutEvent and open MainActivity on tab 0. Otherwise they only finish this
 * activity.
 */
package com.evrinix.ccser.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.event.LoginOutEvent;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;

public class LogoutOkFragment extends BaseFragment {
    @BindView(R.id.logout_type)
    TextView mLogoutType;
    @BindView(R.id.logout_describe)
    TextView mLogoutDescribe;

    /**
     * Bundle key shared by launch and onViewCreated. A missing value reads as false.
     */
    private static final String ISLOGOUT = "isLogout";
    private boolean isLogout;

    public LogoutOkFragment() {
    }

    public static void launch(Context context, boolean isLogout) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ISLOGOUT, isLogout);

        Intent intent = TitleBarFragmentActivity.createIntent(context, "注销结果", bundle, LogoutOkFragment.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_logout_ok;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        isLogout = getArguments().getBoolean(ISLOGOUT);
        if (!isLogout) {
            // The four ints are the left, top, right and bottom drawables, and 0 means none. Here
            // only a top icon is set.
            mLogoutType.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.logout_examine, 0, 0);
            mLogoutType.setText("人工审核中");
            mLogoutDescribe.setText("处理时效72小时，审核结果将以短信的形式发送至本账户绑定的手机号码，请注意查收。");
        }
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        if (isLogout) {
            // The session is cleared before the event is posted and MainActivity is started, so
            // listeners and the new screen see a logged-out state.
            SessionHelper.cleanSession(getContext());
            EventBus.getDefault().post(new LoginOutEvent());
            Intent intent1 = new Intent(getContext(), MainActivity.class);
            // Asks MainActivity to show tab index 0.
            intent1.putExtra("tab", 0);
            getContext().startActivity(intent1);
        } else {
            getActivity().finish();
        }
    }

    @Override
    public boolean onBackStack() {
        if (isLogout) {
            SessionHelper.cleanSession(getContext());
            EventBus.getDefault().post(new LoginOutEvent());
            Intent intent1 = new Intent(getContext(), MainActivity.class);
            intent1.putExtra("tab", 0);
            getContext().startActivity(intent1);
        } else {
            getActivity().finish();
        }
        return super.onBackStack();
    }
}
