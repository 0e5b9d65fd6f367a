/*
 * Lets the user pick a relation to a child, or hand the admin role to another family member, with
 * the mode chosen by which launch arguments arrive. In relation mode the list is built locally
 * from a string array of titles. In transfer mode it is fetched from the archive service by child
 * id. Item clicks record the chosen member and relation. The OK button goes through the
 * single-click aspect into handleClick, which then finishes, sends a request, or opens a text
 * editor whose result returns through onActivityResult. A successful relation change returns the
 * updated member and posts a common event before the hosting activity finishes.
 */
package com.evrinix.ccser.affection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.adapter.RelationshipAdapter;
import com.evrinix.ccser.affection.bean.FamilyGroupBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.ptr.PtrFrameLayout;
import com.evrinix.component.ptr.fragments.PageListDtoStatic;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;
import com.evrinix.component.ptr.pulltorefresh.SingleEditorFragment;
import com.evrinix.component.utils.StatusBarUtil;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.HaloButton;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NexusChangeFragment extends PullToRefreshListFragment<FamilyGroupBean> implements View.OnClickListener {

    private static final String TAG = "NexusChangeFragment";
    /** 家庭成员 */
    private static final String FAMILYGROUPBEAN = "familyGroupBean";
    /** 两个传进来的参数：成员对象 / 宝宝id */
    private static final String EXTRA_CID = "extra_cid";
    // 点击事件的静态连接点，供 SingleClick 切面使用
    private static JoinPoint.StaticPart clickStaticPart = null;
    private CommonListItemView mItemTitle;
    private ImageButton mIbClose;
    private HaloButton mHalobtnOk;
    private TextView mTvSelected;
    /**
     * Relation titles from resources; the entry at index i is listed with relation value i + 1.
     */
    private String[] mRelatives;
    private FamilyGroupBean mFamilyBean;
    /**
     * True in admin-transfer mode (a child id was given) and false in relation mode; it selects
     * both the adapter flag and the load path.
     */
    private boolean isShowPic;
    private ArrayList<FamilyGroupBean> mFamilyList;
    /**
     * Name shown after "已选择：" and sent as the title of a direct relation change.
     */
    private String mCheckedName;
    /**
     * The fid and mid of the last tapped member, sent by the transfer request.
     */
    private long mTransferFid;
    private int mTransferMid;
    private int mBabyCid = 0;
    // 被点击条目是不是自己
    private boolean isSelectMe =true;
    /**
     * Relation to submit; it becomes 0 after tapping the relation 7 entry, which sends OK to the
     * free-text editor instead of a direct change.
     */
    private int mRelation;
    /**
     * Last tapped list item; after a successful change its relation is updated and it is returned
     * as the result.
     */
    private FamilyGroupBean mFamily;

    static {
        initClickStaticPart();
    }

    /**
     * Builds the static join point for onClick(View), which each click pairs with its runtime
     * target and view in onClick.
     */
    private static void initClickStaticPart() {
        Factory factory = new Factory("NexusChangeFragment.java", NexusChangeFragment.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.affection.NexusChangeFragment",
                        "android.view.View", "view", "", "void"), 230);
    }

    /**
     * Relation mode: only the member is passed, so mBabyCid reads as 0 in onViewCreated.
     */
    public static void launch(BaseFragment fragment, FamilyGroupBean bean, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(FAMILYGROUPBEAN,bean);
        Intent intent = CommonFragmentActivity.createIntent(fragment.getContext(), bundle, NexusChangeFragment.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Transfer mode: only the child id is passed, so mFamilyBean reads as null; a cid of 0 would
     * fall back into relation mode.
     */
    public static void launch(BaseFragment fragment, int cid, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_CID,cid);
        Intent intent = CommonFragmentActivity.createIntent(fragment.getContext(), bundle, NexusChangeFragment.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 接收关系对象 /宝宝id
        mFamilyBean = getArguments().getParcelable(FAMILYGROUPBEAN);
        mBabyCid = getArguments().getInt(EXTRA_CID);

        // 初始化资源文件
        Context context = getContext();
        mRelatives = context.getResources().getStringArray(R.array.relatives_appellation);
        StatusBarUtil.setStatusBar(context, findViewById(R.id.title_layout));

        // 初始化控件
        mItemTitle = findViewById(R.id.item_title);
        mIbClose = findViewById(R.id.ib_close);
        mTvSelected = findViewById(R.id.tv_selected);
        mHalobtnOk = findViewById(R.id.halobtn_ok);

        // 如果传进来的值不为0 说明他在管理员与宝宝关系管理界面
        if(mBabyCid != 0) {
            isShowPic =true;
            mItemTitle.setText("管理员权限转让");
            mItemTitle.setDetailText("转让后TA将是超级管理员,您将无法查看该儿童的所有信息");
        }else {
            // 为0说明在人与人关系关系界面
            isShowPic =false;
            mItemTitle.setText("关系选择");
            mItemTitle.setDetailText("请选择与宝贝的关系");
        }

        // 注册监听
        mIbClose.setOnClickListener(this);
        mHalobtnOk.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Load-more is turned off and the list divider removed each time the fragment resumes.
        setShouldShowLoadMore(false);
        getListView().setDivider(null);
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        // The adapter gets the mode flag, so it sees whatever onViewCreated set.
        return new RelationshipAdapter(isShowPic);
    }

    @Override
    protected void refresh(int page) {
        // Refresh and load-more share one path; neither branch of loadMore uses maxId, id or page.
        loadMore(null, 0, page);
    }

    @Override
    protected void loadMore(String maxId, int id, int page) {
        if (isShowPic) {
            // Transfer mode fetches the child's family members by mBabyCid, and onSuccess checks
            // the current user's entry.
            sendRequest(RetrofitClient.get().getService(ArchivesService.class).getBabyFamily(mBabyCid),
                    dataPageList -> onSuccess(dataPageList),
                    this::onLoadFailed);
        } else {
            PageListDtoStatic<FamilyGroupBean> dataPageList = new PageListDtoStatic<>();
            mFamilyList = new ArrayList<>();
            // 如果被选中的关系是其他亲属，给他设置为7（其他亲属）
            mRelation = mFamilyBean.relation == 0 ? 7 : mFamilyBean.relation;
            int length;
            // For the current user with allow 3 the last title is dropped; the label name for
            // relation 7 is preset here and the loop below replaces it only if a built entry has
            // relation 7.
            if (mFamilyBean.isMe() && mFamilyBean.allow == 3) {
                length = mRelatives.length - 1;
                // 人与人之间关系选择（被选中关系为其他亲属）
                if (mRelation == 7) mCheckedName = "其他亲属";
            } else {
                length = mRelatives.length;
            }
            // 关系值从1开始，依次对应称谓数组中的下标+1
            for (int id1 = 0; id1 < length; ) {
                // The array is indexed before ++id1 runs, so the title at index 0 gets relation 1;
                // with 8 titles and no trimming, relations run from 1 to 8.
                mFamilyList.add(new FamilyGroupBean(mRelatives[id1], ++id1, false));
            }
            // Checks the entries whose relation equals mRelation and unchecks the rest; if none
            // matches, mCheckedName keeps its earlier value.
            for (FamilyGroupBean bean : mFamilyList) {
                if (mRelation == bean.relation) {
                    mCheckedName = bean.named;
                    bean.isChecked = true;
                } else {
                    bean.isChecked = false;
                }
            }
            mTvSelected.setText("已选择：" + mCheckedName);
            dataPageList.dataList = mFamilyList;
            // The whole list is built locally, so it is marked as the last page.
            dataPageList.isLastPage = true;
            onLoadSuccess(dataPageList);
        }
    }

    private void onSuccess(PageListDtoStatic<FamilyGroupBean> dataPageList) {
        // Keeps the server list so item clicks can index it by position.
        mFamilyList = dataPageList.dataList;
        for (FamilyGroupBean bean : dataPageList.dataList) {
            // 找出关系(管理）是我的那一条数据
            if (bean.isMe()) {
                mCheckedName = bean.named;
                bean.isChecked = true;
            } else {
                bean.isChecked = false;
            }
        }
        // If no entry is the current user, mCheckedName keeps what it held before, which is null
        // on a first load.
        mTvSelected.setText("已选择：" + mCheckedName);
        onLoadSuccess(dataPageList);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Returning false turns off the pull-to-refresh gesture for this list.
        return false;
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);
        // Single choice: every entry is cleared before the tapped position is checked, which
        // relies on mFamilyList and the adapter holding the same items in the same order.
        for (FamilyGroupBean bean : mFamilyList) {
            bean.isChecked = false;
        }
        mFamilyList.get(position).isChecked = true;
        mFamily = (FamilyGroupBean) getListAdapter().getItem(position);
        // Once any other member is tapped, isSelectMe stays false even if the user's own entry is
        // tapped later, so OK no longer just closes.
        if (!mFamily.isMe()) {
            isSelectMe = false;
        }
        mTransferFid = mFamily.fid;
        mTransferMid = mFamily.mid;
        // Relation 7 becomes 0, which makes OK open the free-text editor; tapping relation 3 keeps
        // 3 and sends a direct change.
        mRelation = mFamily.relation == 7 ? 0 : mFamily.relation;
        // For relation 0 the editor is prefilled with the passed member's current name when there
        // is one, otherwise with the tapped title.
        mCheckedName = mRelation == 0 && mFamilyBean != null ? mFamilyBean.named : mFamily.named;
        // The label always shows the tapped title, even when mCheckedName holds the member's own
        // name.
        mTvSelected.setText("已选择：" + mFamily.named);
        getListAdapter().notifyDataSetChanged();
    }

    /**
     * Runs the click logic once the single-click aspect lets a click go ahead; joinPoint is not
     * read.
     */
    static void handleClick(NexusChangeFragment fragment, View v, JoinPoint joinPoint) {
        int id = v.getId();
        if (id == R.id.ib_close) {
            fragment.getActivity().finish();
        } else if (id == R.id.halobtn_ok) {
            // OK only closes while no member other than the user has been tapped.
            if (fragment.isSelectMe) {
                fragment.getActivity().finish();
            } else {
                if (fragment.isShowPic) {
                    // Transfer mode sends the tapped member's fid and mid with allow 3.
                    fragment.setBranchAllow(fragment.mTransferFid, fragment.mTransferMid,3);
                } else {
                    if (fragment.mRelation != 0) {
                        // Relation mode changes the passed member's relation directly and uses
                        // mCheckedName as the title.
                        fragment.changeFamilyBranch(fragment.mFamilyBean.fid, fragment.mFamilyBean.mid,
                                fragment.mRelation, fragment.mCheckedName);
                    } else {
                        // Request code 16 is matched in onActivityResult, which submits the
                        // entered text as the new name.
                        SingleEditorFragment.launch("修改关系", fragment.mCheckedName,
                                "请输入TA与宝宝的关系",
                                fragment, 16);
                    }
                }
            }
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            // Pairs the static onClick signature with this call's target and view, then hands the
            // aspect a closure over fragment, view and join point; the aspect decides whether
            // handleClick runs.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new NexusChangeFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect raises, checked or not, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit leaves the selection as it was.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 16) {
            // Stores the typed text on the tapped item, then submits it with mRelation, which is 0
            // on this path.
            mFamily.named = data.getStringExtra("extra.content");
            changeFamilyBranch(mFamilyBean.fid, mFamilyBean.mid, mRelation, mFamily.named);
        }
    }

    // 更改成员关系
    public void changeFamilyBranch(long fid, int mid, int relation, String title) {
        showWaitingProgress();
        sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                        .changeFamilyBranch(fid, mid, relation, title),
                response -> {
                    dismissProgress();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // On success the tapped item takes the new relation and is returned under
                    // "relationship.result.data"; event 20 is posted after the activity is told to
                    // finish.
                    mFamily.relation = relation;
                    bundle.putParcelable("relationship.result.data", mFamily);
                    intent.putExtras(bundle);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                    EventBus.getDefault().post(new CommonEvent(20));
                    ActivityUIHelper.toast("修改成功！", getContext());
                });
    }

    private void setBranchAllow(long fid, int mid, int allow) {
        // Unlike changeFamilyBranch, success here sets no result and only finishes the activity.
        showWaitingProgress();
        sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                        .upBranchAllow(fid, mid, allow),
                response -> {
                    dismissProgress();
                    getActivity().finish();
                    ActivityUIHelper.toast("修改成功", getContext());
                });
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_relationship_selected;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
