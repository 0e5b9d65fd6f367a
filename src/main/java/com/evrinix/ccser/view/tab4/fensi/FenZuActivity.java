/*
 * Shows the current user's member groups as a single-choice list and moves the members passed in
 * the start intent into the chosen group. initDatas reads the `followMids` extra. configViews
 * attaches the token presenter, builds the list and attaches FenZuPresenter. onResume then asks
 * that presenter for the groups, and the result arrives in showMediaMemberGroupByMid, which
 * preselects the first row. Confirming sends the checked group id with `followMids`, and a
 * successful update closes the screen. Loads and errors both end in a token request.
 */
package com.evrinix.ccser.view.tab4.fensi;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.SelectFenZuAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetMediaMemberGroupByMidBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.view.contract.tab4.fensi.FenZuContract;
import com.evrinix.ccser.view.presenter.tab4.fensi.FenZuPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.tab1.group.AddFenZuActivity;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FenZuActivity extends BaseActivity implements FenZuContract.View {


    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    @Inject
    TokenPresenter mTokenPresenter;

    /**
     * Set once from the start intent in initDatas and passed unchanged to
     * updateMediaMemberFollowToGid when the user confirms.
     */
    private String followMids; // 用户ID


    /**
     * This is the same list instance the adapter draws from, so it is cleared and refilled in
     * place rather than replaced; each item's check flag marks the selected group.
     */
    private List<GetMediaMemberGroupByMidBean.DataBean> mList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;

    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_ok)
    TextView tv_ok;


    public static final String INTENT_FOLLOWMIDS = "followMids";

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context;
     * FsTuiJianActivity passes its application context here.
     */
    public static void startActivity(Context context, String followMids) {
        Intent mIntent = new Intent(context, FenZuActivity.class)
                .putExtra(INTENT_FOLLOWMIDS, followMids);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fenzu;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Inject
    FenZuPresenter mPresenter;

    @Override
    public void initDatas() {
        // The window width wraps its content and the height fills the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        followMids = getIntent().getStringExtra(INTENT_FOLLOWMIDS);
    }

    @Override
    public void configViews() {

        mTokenPresenter.attachView(this);

        initList();

        mPresenter.attachView(this);


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than once means the list is fetched again whenever the screen
        // returns to the front, so a group created in AddFenZuActivity shows up on return.
        mPresenter.getMediaMemberGroupByMid();
    }

    private void initList() {
//使用自定义的适配器
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new SelectFenZuAdapter(R.layout.adapter_select_fenzu, mList);
        rv_recycler.setAdapter(mAdapter);
        // Keeps exactly one row checked: every flag is cleared, then the tapped row is set.
        // Tapping row 2 of three leaves rows 0 and 1 unchecked and row 2 checked.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tap is acted on only when ClickUtils.isFastClick returns true.
            if (ClickUtils.isFastClick()) {
                for (GetMediaMemberGroupByMidBean.DataBean item : mList) {
                    item.setCheck(false);
                    mAdapter.notifyDataSetChanged();
                }
                mList.get(position).setCheck(true);
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    @OnClick(R.id.tv_add)
    void tv_addClick(View view) {
        if (ClickUtils.isFastClick()) {
            // Opens the group-creation screen; the new group appears through the reload in
            // onResume.
            startActivity(new Intent(getApplicationContext(), AddFenZuActivity.class));
        }
    }

    @OnClick(R.id.tv_no)
    void tv_noClick(View view) {
        finish();
    }

    @OnClick(R.id.tv_ok)
    void tv_okClick(View view) {
        if (ClickUtils.isFastClick()) {
            // gid stays null when no row is checked, for example after an empty result, and null
            // is then sent as the group id. If several rows were checked, the last one in list
            // order would win.
            String gid = null;
            for (GetMediaMemberGroupByMidBean.DataBean item : mList) {
                if (item.isCheck()) {
                    gid = "" + item.getId();
                }
            }
            mPresenter.updateMediaMemberFollowToGid(gid, followMids);
        }
    }

    @Override
    public void showMediaMemberGroupByMid(List<GetMediaMemberGroupByMidBean.DataBean> data) {
        // Replaces the contents of the shared list without changing its reference.
        mList.clear();
        mList.addAll(data);

        // Preselecting row 0 gives the confirm button a group even if the user taps nothing; an
        // empty result leaves no row checked.
        if (mList != null && mList.size() > 0) {
            mList.get(0).setCheck(true);
        }
        mAdapter.notifyDataSetChanged();
        // Requests a token after every successful load.
        mTokenPresenter.getToken();

    }

    @Override
    public void showupdateMediaMemberFollowToGid() {
        // Runs only after the presenter reports a successful move, so the screen stays open if the
        // update fails.
        finish();
    }

    @Override
    public void showError(String msg) {
        // An error does not change the list; it only triggers a token request.
        mTokenPresenter.getToken();
    }


    @Override
    public void complete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null checks cover the case where injection never set the presenters before the
        // activity was destroyed.
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
