/*
 * Shows a fixed four-row list and opens a different screen for each row. initDatas adds four
 * strings to mList, and initList hands that same list to a Tab4AboutAdapter, so the switch in the
 * touch listener depends on the order in which the strings were added. Rows 0 and 2 open
 * XieYiActivity with a number and a title, row 1 starts WenTiActivity and row 3 starts
 * ContractActivity. The back button finishes the activity.
 */
package com.evrinix.ccser.view.tab4.set;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.Tab4AboutAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.view.common.XieYiActivity;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;


    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_set_about;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    private BaseQuickAdapter mAdapter;
    /**
     * The adapter shares this list. Its index order is what the position switch in initList relies
     * on, so reordering the adds changes which screen each row opens.
     */
    private List<String> mList = new ArrayList<>();

    @Override
    public void initDatas() {
        mList.add("法律声明");
        mList.add("常见问题");
        mList.add("关于APP");
        mList.add("联系我们");


    }


    @Override
    public void configViews() {
        initList();
    }

    private void initList() {

        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new Tab4AboutAdapter(R.layout.adapter_tab4_about, mList);
        // Taps are caught by an item touch listener on the RecyclerView, not by the adapter.
        // position is the index of the tapped row in mList.
        rv_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The handler continues only when ClickUtils.isFastClick() returns true. Otherwise
                // the tap is dropped.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // A position outside 0 to 3 matches no case, so nothing happens.
                switch (position) {
                    case 0://法律声明
                        // The number 7 and the title string go straight to
                        // XieYiActivity.startActivity, along with the application context.
                        XieYiActivity.startActivity(getApplicationContext(), 7, "法律声明");
                        break;
                    case 1://常见问题
                        startActivity(new Intent(getApplicationContext(), WenTiActivity.class));
                        break;
                    case 2://关于App
                        // Same entry point as row 0, but with the number 8 and a different title.
                        XieYiActivity.startActivity(getApplicationContext(), 8, "关于APP");

                        break;
                    case 3://联系我们
                        startActivity(new Intent(getApplicationContext(), ContractActivity.class));

                        break;
                }
            }
        });
        rv_recycler.setAdapter(mAdapter);
    }


    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        finish();
    }


}
