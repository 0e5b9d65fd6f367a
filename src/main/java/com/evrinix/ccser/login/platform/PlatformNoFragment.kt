/*
 * Shows one message passed in through EXTRA_TIPS_TEXT and closes the hosting activity when OK is
 * tapped. The text is read and displayed once in onViewCreated, after ButterKnife binds the views.
 * If the key is missing, the value is null and the TextView shows nothing.
 */
package com.evrinix.ccser.login.platform

import android.os.Bundle
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.evrinix.ccser.R
import com.evrinix.component.base.BaseFragment
import com.evrinix.component.base.SingleTaskTitleActivity
import com.evrinix.component.helper.Launcher

@Launcher(SingleTaskTitleActivity::class)
class PlatformNoFragment : BaseFragment() {

    @BindView(R.id.tips_text)
    lateinit var mTipsText: TextView

    private var mName: String? = null

    companion object {
        private const val TAG = "PlatformYesFragment"

        const val EXTRA_TIPS_TEXT = "extra_tips_text"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        mName = arguments!!.getString(EXTRA_TIPS_TEXT)
        mTipsText.text = mName

    }

    @OnClick(R.id.btn_ok)
    fun onViewClicked() {
        // Finishing the activity, rather than removing only this fragment, closes the whole
        // single-task screen.
        activity!!.finish()
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_platform_no
    }
}
