/*
 * Asks the user to confirm a password change with a fixed prompt. Confirming opens
 * PlatformYesFragment with a success tip and closes this screen, while cancelling only closes it.
 */
package com.evrinix.ccser.login.platform

import android.os.Bundle
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.evrinix.baselib.singclick.SingleClick
import com.evrinix.ccser.R
import com.evrinix.component.base.BaseFragment
import com.evrinix.component.base.SingleTaskTitleActivity
import com.evrinix.component.helper.Jumper
import com.evrinix.component.helper.Launcher

@Launcher(SingleTaskTitleActivity::class)
class PlatformChangeFragment : BaseFragment() {

    @BindView(R.id.platform_name)
    lateinit var mPlatformName: TextView

    companion object {
        private const val TAG = "PlatformBindingFragment"
        const val EXTRA_PLATFORMBEAN="extra_platformbean"
        const val EXTRA_JSON = "extra_json"
        const val EXTRA_THROWABLE="extra_throwable"
    }

    /**
     * Both buttons finish the host activity, and confirm launches the next screen before
     * finishing.
     */
    @SingleClick
    @OnClick(R.id.btn_ok, R.id.btn_cancel)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.btn_ok -> {
                val bundle = Bundle()
                // The tip travels under the key extra_tipstext, not under any constant declared in
                // the companion.
                bundle.putString("extra_tipstext", "通过验证，您可以修改密码")

                Jumper.launch(this, "修改密码", PlatformYesFragment::class.java, bundle)
                activity!!.finish()
            }
            R.id.btn_cancel -> activity!!.finish()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        // Binding just above must come first; the prompt is a fixed string rather than one read
        // from arguments.
        mPlatformName.text="您确定要为您的内容创作平台\\n 示例用户 修改密码吗？"

    }


    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_platform_changepwd
    }

}
