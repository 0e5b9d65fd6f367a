/*
 * Shows the list of followed members, lets the user pick one, and hands that choice back through
 * EventBus. When setup runs, a token presenter and a follow-list presenter are attached to this
 * screen and each sends its request. The follow-list presenter answers through
 * showMediaMemberFollowAllByMid, which fills mList and then builds the adapter and side bar. mList
 * is the one list shared by the adapter, the click handler and the side-bar search, so a position
 * means the same row in all three. Both presenters are detached in onDestroy.
 */
package com.evrinix.ccser.view.fabu;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.GuanZhuAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.MediaMemberFollowAllByMidBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerFaBuComponent;
import com.evrinix.ccser.view.contract.fabu.GuanZhuContract;
import com.evrinix.ccser.view.presenter.fabu.GuanZhuPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GuanZhuListActivity extends BaseActivity implements GuanZhuContract.View {

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.side_bar)
    WaveSideBar side_bar;

    @Inject
    GuanZhuPresenter mPresenter;
    @Inject
    TokenPresenter mTokenPresenter;

    private BaseQuickAdapter mAdapter;
    /**
     * The same list instance is given to the adapter, so appending here changes what the adapter
     * shows.
     */
    private ArrayList<MediaMemberFollowAllByMidBean.DataBean> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_fabu_guanzhu;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFaBuComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        // Each presenter is attached before its request is sent, so its result callbacks have a
        // view to deliver to.
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        mPresenter.attachView(this);
        mPresenter.getMediaMemberFollowAllByMid();
    }

    @Override
    public void showMediaMemberFollowAllByMid(List<MediaMemberFollowAllByMidBean.DataBean> data) {
        // The new data is appended, not swapped in, and initView builds a new adapter and new
        // listeners on every call; two responses would show both batches in one list.
        mList.addAll(data);
        initView();
    }

    private void initView() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GuanZhuAdapter(R.layout.item_contacts_right, mList);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The handler acts only when ClickUtils.isFastClick returns true; otherwise the tap is
            // ignored.
            if (ClickUtils.isFastClick()) {
                // The selected DataBean is posted as the event, so subscribers that receive that
                // bean type get the chosen member before this screen closes.
                EventBus.getDefault().post(mList.get(position));
                GuanZhuListActivity.this.finish();
            }
        });

        rv_recycler.setAdapter(mAdapter);
        side_bar.setPosition(0);
        // The index given to this callback is compared against each member's pinyin value to
        // decide where to scroll.
        side_bar.setOnSelectIndexItemListener(index -> {
            for (int i = 0; i < mList.size(); i++) {
                // The first exact match wins. For example, if index is "B" and the pinyin values
                // are "A", "B", "B", the list scrolls so row 1 is at the top with offset 0. If
                // nothing matches, the scroll position is left as it was.
                if (mList.get(i).getPinYin().equals(index)) {
                    ((LinearLayoutManager) rv_recycler.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        });
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        this.finish();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void complete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks let teardown continue if injection never ran and a presenter field was
        // left unset.
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
