/*
 * Shows a child's family in a pull-to-refresh list: mother and father sit in a header view and the
 * other relatives appear as list rows. Each refresh fetches the family for the child id from the
 * launch arguments and splits the parents out by relation. It fills the fixed relation slots 3 to
 * 7 with placeholder entries, rebuilds the header, and passes the rows to the adapter. The current
 * user's own entry supplies the family id and the allow value used by placeholders, profile
 * screens and invitation dialogs. Tapping the header opens a parent's profile or chat, or an
 * invitation dialog when that parent is missing.
 */
package com.evrinix.ccser.affection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.affection.adapter.FamilyGroupAdapter;
import com.evrinix.ccser.affection.bean.FamilyGroupBean;
import com.evrinix.ccser.affection.bean.RelativesBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.dialog.RelativesDialog;
import com.evrinix.ccser.dialog.SyncFamilyDialog;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.user.letter.ChatRoomFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.ptr.fragments.PageListDtoStatic;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;
import com.evrinix.component.views.CommonButton;
import com.evrinix.component.views.HaloButton;

import java.util.ArrayList;
import java.util.List;

public class FamilyGroupFragment extends PullToRefreshListFragment<FamilyGroupBean> implements View.OnClickListener {
    private static final String BABY_CID = "babyCid";
    private static final String ISPUSH = "isPush";
    private static final String TAG = "FamilyGroupFragment";
    /**
     * Allow value from the current user's entry; being static and public, it keeps the last loaded
     * value across fragment instances and can be read from other classes.
     */
    public static int mAllow;
    private int mBabyCid;
    /**
     * Family id taken from the current user's entry; a response without such an entry leaves the
     * previous value in place.
     */
    private long mFid;
    private boolean isPush;
    //父母布局
    private RelativeLayout mMotherLayout;
    private RelativeLayout mFatherLayout;

    //父母头像
    private HaloButton mMotherHalo;
    private HaloButton mFatherHalo;
    //父母头像
    private ImageView mMotherHead;
    private ImageView mFatherHead;

    private TextView mMotherNick;
    private TextView mMotherTime;
    private TextView mFatherNick;
    private TextView mFatherTime;

    private CommonButton mMotherMessagesBtn;
    private CommonButton mFatherMessagesBtn;

    private ImageView mMeIsFather;
    private ImageView mMeIsMother;
    private FamilyGroupBean mMotherBean;
    private FamilyGroupBean mFatherBean;
    private View mHeadView;
    /**
     * Stays true until the sync dialog has been shown, so that dialog appears at most once per
     * fragment instance.
     */
    private boolean isShowSync = true;

