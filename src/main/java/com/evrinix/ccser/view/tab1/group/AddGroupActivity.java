/*
 * A list of followed members that can be added to one group, whose id comes from the launching
 * intent. configViews attaches both presenters, requests a token, and asks AddGroupPresenter for
 * all followed members. The list, adapter and side bar are built only when that data arrives in
 * showMediaMemberFollowAllByMids. Tapping a row asks the presenter to move that member into the
 * group, and the success callback marks the row as added. The side bar scrolls the list to the
 * first entry whose pinyin matches the chosen letter.
 */
package com.evrinix.ccser.view.tab1.group;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.AddGroupAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.MediaMemberFollowAllByMidBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab1Component;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab1.group.AddGroupContract;
import com.evrinix.ccser.view.presenter.tab1.AddGroupPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddGroupActivity extends BaseActivity implements AddGroupContract.View{

    /**
     * Extra key shared by startActivity and initDatas for passing the group id.
     */
    public static final String INTENT_GROUP_ID = "groupid";

    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    AddGroupPresenter mPresenter;

    public static void startActivity(Context context, String groupid){
        Intent mIntent = new Intent(context, AddGroupActivity.class)
                .putExtra(INTENT_GROUP_ID, groupid);
        // NEW_TASK lets this be started from a non-activity Context such as the application.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    @BindView(R.id.side_bar)
    WaveSideBar side_bar;

    /**
     * Backs the adapter; rows are reached by their adapter position, so the list order must match
     * what is displayed.
     */
    private ArrayList<MediaMemberFollowAllByMidBean.DataBean> mList = new ArrayList<>();
    private String groupid;
    private BaseQuickAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_group_add;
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
        // The group id is read once and sent with every add request made from this screen.
        groupid = getIntent().getStringExtra(INTENT_GROUP_ID);
    }

    @Override
    public void configViews() {
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        mPresenter.attachView(this);
        // The member list is requested here; the RecyclerView stays empty until the presenter
        // calls back with data.
        mPresenter.getMediaMemberFollowAllByMids();
    }

    /**
     * Builds the adapter over mList and wires the item and side bar listeners, so rows can only be
     * tapped after data has arrived.
     */
    private void initView(){
        rv_recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddGroupAdapter(R.layout.adapter_tab1_group_add, mList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()){
                // The position goes to the presenter along with the group id and the member's
                // fmid, turned into a string by appending "". The presenter hands it back to
                // showupdateMediaMemberFollowToGid so the same row can be marked.
                mPresenter.updateMediaMemberFollowToGid(position, groupid, mList.get(position).getFmid()+"");
            }
        });
        rv_recycler.setAdapter(mAdapter);

        side_bar.setPosition(0);
        // Scans from the top and scrolls to the first match, placing it at offset 0. For example,
        // with pinyins A, A, B and the letter B chosen, it scrolls to position 2. If no entry
        // matches, nothing moves.
        side_bar.setOnSelectIndexItemListener(index -> {
            for(int i=0;i<mList.size();i++){
                if (mList.get(i).getPinYin().equals(index)){
                    ((LinearLayoutManager)rv_recycler.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        });
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View view){
        finish();
    }

    @Override
    public void showMediaMemberFollowAllByMids(List<MediaMemberFollowAllByMidBean.DataBean> data) {
        // The data is appended to whatever mList already holds, and initView then builds a new
        // adapter over the whole list.
        mList.addAll(data);

        initView();
    }

    @Override
    public void showupdateMediaMemberFollowToGid(int position) {
        // A new token is requested after each successful move, alongside the row update.
        mTokenPresenter.getToken();
        // Flags the row as added and redraws the full list so the adapter shows the new state.
        mList.get(position).setHave(true);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Errors are shown as a toast, and no new token is requested.
     */
    @Override
    public void showError(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void complete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTokenPresenter!=null)mTokenPresenter.detachView();
        if (mPresenter!=null)mPresenter.detachView();
    }
}
