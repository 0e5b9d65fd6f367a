/*
 * Shows points tasks in a RecyclerView, one IntegralTaskHolder per item, and acts on taps on a
 * task's row or its action button. bindData fills the row from an IntegralTaskBaen and chooses the
 * button's text and state from type and isOver, keeping the bean in mIntegral for the click
 * handler. Depending on isOver and requestStatus, a tap either opens a task screen through
 * TaskJumperUtils, FunctionJumperUtils or AgentWebFragment, or claims the reward through
 * UserService.getTaskBonus and posts an UpIntegralEvent. Requests and progress dialogs go through
 * the fragment returned by the adapter's getFragment.
 */
package com.evrinix.ccser.user.myview.usergrowth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.gson.GsonUtil;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.user.myview.FunctionJumperUtils;
import com.evrinix.ccser.user.myview.UpIntegralEvent;
import com.evrinix.ccser.user.myview.bean.MyFunctionBean;
import com.evrinix.ccser.user.myview.usergrowth.TaskJumperUtils;
import com.evrinix.ccser.user.myview.usergrowth.UserGradeFragment;
import com.evrinix.ccser.user.myview.usergrowth.bean.IntegralTaskBaen;
import com.evrinix.ccser.webkit.agentweb.AgentWebFragment;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.photoselector.widget.AnimatorUtil;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;
import com.evrinix.component.views.CommonListItemView;

/**
 * Describe: 积分任务适配器
 */
public class IntegralTaskAdapter extends BaseRecyclerAdapter<IntegralTaskBaen, IntegralTaskAdapter.IntegralTaskHolder> {

    /**
     * Fixed at construction; when true, tasks of type 3 get the upgrade button instead of the
     * isOver-based state.
     */
    private final boolean isUpGrade;

    public IntegralTaskAdapter(Context context, boolean isUpGrade) {
        super(context);
        this.isUpGrade = isUpGrade;
    }

    @Override
    protected IntegralTaskHolder onCreateBaseViewHolder(ViewGroup parent, int position) {
        // Inflated against the parent without attaching it, so the parent's layout params apply
        // while RecyclerView adds the view itself.
        View inflate = getInflater().inflate(R.layout.item_integral, parent, false);
        return new IntegralTaskHolder(inflate);
    }

    @Override
    protected void onBindBaseViewHolder(IntegralTaskHolder holder, int position) {
        holder.bindData(getItem(position));
    }

    /**
     * Declared non-static so click handling can reach the enclosing adapter's getFragment.
     */
    public class IntegralTaskHolder extends BaseRecyclerHolder<IntegralTaskBaen> {
        @BindView(R.id.integral_item)
        CommonListItemView mIntegralItem;

        @BindView(R.id.btn_go_complete)
        QMUIRoundButton mGoComplete;

        /**
         * Bean from the last bindData call; onViewClicked reads it, so bindData must run before
         * any click is handled.
         */
        private IntegralTaskBaen mIntegral;

        public IntegralTaskHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields and wires @OnClick, and it has to run
            // before bindData touches mIntegralItem or mGoComplete.
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void bindData(BaseFragment baseFragment, IntegralTaskBaen mData) {

        }

        @Override
        public void bindData(IntegralTaskBaen integral) {
            this.mIntegral = integral;
            // With an empty icon the left icon's visibility and size are left as they were.
            if (!TextUtils.isEmpty(integral.icon)) {
                mIntegralItem.setLeftIconVisibility(View.VISIBLE);
                mIntegralItem.setLeftIconSize(120);
            }
            mIntegralItem.setText(integral.title);
            mIntegralItem.getTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tips, 0);
            // For experience 10, integral 5, ownedCount 1 and taskCount 3, this gives
            // "+10经验值，+5积分，完成1/3".
            mIntegralItem.setDetailText("+" + integral.experience + "经验值，+" + integral.integral + "积分，完成" + integral.ownedCount + "/" + integral.taskCount);

