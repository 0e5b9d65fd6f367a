/*
 * Shows child archive records as rows with an avatar, name, age, gender icon, a first-show
 * checkbox and a delete button. Each row's holder listens to the checkbox, the delete icon and the
 * row itself, and every click passes through SingleClickAspect, which reaches the static
 * handleClick through SwitchBabyClickClosure. Checking the box makes that record the only
 * first-shown one and calls upFirstShow. Tapping the row selects the record for the home page and
 * closes the host activity. Deleting asks for confirmation, calls delBabyInfo, then shows a second
 * dialog whose buttons depend on the returned type.
 */
package com.evrinix.ccser.affection.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.timeutil.DateUtil;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.FamilyGroupFragment;
import com.evrinix.ccser.affection.NexusChangeFragment;
import com.evrinix.ccser.affection.bean.DeleteBabyBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.UpHomePageEvent;
import com.evrinix.ccser.home.BaseHomeFragment;
import com.evrinix.ccser.user.archives.CompleteArchivesFragment;
import com.evrinix.ccser.user.archives.SetUpInFragment;
import com.evrinix.ccser.user.archives.bean.ChildrenArchivesBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.ptr.fragments.BaseListAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SwitchBabyAdapter extends BaseListAdapter<ChildrenArchivesBean> {

    private final LayoutInflater mInflater;
    /**
     * Host fragment that supplies the inflater's context, the activity for dialogs, progress
     * display and request sending, and the activity that gets finished.
     */
    private final BaseFragment mFragment;
    /**
     * Records whose fid equals this value are flagged isHomePreview during binding, which later
     * decides whether deleting them refreshes the home page.
     */
    private final int mBabyFid;

    public SwitchBabyAdapter(BaseFragment fragment, int babyFid) {
        mFragment = fragment;
        mBabyFid = babyFid;
        // The inflater comes from the fragment's context, so the fragment should be attached when
        // the adapter is created.
        mInflater = LayoutInflater.from(fragment.getContext());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and binds a new holder to it, and convertView is not used.
        // The holder keeps the position so click handling can find the item in getData().
        View view = mInflater.inflate(R.layout.item_switch_baby, parent, false);
        new SwitchBabyHolder(view).bindData(getItem(position), position);
        return view;
    }

    public class SwitchBabyHolder extends BaseListHolder<ChildrenArchivesBean>
            implements View.OnClickListener {

        /**
         * Describes onClick's execution; it is built once in the static block and reused to make a
         * JoinPoint on every click.
         */
        private static JoinPoint.StaticPart sClickStaticPart;

        static {
            initStaticParts();
        }

        private final ImageView mIvHead;
        private final TextView mTvName;
        private final TextView mTvBirthday;
        private final ImageView mIvDelete;
        private final CheckBox mCheckShow;
        private int mPosition;
        private ChildrenArchivesBean mChildrenArchivesBean;

        private static void initStaticParts() {
            Factory factory = new Factory("SwitchBabyAdapter.java", SwitchBabyHolder.class);
            sClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.evrinix.ccser.affection.adapter.SwitchBabyAdapter$SwitchBabyHolder",
                            "android.view.View", "view", "", "void"), 116);
        }

        public SwitchBabyHolder(View itemView) {
            super(itemView);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvBirthday = itemView.findViewById(R.id.tv_birthday);
            mIvDelete = itemView.findViewById(R.id.iv_delete);
            mCheckShow = itemView.findViewById(R.id.check_show);

            // All three views share this listener; handleClick tells them apart by view id, and a
            // tap on the row itself falls to the default branch.
            mIvDelete.setOnClickListener(this);
            mCheckShow.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindData(ChildrenArchivesBean item) {

        }

        public void bindData(ChildrenArchivesBean babyBean, int position) {
            // The flag is only ever set here and never cleared, so a record stays marked once it
            // has matched mBabyFid.
            if (mBabyFid == babyBean.fid) {
                babyBean.isHomePreview=true;
            }
            mChildrenArchivesBean = babyBean;
            mPosition = position;
            GlideUtils.loadCircleImage(getContext(),
                    RetrofitClient.BASE_IMG_URL + babyBean.imgUrl, mIvHead);
            mTvName.setText(babyBean.name);
            // Without a birthday the age text is left as the layout inflated it.
            if (!TextUtils.isEmpty(babyBean.birthday)) {
                mTvBirthday.setText(
                        DateUtil.getBabyAge(babyBean.birthday, babyBean.nowDate));
            }

            // Gender 1 gets icon_tab4_sex_2; every other value, including 0, gets icon_tab4_sex_1.
            if (babyBean.gender == 1) {
                mTvName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.icon_tab4_sex_2, 0);
            } else {
                mTvName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.icon_tab4_sex_1, 0);
            }
            mCheckShow.setChecked(babyBean.isFirstShow());
        }

        /**
         * Runs the real click logic once SingleClickAspect lets the click through; the JoinPoint
         * argument is not used here.
         */
        static final void handleClick(SwitchBabyHolder holder, View view, JoinPoint point) {
            switch (view.getId()) {
                case R.id.check_show:
                    // Only an unchecked record starts a change. The loop sets isFirstShow to 1 at
                    // mPosition and to 0 everywhere else, so with three rows and position 1 tapped
                    // the flags become 0, 1, 0 before the list redraws and the server is told.
                    if (!holder.mChildrenArchivesBean.isFirstShow()) {
                        for (int i = 0; i < holder.getOuterAdapter().getData().size(); i++) {
                            if (i == holder.mPosition) {
                                holder.getOuterAdapter().getData().get(i).isFirstShow = 1;
                            } else {
                                holder.getOuterAdapter().getData().get(i).isFirstShow = 0;
                            }
                        }
                        holder.getOuterAdapter().notifyDataSetChanged();
                        holder.updataBabyInfo();
                    }
                    // A CheckBox toggles itself on click, so this keeps it checked; otherwise
                    // tapping an already checked box would uncheck it while the data still says
                    // first-show.
                    holder.mCheckShow.setChecked(true);
                    break;
                case R.id.iv_delete:
                    // Nothing is deleted until the OK button is pressed, which closes this dialog
                    // first and then calls deleteBabyInfo.
                    CommonDialog dialog = new CommonDialog(holder.getOuterAdapter().mFragment.getActivity());
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setTitle(R.string.alert);
                    dialog.setMessage("确认要删除宝贝信息");
                    dialog.setOkBtn(R.string.go_delete, t -> {
                        dialog.dismiss();
                        holder.deleteBabyInfo();
                    });
                    dialog.setCancelBtn(R.string.point_wrong, t -> dialog.dismiss());
                    dialog.show();
                    break;
                default:
                    // A row tap puts this record in the static home-page field, posts
                    // UpHomePageEvent with false and closes the host activity.
                    BaseHomeFragment.mBabyBean = holder.mChildrenArchivesBean;
                    EventBus.getDefault().post(new UpHomePageEvent(holder.mChildrenArchivesBean.id,
                            false));
                    holder.getOuterAdapter().mFragment.getActivity().finish();
                    break;
            }
        }

        /**
         * Routes the click through SingleClickAspect so repeated clicks are filtered.
         */
        @Override
        @SingleClick
        public void onClick(View view) {
            // Builds the join point and packs holder, view and join point into a closure, so
            // SingleClickAspect's around advice decides whether handleClick runs.
            try {
                JoinPoint point = Factory.makeJP(sClickStaticPart, this, this, view);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                Object[] args = {this, view, point};
                aspect.aroundJoinPoint(new SwitchBabyClickClosure(args)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Passes the original throwable on unchanged instead of wrapping it.
                throw rethrow(throwable);
            }
        }

        /**
         * Sends upFirstShow for the record id. On the response it hides the progress, posts
         * UpHomePageEvent with true and closes the host activity.
         */
        private void updataBabyInfo() {
            mFragment.showWaitingProgress();
            mFragment.sendRequest(
                    RetrofitClient.get().getService(ArchivesService.class)
                            .upFirstShow(mChildrenArchivesBean.id), t -> {
                        mFragment.dismissProgress();
                        EventBus.getDefault().post(new UpHomePageEvent(mChildrenArchivesBean.id,
                                true));
                        mFragment.getActivity().finish();
                    }
            );
        }

        /**
         * Asks delBabyInfo by fid. The returned DeleteBabyBean's message and type drive
         * showDeleteDialog instead of deleting outright.
         */
        private void deleteBabyInfo() {
            mFragment.showWaitingProgress();
            mFragment.sendRequest(
                    RetrofitClient.get().getService(ArchivesService.class)
                            .delBabyInfo(mChildrenArchivesBean.fid), bean -> {
                        mFragment.dismissProgress();
                        showDeleteDialog(bean);
                    }
            );
        }

        /**
         * Builds the follow-up dialog from the server's message and picks button labels and
         * actions by bean.type; for any type not listed, the dialog shows the message with no
         * buttons set here.
         */
        private void showDeleteDialog(DeleteBabyBean bean) {
            CommonDialog dialog = new CommonDialog(mFragment.getActivity());
            dialog.setCanceledOnTouchOutside(true);
            dialog.setTitle(R.string.alert);
            dialog.setMessage(bean.message);

            switch (bean.type) {
                // The invitation button opens FamilyGroupFragment, while the button in the cancel
                // slot performs the actual delete through deleteBaby.
                case 100701:
                    dialog.setOkBtn(R.string.go_invitation, t ->
                            FamilyGroupFragment.launch(getContext(), mChildrenArchivesBean.name,
                                    mChildrenArchivesBean.id));
                    dialog.setCancelBtn(R.string.delete, t -> deleteBaby());
                    break;
                case 100702:
                    // OK opens NexusChangeFragment from the host fragment with the record id; the
                    // other button opens FamilyGroupFragment as in the first case.
                    dialog.setOkBtn(R.string.go_change, t -> {
                        NexusChangeFragment.launch(mFragment, mChildrenArchivesBean.id,
                                16);
                    });
                    dialog.setCancelBtn(R.string.lift, t -> {
                        FamilyGroupFragment.launch(getContext(), mChildrenArchivesBean.name,
                                mChildrenArchivesBean.id);
                    });
                    break;
                case 100703:
                    // Despite the delete label, OK selects the record for the home page exactly as
                    // a row tap does and closes the activity.
                    dialog.setOkBtn(R.string.go_delete, t -> {
                        BaseHomeFragment.mBabyBean = mChildrenArchivesBean;
                        EventBus.getDefault().post(new UpHomePageEvent(mChildrenArchivesBean.id,
                                false));
                        mFragment.getActivity().finish();
                    });
                    dialog.setCancelBtn(R.string.cancel, t -> {
                        dialog.dismiss();
                    });
                    break;
                case 100704:
                    dialog.setOkBtn(R.string.ok, t -> {
                        mFragment.showWaitingProgress();
                        // Calls delFamilyBranch with fid and mid. The home page is refreshed with
                        // id 0 only when this record was first-shown, and CommonEvent(19) is
                        // posted either way.
                        mFragment.sendRequest(
                                RetrofitClient.get().getService(ArchivesService.class)
                                        .delFamilyBranch(mChildrenArchivesBean.fid,
                                                mChildrenArchivesBean.mid), r -> {
                                    mFragment.dismissProgress();
                                    if (mChildrenArchivesBean.isFirstShow()) {
                                        EventBus.getDefault().post(new UpHomePageEvent(0, true));
                                    }
                                    EventBus.getDefault().post(new CommonEvent(19));
                                });
                    });
                    dialog.setCancelBtn(R.string.cancel, t -> {
                        dialog.dismiss();
                    });
                    break;
                case 100705:
                    dialog.setOkBtn(R.string.cancel, t -> {
                        dialog.dismiss();
                    });
                    // The cancel-slot button fetches getSetUpInArchives without a progress
                    // indicator and passes the response to CompleteArchivesFragment when dnaStatus
                    // is 8, otherwise to SetUpInFragment.
                    dialog.setCancelBtn(R.string.go_hint, t -> {
                        mFragment.sendRequest(
                                RetrofitClient.get().getService(ArchivesService.class)
                                        .getSetUpInArchives(mChildrenArchivesBean.id), r -> {
                                    if (mChildrenArchivesBean.dnaStatus == 8) {
                                        CompleteArchivesFragment.launch(getContext(), r);
                                    } else {
                                        SetUpInFragment.launch(getContext(), r);
                                    }
                                });
                    });
                    break;
                default:
                    break;
            }
            dialog.show();
        }

        /**
         * Calls the service's deleteBabyInfo with the record id, where delBabyInfo used fid.
         * UpHomePageEvent(0, true) is posted when the record was first-shown or home preview, and
         * CommonEvent(19) is always posted.
         */
        private void deleteBaby() {
            mFragment.showWaitingProgress();
            mFragment.sendRequest(
                    RetrofitClient.get().getService(ArchivesService.class)
                            .deleteBabyInfo(mChildrenArchivesBean.id), r -> {
                        mFragment.dismissProgress();
                        if (mChildrenArchivesBean.isFirstShow()||mChildrenArchivesBean.isHomePreview) {
                            EventBus.getDefault().post(new UpHomePageEvent(0, true));
                        }
                        EventBus.getDefault().post(new CommonEvent(19));
                    });
        }

        /**
         * T is inferred as RuntimeException at the call site and the cast is erased, so any
         * throwable, checked or not, leaves unchanged. It never returns; the return type only lets
         * callers write throw rethrow(...).
         */
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Gives the static handleClick access to the enclosing adapter's data,
         * notifyDataSetChanged and fragment.
         */
        private SwitchBabyAdapter getOuterAdapter() {
            return SwitchBabyAdapter.this;
        }
    }
}
