/*
 * Shows a fixed, non-cancelable promotion dialog whose background image and visible widgets are
 * set by the caller before it is shown. The caller picks a task image with setShowType, optionally
 * attaches a TaskBean with setTaskType, and then calls the setters that switch between the
 * sign-in, spree and red-packet sections. The setters only flip visibility and text, so the last
 * one called decides what is shown when two touch the same view. Button clicks either dismiss the
 * dialog, open a tab of MainActivity, load a profile URL into a web page, or pass the TaskBean's
 * request fields to VideoInvitationFragment through the host fragment.
 */
package com.evrinix.ccser.login.extension

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.evrinix.baselib.network.RetrofitClient
import com.evrinix.ccser.R
import com.evrinix.ccser.activitys.MainActivity
import com.evrinix.ccser.apiservice.CommonService
import com.evrinix.ccser.login.SessionHelper
import com.evrinix.ccser.login.extension.bean.TaskBean
import com.evrinix.ccser.user.bean.ProfileBean
import com.evrinix.ccser.webkit.agentweb.VasSonicFragment
import com.evrinix.component.base.ActivityRouter
import com.evrinix.component.base.BaseFragment
import com.evrinix.component.helper.Jumper
import com.evrinix.component.utils.AppConstants

import io.reactivex.functions.Consumer

class PromotionTaskDialog(context: Context, fragment: BaseFragment) : Dialog(context, R.style.MyWidget_CustomDialog) {
    @BindView(R.id.iv_bg)
    lateinit var mIvBg: ImageView

    @BindView(R.id.tv_remind)
    lateinit var mTvRemind: TextView

    @BindView(R.id.remind_layout)
    lateinit var mRemindLayout: RelativeLayout

    @BindView(R.id.remind_top)
    lateinit var mRemindTop: TextView

    @BindView(R.id.remind_bottom)
    lateinit var mRemindBottom: TextView

    @BindView(R.id.btn_layout)
    lateinit var mBtnLayout: LinearLayout

    @BindView(R.id.btn_continue)
    lateinit var mBtnContinue: QMUIRoundButton

    @BindView(R.id.btn_return)
    lateinit var mBtnReturn: QMUIRoundButton

    @BindView(R.id.btn_giveup)
    lateinit var mBtnGiveup: QMUIRoundButton

    @BindView(R.id.btn_ok)
    lateinit var mBtnOk: QMUIRoundButton

    @BindView(R.id.iv_btn_close)
    lateinit var mBtnClose: ImageView

    @BindView(R.id.iv_red_bg)
    lateinit var mIvRedBg: ImageView

    @BindView(R.id.redpackets_layout)
    lateinit var mRedpacketsLayout: RelativeLayout

    @BindView(R.id.redpackets_remind)
    lateinit var mRedpacketsRemind: TextView

    @BindView(R.id.signin_layout)
    lateinit var mSigninLayout: RelativeLayout

    @BindView(R.id.spree_layout)
    lateinit var mSpreeLayout: LinearLayout

    @BindView(R.id.spree_remind)
    lateinit var mSpreeRemind: TextView

    @BindView(R.id.spree_text)
    lateinit var mSpreeText: TextView

    @BindView(R.id.spree_time)
    lateinit var mSpreeTime: TextView

    /**
     * Task number from setShowType; stays 0 until it is called, which makes the continue button
     * skip opening MainActivity.
     */
    private var mShowType: Int = 0

    /**
     * Must be set before btn_ok, spree_layout or tv_btn_go_invitation is clicked, because those
     * branches dereference it with !!.
     */
    private var mTaskBean: TaskBean? = null

    /**
     * Host fragment used to send network requests, show progress and route navigation; it is
     * always the constructor argument.
     */
    private var mFragment: BaseFragment? = null