            // The upgrade case takes priority over isOver, and it shows a local drawable instead
            // of loading the remote icon.
            if (integral.type == 3 && isUpGrade) {
                mGoComplete.setText("去升级");
                mGoComplete.setSelected(true);
                mGoComplete.setTextColor(getContext().getResources().getColor(R.color.white));
                AnimatorUtil.showRepeatBtn(mGoComplete);
                GlideUtils.localImage(getContext(),R.drawable.icon_up_task,mIntegralItem.getLeftImageView());
            } else {
                // isOver 1 makes the button enabled and unselected with the server-given
                // clickContent. 2 makes it a selected, animated claim button. 3 disables it with
                // "天天有惊喜". Any other value leaves the button as it was.
                switch (integral.isOver) {
                    case 1:
                        mGoComplete.setEnabled(true);
                        mGoComplete.setSelected(false);
                        mGoComplete.setText(integral.clickContent);
                        break;
                    case 2:
                        mGoComplete.setSelected(true);
                        mGoComplete.setText("领取奖励");
                        AnimatorUtil.showRepeatBtn(mGoComplete);
                        break;
                    case 3:
                        mGoComplete.setEnabled(false);
                        mGoComplete.setText("天天有惊喜");
                        break;
                }
                // The icon path is appended to BASE_IMG_URL and loaded as a circular image.
                GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + integral.icon, mIntegralItem.getLeftImageView());
            }
        }

        @OnClick({R.id.integral_item, R.id.btn_go_complete})
        public void onViewClicked(View view) {
            // Both bound views share this handler, and the view id picks the branch.
            switch (view.getId()) {
                case R.id.btn_go_complete: //去完成，跳转
                    // Only isOver 1 and 2 act. With isOver 1, requestStatus 2 passes the bean to
                    // TaskJumperUtils, and 3 opens either a function screen parsed from the
                    // taskMessage JSON or the requestUrl web page. Other statuses do nothing.
                    if (mIntegral.isOver == 1) {
                        switch (mIntegral.requestStatus) {
                            case 2:
                                TaskJumperUtils.taskJumper(getContext(), IntegralTaskAdapter.this.getFragment(), mIntegral);
                                break;
                            case 3:
                                UserGradeFragment.isUpSignTask = true;
                                if (!TextUtils.isEmpty(mIntegral.taskMessage)) {
                                    MyFunctionBean bean = GsonUtil.stringToBean(mIntegral.taskMessage, MyFunctionBean.class);
                                    // The stored user level defaults to 0 when no "userlevel"
                                    // preference exists, and it is passed along with the fixed
                                    // value 3 to jumperFunction.
                                    int userLevel = (int) AppPreferences.get(getContext(), "userlevel", 0);
                                    FunctionJumperUtils.jumperFunction(IntegralTaskAdapter.this.getFragment(), 3, userLevel, bean);
                                } else {
                                    AgentWebFragment.launch(getContext(), "", mIntegral.requestUrl);
                                }
                                break;
                        }
                    } else if (mIntegral.isOver == 2) {//领取积分
                        // Shows a waiting dialog and requests the bonus for mIntegral.id.
                        // Everything after this runs only in the success callback, which posts
                        // UpIntegralEvent with the result and dismisses the dialog.
                        IntegralTaskAdapter.this.getFragment().showWaitingProgress();
                        IntegralTaskAdapter.this.getFragment().sendRequest(RetrofitClient.get().getService(UserService.class).getTaskBonus(mIntegral.id), result -> {
                            EventBus.getDefault().post(new UpIntegralEvent(result,false));
                            IntegralTaskAdapter.this.getFragment().dismissProgress();
                            // The claim button may still be animating from showRepeatBtn, so the
                            // animation is cleared before the button is turned into the disabled
                            // "天天有惊喜" state with hint colours and a plain background.
                            if (mGoComplete.getAnimation() != null) {
                                mGoComplete.clearAnimation();
                            }
                            mGoComplete.setText("天天有惊喜");
                            mGoComplete.setEnabled(false);
                            mGoComplete.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_hint));
                            mGoComplete.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_bg));
                            ActivityUIHelper.toast("领取成功!", getContext());
                        });
                    }
                    break;
                case R.id.integral_item: //积分提示
                    // Tapping the row shows the task's content in a cancelable dialog. Its OK
                    // button dismisses the dialog and navigates by requestStatus the same way the
                    // action button does, except that a function jump here also requires type 7.
                    CommonDialog builder = new CommonDialog(getContext());
                    builder.setTitle("任务说明");
                    builder.setCancelable(true);
                    builder.setCanceledOnTouchOutside(true);
                    builder.setMessage(mIntegral.content);
                    builder.setOkBtn(R.string.go_task, view1 -> {
                        builder.dismiss();
                        switch (mIntegral.requestStatus) {
                            case 2:
                                TaskJumperUtils.taskJumper(getContext(), IntegralTaskAdapter.this.getFragment(), mIntegral);
                                break;
                            case 3:
                                UserGradeFragment.isUpSignTask = true;
                                if (mIntegral.type == 7 && !TextUtils.isEmpty(mIntegral.taskMessage)) {
                                    MyFunctionBean bean = GsonUtil.stringToBean(mIntegral.taskMessage, MyFunctionBean.class);
                                    int userLevel = (int) AppPreferences.get(getContext(), "userlevel", 0);
                                    FunctionJumperUtils.jumperFunction(IntegralTaskAdapter.this.getFragment(), 3, userLevel, bean);
                                } else {
                                    AgentWebFragment.launch(getContext(), "", mIntegral.requestUrl);
                                }
                                break;
                        }
                    });
                    builder.show();
                    break;
            }
        }
    }
}
