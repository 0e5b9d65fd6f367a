/*
 * Pop-up publish menu with six tiles in a three-column grid; a tile either requests permissions
 * and opens a text, audio or topic screen, or opens DangActivity directly, then closes the menu.
 * Touches outside the window, the top view and the cancel button also close it. initDatas builds
 * the tiles and widens the root layout, and configViews binds them to a FaBuAdapter.
 */
package com.evrinix.ccser.view.fabu;

import android.Manifest;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.FaBuAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.other.FaBuBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerFaBuComponent;
import com.evrinix.ccser.dialog.PermissDialog;
import com.evrinix.ccser.view.tab4.childdang.DangActivity;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class FaBuActivity extends BaseActivity {
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.v_top)
    View v_top;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    private BaseQuickAdapter mAdapter;
    private List<FaBuBean> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // FLAG_NOT_TOUCH_MODAL lets outside touches reach windows behind this one, and
        // FLAG_WATCH_OUTSIDE_TOUCH makes Android deliver ACTION_OUTSIDE, which onTouchEvent uses
        // to close the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        return R.layout.activity_fabu;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isExit = false;
        // ACTION_OUTSIDE finishes and reports the event handled; any other event gets the default
        // handling.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            finish();
            isExit = true;
        } else {
            isExit = super.onTouchEvent(event);
        }
        return isExit;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFaBuComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initDatas() {
        // The click handler maps by position, so reordering these entries changes which screen
        // each tile opens.
        mList.add(new FaBuBean("文字", R.drawable.icon_fabu_1));
        mList.add(new FaBuBean("拍摄", R.drawable.icon_fabu_2));
        mList.add(new FaBuBean("相册", R.drawable.icon_fabu_3));
        mList.add(new FaBuBean("音频", R.drawable.icon_fabu_4));
        mList.add(new FaBuBean("话题", R.drawable.icon_fabu_5));
        mList.add(new FaBuBean("预警", R.drawable.icon_fabu_6));

        //获取屏幕宽高
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The cast assumes rl sits in a FrameLayout, or it throws ClassCastException; the width is
        // set in pixels, e.g. 1080 on a screen 1080 pixels wide.
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) rl.getLayoutParams();
        params1.width = dm.widthPixels;
        rl.setLayoutParams(params1);
    }

    @Override
    public void configViews() {
        initList();
    }

    private void initList() {
        rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        mAdapter = new FaBuAdapter(R.layout.adapter_fabu, mList);
        // Clicks come through an item touch listener on the RecyclerView and are handled only when
        // ClickUtils.isFastClick() returns true.
        rv_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick()) {
                    switch (position) {
                        case 0:
                            getPermissions(0);
                            break;
                        // The second tile passes type 2 and the third passes type 1; both reach
                        // FaBuTextActivity unchanged.
                        case 1:
                            getPermissions(2);
                            break;
                        case 2:
                            getPermissions(1);
                            break;
                        case 3:
                            getPermissions(3);
                            break;
                        case 4:
                            getPermissions(4);
                            break;
                        // The last tile skips the permission request and opens DangActivity with
                        // 2.
                        case 5:
                            DangActivity.startActivity(getApplicationContext(), 2);
                            finish();
                            break;
                    }
                }
            }
        });
        rv_recycler.setAdapter(mAdapter);
    }

    @OnClick(R.id.v_top)
    void v_topClick(View v) {
        finish();
    }

    private void getPermissions(int type) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when all four permissions are granted; refusing any of
        // them shows PermissDialog and leaves this screen open.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                // Type 4 opens FaBuTopicActivity, type 3 opens FaBuAudioActivity with 3, and types
                // 0 to 2 open FaBuTextActivity carrying the type.
                if (type == 4) {
                    FaBuTopicActivity.startActivity(getApplicationContext(), "", "");
                    finish();
                } else if (type == 3) {
                    FaBuAudioActivity.startActivity(getApplicationContext(), 3, "", "");
                    finish();
                } else {
                    FaBuTextActivity.startActivity(getApplicationContext(), type, "", "");
                    finish();
                }
            } else {
                PermissDialog.showMissingPermissionDialog(FaBuActivity.this);
            }
        });
    }


    @OnClick(R.id.tv_cancel)
    void tv_cancelClick(View v) {
        finish();
    }
}
