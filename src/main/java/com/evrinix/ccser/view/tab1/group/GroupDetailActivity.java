/*
 * Shows one group's members in a four-column grid, with a footer for renaming the group and
 * switching its status. Group id, name and status arrive as Intent extras read in initDatas. Every
 * onResume reloads the members through GroupDetailPresenter, whose reply rebuilds mList with two
 * action rows, "添加好友" at 0 and "移除成员" at 1, ahead of the members. Row 1 puts members into a
 * checked state, and deleting a member goes through the presenter and comes back by position.
 * TokenPresenter.getToken is called after most presenter replies and errors, and a rename arrives
 * over EventBus.
 */
package com.evrinix.ccser.view.tab1.group;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.Tab1GroupDetailAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetMediaMemberFollowByGidBean;
import com.evrinix.ccser.bean.other.EditFenZuBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab1Component;
import com.evrinix.ccser.view.contract.tab1.group.GroupDetailContract;
import com.evrinix.ccser.view.presenter.tab1.group.GroupDetailPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分组详情 Activity
 */
public class GroupDetailActivity extends BaseActivity implements GroupDetailContract.View {

    @Inject
    GroupDetailPresenter mPresenter;
    @Inject
    TokenPresenter mTokenPresenter;

    /**
     * These extra keys are shared by startActivity, which writes them, and initDatas, which reads
     * them.
     */
    public static final String INTENT_GROUPID = "groupid";
    public static final String INTENT_GROUPNAME = "groupname";
    public static final String INTENT_GROUPSTATUS = "groupstatus";

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.ib_back)
    ImageButton ib_back;

    @BindView(R.id.tv_ok)
    TextView tv_ok;

    /**
     * These footer views are set only in setFooderView, so they stay null until initList has run.
     * The status callback and the EventBus handler both write to them.
     */
    private ImageButton ib_statue;
    private TextView tv_groupname;
    private RelativeLayout rl_group;
    private String groupid, groupname;
    /**
     * A status of 2 shows the guan icon, and any other value shows the kai icon.
     */
    private int groupstatus;

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    private BaseQuickAdapter mAdapter;

    public static void startActivity(Context context, String groupid, String groupname, int statusX) {
        Intent mIntent = new Intent(context, GroupDetailActivity.class)
                .putExtra(INTENT_GROUPID, groupid)
                .putExtra(INTENT_GROUPNAME, groupname)
                .putExtra(INTENT_GROUPSTATUS, statusX);
        // Callers such as GroupActivity pass the application context, and starting an activity
        // from a context that is not an activity needs a new task.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    private List<GetMediaMemberFollowByGidBean.DataBean> mList = new ArrayList<>();
    // Member tapped for removal, keyed by the position passed to the presenter.
    private Map<Integer, GetMediaMemberFollowByGidBean.DataBean> mPendingDeletes = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_fenzu_detail;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab1Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        groupid = getIntent().getStringExtra(INTENT_GROUPID);
        groupname = getIntent().getStringExtra(INTENT_GROUPNAME);
        // When the extra is missing, the status defaults to 1, which selects the kai icon.
        groupstatus = getIntent().getIntExtra(INTENT_GROUPSTATUS, 1);
        // The add row is shown before the first member load arrives.
        mList.add(new GetMediaMemberFollowByGidBean.DataBean(R.drawable.icon_family_add, "添加好友"));
    }

    @Override
    public void configViews() {
        et_search.setHint("搜索分组成员");
        // With focus disabled, the field shows only the hint and takes no typing.
        et_search.setFocusable(false);

        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();

        initList();
        mPresenter.attachView(this);
        // Registration comes after the footer is built, because getLogin writes tv_groupname.
        EventBus.getDefault().register(this);
    }

    private void initList() {
        rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        mAdapter = new Tab1GroupDetailAdapter(R.layout.adapter_tab1_group_detail, mList);
        rv_recycler.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                // After a load, positions 0 and 1 are the two action rows, and members start at 2.
                if (position == 0) {
                    AddGroupActivity.startActivity(getApplicationContext(), groupid);
                } else if (position == 1) {
                    tv_ok.setText("完成");
                    // The counter grows only across the first two rows and then stays at 2, so
                    // every later entry is checked. For example, in [add, remove, A, B] only A and
                    // B get setCheck(true).
                    int po = 0;
                    for (GetMediaMemberFollowByGidBean.DataBean mBean : mList) {
                        if (po == 0 || po == 1) {
                            po = po + 1;
                        } else {
                            mBean.setCheck(true);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        //删除分组成员
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tapped member is recorded under position so that the later callback removes that
            // same member even if rows have moved.
            mPendingDeletes.put(position, mList.get(position));
            // The presenter receives the member's followMid as a String, and this same position
            // comes back in showdeleteMediaMemberFollowToGid.
            mPresenter.deleteMediaMemberFollowToGid(position, "" + mList.get(position).getFollowMid());
        });

        // The footer is added after the adapter is created and holds the group name and the status
        // toggle.
        mAdapter.addFooterView(setFooderView());
    }

    /**
     * 设置FooderView
     */
    private View setFooderView() {
        // The parent is passed only for layout params, because the adapter attaches the footer
        // itself.
        View view = getLayoutInflater().inflate(R.layout.footer_groupdetail, (ViewGroup) rv_recycler.getParent(), false);
        rl_group = view.findViewById(R.id.rl_group);
        tv_groupname = view.findViewById(R.id.tv_groupname);
        ib_statue = view.findViewById(R.id.ib_statue);

        tv_groupname.setText(groupname);
        rl_group.setOnClickListener(view1 -> {
            // The rename screen gets the current id and name, and the new name returns through
            // getLogin.
            EditFenZuActivity.startActivity(getApplicationContext(), groupid, groupname);
        });

        if (groupstatus == 2) {
            ib_statue.setImageResource(R.drawable.icon_yu_detail_guan);
        } else {
            ib_statue.setImageResource(R.drawable.icon_yu_detail_kai);
        }
        // Status 2 requests 1, and any other value requests 2. groupstatus changes only when
        // showupdateMediaMemberGroupStatus reports back.
        ib_statue.setOnClickListener(view1 -> {
            if (groupstatus == 2) {
                mPresenter.updateMediaMemberGroupStatus(groupid, 1);
            } else {
                mPresenter.updateMediaMemberGroupStatus(groupid, 2);
            }
        });
        return view;
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        finish();
    }

    @OnClick(R.id.tv_ok)
    void tv_okClick(View view) {
        if (ClickUtils.isFastClick()) {
            // The button's text doubles as a mode flag. "完成" means members are checked, and any
            // other text triggers a member reload.
            String okStr = tv_ok.getText().toString();
            if ("完成".equals(okStr)) {
                for (GetMediaMemberFollowByGidBean.DataBean mBean : mList) {
                    mBean.setCheck(false);
                    mAdapter.notifyDataSetChanged();
                }
                // Returning to "更新" makes the next tap reload instead of clearing the checks.
                tv_ok.setText("更新");
            } else {
                mPresenter.getMediaMemberFollowByGid(groupid);
            }
        }
    }

    @Override
    public void showMediaMemberFollowByGid(List<GetMediaMemberFollowByGidBean.DataBean> data) {
        mList.clear();
        // Both action rows are rebuilt ahead of the data, so the click handler's position checks
        // for 0 and 1 stay valid.
        mList.add(new GetMediaMemberFollowByGidBean.DataBean(R.drawable.icon_family_add, "添加好友"));
        mList.add(new GetMediaMemberFollowByGidBean.DataBean(R.drawable.icon_group_del, "移除成员"));
        mList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showdeleteMediaMemberFollowToGid(int position) {
        mTokenPresenter.getToken();
        // The member is removed by the object recorded at tap time, not by index.
        mList.remove(mPendingDeletes.get(position));
        mAdapter.notifyDataSetChanged();
        // Fewer than three entries means no members remain after the two action rows. For example,
        // deleting A from [add, remove, A] leaves size 2, so the list is reset to the add row
        // alone and the button leaves checked mode.
        if (mList.size() < 3) {
            mList.clear();
            mList.add(new GetMediaMemberFollowByGidBean.DataBean(R.drawable.icon_family_add, "添加好友"));
            mAdapter.notifyDataSetChanged();
            tv_ok.setText("更新");
        }
        mTokenPresenter.getToken();
    }

    @Override
    public void showupdateMediaMemberGroupStatus(int status) {
        // Storing the reported status makes the next toggle tap start from the presenter's value.
        groupstatus = status;
        if (groupstatus == 2) {
            ib_statue.setImageResource(R.drawable.icon_yu_detail_guan);
        } else {
            ib_statue.setImageResource(R.drawable.icon_yu_detail_kai);
        }
        mTokenPresenter.getToken();
    }

    @Override
    public void showError(String msg) {
        mTokenPresenter.getToken();
    }

    @Override
    public void complete() {

    }

    /**
     * EventBus delivers a rename on the main thread. The new name updates the footer and is used
     * for the next rename launch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLogin(EditFenZuBean mEditFenZuBean) {
        groupname = mEditFenZuBean.getName();
        tv_groupname.setText(groupname);
        mTokenPresenter.getToken();
    }

    /**
     * 页面重置时
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Members are reloaded on each resume, so additions made in AddGroupActivity show up on
        // return.
        mPresenter.getMediaMemberFollowByGid(groupid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops rename events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

}
