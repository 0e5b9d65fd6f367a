/*
 * Shows a platform-account binding screen driven by three fragment arguments: a JSON string, a
 * PlatformBean and a failure flag. onViewCreated must run before any click, because it binds the
 * views and reads those arguments into fields. It then shows either the failure panel or the
 * details panel filled from the bean. The bind button posts the stored JSON through
 * ScanQrcodeService; success opens PlatformYesFragment and finishes the host activity, while an
 * error switches this screen to the failure panel.
 */
package com.evrinix.ccser.login.platform

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.evrinix.baselib.network.RetrofitClient
import com.evrinix.baselib.singclick.SingleClick
import com.evrinix.ccser.R
import com.evrinix.ccser.apiservice.ScanQrcodeService
import com.evrinix.ccser.dialog.RealNameDialog
import com.evrinix.ccser.login.bean.PlatformBean
import com.evrinix.component.base.ActivityRouter
import com.evrinix.component.base.BaseFragment
import com.evrinix.component.base.SingleTaskTitleActivity
import com.evrinix.component.helper.Jumper
import com.evrinix.component.helper.Launcher
import com.evrinix.component.views.CommonButton

import io.reactivex.functions.Consumer

@Launcher(SingleTaskTitleActivity::class)
class PlatformBindingFragment : BaseFragment() {

    @BindView(R.id.layout_real)
    lateinit var mLayoutReal: LinearLayout
    @BindView(R.id.layout_go_real)
    lateinit var mLayoutGoReal: LinearLayout
    @BindView(R.id.iv_no)
    lateinit var mIvNo: ImageView
    @BindView(R.id.tips_content)
    lateinit var mTipsContent: TextView
    @BindView(R.id.prompt_content)
    lateinit var mPromptContent: TextView
    @BindView(R.id.btn_go_real)
    lateinit var mBtnGoReal: CommonButton
    @BindView(R.id.register_email)
    lateinit var mRegisterEmail: TextView
    @BindView(R.id.register_name)
    lateinit var mRegisterName: TextView
    @BindView(R.id.register_idcrde)
    lateinit var mRegisterIdcrde: TextView
    @BindView(R.id.register_ascription)
    lateinit var mRegisterAscription: TextView
    //json数据
    private var mCodeJson: String? = null

    private var mPlatformBean: PlatformBean? = null
    /**
     * Set once in onViewCreated from arguments; the click handler unwraps it with !!, so it must
     * be read there first.
     */
    private var isThrowable: Boolean? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)

        // Arguments must be present or these !! calls throw; getBoolean yields false when
        // EXTRA_THROWABLE is absent, which selects the details panel.
        mCodeJson = arguments!!.getString(EXTRA_JSON)
        mPlatformBean = arguments!!.getParcelable(EXTRA_PLATFORMBEAN)
        isThrowable = arguments!!.getBoolean(EXTRA_THROWABLE)
        // True shows only the failure panel and leaves the bean unread, so a null bean is
        // tolerated on this path only.
        if (isThrowable!!) {
            mLayoutGoReal.visibility = View.VISIBLE
            mLayoutReal.visibility = View.GONE
        } else {
            mLayoutGoReal.visibility = View.GONE
            mLayoutReal.visibility = View.VISIBLE
            mRegisterEmail!!.text = "注册邮箱      " + mPlatformBean!!.email
            mRegisterName!!.text = "姓        名       " + mPlatformBean!!.realName
            mRegisterIdcrde!!.text = "身份证号      " + mPlatformBean!!.idCard
            val content = getString(R.string.platform_binding)
            val name: String
            // The ascription name depends on classify: 1 uses realName and any other value uses
            // enterpriseName, which is substituted into the platform_binding format string.
            name = if (mPlatformBean!!.classify == 1) {
                mPlatformBean!!.realName
            } else {
                mPlatformBean!!.enterpriseName
            }
            val formatContent = String.format(content, name)

            mRegisterAscription!!.text = formatContent
        }
    }

    @SingleClick
    @OnClick(R.id.btn_binding, R.id.btn_go_real)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.btn_binding -> {
                showWaitingProgress()
                //绑定后台管理账号
                val service = RetrofitClient.get().getService(ScanQrcodeService::class.java)
                // Sends mCodeJson unchanged; it throws here if EXTRA_JSON was missing from the
                // arguments.
                sendRequest(service.bindingAdmin(mCodeJson!!),
                        Consumer<Any> {
                            dismissProgress()
                            val bundle = Bundle()
                            bundle.putString("extra_name", mPlatformBean!!.realName)
                            // Passes the bean's realName to PlatformYesFragment under
                            // "extra_name", then finishes this activity so the user cannot return
                            // to the bind screen.
                            Jumper.launch(this as ActivityRouter, "身份验证", PlatformYesFragment::class.java, bundle)
                            activity!!.finish()
                        }, Consumer<Throwable> {
                            dismissProgress()
                            mLayoutGoReal.visibility = View.VISIBLE
                            mLayoutReal.visibility = View.GONE
                            mIvNo.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.icon_platform_no))
                            mTipsContent.text = "身份验证失败"
                            mPromptContent.text = "请修改身份后，重试"
                            mBtnGoReal.visibility = View.GONE
                        })
            }
            // Decides from the flag read from arguments, not from the outcome of a later bind
            // request.
            R.id.btn_go_real ->
                if (isThrowable!!) {
                    val realNameDialog = RealNameDialog(context, this)
                    realNameDialog.show()
                } else {
                    activity!!.finish()
                }
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_platform_real
    }


    companion object {
        private val TAG = "PlatformBindingFragment"
        /**
         * Argument keys callers must use when building this fragment's Bundle.
         */
        const val EXTRA_JSON = "extra_json"
        const val EXTRA_PLATFORMBEAN = "extra_platformbean"
        const val EXTRA_THROWABLE = "extra_throwable"
    }

}