    init {
        this.mFragment = fragment
        // Views are bound right after the content view is set, so every lateinit view field is
        // ready once the constructor returns.
        setContentView(R.layout.promotion_task_dialog)
        ButterKnife.bind(this)
        // Back press and outside taps cannot close the dialog, so only the click handlers dismiss
        // it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setShowType(showType: Int) {
        mShowType = showType

        // Types 5 and 6 draw into the red-packet background image, and all other listed types draw
        // into the main background; any number outside 1 to 13 changes no image.
        when (showType) {
            1 ->    //【推广员--定时任务--任务1】
                mIvBg.setImageResource(R.drawable.popularize_task_1)
            2 -> {    //【推广员--定时任务--任务2】
                // Besides the image, type 2 fires a request to the server as soon as it is chosen,
                // before the dialog is shown.
                mIvBg.setImageResource(R.drawable.popularize_task_2)
                // record a share detail for the logged-in user
                mFragment!!.sendRequest(RetrofitClient.get().getService(CommonService::class.java).addMemberShareDetails(SessionHelper.getLoginUserId().toLong(), SessionHelper.getLoginUserId(), 33, 13))
            }
            3 ->    //【推广员--定时任务--任务3】
                mIvBg.setImageResource(R.drawable.popularize_task_3)
            4 ->    //【推广员--定时任务--任务4】
                mIvBg.setImageResource(R.drawable.popularize_task_4)
            5 ->    //【推广员--定时任务--任务5】
                mIvRedBg.setImageResource(R.drawable.popularize_task_5)
            6 ->    //【推广员--定时任务--任务6】
                mIvRedBg.setImageResource(R.drawable.popularize_task_6)
            7 ->    //【推广员--定时任务--任务7】
                mIvBg.setImageResource(R.drawable.popularize_task_7)
            8 ->    //【推广员--定时任务--任务8】
                mIvBg.setImageResource(R.drawable.popularize_task_8)
            9 ->    //【推广员--定时任务--任务9】
                mIvBg.setImageResource(R.drawable.popularize_task_9)
            10 ->    //【推广员--定时任务--任务10】
                mIvBg.setImageResource(R.drawable.popularize_task_10)
            11 ->    //【推广员--定时任务--任务11】
                mIvBg.setImageResource(R.drawable.popularize_task_11)
            12 ->    //【推广员--定时任务--任务12】
                mIvBg.setImageResource(R.drawable.popularize_task_12)
            13 ->    //【推广员--定时任务--任务13】
                mIvBg.setImageResource(R.drawable.popularize_task_13)
        }
    }

    fun setTaskType(taskType: TaskBean) {
        this.mTaskBean = taskType
    }

    /**
     * Two-button sign-in layout: continue and return are shown, while give-up is hidden and the OK
     * button is made invisible but keeps its space.
     */
    fun setBtnText(continueText: String, returnText: String) {
        mSigninLayout!!.visibility = View.VISIBLE
        mSpreeLayout!!.visibility = View.GONE
        mSpreeRemind!!.visibility = View.GONE
        mRemindLayout!!.visibility = View.GONE
        mTvRemind!!.visibility = View.GONE
        mRedpacketsLayout!!.visibility = View.GONE
        mBtnLayout!!.visibility = View.VISIBLE
        mBtnOk!!.visibility = View.INVISIBLE
        mBtnReturn!!.visibility = View.VISIBLE
        mBtnGiveup!!.visibility = View.GONE
        mBtnClose!!.visibility = View.VISIBLE
        mBtnContinue!!.text = continueText
        mBtnReturn!!.text = returnText
    }

    /**
     * Single-button layout: the whole two-button row is gone and only OK, with its text, remains
     * under the sign-in section.
     */
    fun setBtnOkText(okText: String) {
        mSigninLayout!!.visibility = View.VISIBLE
        mSpreeLayout!!.visibility = View.GONE
        mSpreeRemind!!.visibility = View.GONE
        mTvRemind!!.visibility = View.GONE
        mRedpacketsLayout!!.visibility = View.GONE
        mBtnLayout!!.visibility = View.GONE
        mBtnOk!!.visibility = View.VISIBLE
        mBtnClose!!.visibility = View.VISIBLE
        mBtnOk!!.text = okText
    }


    /**
     * Uses the single remind line and hides the two-line block; it does not touch the spree
     * section, unlike the two-argument version.
     */
    fun setRemind(remindText: String) {
        mTvRemind!!.visibility = View.VISIBLE
        mRemindLayout!!.visibility = View.GONE
        mTvRemind!!.text = remindText
    }

    fun setRemind(remindTop: String, remindBottom: String) {
        mRemindLayout!!.visibility = View.VISIBLE
        mSpreeLayout!!.visibility = View.GONE
        mSpreeRemind!!.visibility = View.GONE
        mTvRemind!!.visibility = View.GONE
        mRemindTop!!.text = remindTop
        mRemindBottom!!.text = remindBottom
    }

    /**
     * The last six characters of clickContent become the time label and the rest becomes the spree
     * text, e.g. a 10-character "abcdefghij" yields time "efghij" and text "abcd"; clickContent
     * must have at least six characters or substring throws.
     */
    fun setSpreeRemind(spreeRemind: String, clickContent: String) {
        mSigninLayout!!.visibility = View.VISIBLE
        mSpreeLayout!!.visibility = View.VISIBLE
        mSpreeRemind!!.visibility = View.VISIBLE
        mBtnClose!!.visibility = View.VISIBLE
        mRemindLayout!!.visibility = View.GONE
        mBtnLayout!!.visibility = View.GONE
        mBtnOk!!.visibility = View.GONE
        mSpreeRemind!!.text = spreeRemind
        mSpreeTime!!.text = clickContent.substring(clickContent.length - 6)
        mSpreeText!!.text = clickContent.substring(0, clickContent.length - 6)
    }

