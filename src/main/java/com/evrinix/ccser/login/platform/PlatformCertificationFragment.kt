/*
 * Shows a confirmation screen for an account operation described by a JSON string in the fragment
 * arguments, and posts that JSON to the server when the user confirms. onViewCreated reads the
 * arguments, picks the title, prompt and post path from the JSON's type field, and shows or hides
 * the tips panel. onViewClicked then posts the JSON, shows a cancel message or closes the host
 * activity, with the tips panel serving as the result area.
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
import com.evrinix.ccser.R
import com.evrinix.ccser.apiservice.ScanQrcodeService
import com.evrinix.ccser.utills.AppUtils
import com.evrinix.component.base.BaseFragment
import com.evrinix.component.base.TitleBarFragmentActivity
import com.evrinix.component.helper.Launcher
import com.evrinix.component.views.AppTitleBar

import io.reactivex.functions.Consumer

@Launcher(TitleBarFragmentActivity::class)
class PlatformCertificationFragment : BaseFragment() {

    @BindView(R.id.iv_no)
    lateinit var mIvNo: ImageView

    @BindView(R.id.platform_name)
    lateinit var mPlatformName: TextView

    @BindView(R.id.tips_layout)
    lateinit var mTipsLayout: LinearLayout

    @BindView(R.id.tips_content)
    lateinit var mTipsContent: TextView

    @BindView(R.id.iv_icon)
    lateinit var mIvIcon: ImageView

    /**
     * Raw JSON from EXTRA_JSON; it is parsed for type and username and also sent unchanged as the
     * request body.
     */
    private var mCodeJson: String? = null

    /**
     * When true, the tips panel opens at once with a no-permission message; Bundle.getBoolean
     * gives false if the argument is absent.
     */
    private var isThrowable: Boolean? = null

    private lateinit var mTitleBer: AppTitleBar

    private lateinit var mUserName: String

    /**
     * Server path for the confirm request; only type 5 replaces it, so every other type, known or
     * not, posts here.
     */
    private var mPostUrl: String = "channelmessage/sendmessageapp"

    companion object {
        private const val TAG = "PlatformBindingFragment"
        const val EXTRA_JSON = "extra_json"
        const val EXTRA_THROWABLE = "extra_throwable"

    }

    lateinit var mType: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must run before any lateinit view field below is touched.
        ButterKnife.bind(this, view)
        mCodeJson = arguments!!.getString(EXTRA_JSON)
        isThrowable = arguments!!.getBoolean(EXTRA_THROWABLE)
        mTitleBer = titleBar
        // If parsing yields null, the safe call passes null on and toString turns it into the text
        // null, which matches no branch, so no title or prompt is set.
        mType = AppUtils.getJson(mCodeJson!!)?.get("type").toString()
        mUserName = AppUtils.getJson(mCodeJson!!)?.get("username").toString()
        when (mType) {
            "1" -> {
                //修改账号名称
                mTitleBer.setTitle("修改名称")
                mPlatformName.text = "你确定要修改账号的名称吗？"
            }
            "2" -> {
                //修改频道主背景图
                mTitleBer.setTitle("修改背景图")
                mPlatformName.text = "你确定要修改频道主的背景图吗？"
            }
            "3" -> {
                //修改运营者密码
                mTitleBer.setTitle("修改密码")
                mPlatformName.text = "你确定要修改内容创作平台账号的密码吗？"
            }
            "4" -> {
                //添加运营者账号
                mTitleBer.setTitle("添加运营账户")
                mPlatformName.text = "你确定要为内容创作账号添加运营者账号吗？"
            }
            "5" -> {
                //踢下线
                mTitleBer.setTitle("踢下线")
                mPlatformName.text = "你确定将${mUserName} 踢下线吗？"
                mPostUrl = "user/outuser"

            }
            "6" -> {
                //解除绑定
                mTitleBer.setTitle("解除绑定")
                mPlatformName.text = "是否确认解除${mUserName} 的运营者账号？"
            }
            "7" -> {
                //确认删除
                mTitleBer.setTitle("确认删除")
                mPlatformName.text = "确认删除后将不可恢复，请谨慎操作"
            }
        }
        if (isThrowable!!) {
            mTipsLayout.visibility = View.VISIBLE
            mTipsContent.text = "抱歉，此账号不是内容创作平台\n绑定的管理员账号，没有权限进行\n该操作"

        } else {
            mTipsLayout.visibility = View.GONE


        }
    }


    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_platform_certification
    }

    @OnClick(R.id.btn_not_ok, R.id.btn_ok, R.id.btn_tips_ok)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.btn_not_ok -> {
                // Cancel makes no request; it reuses the panel with the yes icon to show the
                // cancellation text.
                mTipsLayout.visibility = View.VISIBLE
                mIvNo.setImageResource(R.drawable.icon_platform_yes)
                mTipsContent.text = "您已取消操作"


            }
            R.id.btn_ok -> {
                // The progress indicator is dismissed only on success; on error the default
                // handler runs and then the whole activity closes.
                showWaitingProgress()
                val service = RetrofitClient.get().getService(ScanQrcodeService::class.java)
                // Sends the chosen path, a fixed 0 and the unparsed JSON; the success value is
                // shown directly as the panel text.
                sendRequest(service.sendmessage(mPostUrl, 0, mCodeJson!!), Consumer {
                    dismissProgress()
                    mTipsLayout.visibility = View.VISIBLE
                    mIvNo.setImageResource(R.drawable.icon_platform_yes)
                    mTipsContent.text = it

                }, Consumer {
                    defaultRetrofitErrorHandle(it)
                    activity!!.finish()


                })

            }
            // Closing the host activity ends the flow after a result or cancel message.
            R.id.btn_tips_ok ->
                activity?.finish()

        }
    }

}
