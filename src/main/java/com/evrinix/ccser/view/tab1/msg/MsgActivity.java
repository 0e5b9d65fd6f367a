package com.evrinix.ccser.view.tab1.msg;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.Tab1MsgAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetMediaInfoBean;
import com.evrinix.ccser.bean.other.Tab1MsgBean;
import com.evrinix.ccser.bean.other.TabSelectBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab1Component;
import com.evrinix.ccser.view.contract.tab1.msg.MsgContract;
import com.evrinix.ccser.view.presenter.tab1.msg.MsgPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息盒子界面
 */
public class MsgActivity extends BaseActivity implements MsgContract.View {

    /**
     * The caller's tab index, sent back through EventBus when this screen closes so that tab is
     * selected again.
     */
    public static final String INTENT_COME_POSITION = "come_position";
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    private int come_position;

    private List<Tab1MsgBean> mList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;

    @Inject
    MsgPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_msg;
    }

    public static void startActivity(Context mContext, int come_position) {
        Intent mIntent = new Intent(mContext, MsgActivity.class).putExtra(INTENT_COME_POSITION, come_position);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab1Component
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {

        // Falls back to tab 0 when the caller gave no position.
        come_position = getIntent().getIntExtra(INTENT_COME_POSITION, 0);

        // The order of these five entries is a contract: the click switch and showMediaInfo both
        // address them by index 0–4. Reordering one without the other two sends clicks and counts
        // to the wrong rows.
        mList.add(new Tab1MsgBean("@我的", R.drawable.icon_msg_1));
        mList.add(new Tab1MsgBean("评论", R.drawable.icon_msg_2));
        mList.add(new Tab1MsgBean("赞", R.drawable.icon_msg_3));
        mList.add(new Tab1MsgBean("预警消息", R.drawable.icon_msg_4));
        mList.add(new Tab1MsgBean("系统消息", R.drawable.icon_msg_5));

    }

    @Override
    public void configViews() {
        initList();
        mPresenter.attachView(this);
    }

    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new Tab1MsgAdapter(R.layout.adapter_tab1_msg, mList);
        rv_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Navigation happens only when ClickUtils.isFastClick() returns true. Otherwise
                // the tap is dropped.
                if (ClickUtils.isFastClick()) {

                    switch (position) {
                        case 0://@我的
                            startActivity(new Intent(getApplicationContext(), MsgRemindActivity.class));
                            break;
                        case 1://评论
                            startActivity(new Intent(getApplicationContext(), MsgCommentActivity.class));
                            break;
                        case 2://赞
                            startActivity(new Intent(getApplicationContext(), MsgZanActivity.class));
                            break;
                        case 3://预警消息
                            startActivity(new Intent(getApplicationContext(), MsgWarnActivity.class));
                            break;
                        case 4://系统消息
                            startActivity(new Intent(getApplicationContext(), MsgSystemActivity.class));
                            break;

                        default:
                            break;
                    }

                }

            }
        });
        rv_recycler.setAdapter(mAdapter);
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        // Back via the button and via the hardware key must post the same event, so the calling
        // tab is restored either way.
        EventBus.getDefault().post(new TabSelectBean(come_position));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the key-down half is acted on, so one press finishes the activity once.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                EventBus.getDefault().post(new TabSelectBean(come_position));
                finish();
                return true;
            }
        }

        // Other keys return false without calling super.
        return false;
    }

    @Override
    public void showMediaInfo(GetMediaInfoBean.DataBean data) {
        mList.get(0).setCount(data.getMediaRemindInfo());
        mList.get(1).setCount(data.getMediaCommentInfo());
        mList.get(2).setCount(data.getMediaPraiseInfo());
        mList.get(3).setCount(data.getWarningInfo());
        mList.get(4).setCount(data.getSystemInfo());

        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Requested on every resume, so the counts refresh after returning from a sub-screen.
        mPresenter.getMediaInfo();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detach only if injection produced a presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

}