    /**
     * Push entry point: the title starts empty and is later replaced with the name on the current
     * user's entry, because isPush is true.
     */
    public static void launch(Context context, int babyCid, boolean isPush) {
        Bundle bundle = new Bundle();
        bundle.putInt(BABY_CID, babyCid);
        bundle.putBoolean(ISPUSH, isPush);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "", bundle, FamilyGroupFragment.class));
    }

    /**
     * Titles the screen "<babyName>的家庭" and stores no isPush flag, so onViewCreated reads the
     * Bundle default of false.
     */
    public static void launch(Context context, String babyName, int babyCiD) {
        Bundle bundle = new Bundle();
        bundle.putInt(BABY_CID, babyCiD);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, babyName + "的家庭", bundle, FamilyGroupFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any CommonEvent of type 20 reloads the family without further checks.
        subscribeEvent(CommonEvent.class, event -> {
            if (event.mType == 20) {
                triggerRefresh(false);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBabyCid = getArguments().getInt(BABY_CID);
        isPush = getArguments().getBoolean(ISPUSH);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The family arrives in a single response, so the load-more footer is turned off.
        setShouldShowLoadMore(false);
        ListView listView = getListView();
        listView.setDivider(null);

    }


    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new FamilyGroupAdapter(getContext(), this);
    }

    @Override
    protected void refresh(int page) {
        // Refresh and load-more share one request; the page and start values are ignored and the
        // whole family for mBabyCid is fetched each time.
        loadMore(null, 0, page);
    }

    @Override
    protected void loadMore(String s, int start, int page) {
        sendRequest(RetrofitClient.get().getService(ArchivesService.class).
                        getBabyFamily(mBabyCid),
                (PageListDtoStatic<FamilyGroupBean> dataList) -> onSuccess(dataList), this::onLoadFailed);
    }

    /**
     * Parents must be assigned in the loop before loadHeaderViewForListView runs, because initData
     * reads mMotherBean and mFatherBean to fill the header.
     */
    private void onSuccess(PageListDtoStatic<FamilyGroupBean> dataList) {
        PageListDtoStatic<FamilyGroupBean> data = new PageListDtoStatic<>();
        ArrayList<FamilyGroupBean> list = new ArrayList<>();
        // Cleared first so that a parent missing from this response does not keep the previous
        // load's entry.
        mMotherBean = null;
        mFatherBean = null;
        for (FamilyGroupBean beana : dataList.dataList) {//遍历集合中的数据
            if (beana.isMe()) {
                mFid = beana.fid;
                mAllow = beana.allow;
                if (isPush) {
                    getTitleBar().setTitle(beana.name);
                }
            }
            // Relation 1 is stored as the father and relation 2 as the mother; any other relation
            // becomes a list row.
            switch (beana.relation) {//便利数据时 如果当母亲和父亲是时 直接缓存在bean里面
                case 1:
                    mFatherBean = beana;
                    break;
                case 2:
                    mMotherBean = beana;
                    break;
                default:
                    list.add(beana);
                    break;
            }
        }

        // Placeholder rows for relations 3 to 7 carry the family id and allow value, so a tapped
        // empty slot still knows which family it belongs to.
        FamilyGroupBean bibleLearningBean = new FamilyGroupBean(3, false, mFid, mAllow);
        FamilyGroupBean neighboursBean = new FamilyGroupBean(4, false, mFid, mAllow);
        FamilyGroupBean sportBean = new FamilyGroupBean(5, false, mFid, mAllow);
        FamilyGroupBean learningBean = new FamilyGroupBean(6, false, mFid, mAllow);
        FamilyGroupBean moneyBean = new FamilyGroupBean(7, false, mFid, mAllow);

        // Example: a response with father, mother and a relation-3 relative gives a one-item list,
        // then relations 4, 5 and 6 are appended if not contained, then 7. Whether a server entry
        // counts as a match depends on FamilyGroupBean.equals.
        if (list.size() > 0) {
            //补上列表中缺少的固定条目
            if (!list.contains(bibleLearningBean)) {
                list.add(bibleLearningBean);
            }
            if (!list.contains(neighboursBean)) {
                list.add(neighboursBean);
            }
            if (!list.contains(sportBean)) {
                list.add(sportBean);
            }
            if (!list.contains(learningBean)) {
                list.add(learningBean);
            }
            list.add(moneyBean);
        } else {
            //添加
            for (int i = 3; i < 8; i++) {
                FamilyGroupBean bean = new FamilyGroupBean(i, false, mFid, mAllow);
                list.add(bean);
            }
        }
        // Each load removes the old header and inflates a fresh one, so the ListView never holds
        // two headers.
        getListView().removeHeaderView(mHeadView);
        loadHeaderViewForListView(getListView());
        data.dataList = list;
        data.isLastPage = dataList.isLastPage;

        // Rows go to the adapter only after the header is in place; isLastPage is passed through
        // unchanged from the response.
        onLoadSuccess(data);

        //当加载家庭成员少于2人时 需要同步关系的
        if (dataList.dataList.size() < 2 && isShowSync) {
            sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                            .getChildrenFamily(mBabyCid),
                    beanlist -> {
                        if (beanlist.size() > 0) {
                            isShowSync = false;
                            // Built so it cannot be dismissed by tapping outside or pressing back.
                            SyncFamilyDialog syncFamilyDialog = new SyncFamilyDialog(getContext(), this, mFid, beanlist);
                            syncFamilyDialog.setCanceledOnTouchOutside(false);
                            syncFamilyDialog.setCancelable(false);
                            syncFamilyDialog.show();
                        }
                    });
        }
    }

    private void loadHeaderViewForListView(ListView listView) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        mHeadView = inflater.inflate(R.layout.fragment_family_head, listView, false);
        mMotherLayout = mHeadView.findViewById(R.id.mother_layout);
        mFatherLayout = mHeadView.findViewById(R.id.father_alyout);

        mMotherHalo = mHeadView.findViewById(R.id.mother_halo);
        //父母头像
        mMotherHead = mHeadView.findViewById(R.id.mather_head);
        mMotherNick = mHeadView.findViewById(R.id.mother_nick);
        mMotherTime = mHeadView.findViewById(R.id.mother_access);
        mMotherMessagesBtn = mHeadView.findViewById(R.id.mother_messages_btn);
        mMeIsMother = mHeadView.findViewById(R.id.me_ismother);

        mFatherHalo = mHeadView.findViewById(R.id.father_halo);
        mFatherHead = mHeadView.findViewById(R.id.father_head);
        mFatherNick = mHeadView.findViewById(R.id.father_nick);
        mFatherTime = mHeadView.findViewById(R.id.father_access);
        mFatherMessagesBtn = mHeadView.findViewById(R.id.father_messages_btn);
        mMeIsFather = mHeadView.findViewById(R.id.me_isfather);

        // Both the halo and the surrounding layout are wired for each parent, so either one leads
        // to the same branch in onClick.
        mMotherHalo.setOnClickListener(this);
        mFatherHalo.setOnClickListener(this);
        mFatherLayout.setOnClickListener(this);
        mMotherLayout.setOnClickListener(this);
        mFatherLayout.setOnClickListener(this);
        mMotherMessagesBtn.setOnClickListener(this);
        mFatherMessagesBtn.setOnClickListener(this);

        listView.addHeaderView(mHeadView);
        initData();
    }

    /**
     * Each block changes the header's views only when that parent is present.
     */
    private void initData() {
        //如果存在母亲 初始化母亲的相关数据
        if (null != mMotherBean) {
            // Your own entry shows the "me" marker; anyone else's shows a message button, which is
            // how the chat cases in onClick are reached.
            if (mMotherBean.isMe())
                mMeIsMother.setVisibility(View.VISIBLE);
            else {
                mMotherMessagesBtn.setVisibility(View.VISIBLE);
                mMeIsMother.setVisibility(View.GONE);
            }
            GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + mMotherBean.icons, mMotherHead);
            // Example: a 10-character nickname becomes its first 7 characters plus "…", giving 8
            // shown characters; a nickname of exactly 8 stays as is. The shortened name is written
            // back into the bean.
            if (mMotherBean.nickName.length() > 8) {
                mMotherBean.nickName = mMotherBean.nickName.substring(0, 7) + "…";
            }
            mMotherNick.setText("妈妈 (" + mMotherBean.nickName + ")");
            // The visit line is set visible only when count is positive.
            if (mMotherBean.count > 0) {
                mMotherTime.setVisibility(View.VISIBLE);
                // recentTime is treated as seconds and multiplied by 1000L to get the milliseconds
                // passed to formatDate, using long arithmetic.
                mMotherTime.setText("最近：" + DateTimeUtils.formatDate(mMotherBean.recentTime * 1000L) + "\n来过" + mMotherBean.count + "次");
            }
        }
        //如果存在父亲 初始化父亲的相关数据
        if (null != mFatherBean) {
            if (mFatherBean.isMe())
                mMeIsFather.setVisibility(View.VISIBLE);
            else {
                mFatherMessagesBtn.setVisibility(View.VISIBLE);
                mMeIsFather.setVisibility(View.GONE);
            }
            GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + mFatherBean.icons, mFatherHead);
            if (mFatherBean.nickName.length() > 8) {
                mFatherBean.nickName = mFatherBean.nickName.substring(0, 7) + "…";
            }
            mFatherNick.setText("爸爸 (" + mFatherBean.nickName + ")");
            if (mFatherBean.count > 0) {
                mFatherTime.setVisibility(View.VISIBLE);
                mFatherTime.setText("最近：" + DateTimeUtils.formatDate(mFatherBean.recentTime * 1000L) + "\n来过" + mFatherBean.count + "次");
            }
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // A parent's profile opens when that parent exists; otherwise an invitation dialog starts
        // for relation 2 (妈妈) or 1 (爸爸), matching the relation codes used in onSuccess.
        switch (v.getId()) {
            case R.id.mother_halo:
            case R.id.mother_layout:
                //点击头像查看个人资料
                if (null != mMotherBean)
                    TaInfoFragment.launch(getContext(), mMotherBean, mAllow);
                else {//添加关系
                    showInvitationDialog(new RelativesBean(mFid, "妈妈", 2));
                }
                break;
            case R.id.father_alyout:
            case R.id.father_halo:
                //点击头像查看个人资料
                if (null != mFatherBean)
                    TaInfoFragment.launch(getContext(), mFatherBean, mAllow);
                else {//添加关系
                    showInvitationDialog(new RelativesBean(mFid, "爸爸", 1));
                }
                break;
            // The message buttons are made visible only in initData when the matching parent
            // exists and is not the current user.
            case R.id.father_messages_btn:
                //和爸爸进行聊天
                ChatRoomFragment.launch(getContext(), mFatherBean.mid);
                break;
            case R.id.mother_messages_btn:
                //和妈妈进行聊天
                ChatRoomFragment.launch(getContext(), mMotherBean.mid);
                break;
        }
    }

    //弹出邀请对话框
    private void showInvitationDialog(RelativesBean relativesBean) {
        RelativesDialog relativesDialog = new RelativesDialog(getContext(), this, relativesBean);
        relativesDialog.setCanceledOnTouchOutside(false);
        relativesDialog.setCancelable(false);
        // Cancel is the only way to close the dialog, because outside taps and back presses are
        // both disabled above.
        relativesDialog.setCancelBtn(R.string.cancel, (View.OnClickListener) v -> relativesDialog.dismiss());
        relativesDialog.show();
    }

    @Override
    public boolean onBackStack() {
        // When opened from a push, MainActivity is started before this activity finishes; in every
        // case the method returns true after finishing.
        if (isPush)
            startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finish();
        return true;
    }
}
