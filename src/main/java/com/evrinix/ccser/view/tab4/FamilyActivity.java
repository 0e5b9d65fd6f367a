/*
 * Shows a three-column grid of nine family slots below a header with the signed-in member's
 * avatar, nickname and role, and lets that member fill, inspect or delete slots. Results from the
 * FamilyPresenter callbacks (showMember, showgetMemberFamily, and the add, update and delete
 * results) flow into the shared mList and mMemberBean. The click handlers read those two fields to
 * decide what each tap does. mMemberBean.getIsFamily() sets the rules: 2 may pick users for empty
 * slots and delete members, 1 may only make itself main account, and other values get a refusal
 * toast. Picks and identity checks finished in other screens come back through EventBus
 * subscriptions, which configViews registers and onDestroy removes.
 */
package com.evrinix.ccser.view.tab4;

import com.evrinix.baselib.network.RetrofitClient;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.FamilyAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetMemberBean;
import com.evrinix.ccser.bean.GetMemberFamilyBean;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.bean.other.RenZhengBean;
import com.evrinix.ccser.bean.other.SelectUserBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.dialog.CommonDialog;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab4.FamilyContract;
import com.evrinix.ccser.view.presenter.tab4.FamilyPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.tab4.childdang.RenZhengActivity;
import com.evrinix.ccser.view.tab4.set.SelectUserActivity;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 家庭组成
 */

public class FamilyActivity extends BaseActivity implements FamilyContract.View {

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    @BindView(R.id.tv_del)
    TextView tv_del;

    @BindView(R.id.rtv_ok)
    RoundTextView rtv_ok;

    /**
     * Built in initList; every handler that changes mList calls notifyDataSetChanged on it, so it
     * must exist before any presenter callback arrives.
     */
    private BaseQuickAdapter mAdapter;

    /**
     * Fixed list of nine slots seeded in initDatas; entries are replaced or edited by index, never
     * added or removed, so indices 0 to 8 stay valid for every get and set.
     */
    private List<GetMemberFamilyBean.DataBean> mList = new ArrayList<>();
    /**
     * Signed-in member as last returned to showMember; it is null until then, and the click paths
     * check for that before using it.
     */
    private GetMemberBean.DataBean.MemberBean mMemberBean;
    /**
     * Slot index saved when an empty slot is tapped and SelectUserActivity opened, read back in
     * getDel(SelectUserBean) to know which slot the picked user fills.
     */
    private int positionX;

    @Inject
    FamilyPresenter mPresenter;
    @Inject
    TokenPresenter mTokenPresenter;

