/*
 * Shows the settings screen: a six-row option list, a back button and an exit button, backed by
 * two injected presenters. initDatas fills the rows. configViews fetches a token, builds the list,
 * attaches the logout presenter and runs a silent upgrade check. Tapping a row opens the matching
 * screen or runs an upgrade check that gives feedback. Exit queues a JPush alias-and-tags update
 * through the Handler, which is resent after 20 seconds on any non-zero result, and then asks the
 * presenter to log out; showlogout clears saved login state and opens the login screen.
 */
package com.evrinix.ccser.view.tab4.set;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.Tab4SetAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.bean.other.Tab4SetBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.util.AppInfo;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab4.set.LogoutContract;
import com.evrinix.ccser.view.presenter.tab4.set.LogoutPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.user.LoginActivity;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SetActivity extends BaseActivity implements LogoutContract.View {

    @BindView(R.id.ib_back)
    ImageButton ib_back;

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    @BindView(R.id.tv_exit)
    TextView tv_exit;

    @Inject
    LogoutPresenter mPresenter;


    /**
     * Rows in display order; the click positions in initList and the index used in loadUpgradeInfo
     * both depend on this order.
     */
    private List<Tab4SetBean> mList = new ArrayList<>();
    @Inject
    TokenPresenter mTokenPresenter;
    /**
     * Created in initList; loadUpgradeInfo dereferences it, so initList must run before any
     * upgrade check.
     */
    private BaseQuickAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_set;
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initDatas() {

        // Each row starts with false; for the sixth row, loadUpgradeInfo later calls
        // setNewVer(true) when an upgrade is available.
        mList.add(new Tab4SetBean("账号管理", "", false));
        mList.add(new Tab4SetBean("账号安全", "", false));
        mList.add(new Tab4SetBean("投诉与建议", "", false));
        mList.add(new Tab4SetBean("屏蔽设置", "", false));
        mList.add(new Tab4SetBean("关于我们", "", false));
        mList.add(new Tab4SetBean("当前版本", AppInfo.getVersionName(this), false));

    }

    @Override
    public void configViews() {
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();

        // initList has to run before loadUpgradeInfo below, which calls notifyDataSetChanged on
        // the adapter created there.
        initList();
        mPresenter.attachView(this);

        loadUpgradeInfo(0);
    }

    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        mAdapter = new Tab4SetAdapter(R.layout.adapter_tab4_set, mList);
        // Clicks come from a touch listener on the RecyclerView, and the position indexes mList,
        // so reordering the rows in initDatas changes which screen each row opens.
        rv_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only acts when ClickUtils.isFastClick returns true; other taps are ignored.
                if (ClickUtils.isFastClick()) {
                    switch (position) {
                        case 0://账号管理
                            startActivity(new Intent(getApplicationContext(), Manager1Activity.class));
                            break;
                        case 1://账号安全
                            startActivity(new Intent(getApplicationContext(), EditPwdActivity.class));
                            break;

                        case 2://投诉与建议
                            startActivity(new Intent(getApplicationContext(), TouSuActivity.class));
                            break;

                        case 3://屏蔽设置
                            SelectUserActivity.startActivity(getApplicationContext(), 2);
                            break;

                        case 4://关于我们
                            startActivity(new Intent(getApplicationContext(), AboutActivity.class));
                            break;

                        case 5://当前版本
                            // Passing 1 makes a missing upgrade show a toast instead of returning
                            // silently.
                            loadUpgradeInfo(1);
                            break;

                    }
                }

            }
        });
        rv_recycler.setAdapter(mAdapter);
    }


    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        finish();
    }


    @OnClick(R.id.tv_exit)
    void tv_exitClick(View v) {

        if (ClickUtils.isFastClick()) {
            // Stored in a field so the alias callback can resend the same values on retry; index 0
            // becomes the alias and index 1 the only tag.
            mStrs = new ArrayList<>();
            mStrs.add("");
            mStrs.add("0");
            // The alias update is only queued here, so logout is requested without waiting for the
            // JPush result.
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, mStrs));

            mPresenter.logout();
        }
    }

    private static final int MSG_SET_ALIAS = 1001;
    private List<String> mStrs;


    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // 调用 JPush 接口来设置别名。
                    List<String> strs = (List<String>) msg.obj;
                    // Reads exactly two entries; a list with fewer than two would throw here.
                    String alias = strs.get(0);
                    Set<String> tags = new HashSet<>();
                    tags.add(strs.get(1));
                    JPushInterface.setAliasAndTags(SetActivity.this, alias, tags, mAliasCallback);
                    break;
                default:
            }
        }
    };


    /**
     * Code 0 ends the cycle, while 6002 and every other code resend after 20,000 ms. Each retry
     * reads mStrs when it is queued, so a later exit tap replaces the values, and a failure that
     * keeps happening keeps retrying.
     */
    private final TagAliasCallback mAliasCallback = (code, alias, tags) -> {
        switch (code) {
            case 0:
                break;
            case 6002:
                // 延迟 20 秒来调用 Handler 设置别名
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, mStrs), 1000 * 20);
                break;
            default:
                // 延迟 20 秒来调用 Handler 设置别名
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, mStrs), 1000 * 20);
                break;
        }
    };


    @Override
    public void showlogout() {

        // Clears stored login data and sets three saved flags to false before opening the login
        // screen. It then posts a RefressBean with code 16 on EventBus for other subscribers and
        // closes this screen.
        ShareManeger.getInstance().delLogin();

        ShareManeger.getInstance().saveWanShan(false);
        ShareManeger.getInstance().saveUserLabel(false);
        ShareManeger.getInstance().saveMemberRealName(false);
        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        EventBus.getDefault().post(new RefressBean(16));
        finish();

    }


    @Override
    public void showError(String msg) {
        // Errors reported through the view contract only produce a toast; the screen stays open.
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void complete() {

    }


    /**
     * 检查版本更新
     *
     * @param type 1 表示点击检查更新，无新版本时提示；0 表示自动检查，无新版本时不提示
     */
    private void loadUpgradeInfo(int type) {
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        if (upgradeInfo == null) {
            if (type == 1) {
                ToastUtils.showSingleToast("已经是最新版本");
            }
            return;
        }

        // Index 5 is the version row, the last one added in initDatas; marking it and refreshing
        // the adapter lets the row show the new-version state.
        mList.get(5).setNewVer(true);
        mAdapter.notifyDataSetChanged();

        // Reached for both the automatic and the manual check whenever upgrade info exists, so
        // Bugly's checkUpgrade runs on both paths.
        Beta.checkUpgrade(true, true);

    }


    @Override
    public void onDestroy() {

        super.onDestroy();
        // The null checks cover the case where injection never set the presenters.
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }

        if (mPresenter != null) {
            mPresenter.detachView();
        }

    }
}
