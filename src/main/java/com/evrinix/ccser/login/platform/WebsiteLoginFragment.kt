/*
 * Asks the user whether to authorize a website login for the id passed as EXTRA_CCMPPID.
 * Authorizing shows a waiting progress, sends the leftccmpp request through CommonService, and
 * closes the activity once the success consumer runs. Declining closes it at once without a
 * request. The Launcher annotation hosts it in SingleTaskActivity.
 */
package com.evrinix.ccser.login.platform

import android.os.Bundle
import android.view.View

import butterknife.ButterKnife
import butterknife.OnClick

import com.evrinix.baselib.network.RetrofitClient
import com.evrinix.ccser.R
import com.evrinix.ccser.apiservice.CommonService
import com.evrinix.component.base.BaseFragment
import com.evrinix.component.base.SingleTaskActivity
import com.evrinix.component.helper.Launcher

import io.reactivex.functions.Consumer

@Launcher(value = SingleTaskActivity::class)
class WebsiteLoginFragment : BaseFragment() {


    private var mCcmppId: String? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        // Read once here and kept for the click handler, so the arguments bundle must exist before
        // the view is created.
        mCcmppId = arguments!!.getString(EXTRA_CCMPPID)
    }


    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_website_login
    }

    @OnClick(R.id.btn_not_authorization, R.id.btn_authorization)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.btn_authorization -> {
                showWaitingProgress()
                // Progress is dismissed only inside the success consumer; any other outcome is
                // handled by sendRequest.
                sendRequest(RetrofitClient.get().getService(CommonService::class.java).leftccmpp(mCcmppId), Consumer<Any> {
                    dismissProgress()
                    activity!!.finish()
                })
            }
            R.id.btn_not_authorization -> activity!!.finish()
        }
    }

    companion object {


        const val EXTRA_CCMPPID = "extra_ccmppid"
    }
}
