/*
 * Reads every phone number from the device contacts once READ_CONTACTS is granted, sends them as
 * one comma-separated string to YaoQingPresenter.memberInvite, and lists the returned entries
 * sorted by pinyin. Tapping a row's child view follows a member who is not yet followed, or, for a
 * non-member not yet invited, opens an SMS app with prefilled text and logs the invite. The
 * presenter's show callbacks update mList by position and refresh the adapter. The side bar jumps
 * to the first row whose pinyin matches the chosen index. A token is also requested through
 * TokenPresenter when the views are set up.
 */
package com.evrinix.ccser.view.tab4;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.YaoQingAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.MemberInviteBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.dialog.PermissDialog;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab4.YaoQingContract;
import com.evrinix.ccser.view.presenter.tab4.YaoQingPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 邀请通讯录好友：把通讯录的号码交给后台，列出哪些已是会员（可关注）、哪些还不是（发短信邀请），按拼音分组。
 */
public class YaoQingActivity extends BaseActivity implements YaoQingContract.View {

    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    YaoQingPresenter mPresenter;

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.side_bar)
    WaveSideBar side_bar;

    /**
     * Backing list shared with the adapter. It is final and only cleared and refilled in place, so
     * the adapter keeps reading the same object.
     */
    private final ArrayList<MemberInviteBean.DataBean> mList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_yaoqing;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        // Both presenters are attached here and detached in onDestroy.
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        mPresenter.attachView(this);

        rv_recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new YaoQingAdapter(R.layout.adapter_tab4_yaoqing, mList);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // isFastClick returns true for an accepted click, so this return drops taps that come
            // less than a second after the last accepted one.
            if (!ClickUtils.isFastClick()) {
                return;
            }
            // position indexes mList directly, and the same position is passed on so the matching
            // show callback can mark this row.
            MemberInviteBean.DataBean item = mList.get(position);
            // Example: isMember 1 and isFollow 0 requests a follow. isMember 0 and isInvite 0
            // opens SMS and logs the invite. isMember 0 and isInvite 1 does nothing.
            if (item.getIsMember() == 1) {
                if (item.getIsFollow() != 1) {
                    mPresenter.addMediaMemberFollow(position, item.getMid());
                }
            } else if (item.getIsInvite() != 1) {
                Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + item.getPhone()))
                        .putExtra("sms_body", "我在用守护者，一起来守护孩子的安全吧！");
                // The SMS screen opens only if some app can handle the intent, but the invite is
                // logged either way.
                if (sms.resolveActivity(getPackageManager()) != null) {
                    startActivity(sms);
                }
                mPresenter.addMemberInviteLog(position, item.getPhone());
            }
        });
        rv_recycler.setAdapter(mAdapter);

        side_bar.setPosition(WaveSideBar.POSITION_RIGHT);
        side_bar.setOnSelectIndexItemListener(index -> {
            // Linear scan to the first row with that pinyin. The list is sorted by pinyin in
            // showmemberInvite, so this is the start of the group; if no row matches, the list
            // does not move.
            for (int i = 0; i < mList.size(); i++) {
                if (index.equals(mList.get(i).getPinYin())) {
                    ((LinearLayoutManager) rv_recycler.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        });
        // Pull-to-refresh reruns the whole sequence: permission, reading contacts and upload.
        swipeLayout.setOnRefreshListener(this::loadContacts);
        loadContacts();
    }

    /** 读通讯录的号码（去掉空格与横线），以逗号连接提交 */
    private void loadContacts() {
        // The permission result arrives asynchronously. Each early return below resets the
        // spinner; otherwise it spins until showmemberInvite or showError.
        new RxPermissions(this).request(Manifest.permission.READ_CONTACTS).subscribe(granted -> {
            if (!granted) {
                swipeLayout.setRefreshing(false);
                PermissDialog.showMissingPermissionDialog(this);
                return;
            }
            List<String> phones = new ArrayList<>();
            // try-with-resources closes the cursor. query may return null, which the loop
            // condition handles by reading nothing.
            try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    String phone = cursor.getString(0);
                    if (phone != null) {
                        // Removes whitespace and hyphens, so "12 34-56" becomes "123456"; other
                        // characters such as "+" or parentheses stay.
                        phones.add(phone.replaceAll("[\\s-]", ""));
                    }
                }
            }
            if (phones.isEmpty()) {
                swipeLayout.setRefreshing(false);
                ToastUtils.showSingleToast("通讯录中没有联系人");
                return;
            }
            // Numbers are sent as read, including duplicates from different contacts; the two null
            // arguments are passed straight to the presenter.
            mPresenter.memberInvite(android.text.TextUtils.join(",", phones), null, null);
        });
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        finish();
    }

    @Override
    public void showmemberInvite(List<MemberInviteBean.DataBean> data) {
        swipeLayout.setRefreshing(false);
        mList.clear();
        mList.addAll(data);
        // String.valueOf turns a null pinyin into the text "null", so such rows sort among the n
        // entries instead of throwing.
        Collections.sort(mList, (a, b) -> String.valueOf(a.getPinYin()).compareTo(String.valueOf(b.getPinYin())));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showaddMediaMemberFollow(int position) {
        // Marks the row locally, so a second tap on it is skipped without reloading the list.
        mList.get(position).setIsFollow(1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showaddMemberInviteLog(int position) {
        mList.get(position).setIsInvite(1);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Errors only stop the spinner; the current list stays on screen.
     */
    @Override
    public void showError(String msg) {
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onDestroy() {
        mTokenPresenter.detachView();
        mPresenter.detachView();
        super.onDestroy();
    }
}
