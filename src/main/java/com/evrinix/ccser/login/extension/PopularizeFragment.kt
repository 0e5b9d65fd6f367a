/*
 * Shows an instruction screen whose content depends on an integer type read from the arguments. A
 * click on its bottom text requests a profile URL, opens it as a web page and closes the host
 * activity. onViewCreated binds the views and picks the variant. onViewClicked posts an event,
 * shows progress and launches the page once the response arrives.
 */
package com.evrinix.ccser.login.extension

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.evrinix.baselib.event.EventBus
import com.evrinix.baselib.network.RetrofitClient
import com.evrinix.ccser.R
import com.evrinix.ccser.apiservice.CommonService
import com.evrinix.ccser.event.CommonEvent
import com.evrinix.ccser.login.SessionHelper
import com.evrinix.ccser.user.bean.ProfileBean
import com.evrinix.ccser.webkit.agentweb.VasSonicFragment
import com.evrinix.component.base.BaseFragment
import com.evrinix.component.base.CommonFragmentActivity
import com.evrinix.component.helper.Launcher
import com.evrinix.component.utils.AppConstants
import com.evrinix.component.views.AppTitleBar
import io.reactivex.functions.Consumer

@Launcher(CommonFragmentActivity::class)
class PopularizeFragment : BaseFragment() {

    @BindView(R.id.titlebar)
    lateinit var mTitle: AppTitleBar

    @BindView(R.id.guide_layout)
    lateinit var mGuideLayout: RelativeLayout

    @BindView(R.id.tv_guide)
    lateinit var mTvGuide: TextView

    @BindView(R.id.iv_guide)
    lateinit var mIvGuide: ImageView

    @BindView(R.id.bottom_text)
    lateinit var mBottomText: TextView

    /**
     * Holds the value read from EXTRA_TYPE. Only 1 selects the first variant, and every other
     * value selects the second.
     */
    var mType: Int = 0

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_extension
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        // arguments!! throws when the fragment has no arguments, while a missing key yields 0 and
        // so the second variant.
        mType = arguments!!.getInt(EXTRA_TYPE)
        mTitle.setTitle("操作说明")
        mTitle.setBackgroundColor(ContextCompat.getColor(context!!, R.color.F1D1E1F))
        mTitle.setTitleColor(Color.WHITE)
        mTitle.setLeftImageBar(R.drawable.title_bar_back_white, View.OnClickListener { activity!!.finish() })

        if (mType == 1) {
            mTvGuide.visibility = View.GONE
            mIvGuide.setImageResource(R.drawable.extension_one)
            mIvGuide.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            mTvGuide.visibility = View.VISIBLE
            // INVISIBLE hides the clickable bottom text but keeps its space in the layout, and it
            // then receives no clicks.
            mBottomText.visibility = View.INVISIBLE
            mIvGuide.setImageResource(R.drawable.extension_two)
        }
    }


    @OnClick(R.id.bottom_text)
    fun onViewClicked() {
        // The event is posted before the request starts, so listeners hear of the click whether or
        // not the request succeeds.
        EventBus.getDefault().post(CommonEvent(5))
        showWaitingProgress()
        sendRequest(RetrofitClient.get().getService(CommonService::class.java).getProfile(AppConstants.BASE_PROMOTERS_URL),
                Consumer<ProfileBean> { profileBean ->
                    dismissProgress()
                    // appHeight is the status bar height minus 48; a 72 px status bar gives
                    // appHeight=24, and the URL ends in "#/".
                    VasSonicFragment.launch(context, profileBean.value + "?mid=" + SessionHelper.getLoginUserId() + "&appHeight=" +
                            (QMUIStatusBarHelper.getStatusbarHeight(context) - 48) + "#/")
                    // This runs once the response has arrived and the web page has been launched.
                    activity?.finish()

                }
        )
    }

    companion object {
        private const val TAG = "ExtensionFragment"
        /**
         * Argument key read in onViewCreated to choose the guide variant.
         */
        const val EXTRA_TYPE = "extra_type"
    }
}
