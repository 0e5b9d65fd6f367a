/*
 * Asks the user to confirm a login to a content platform that was started by scanning a code.
 * onViewCreated binds the views and reads the code payload, a login name and a throwable flag from
 * the arguments. With the flag set, the tips layout appears at once showing the login name;
 * otherwise the title and a prepared cancel tip both embed the name. The login button posts the
 * payload through ScanQrcodeService.codeLogin behind a progress dialog and rewrites the tips for
 * success or failure. The decline button only reveals the tips layout with the cancel text set up
 * earlier.
 */
package com.evrinix.ccser.login.platform

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.evrinix.baselib.network.RetrofitClient
import com.evrinix.baselib.singclick.SingleClick
import com.evrinix.ccser.R
import com.evrinix.ccser.apiservice.ScanQrcodeService
import com.evrinix.component.base.BaseFragment
import com.evrinix.component.base.SingleTaskTitleActivity
import com.evrinix.component.helper.Launcher

import io.reactivex.functions.Consumer

@Launcher(SingleTaskTitleActivity::class)
class PlatformLoginFragment : BaseFragment() {

    @BindView(R.id.platform_name)
    lateinit var mPlatformNmae: TextView

    @BindView(R.id.iv_no)
    lateinit var mIvNo: ImageView

    @BindView(R.id.tips_content)
    lateinit var mTipsContent: TextView

    @BindView(R.id.tips_layout)
    lateinit var mTipsLayout: LinearLayout

    /**
     * Sent as-is to codeLogin; the !! there throws if EXTRA_JSON was absent from the arguments.
     */
    private var mCodeJson: String? = null

    /**
     * Embedded in the title and cancel tip in the normal case, or shown alone as the tip text when
     * isThrowable is true.
     */
    private var mLoginName: String? = null

    private var isThrowable: Boolean? = null

    companion object {
        private const val TAG = "PlatformLoginFragment"

        const val EXTRA_JSON = "extra_json"

        const val EXTRA_LOGIN_NAME = "extra_login_name"
        const val EXTRA_THROWABLE = "extra_throwable"

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        mCodeJson = arguments!!.getString(EXTRA_JSON)
        mLoginName = arguments!!.getString(EXTRA_LOGIN_NAME)
        isThrowable = arguments!!.getBoolean(EXTRA_THROWABLE)
        if (isThrowable!!) {
            mTipsLayout.visibility = View.VISIBLE
            // In the throwable case the name argument is shown directly as the tip, without any
            // surrounding prompt text.
            mTipsContent.text = mLoginName
        } else {
            mPlatformNmae.text = "您确认登录内容创作平台\n${mLoginName}吗？"
            // Prepared here so that the decline button only has to make the layout visible.
            mTipsContent.text = "已取消${mLoginName}\n本次登录操作"
        }
    }

    @SingleClick
    @OnClick(R.id.btn_login, R.id.btn_not_login)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.btn_login -> {
                showWaitingProgress()
                sendRequest(
                    RetrofitClient.get()
                        .getService(ScanQrcodeService::class.java).codeLogin(mCodeJson!!),
                    Consumer<Any> {
                        dismissProgress()
                        mTipsLayout.visibility = View.VISIBLE
                        mIvNo.setImageResource(R.drawable.icon_platform_yes)
                        mTipsContent.text = "已确认登录内容创作平台"
                    },
                    Consumer {
                        dismissProgress()
                        mTipsLayout.visibility = View.VISIBLE
                        mTipsContent.text = "登录失败"
                    })
            }
            R.id.btn_not_login -> {
                mTipsLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_platform_login
    }
}
