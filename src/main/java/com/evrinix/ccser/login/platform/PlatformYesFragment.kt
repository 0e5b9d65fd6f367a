/*
 * Shows a result screen whose tip text comes from the fragment arguments, and closes its activity
 * when finish_tv is tapped. A non-empty EXTRA_NAME is put into the platform_ok_tips format string;
 * otherwise the raw EXTRA_TIPSTEXT value is shown. The Launcher annotation ties it to
 * TitleBarFragmentActivity.
 */
package com.evrinix.ccser.login.platform

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.evrinix.ccser.R
import com.evrinix.component.base.BaseFragment
import com.evrinix.component.base.TitleBarFragmentActivity
import com.evrinix.component.helper.Launcher

@Launcher(value = TitleBarFragmentActivity::class)
class PlatformYesFragment : BaseFragment() {


    @BindView(R.id.tips_text)
    lateinit var mTipsText: TextView

    private var mName: String? = null
    private var mTipsStr: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        // Both reads use arguments!!, so the fragment must be created with an arguments bundle; a
        // missing key only yields null.
        mName = arguments!!.getString(EXTRA_NAME)
        mTipsStr = arguments!!.getString(EXTRA_TIPSTEXT)

        if (!TextUtils.isEmpty(mName)) {
            val string = getString(R.string.platform_ok_tips)
            val s = String.format(string, mName)
            mTipsText.text = s
        } else {
            // Runs for a null or empty name, and may set null text when EXTRA_TIPSTEXT was not
            // supplied.
            mTipsText.text = mTipsStr
        }

    }


    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_platform_yes
    }


    @OnClick(R.id.finish_tv)
    fun onViewClicked() {
        activity!!.finish()
    }

    companion object {

        const val EXTRA_NAME = "extra_name"
        const val EXTRA_TIPSTEXT = "extra_tipstext"
    }
}
