/*
 * Shows the user's drafts in a paged list and lets them resend, open, edit or delete each one.
 * configViews attaches both presenters, builds the list and registers with EventBus. The first
 * page is requested 500 ms later. The presenter answers through the show… callbacks, which update
 * mList (the same list the adapter displays) and the page counter. EventBus events can also
 * trigger a reload or a delete. onDestroy unregisters and detaches both presenters.
 */
package com.evrinix.ccser.view.tab4;

import android.graphics.Color;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.NormalListDialog;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.DraftAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetMediaDraftByMidBean;
import com.evrinix.ccser.bean.other.DraftRefressBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab4.DraftContract;
import com.evrinix.ccser.view.fabu.FaBuAudioActivity;
import com.evrinix.ccser.view.fabu.FaBuTextActivity;
import com.evrinix.ccser.view.fabu.FaBuTopicActivity;
import com.evrinix.ccser.view.main.MainActivity;
import com.evrinix.ccser.view.media.MediaCommentActivity;
import com.evrinix.ccser.view.media.MediaDetailActivity;
import com.evrinix.ccser.view.media.MediaZhuanActivity;
import com.evrinix.ccser.view.presenter.tab4.DraftPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DraftActivity extends BaseActivity implements DraftContract.View {

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @Inject
    DraftPresenter mPresenter;

    /**
     * This instance is handed to the adapter in initList, so edits here followed by a notify call
     * are what the screen shows.
     */
    private List<GetMediaDraftByMidBean.DataBean.MediaDraftVoBean> mList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    /**
     * Next page to request, starting at 1. Refreshes reset it to 1, and each loaded page
     * increments it.
     */
    private int page;
    /**
     * Total page count reported with the last loaded page; load-more compares page against it.
     */
    private int page_total;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_draft;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component.builder()
                .appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    public void initDatas() {
    }

    @Inject
    TokenPresenter mTokenPresenter;
    @Override
    public void configViews() {
        // Attached before getToken so the token result has a view to report to.
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        mPresenter.attachView(this);
        initList();
        EventBus.getDefault().register(this);
    }

    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new DraftAdapter(R.layout.adapter_tab4_draft, mList);
        rv_recycler.setAdapter(mAdapter);
        // Child clicks act only when ClickUtils.isFastClick() returns true; the row is looked up
        // by adapter position in mList.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                GetMediaDraftByMidBean.DataBean.MediaDraftVoBean mDraftVoBean = mList.get(position);
                switch (view.getId()) {
                    case R.id.tv_send:
                        BDLocation mBDLocation = MainActivity.curlocation;
                        // A resend needs a known location. If MainActivity has none yet, the tap
                        // only shows a message.
                        if (mBDLocation != null) {
                            // The row position travels with the request so showreDraft can remove
                            // that row. Coordinates are sent as decimal strings, along with
                            // province, city and district.
                            mPresenter.reDraft(position, mDraftVoBean.getType() + "", mDraftVoBean.getId() + "", mBDLocation.getLongitude() + "",
                                    mBDLocation.getLatitude() + "", mBDLocation.getProvince(), mBDLocation.getCity(), mBDLocation.getDistrict());
                        } else {
                            ToastUtils.showSingleToast("定位失败，请稍后重试");
                        }
                        break;
                    case R.id.rl_media:
                        MediaDetailActivity.startActivity(getApplicationContext(), mDraftVoBean.getMedia().getId() + "");
                        break;
                    case R.id.tv_content:
                        // Only filled for type 3 drafts. Type 2 drafts open the comment editor
                        // instead, in mode 1 for topic media and mode 0 otherwise.
                        String con = "";
                        if (mDraftVoBean.getType() == 2) {
                            if (mDraftVoBean.getMedia().getIsTopic() == 1) {
                                MediaCommentActivity.startActivity(getApplicationContext(), 1, "0", "0", mDraftVoBean.getMedia().getId() + "",
                                        "回答", mDraftVoBean.getCommentContent(), mDraftVoBean.getId() + "");
                            } else {
                                MediaCommentActivity.startActivity(getApplicationContext(), 0, "0", "0", mDraftVoBean.getMedia().getId() + "",
                                        "发评论", mDraftVoBean.getCommentContent(), mDraftVoBean.getId() + "");
                            }
                        } else if (mDraftVoBean.getType() == 3) {
                            if (mDraftVoBean.getMedia().getIsTopic() == 1) {
                                // For example, topic name "abc" and content "hi" give "#abc#  hi".
                                con = "#" + mDraftVoBean.getMedia().getTopicName() + "#  " + mDraftVoBean.getMedia().getContent();
                            } else {
                                con = mDraftVoBean.getMedia().getContent();
                            }
                            MediaZhuanActivity.startActivity(getApplicationContext(), mDraftVoBean.getWmfid() + "", mDraftVoBean.getMedia().getId() + "",
                                    mDraftVoBean.getMedia().getImgURL(), mDraftVoBean.getMedia().getNickName(), con,
                                    mDraftVoBean.getForwardContent(), mDraftVoBean.getId() + "", 0);
                        }
                        break;
                    case R.id.ll_fa:
                        // Topic media opens the topic editor. Otherwise media types 0 to 2 open
                        // the text editor with that type, type 3 opens the audio editor, and any
                        // other type does nothing.
                        if(mDraftVoBean.getMedia().getIsTopic()==1){
                            FaBuTopicActivity.startActivity(getApplicationContext(), mDraftVoBean.getMedia().getId() + "", mDraftVoBean.getId() + "");
                        }else {
                            switch (mDraftVoBean.getMedia().getType()) {
                                case 0:
                                case 1:
                                case 2:
                                    FaBuTextActivity.startActivity(getApplicationContext(), mDraftVoBean.getMedia().getType(), mDraftVoBean.getMedia().getId() + "", mDraftVoBean.getId() + "");
                                    break;
                                case 3:
                                    FaBuAudioActivity.startActivity(getApplicationContext(), 3, mDraftVoBean.getMedia().getId() + "", mDraftVoBean.getId() + "");
                                    break;
                            }
                        }
                        break;
                }
            }
        });
        // A long press on the row opens the delete dialog without consuming the event, while a
        // long press on a child view consumes it.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            set(position);
            return false;
        });
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            set(position);
            return true;
        });
        // After a 500 ms delay, the refresh resets page to 1 so the response replaces the list
        // rather than appending to it.
        swipeLayout.setOnRefreshListener(() -> {
            new Handler().postDelayed(() -> {
                swipeLayout.setRefreshing(true);
                page = 1;
                mPresenter.getMediaDraftByMid(page, 10);
            }, 500);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            rv_recycler.postDelayed(() -> {
                // page already points past the last loaded page. For example, with page_total 3,
                // loading page 3 leaves page at 4, so 4 > 3 ends loading.
                if (page > page_total) {
                    mAdapter.loadMoreEnd();
                } else {
                    mPresenter.getMediaDraftByMid(page, 10);
                }
            }, 500);
        });
        // Initial load, done the same way as a pull-to-refresh.
        new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getMediaDraftByMid(page, 10);
        }, 500);
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        finish();
    }

    /**
     * Opens a two-item dialog. Item 0 deletes the draft at itemPosition by its id. Item 1 passes
     * -1 with no id, which showdeleteMediaDraft treats as clearing every row. itemPosition is
     * captured when the dialog opens, so it assumes mList has not shifted by the time an item is
     * chosen.
     */
    private void set(int itemPosition) {
        final String[] mStringItems = {"删除草稿", "清空草稿箱"};
        final NormalListDialog dialog = new NormalListDialog(this, mStringItems);
        dialog.isTitleShow(false)
                .itemPressColor(Color.parseColor("#FF9C00"))
                .itemTextColor(Color.parseColor("#303030"))
                .itemTextSize(14)
                .cornerRadius(0)
                .widthScale(0.8f)
                .show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            if (position == 0) {
                mPresenter.deleteMediaDraft(itemPosition, mList.get(itemPosition).getId() + "");
                dialog.dismiss();
            } else if (position == 1) {
                mPresenter.deleteMediaDraft(-1, null);
                dialog.dismiss();
            }
        });
    }

    /**
     * Page 1 replaces the list and stops the refresh spinner. Later pages append and finish
     * load-more. page is advanced either way; for example, the first response moves it from 1 to
     * 2.
     */
    @Override
    public void showgetMediaDraftByMid(GetMediaDraftByMidBean.DataBean data) {
        page_total = data.getTotalPages();
        if (page == 1) {
            mList.clear();
            mList.addAll(data.getMediaDraftVo());
            mAdapter.setNewData(mList);
            swipeLayout.setRefreshing(false);
        } else {
            mList.addAll(data.getMediaDraftVo());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }
        page++;
    }

    /**
     * Removes the resent row by the position passed to reDraft, then refreshes the token.
     */
    @Override
    public void showreDraft(int position) {
        mList.remove(position);
        mAdapter.notifyDataSetChanged();
        mTokenPresenter.getToken();
    }

    /**
     * Position -1 clears every row and 0 or more removes one row. The -2 sent by the
     * DraftRefressBean handler removes nothing locally. Page 1 is reloaded in every case.
     */
    @Override
    public void showdeleteMediaDraft(int position) {
        ToastUtils.showSingleToast("删除成功");
        if (position == -1) {
            mList.removeAll(mList);
            mAdapter.notifyDataSetChanged();
        } else if (position >= 0) {
            mList.remove(position);
            mAdapter.notifyDataSetChanged();
        }
        page = 1;
        mPresenter.getMediaDraftByMid(page, 10);
        mTokenPresenter.getToken();
    }

    @Override
    public void showError(String msg) {
        // A failed first page empties the list. A failed later page lets the adapter show its
        // load-more failure state.
        if (page == 1) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            swipeLayout.setRefreshing(false);
        } else {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void complete() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLogin(RefressBean mRefressBean) {
        // Only RefressBean type 15 reloads the list; other types are ignored.
        if (mRefressBean.getType() == 15) {
            page = 1;
            mPresenter.getMediaDraftByMid(page, 10);
            mTokenPresenter.getToken();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLogin(DraftRefressBean mDraftRefressBean) {
        // Deletes the draft with the event's id; -2 keeps showdeleteMediaDraft from removing a
        // local row, and its reload of page 1 updates the list instead.
        mPresenter.deleteMediaDraft(-2, mDraftRefressBean.getDraft_id());
        mTokenPresenter.getToken();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in configViews.
        EventBus.getDefault().unregister(this);
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