    /**
     * Header views found in setHeaderView; they are null until initList runs, so showMember relies
     * on configViews building the list before requesting data.
     */
    private ImageView iv_head;
    private TextView tv_zhu;
    private TextView tv_nike;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_family;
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
        // Nine placeholders whose second argument runs 1 to 9; showgetMemberFamily later
        // overwrites index type minus 1 with the server entry of that type, so index 0 holds type
        // 1 and index 8 type 9. The code treats a slot with getStatusX() of 0 as empty.
        mList.add(new GetMemberFamilyBean.DataBean(0, 1));
        mList.add(new GetMemberFamilyBean.DataBean(0, 2));
        mList.add(new GetMemberFamilyBean.DataBean(0, 3));
        mList.add(new GetMemberFamilyBean.DataBean(0, 4));
        mList.add(new GetMemberFamilyBean.DataBean(0, 5));
        mList.add(new GetMemberFamilyBean.DataBean(0, 6));
        mList.add(new GetMemberFamilyBean.DataBean(0, 7));
        mList.add(new GetMemberFamilyBean.DataBean(0, 8));
        mList.add(new GetMemberFamilyBean.DataBean(0, 9));

    }

    @Override
    public void configViews() {
        // Each presenter is attached before its first request, and initList runs before getMember
        // so the adapter and header views exist when results come back; both buttons start hidden
        // until showgetMemberFamily decides.
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        initList();
        mPresenter.attachView(this);
        mPresenter.getMember();
        mPresenter.getMemberFamily();
        gone(tv_del);
        gone(rtv_ok);
        // Registered here and unregistered in onDestroy, so the three @Subscribe handlers only
        // fire while the screen is alive.
        EventBus.getDefault().register(this);
    }

    private void initList() {
        // Three columns lay the nine slots out as a 3 by 3 grid.
        rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        mAdapter = new FamilyAdapter(R.layout.adapter_tab4_family, mList);
        rv_recycler.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Each tap is handled only when ClickUtils.isFastClick() returns true.
            if (ClickUtils.isFastClick()) {
                switch (view.getId()) {
                    case R.id.iv_head:
                        // Same button rule as the end of showgetMemberFamily: only a main account
                        // (2) with at least one occupied slot sees tv_del, and any delete mode in
                        // progress ends because rtv_ok is hidden.
                        if (mMemberBean == null || mMemberBean.getIsFamily() != 2) {
                            gone(tv_del);
                            gone(rtv_ok);
                        } else {
                            boolean flag = true;
                            for (GetMemberFamilyBean.DataBean FamilyBean : mList) {
                                if (FamilyBean.getStatusX() != 0) {
                                    flag = false;
                                }
                            }
                            if (flag) {
                                gone(tv_del);
                                gone(rtv_ok);
                            } else {
                                gone(rtv_ok);
                                visible(tv_del);
                            }
                        }
                        if (mMemberBean == null) {
                            return;
                        } else {
                            // A non-member (1) may only make itself main account of the tapped
                            // slot, and slots 6 to 8 are refused with a toast. Status 2 sends it
                            // to RenZhengActivity with code 3, which getRenZheng later matches;
                            // status 3 gets a toast instead; any other status asks for
                            // confirmation first.
                            if (mMemberBean.getIsFamily() == 1) {
                                if (position == 6) {
                                    ToastUtils.showSingleToast("\u4e0d\u5141\u8bb8\u5c06\u4fdd\u59c6\u8bbe\u7f6e\u4e3a\u4e3b\u8d26\u6237");
                                    return;
                                } else if (position == 7) {
                                    ToastUtils.showSingleToast("\u4e0d\u5141\u8bb8\u5c06\u76f8\u5173\u76d1\u62a4\u4eba\u8bbe\u7f6e\u4e3a\u4e3b\u8d26\u6237");
                                    return;
                                } else if (position == 8) {
                                    ToastUtils.showSingleToast("\u4e0d\u5141\u8bb8\u5c06\u76f8\u5173\u76d1\u62a4\u4eba\u8bbe\u7f6e\u4e3a\u4e3b\u8d26\u6237");
                                    return;
                                }
                                if (mMemberBean.getStatusX() == 2) {
                                    RenZhengActivity.startActivity(getApplicationContext(), 3);
                                } else if (mMemberBean.getStatusX() == 3) {
                                    ToastUtils.showSingleToast("\u5b9e\u540d\u8ba4\u8bc1\u5ba1\u6838\u4e2d...");
                                } else {
                                    CommonDialog.showDialog(FamilyActivity.this, "\u6e29\u99a8\u63d0\u793a",
                                            "\u60a8\u662f\u5426\u5c06\u81ea\u5df1\u8bbe\u4e3a\u5bb6\u5ead\u4e3b\u8d26\u6237\uff1f",
                                            () -> {
                                                // The member's own mid and the slot's type are sent
                                                // as strings; showaddMemberFamily then reloads the
                                                // member, which in turn reloads the family list.
                                                mPresenter.addMemberFamily(position, mMemberBean.getMid() + "",
                                                        mList.get(position).getType() + "");
                                            });
                                }
                            } else if (mMemberBean.getIsFamily() == 2) {
                                // Only empty slots open the user picker, and occupied slots do
                                // nothing here. The pick arrives in getDel(SelectUserBean).
                                if (mList.get(position).getStatusX() == 0) {
                                    positionX = position;
                                    SelectUserActivity.startActivity(getApplicationContext(), 3);
                                }
                            } else {
                                ToastUtils.showSingleToast("\u60a8\u6ca1\u6709\u6743\u9650\u6dfb\u52a0\u5bb6\u5ead\u7ec4\u6210\u5458");
                            }
                        }

                        break;
                    case R.id.ib_del:
                        // The slot is cleared locally only after the presenter reports success
                        // through showdeleteMemberFamily with the same position.
                        mPresenter.deleteMemberFamily(position, mList.get(position).getMid() + "");
                        break;
                    case R.id.card:
                        if (mMemberBean == null) {
                            break;
                        }
                        // A main account opens SelectDangActivity for the tapped member; anyone
                        // else asks the presenter to change the slot's status, which
                        // showupdateStatusGet sets to 2 on success.
                        if (mMemberBean.getIsFamily() == 2) {
                            SelectDangActivity.startActivity(getApplicationContext(),
                                    mList.get(position).getMid() + "", mMemberBean.getRealName(),
                                    mList.get(position).getNickName());
                        } else {
                            mPresenter.updateStatusGet(position);
                        }

                        break;
                }

            }


        });

        // The header is added after the adapter is set; its child views are the ones showMember
        // fills.
        mAdapter.addHeaderView(setHeaderView());
    }

    private View setHeaderView() {
        // Inflated against the RecyclerView's parent without attaching, so layout params come from
        // that parent while the adapter adds the view itself.
        View view = getLayoutInflater().inflate(R.layout.header_tab4_family, (ViewGroup) rv_recycler.getParent(), false);
        iv_head = view.findViewById(R.id.iv_head);
        tv_zhu = view.findViewById(R.id.tv_zhu);
        tv_nike = view.findViewById(R.id.tv_nike);
        return view;
    }


    @OnClick({R.id.ib_back})
    void ib_backClick(View view) {
        finish();
    }

    /**
     * Enters delete mode. Every occupied slot whose mid differs from its parentMid is checked, and
     * m keeps the index of the last slot whose mid equals parentMid and is non-zero. Example:
     * index 0 with mid 5 and parentMid 5, plus index 2 with mid 7 and parentMid 5, checks index 2
     * only and shows rtv_ok. If index 0 were the only occupied slot, flag stays true and index 0
     * itself is checked. With no occupied slot, both buttons hide.
     */
    @OnClick(R.id.tv_del)
    void tv_delClick(View view) {
        if (ClickUtils.isFastClick()) {
            boolean flag = true;
            int m = -1;
            int i = 0;
            for (GetMemberFamilyBean.DataBean bean : mList) {
                if (bean.getStatusX() == 0 || bean.getMid() == bean.getParentMid()) {

                } else {
                    flag = false;
                    bean.setCheck(true);
                    mAdapter.notifyDataSetChanged();
                }
                if (bean.getMid() == bean.getParentMid()) {
                    // An empty slot with mid and parentMid both 0 also passes the equality, so the
                    // non-zero test keeps it out of m.
                    if (bean.getMid() != 0) {
                        m = i;
                    }
                }
                i++;
            }

            if (flag) {
                if (m != -1) {
                    mList.get(m).setCheck(true);
                    mAdapter.notifyDataSetChanged();
                    gone(tv_del);
                    visible(rtv_ok);
                } else {
                    gone(tv_del);
                    gone(rtv_ok);
                }
            } else {
                gone(tv_del);
                visible(rtv_ok);
            }
        }
    }

    /**
     * Leaves delete mode: clears the check on every occupied slot and swaps rtv_ok back for
     * tv_del.
     */
    @OnClick(R.id.rtv_ok)
    void rtv_okClick(View view) {
        if (ClickUtils.isFastClick()) {
            for (GetMemberFamilyBean.DataBean bean : mList) {
                if (bean.getStatusX() == 0) {
                } else {
                    bean.setCheck(false);
                    mAdapter.notifyDataSetChanged();
                }
            }
            gone(rtv_ok);
            visible(tv_del);
        }
    }

    @Override
    public void showMember(GetMemberBean.DataBean data) {
        // The stored login copy gets the fresh isFamily value, so later reads through ShareManeger
        // see the current role.
        LoginBean mLoginBean = ShareManeger.getInstance().getLogin();
        mLoginBean.getData().getMember().setIsFamily(data.getMember().getIsFamily());
        ShareManeger.getInstance().saveLogin(mLoginBean);
        mMemberBean = data.getMember();
        if (!NullStr.isEmpty(mMemberBean.getIcons())) {
            // Icon paths are prefixed with RetrofitClient.BASE_IMG_URL; with an empty path the
            // header keeps its current image.
            Picasso.with(this).load(RetrofitClient.BASE_IMG_URL + mMemberBean.getIcons())
                    .into(iv_head);
        }
        tv_nike.setText(mMemberBean.getNickName());
        // Gender 1 shows icon_tab4_sex_2 and any other value shows icon_tab4_sex_1.
        if (mMemberBean.getGender() == 1) {
            tv_nike.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tab4_sex_2, 0);
        } else {
            tv_nike.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tab4_sex_1, 0);
        }
        // Role label is set for isFamily 1, 2 and 3; any other value leaves the previous text.
        if (mMemberBean.getIsFamily() == 1) {
            tv_zhu.setText("\u975e\u5bb6\u5ead\u6210\u5458");
        } else if (mMemberBean.getIsFamily() == 2) {
            tv_zhu.setText("\u4e3b\u8d26\u53f7");
        } else if (mMemberBean.getIsFamily() == 3) {
            tv_zhu.setText("\u5b50\u8d26\u53f7");
        }
        // The family list is requested again because its callback sets button visibility from
        // mMemberBean, and the first request in configViews may have returned before mMemberBean
        // was set.
        mPresenter.getMemberFamily();
    }

    @Override
    public void showgetMemberFamily(List<GetMemberFamilyBean.DataBean> data) {
        // Each returned entry replaces the slot at index type minus 1. Types outside 1 to 9 are
        // ignored, and slots absent from the response keep what they held before.
        for (GetMemberFamilyBean.DataBean FamilyBean : data) {
            if (FamilyBean.getType() == 1) {
                mList.set(0, FamilyBean);
                mAdapter.notifyDataSetChanged();
            } else if (FamilyBean.getType() == 2) {
                mList.set(1, FamilyBean);
                mAdapter.notifyDataSetChanged();
            } else if (FamilyBean.getType() == 3) {
                mList.set(2, FamilyBean);
                mAdapter.notifyDataSetChanged();
            } else if (FamilyBean.getType() == 4) {
                mList.set(3, FamilyBean);
                mAdapter.notifyDataSetChanged();
            } else if (FamilyBean.getType() == 5) {
                mList.set(4, FamilyBean);
                mAdapter.notifyDataSetChanged();
            } else if (FamilyBean.getType() == 6) {
                mList.set(5, FamilyBean);
                mAdapter.notifyDataSetChanged();
            } else if (FamilyBean.getType() == 7) {
                mList.set(6, FamilyBean);
                mAdapter.notifyDataSetChanged();
            } else if (FamilyBean.getType() == 8) {
                mList.set(7, FamilyBean);
                mAdapter.notifyDataSetChanged();
            } else if (FamilyBean.getType() == 9) {
                mList.set(8, FamilyBean);
                mAdapter.notifyDataSetChanged();
            }
        }
        // flag stays true only when every slot has status 0, that is, none is occupied.
        boolean flag = true;
        for (GetMemberFamilyBean.DataBean FamilyBean : mList) {
            if (FamilyBean.getStatusX() != 0) {
                flag = false;
            }
        }
        // Only a main account with an occupied slot gets tv_del; rtv_ok is hidden in every branch,
        // ending any delete mode.
        if (mMemberBean == null || mMemberBean.getIsFamily() != 2) {
            gone(tv_del);
            gone(rtv_ok);
        } else {
            if (flag) {
                gone(tv_del);
                gone(rtv_ok);
            } else {
                gone(rtv_ok);
                visible(tv_del);
            }
        }
    }

    @Override
    public void showaddMemberFamily(int position) {
        // Reloading the member also reloads the family list through showMember.
        mPresenter.getMember();
        mTokenPresenter.getToken();
    }

    @Override
    public void showupdateStatusGet(int position) {
        // Only the local status changes; the rest of the slot keeps its data until the next family
        // reload.
        mList.get(position).setStatusX(2);
        mAdapter.notifyDataSetChanged();
        mTokenPresenter.getToken();
    }


    @Override
    public void showdeleteMemberFamily(int position) {
        // The slot is cleared in place rather than removed, so the list keeps nine entries. Its
        // type is not reset, so it stays valid for a later add.
        GetMemberFamilyBean.DataBean FamilyBean = mList.get(position);
        FamilyBean.setStatusX(0);
        FamilyBean.setIcons("");
        FamilyBean.setId(0);
        FamilyBean.setMid(0);
        FamilyBean.setNickName("");
        FamilyBean.setParentMid(0);
        FamilyBean.setCheck(false);
        mAdapter.notifyDataSetChanged();

        boolean flag = true;
        int m = -1;
        int i = 0;
        // Same scan as tv_delClick, run again so delete mode stays on for the remaining members.
        for (GetMemberFamilyBean.DataBean bean : mList) {
            if (bean.getStatusX() == 0 || bean.getMid() == bean.getParentMid()) {

            } else {
                flag = false;
                bean.setCheck(true);
                mAdapter.notifyDataSetChanged();
            }
            if (bean.getMid() == bean.getParentMid()) {
                if (bean.getMid() != 0) {
                    m = i;
                }
            }
            i++;
        }

        if (flag) {
            if (m != -1) {
                mList.get(m).setCheck(true);
                mAdapter.notifyDataSetChanged();
                gone(tv_del);
                visible(rtv_ok);
            } else {
                gone(tv_del);
                gone(rtv_ok);
                // With no member left, the local role drops to non-member (1) and the label
                // follows; the stored login copy is not touched here.
                mMemberBean.setIsFamily(1);
                tv_zhu.setText("\u975e\u5bb6\u5ead\u6210\u5458");
            }
        } else {
            gone(tv_del);
            visible(rtv_ok);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops further events; the presenters are null-checked before detaching.
        EventBus.getDefault().unregister(this);
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(SelectUserBean item) {
        // Adds the picked user to the slot saved in positionX, sending the user's id as the member
        // id along with that slot's type.
        mPresenter.addMemberFamily(positionX, item.getId(), mList.get(positionX).getType() + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRenZheng(RenZhengBean mRenZhengBean) {
        // Type 3 is the code this screen passes to RenZhengActivity; other types are ignored.
        if (mRenZhengBean.getType() == 3) {
            ToastUtils.showSingleToast("\u8eab\u4efd\u8ba4\u8bc1\u6210\u529f");
            mPresenter.getMember();
            mTokenPresenter.getToken();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(RefressBean mRefressBean) {
        // Only refresh events of type 19 reload the family list.
        if (mRefressBean.getType() == 19) {
            mPresenter.getMemberFamily();
        }
    }
}
