/*
 * Lets the user tick child archive entries and share the chosen ones, as the confirmation text
 * says, from curname to toname. The starting intent carries the member id and both names.
 * configViews fetches a token, builds the list, then asks SelectDangPresenter for the archives,
 * which arrive in showChildrenArchive. Tapping a row flips its check flag. After a confirmation
 * dialog, the save button sends the checked ids as a JSON array string, with the member id, to
 * updateStatus. showupdateStatus then posts a RefressBean event and closes the screen.
 */
package com.evrinix.ccser.view.tab4;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.SelectDangAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.ChildrenArchiveBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.dialog.CommonDialog;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab4.SelectDangContract;
import com.evrinix.ccser.view.presenter.tab4.SelectDangPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class SelectDangActivity extends BaseActivity implements SelectDangContract.View {

    public static final String INTENT_SELECTUSER_FMID = "fMid";
    public static final String INTENT_SELECTUSER_CURNAME = "curname";
    public static final String INTENT_SELECTUSER_TONAME = "toname";
    private String fMid;
    private String curname;
    private String toname;

    @BindView(R.id.ib_back)
    ImageButton ib_back;

    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    SelectDangPresenter mPresenter;
    private BaseQuickAdapter mAdapter;
    /**
     * The adapter is built on this same list instance, so the check flags and contents it draws
     * are read from here.
     */
    private List<ChildrenArchiveBean.DataBean> mList = new ArrayList<>();
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.rtv_save)
    RoundTextView rtv_save;

    /**
     * Packs the three values under the INTENT_SELECTUSER_* keys that initDatas reads back;
     * FLAG_ACTIVITY_NEW_TASK allows the call from a context that is not an activity.
     */
    public static void startActivity(Context context, String fMid, String curname, String toname) {
        Intent mIntent = new Intent(context, SelectDangActivity.class)
                .putExtra(INTENT_SELECTUSER_FMID, fMid)
                .putExtra(INTENT_SELECTUSER_CURNAME, curname)
                .putExtra(INTENT_SELECTUSER_TONAME, toname);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_family_dang;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initDatas() {
        fMid = getIntent().getStringExtra(INTENT_SELECTUSER_FMID);
        curname = getIntent().getStringExtra(INTENT_SELECTUSER_CURNAME);
        toname = getIntent().getStringExtra(INTENT_SELECTUSER_TONAME);
    }

    @Override
    public void configViews() {
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();

        // The adapter is created before the archive request, so showChildrenArchive finds mAdapter
        // already set.
        initList();

        mPresenter.attachView(this);
        mPresenter.getChildrenArchivesByMid();
    }

    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new SelectDangAdapter(R.layout.adapter_selectdang, mList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A checked row becomes unchecked and an unchecked row becomes checked; the whole list
            // is redrawn after each tap.
            if (mList.get(position).isCheck()) {
                mList.get(position).setCheck(false);
                mAdapter.notifyDataSetChanged();
            } else {
                mList.get(position).setCheck(true);
                mAdapter.notifyDataSetChanged();
            }
        });
        rv_recycler.setAdapter(mAdapter);
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        finish();
    }

    @OnClick(R.id.rtv_save)
    void rtv_saveClick(View view) {
        // The dialog opens only when ClickUtils.isFastClick() returns true.
        if (ClickUtils.isFastClick()) {
            CommonDialog.showDialog(this, "温馨提示", "确定将" + curname + "的档案信息同步给" + toname + "吗？" +
                    "同步后此儿童的档案信息和实名认证权限将与" + toname + "共享", () -> {
                // Runs only on dialog confirmation. Ids are collected in list order, and with no
                // row checked the empty array "[]" is still sent.
                JSONArray array = new JSONArray();

                for (ChildrenArchiveBean.DataBean dataBean : mList
                        ) {
                    if (dataBean.isCheck()) {
                        array.put(dataBean.getId());
                    }
                }
                mPresenter.updateStatus(fMid, array.toString());
            });
        }
    }

    @Override
    public void showChildrenArchive(List<ChildrenArchiveBean.DataBean> data) {
        // The list is replaced, not appended, so a repeated load does not duplicate entries.
        mList.clear();
        mAdapter.notifyDataSetChanged();

        mList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showupdateStatus() {
        ToastUtils.showSingleToast("同步成功");
        // Other screens listening on EventBus learn of the change before this one closes.
        EventBus.getDefault().post(new RefressBean(19));
        finish();
    }

    @Override
    public void showError(String msg) {
        // Only this exact message closes the screen; any other error is ignored.
        if ("001-001".equals(msg)) {
            finish();
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Each presenter is detached only if injection set it.
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