    /**
     * Swaps the sign-in section for the red-packet section; the buttons inside the sign-in section
     * disappear with it.
     */
    fun setRedpacketsRemind(remind: String) {
        mRedpacketsLayout!!.visibility = View.VISIBLE
        mSigninLayout!!.visibility = View.GONE
        mRedpacketsRemind!!.text = remind
    }

    /**
     * Meant to follow setBtnText, since it overrides that method's choices: the close icon is
     * hidden and give-up replaces return.
     */
    fun setBtnDrawable(drawableContinue: Int) {
        mBtnContinue!!.setCompoundDrawablesWithIntrinsicBounds(drawableContinue, 0, 0, 0)
        mRemindLayout!!.visibility = View.VISIBLE
        mBtnClose!!.visibility = View.GONE
        mBtnGiveup!!.visibility = View.VISIBLE
        mBtnReturn!!.visibility = View.GONE
    }

    /**
     * The drawable resource id is placed on the left of the OK button; 0 on the other sides means
     * no drawable there.
     */
    fun setOkBtnDrawable(drawableContinue: Int) {
        mBtnOk!!.setCompoundDrawablesWithIntrinsicBounds(drawableContinue, 0, 0, 0)
    }

    @OnClick(R.id.iv_btn_close, R.id.btn_continue, R.id.btn_return, R.id.btn_giveup, R.id.iv_red_close, R.id.btn_ok, R.id.spree_layout, R.id.tv_btn_go_invitation)
    fun onViewClicked(view: View) {
        when (view.id) {

            R.id.iv_btn_close, R.id.iv_red_close ->
                dismiss()
            R.id.btn_continue -> {
                // A TaskBean whose type is "extensionAdd1" sends continue to the invitation page;
                // otherwise continue opens MainActivity on tab 2, but only after setShowType has
                // set a type of 1 or more.
                if (mTaskBean != null && mTaskBean!!.getTaskType() == "extensionAdd1") {
                    val invitationUrl = mTaskBean!!.requestUrl
                    val invitationType = mTaskBean!!.requestStatus
                    val registerType = mTaskBean!!.requestType
                    goVideoInvitationFragment(invitationUrl, invitationType, registerType)
                } else {
                    if (mShowType >= 1) {
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("tab", 2)
                        context.startActivity(intent)
                    }
                }
                dismiss()
            }
            R.id.btn_giveup ->    //【放弃】
                dismiss()
            R.id.btn_return -> {
                // Only task 1 loads the promoter profile; for any other type, return just closes
                // the dialog.
                if (mShowType == 1) {    //【推广员--定时任务--任务1】
                    mFragment!!.showWaitingProgress()
                    // The progress indicator is cleared inside the success consumer, and the web
                    // page is opened with the returned value plus the user id and the status bar
                    // height minus 48 as query parameters.
                    mFragment!!.sendRequest(
                            RetrofitClient.get().getService<CommonService>(CommonService::class.java).getProfile(AppConstants.BASE_PROMOTERS_URL),
                            Consumer<ProfileBean> { result ->
                                mFragment!!.dismissProgress()
                                VasSonicFragment.launch(
                                        context,
                                        result.value + "?mid=" + SessionHelper.getLoginUserId() + "&appHeight=" + (QMUIStatusBarHelper.getStatusbarHeight(context) - 48) + "#/"
                                )
                            }
                    )
                }
                // Dismiss runs at once and does not wait for the profile request to finish, so the
                // consumer still runs with the dialog already closed.
                dismiss()
            }
            // All three views open the invitation page with the fields of the stored TaskBean, so
            // the tv_btn_go_invitation and spree_layout entry points depend on setTaskType as
            // well.
            R.id.btn_ok, R.id.spree_layout, R.id.tv_btn_go_invitation -> {
                val invitationUrl = mTaskBean!!.requestUrl
                val invitationType = mTaskBean!!.requestStatus
                val registerType = mTaskBean!!.requestType
                goVideoInvitationFragment(invitationUrl, invitationType, registerType)
                dismiss()
            }
        }
    }

    /**
     * Packs the TaskBean fields into the Bundle that VideoInvitationFragment reads, then routes
     * through the host fragment.
     */
    private fun goVideoInvitationFragment(invitationUrl: String, invitationType: Int, registerType: Int) {
        val args = Bundle()
        args.putInt("extra_invitation_registertype", registerType)
        args.putString("extra_invitation_url", invitationUrl)
        // The stored request status is shifted down by one, so a requestStatus of 3 is sent as
        // type 2.
        args.putInt("extra_invitation_type", invitationType - 1)

        // The host fragment is cast to ActivityRouter; this succeeds only if the fragment passed
        // to the constructor implements that interface.
        Jumper.launch(mFragment as ActivityRouter, VideoInvitationFragment::class.java, args)
        dismiss()
    }
}
