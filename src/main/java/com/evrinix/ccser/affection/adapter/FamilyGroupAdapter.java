/*
 * Renders family-group rows, one FamilyGroupBean each, and routes their clicks. bindData uses
 * isExist to decide between a joined member (avatar, label with nickname, visit count, message
 * button) and an empty slot with an invitation button, and it rewrites the bean's named and
 * nickName as it goes. onClick then reads those rewritten fields to choose between the relatives
 * invitation screen and the adapter's dialog, or to open chat or member info. A holder's
 * constructor may also run a one-time animated hint, guarded by a stored preference.
 */
package com.evrinix.ccser.affection.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.FamilyGroupFragment;
import com.evrinix.ccser.affection.InvitationRelativesFragment;
import com.evrinix.ccser.affection.TaInfoFragment;
import com.evrinix.ccser.affection.bean.FamilyGroupBean;
import com.evrinix.ccser.affection.bean.RelativesBean;
import com.evrinix.ccser.dialog.RelativesDialog;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.user.letter.ChatRoomFragment;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.photoselector.widget.AnimatorUtil;
import com.evrinix.component.ptr.fragments.BaseGuardianAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.HaloButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class FamilyGroupAdapter extends BaseGuardianAdapter<FamilyGroupBean> {

    /**
     * Context and host fragment are held only to build the invitation dialog.
     */
    private final BaseFragment mFragment;
    private final Context mContext;

    public FamilyGroupAdapter(Context context, BaseFragment fragment) {
        mContext = context;
        mFragment = fragment;
    }

    @Override
    protected BaseListHolder<FamilyGroupBean> createHolder(View view, int viewType) {
        // The viewType is handed to the holder's position parameter, which the holder compares
        // with the last data index.
        return new FamilyGroupHolder(view, viewType);
    }

    /**
     * Outside-touch and back-press cancelling are disabled; the cancel button set here dismisses
     * the dialog.
     */
    private void showInvitationDialog(RelativesBean relativesBean) {
        RelativesDialog relativesDialog = new RelativesDialog(mContext, mFragment, relativesBean);
        relativesDialog.setCanceledOnTouchOutside(false);
        relativesDialog.setCancelable(false);
        relativesDialog.setCancelBtn(R.string.cancel, v -> relativesDialog.dismiss());
        relativesDialog.show();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_family_group;
    }

    public class FamilyGroupHolder extends BaseListHolder<FamilyGroupBean> implements View.OnClickListener {

        private final ImageView mIvMe;
        private final ImageView mIvHead;
        private final CommonListItemView mFamilyMembers;
        private final HaloButton mHaloInvitation;
        private final HaloButton mHaloMsg;
        private final TextView mTvFamilyInvitation;

        /**
         * Bean from the latest bindData, read by onClick; null until the first bind.
         */
        private FamilyGroupBean mFamilyGroup;

        public FamilyGroupHolder(View itemView, int position) {
            super(itemView);
            mIvMe = itemView.findViewById(R.id.iv_me);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mFamilyMembers = itemView.findViewById(R.id.family_members);
            mHaloInvitation = itemView.findViewById(R.id.halo_invitation);
            mHaloMsg = itemView.findViewById(R.id.halo_msg);
            mTvFamilyInvitation = itemView.findViewById(R.id.tv_family_invitation);

            boolean invitation = AppPreferences.isInvitation(getContext());
            // The hint runs only when the position argument equals the last data index and the
            // stored flag is still false.
            if (position == outerAdapter().getData().size() - 1) {
                if (!invitation) {
                    // The flag is stored before animating, so the hint is not shown again on later
                    // holders or launches, even if this run is cut short.
                    AppPreferences.setInvitation(getContext(), true);
                    AnimatorUtil.showViewAnimation(mTvFamilyInvitation, 0f, 1.05f, 3, true);
                    // Ticks 0 to 7 arrive one second apart, the first at once, and are observed on
                    // the main thread for view animation. At tick 7, about seven seconds in, the
                    // hint scales back from 1.05 to 0 and hides.
                    Observable.interval(0, 1, TimeUnit.SECONDS)
                            .compose(e -> e.subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                            ).take(8)
                            .subscribe(aLong -> {
                                if (aLong == 7) {
                                    AnimatorUtil.showViewAnimation(mTvFamilyInvitation, 1.05f, 0f, 3, false);
                                }
                            });
                }
            }

            // The holder is the single listener for both buttons and the whole row; onClick tells
            // them apart by view id.
            mHaloInvitation.setOnClickListener(this);
            mHaloMsg.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindData(FamilyGroupBean familyGroup) {
            mFamilyGroup = familyGroup;
            // INVISIBLE rather than GONE keeps the marker's space, so rows line up whether or not
            // they are the user's own.
            if (mFamilyGroup.isMe()) {
                mIvMe.setVisibility(View.VISIBLE);
            } else {
                mIvMe.setVisibility(View.INVISIBLE);
            }
            // Relation codes 3 to 7 overwrite named in the bean itself with fixed labels; other
            // codes keep named as received. onClick tests code 7's label to pick the relatives
            // invitation screen.
            switch (mFamilyGroup.relation) {
                case 3:
                    mFamilyGroup.named = "爷爷";
                    break;
                case 4:
                    mFamilyGroup.named = "奶奶";
                    break;
                case 5:
                    mFamilyGroup.named = "外公";
                    break;
                case 6:
                    mFamilyGroup.named = "外婆";
                    break;
                case 7:
                    mFamilyGroup.named = "其他亲属";
                    break;
            }
            if (mFamilyGroup.isExist) {
                mIvHead.setVisibility(View.VISIBLE);
                //设置头像
                GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + mFamilyGroup.icons, mIvHead);
                // Truncation writes back to the bean but is stable on rebind: a 10-character
                // nickname becomes 8 characters plus the ellipsis, 9 in all, and cutting that
                // again yields the same string.
                if (mFamilyGroup.nickName.length() > 8) {
                    mFamilyGroup.nickName = mFamilyGroup.nickName.substring(0, 8) + "…";
                }
                mFamilyMembers.setText(mFamilyGroup.named + " (" + mFamilyGroup.nickName + ")");
                mHaloInvitation.setVisibility(View.GONE);
                // There is no message button on the user's own row.
                mHaloMsg.setVisibility(mFamilyGroup.isMe() ? View.GONE : View.VISIBLE);
                if (mFamilyGroup.count > 0) {
                    mFamilyMembers.setStyle(2);
                    // recentTime is multiplied by 1000L, turning seconds into milliseconds in long
                    // arithmetic; 1,600,000,000 times 1000 would overflow an int.
                    mFamilyMembers.setDetailText("来过" + mFamilyGroup.count + "次  最近：" +
                            DateTimeUtils.formatDate(mFamilyGroup.recentTime * 1000L));
                } else {//count==0没来过
                    mFamilyMembers.setStyle(1);
                }
            } else {
                // An empty slot shows only the relation label and offers the invitation button.
                mIvHead.setVisibility(View.GONE);
                mFamilyMembers.setText(mFamilyGroup.named);
                mFamilyMembers.setStyle(1);
                mHaloInvitation.setVisibility(View.VISIBLE);
                mHaloMsg.setVisibility(View.GONE);
            }
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.halo_invitation:
                    // This compares against the label bindData wrote for relation code 7. Those
                    // slots go to the relatives invitation screen with fid, and all others go to
                    // the confirmation dialog.
                    if ("其他亲属".equals(mFamilyGroup.named)) {
                        InvitationRelativesFragment.launch(getContext(), mFamilyGroup.fid);
                    } else {
                        outerAdapter().showInvitationDialog(new RelativesBean(mFamilyGroup.fid, mFamilyGroup.named, mFamilyGroup.relation));
                    }
                    break;
                case R.id.halo_msg:
                    ChatRoomFragment.launch(getContext(), mFamilyGroup.mid);
                    break;
                default:
                    // Row taps open member info only for existing members; empty slots ignore
                    // them. The static FamilyGroupFragment.mAllow is passed as it reads at click
                    // time.
                    if (mFamilyGroup.isExist) {
                        TaInfoFragment.launch(getContext(), mFamilyGroup, FamilyGroupFragment.mAllow);
                    }
                    break;
            }
        }

        /**
         * Gives the inner holder the enclosing adapter, for the private dialog method.
         */
        private FamilyGroupAdapter outerAdapter() {
            return FamilyGroupAdapter.this;
        }
    }
}
