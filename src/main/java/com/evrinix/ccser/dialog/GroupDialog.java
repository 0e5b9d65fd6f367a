/*
 * A dialog for member groups whose OK button adds a group, renames one, or moves a followed member
 * into a group picked from a list, depending on which constructor ran; in the picker a typed name
 * creates a new group inline instead. Each constructor binds views through initData. An OK click
 * goes through SingleClickAspect and the closure into onClick_aroundBody0. That method first
 * fetches a submit token into BaseConstant.SUBMIT_TOKEN and then chains the real request through
 * the host fragment's sendRequest. The selected group id is shared by initData, onItemClick and
 * the follow request.
 */
package com.evrinix.ccser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.UpdateGroupEvent;
import com.evrinix.ccser.found.bean.MediaGroupBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.user.adapter.GroupAdapter;
import com.evrinix.ccser.user.bean.GroupBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.views.ClearableEditText;
import com.evrinix.component.views.CommonButton;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Acts as its own OK-button and list-item listener; the cancel button gets a listener only through
 * setCancelBtn.
 */
public class GroupDialog extends Dialog implements View.OnClickListener, BaseRecyclerAdapter.onItemClickListener {
    /**
     * Static join point describing onClick, built once in the static initializer before any click
     * can build a runtime join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private TextView mTitle;
    private LinearLayout mLayoutGroup;
    private TextView mTvAdd;
    private RecyclerView mGroupRecycler;
    private ClearableEditText mEtGroupName;
    private CommonButton mBtnCancel;
    private CommonButton mBtnOk;
    private Context mContext;
    /**
     * Groups shown in the picker; null in the add and rename modes, and replaced wholesale after
     * an inline group creation.
     */
    private ArrayList<GroupBean> mGroupList;
    private GroupAdapter mGroupAdapter;
    /**
     * Id of the selected group: set to the first entry by initData, changed by item taps and sent
     * with updateFollowToGid; stays 0 if the list is null or empty from the start.
     */
    private int mGroupId;
    /**
     * The two mode flags choose the OK branch; when both are false the dialog works as a group
     * picker.
     */
    private boolean isAddGroup = false;
    private boolean isUpGroup = false;
    private int mUpGroupId;
    private BaseFragment mFragment;
    /**
     * Member id moved into the selected group by the follow request.
     */
    private int mFollowMid;
    /**
     * Stays 0 until setAddGroupType is called; sent with addGroup and getMediaGroup.
     */
    private int mFoundGroupType; // 群 分组类型

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("GroupDialog.java", GroupDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.dialog.GroupDialog", "android.view.View", "v", "",
                        "void"), 171);
    }

    /**
     * Picker mode: the list and member id are stored before initData, which reads mGroupList.
     */
    public GroupDialog(Context context, BaseFragment fragment, ArrayList<GroupBean> list, int followMid) {
        super(context, R.style.MyWidget_ActionSheet);
        setContentView(R.layout.dialog_group);
        mContext = context;
        mFragment = fragment;
        mGroupList = list;
        mFollowMid = followMid;

        initData();
    }

    /**
     * Add mode: mGroupList stays null, so initData builds no list.
     */
    public GroupDialog(Context context, BaseFragment fragment, boolean isAddGroup) {
        super(context, R.style.MyWidget_ActionSheet);
        setContentView(R.layout.dialog_group);
        mContext = context;
        mFragment = fragment;
        this.isAddGroup = isAddGroup;

        initData();
    }

    /**
     * Rename mode: upGroupId is the group whose name the OK button replaces.
     */
    public GroupDialog(Context context, BaseFragment fragment, boolean isUpGroup, int upGroupId) {
        super(context, R.style.MyWidget_ActionSheet);
        setContentView(R.layout.dialog_group);
        mContext = context;
        mFragment = fragment;
        this.isUpGroup = isUpGroup;
        mUpGroupId = upGroupId;

        initData();
    }

    /**
     * Also runs again after an inline group creation; a second run re-finds the same views, builds
     * a fresh adapter over the new list and registers the listeners again.
     */
    private void initData() {
        mTitle = findViewById(R.id.title);
        mLayoutGroup = findViewById(R.id.layout_group);
        mTvAdd = findViewById(R.id.tv_add);
        mGroupRecycler = findViewById(R.id.group_recycler);
        mEtGroupName = findViewById(R.id.et_group_name);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnOk = findViewById(R.id.btn_ok);

        // A null or empty list leaves the recycler without an adapter and mGroupId unchanged. With
        // [A id 5, B id 7], A is marked checked and mGroupId becomes 5.
        if (mGroupList != null && mGroupList.size() > 0) {
            mGroupRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            mGroupList.get(0).isCheck = true;
            mGroupId = mGroupList.get(0).id;
            mGroupAdapter = new GroupAdapter(getContext(), mGroupList);
            mGroupRecycler.setAdapter(mGroupAdapter);
            mGroupAdapter.setOnItemClickListener(this);
        }

        mBtnOk.setOnClickListener(this);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public TextView getTvAdd() {
        return mTvAdd;
    }

    public ClearableEditText getEtGroupName() {
        return mEtGroupName;
    }

    /**
     * Trimmed, so "  abc " becomes "abc" and a name of only spaces counts as empty in the picker
     * branch.
     */
    public String getGroupName() {
        return mEtGroupName.getText().toString().trim();
    }

    public LinearLayout getLayoutGroup() {
        return mLayoutGroup;
    }

    /**
     * A blank msg keeps the layout's text; a null listener makes the button cancel the dialog
     * instead.
     */
    public void setCancelBtn(String msg, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(msg)) {
            mBtnCancel.setText(msg);
        }
        if (listener != null) {
            mBtnCancel.setOnClickListener(new ExternalListener(listener));
        } else {
            mBtnCancel.setOnClickListener(new CloseListener());
        }
    }

    public CommonButton getBtnOk() {
        return mBtnOk;
    }

    /**
     * Dismisses the dialog before forwarding, so the caller's listener runs with the dialog
     * already closed.
     */
    private class ExternalListener implements View.OnClickListener {
        private View.OnClickListener mListener;

        public ExternalListener(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View v) {
            GroupDialog.this.dismiss();
            mListener.onClick(v);
        }
    }

    /**
     * Default cancel action; an inner class so its static click body can reach the dialog through
     * getOuterDialog.
     */
    class CloseListener implements View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("GroupDialog.java", CloseListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.dialog.GroupDialog$CloseListener",
                            "android.view.View", "v", "", "void"), 150);
        }

        private CloseListener() {
        }

        static final void onClick_aroundBody0(CloseListener listener, View v, JoinPoint point) {
            // cancel rather than dismiss, so any cancel listener set on the dialog also runs.
            listener.getOuterDialog().cancel();
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            try {
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                // Packs the listener, view and join point in the order the closure's run reads
                // them; the aspect decides whether the body runs.
                Object[] state = {this, v, point};
                aspect.aroundJoinPoint(new GroupDialog$CloseListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow$(throwable);
            }
        }

        // Rethrows any throwable unchecked
        private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The cast to T is erased at run time, so a checked throwable leaves unchanged and
            // unwrapped although onClick declares no throws.
            throw (T) thrown;
        }

        private GroupDialog getOuterDialog() {
            return GroupDialog.this;
        }
    }

    /**
     * Handles only btn_ok; other ids do nothing. Each request fetches a token with getToken(0) and
     * stores its data in the global BaseConstant.SUBMIT_TOKEN inside flatMap, so the token is set
     * before the dependent call is built.
     */
    static final void onClick_aroundBody0(GroupDialog dialog, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.btn_ok:
                if (dialog.isAddGroup) {
                    // The two names checked here are refused in add mode: the dialog closes with a
                    // toast and no request is sent.
                    if ("未分组".equals(dialog.getGroupName())
                            || "推荐关注".equals(dialog.getGroupName())) {
                        dialog.dismiss();
                        ActivityUIHelper.toast("分组名已存在!", dialog.getContext());
                        return;
                    }

                    dialog.mFragment.showWaitingProgress();
                    Observable observable = RetrofitClient.get()
                            .getService(CommonService.class)
                            .getToken(0)
                            .flatMap(tResponse -> {
                                BaseConstant.SUBMIT_TOKEN = tResponse.mData.toString();
                                return RetrofitClient.get()
                                        .getService(CommonService.class)
                                        .addGroup(dialog.getGroupName(), dialog.mFoundGroupType);
                            });
                    // The callback closes the dialog, hides the progress and posts CommonEvent(10)
                    // for subscribers.
                    dialog.mFragment.sendRequest(observable, object -> {
                        dialog.dismiss();
                        dialog.mFragment.dismissProgress();
                        EventBus.getDefault().post(new CommonEvent(10));
                        ActivityUIHelper.toast("添加成功", dialog.getContext());
                    });

                } else if (dialog.isUpGroup) {
                    // Same name check as add mode; this branch shows no waiting progress.
                    if ("未分组".equals(dialog.getGroupName())
                            || "推荐关注".equals(dialog.getGroupName())) {
                        dialog.dismiss();
                        ActivityUIHelper.toast("分组名已存在!", dialog.getContext());
                        return;
                    }

                    Observable observable = RetrofitClient.get()
                            .getService(CommonService.class)
                            .getToken(0)
                            .flatMap(tResponse -> {
                                BaseConstant.SUBMIT_TOKEN = tResponse.mData.toString();
                                return RetrofitClient.get()
                                        .getService(CommonService.class)
                                        .updateMediaMemberGroupName(dialog.mUpGroupId, dialog.getGroupName());
                            });
                    dialog.mFragment.sendRequest(observable, object -> {
                        dialog.dismiss();
                        // getGroupName is read again here, after dismiss, from the same edit text,
                        // so the event carries the name as typed then.
                        EventBus.getDefault().post(new UpdateGroupEvent(dialog.getGroupName()));
                    });

                } else {
                    // Picker mode: a typed name creates a group inline; an empty name follows the
                    // member into the selected group.
                    if (!TextUtils.isEmpty(dialog.getGroupName())) {
                        if ("未分组".equals(dialog.getGroupName())
                                || "推荐关注".equals(dialog.getGroupName())) {
                            // Unlike the other modes, the dialog stays open after this toast so
                            // another name can be typed.
                            ActivityUIHelper.toast("该分组已存在!", dialog.getContext());
                            return;
                        }

                        dialog.mFragment.showWaitingProgress();
                        Observable observable = RetrofitClient.get()
                                .getService(CommonService.class)
                                .getToken(0)
                                .flatMap(tResponse -> {
                                    BaseConstant.SUBMIT_TOKEN = tResponse.mData.toString();
                                    return RetrofitClient.get()
                                            .getService(CommonService.class)
                                            .addGroup(dialog.getGroupName(), dialog.mFoundGroupType);
                                })
                                .flatMap(response -> {
                                    return RetrofitClient.get()
                                            .getService(MediaService.class)
                                            .getMediaGroup(dialog.mFoundGroupType);
                                });
                        dialog.mFragment.sendRequest(observable, object -> {
                            dialog.mFragment.dismissProgress();
                            // Swaps the name input for the list and rebuilds it through initData,
                            // which selects the first group again.
                            dialog.mLayoutGroup.setVisibility(View.VISIBLE);
                            dialog.mEtGroupName.setVisibility(View.GONE);
                            dialog.mEtGroupName.setText("");
                            dialog.mGroupList = AppUtils.combinedGroup((MediaGroupBean) object);
                            dialog.initData();
                        });

                    } else {
                        // Moves member mFollowMid into group mGroupId, the row last selected.
                        Observable observable = RetrofitClient.get()
                                .getService(CommonService.class)
                                .getToken(0)
                                .flatMap(tResponse -> {
                                    BaseConstant.SUBMIT_TOKEN = tResponse.mData.toString();
                                    return RetrofitClient.get()
                                            .getService(CommonService.class)
                                            .updateFollowToGid(dialog.mGroupId, dialog.mFollowMid);
                                });
                        dialog.mFragment.sendRequest(observable, s -> {
                            // After the follow request, the sign task is added, a toast is shown
                            // and the dialog closes.
                            MediaUtils.addSignTask(dialog.mContext, dialog.mFragment);
                            ActivityUIHelper.toast("关注成功", dialog.getContext());
                            dialog.dismiss();
                        });
                    }
                }
                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            // Sends the OK click through SingleClickAspect; the closure calls onClick_aroundBody0
            // when the advice proceeds. The state order must match the indices
            // GroupDialog$AjcClosure1.run reads.
            aspect.aroundJoinPoint(new GroupDialog$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        // Registered only when mGroupList is non-empty. Clears every check, then marks the tapped
        // row: tapping position 1 in [A id 5, B id 7] checks B and sets mGroupId to 7.
        for (GroupBean item : mGroupList) {
            item.isCheck = false;
            mGroupAdapter.notifyDataSetChanged();
        }
        mGroupList.get(position).isCheck = true;
        mGroupId = mGroupList.get(position).id;
        mGroupAdapter.notifyDataSetChanged();
    }

    /**
     * 设置添加分组类型
     */
    public void setAddGroupType(int type) {
        // Read when OK is clicked, so it must be set before that to reach addGroup and
        // getMediaGroup.
        mFoundGroupType = type;
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The same unchecked rethrow as CloseListener's, static so the outer onClick can use it.
        throw (T) thrown;
    }
}
