/*
 * Shows a confirmation screen for an email change carried by a scanned code, hosted by
 * SingleTaskTitleActivity as the Launcher annotation declares. onViewCreated must run first: it
 * binds the views with ButterKnife and reads the code payload and a throwable flag from the
 * arguments. A true flag shows the tips layout at once with a no-permission message. Confirming
 * sends the payload through ScanQrcodeService.updateEmail behind a progress dialog. On success it
 * reuses the tips layout with the yes icon and puts the returned string in the prompt; on failure
 * it hands the error to the default handler and closes the activity.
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
class PlatformEmailChange : BaseFragment() {

    @BindView(R.id.prompt_content)
    lateinit var mPromptContent: TextView

    /**
     * Passed unchanged to updateEmail; it is set from EXTRA_JSON in onViewCreated, so it stays
     * null if that argument was not supplied.
     */
    private var mCodeJson: String? = null

    /**
     * Set from EXTRA_THROWABLE; Bundle.getBoolean returns false when the key is missing, so the
     * normal confirm view is the default.
     */
    private var isThrowable: Boolean? = null

    @BindView(R.id.tips_layout)
    lateinit var mTipsLayout: LinearLayout

    @BindView(R.id.iv_no)
    lateinit var mIvNo: ImageView

    @BindView(R.id.tips_content)
    lateinit var mTipsContent: TextView

    companion object {
        private const val TAG = "PlatformEmailChange"

        /**
         * Keys read in onViewCreated; callers must set a non-null arguments bundle, because the
         * fragment dereferences it with !!.
         */
        const val EXTRA_JSON = "extra_json"

        const val EXTRA_THROWABLE = "extra_throwable"

    }

    @OnClick(R.id.btn_cancel, R.id.btn_ok)
    @SingleClick
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.btn_cancel -> {
                // Cancel sends no request; it only reveals the tips layout with the icon and text
                // it already holds.
                mTipsLayout.visibility = View.VISIBLE
            }
            R.id.btn_ok -> {
                showWaitingProgress()
                sendRequest(RetrofitClient.get().getService(ScanQrcodeService::class.java)
                    .updateEmail(mCodeJson), Consumer<String> {
                    dismissProgress()
                    mTipsLayout.visibility = View.VISIBLE
                    mPromptContent.visibility = View.VISIBLE
                    mIvNo.setImageResource(R.drawable.icon_platform_yes)
                    mTipsContent.text = "您已确定修改邮箱"
                    mPromptContent.text =
                        String.format(getString(R.string.platform_email_change), it)
                }, Consumer {
                    defaultRetrofitErrorHandle(it)
                    // After the default error handling the activity is finished, so a failed
                    // request leaves no way to retry on this screen.
                    activity!!.finish()
                })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        mCodeJson = arguments!!.getString(EXTRA_JSON)
        isThrowable = arguments!!.getBoolean(EXTRA_THROWABLE)
        if (isThrowable!!) {
            mTipsLayout.visibility = View.VISIBLE
            mTipsContent.text = "您的权限暂不支持修改邮箱"
        } else {
            mTipsLayout.visibility = View.GONE
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_platform_email
    }
}
