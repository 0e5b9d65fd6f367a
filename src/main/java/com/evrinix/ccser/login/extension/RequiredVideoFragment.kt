/*
 * Plays a video bundled in the app's raw resources inside a fragment hosted by
 * CommonFragmentActivity, then offers replay and confirm buttons once playback ends. onViewCreated
 * binds the views, reads the fragment arguments and calls init, which sets up the player, cover
 * image, orientation handling and a playback callback, then starts playing. The callback hides the
 * button row when a play begins and shows it when the video completes. Confirming chains two
 * network calls, updateExtensionUser and then getProfile, and the profile value becomes the base
 * of a page URL opened in VasSonicFragment before the host activity finishes. The lifecycle
 * overrides pause, resume and release the player.
 */
package com.evrinix.ccser.login.extension

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.evrinix.baselib.network.RetrofitClient
import com.evrinix.baselib.singclick.SingleClick
import com.evrinix.ccser.R
import com.evrinix.ccser.apiservice.CommonService
import com.evrinix.ccser.apiservice.ExtensionService
import com.evrinix.ccser.login.SessionHelper
import com.evrinix.ccser.user.bean.ProfileBean
import com.evrinix.ccser.webkit.agentweb.VasSonicFragment
import com.evrinix.component.base.BaseFragment
import com.evrinix.component.base.CommonFragmentActivity
import com.evrinix.component.glide.GlideUtils
import com.evrinix.component.helper.Launcher
import com.evrinix.component.utils.AppConstants
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import io.reactivex.functions.Consumer

@Launcher(CommonFragmentActivity::class)
class RequiredVideoFragment : BaseFragment() {
    private var mOrientationUtils: OrientationUtils? = null

    private var mRequiredvideoTitle: String? = null
    private var mRequiredvideoUrl: String? = null

    @BindView(R.id.video_player)
    lateinit var mVideoPlayer: RequiredVideoView

    @BindView(R.id.btn_layout)
    lateinit var mBtnLayout: LinearLayout

    /**
     * The button row is visible only after the video completes; replay calls startPlayLogic, which
     * fires onStartPrepared and hides the row again until the next completion.
     */
    @OnClick(value = [R.id.required_agin, R.id.required_ok])
    @SingleClick
    fun onViewClicked(v: View) {
        when (v.id) {
            R.id.required_agin -> mVideoPlayer.startPlayLogic()
            R.id.required_ok -> {
                showWaitingProgress()
                val extensionService = RetrofitClient.get().getService(ExtensionService::class.java)
                val loginUserId = SessionHelper.getLoginUserId().toLong()
                // The profile request is sent only inside the success consumer of the update call,
                // so it always follows a successful update, and the update's result itself is not
                // read.
                sendRequest(extensionService.updateExtensionUser(loginUserId, 1), Consumer { any ->
                    sendRequest<ProfileBean>(RetrofitClient.get().getService(CommonService::class.java)
                            .getProfile(AppConstants.BASE_PROMOTERS_URL), Consumer<ProfileBean> { result ->
                        dismissProgress()
                        // The page URL is the profile value plus a mid query with the login id and
                        // an appHeight of status bar height minus 48, ending in "#/"; for value V,
                        // id 7 and a status bar height of 72 this gives V?mid=7&appHeight=24#/,
                        // and a status bar shorter than 48 gives a negative appHeight.
                        val url = StringBuilder()
                        url.append(result.value)
                                .append("?")
                                .append("mid=")
                                .append(SessionHelper.getLoginUserId())
                                .append("&")
                                .append("appHeight=")
                                .append(QMUIStatusBarHelper.getStatusbarHeight(context) - 48)
                                .append("#/")
                        VasSonicFragment.launch(context, url.toString())
                        // Runs once the profile response has arrived and the page is launched.
                        activity?.finish()
                    })
                })
            }
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_required_video
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        //支持raw文件播放
        GSYVideoManager.instance().enableRawPlay(context)

        // Both reads use arguments!!, so launching the fragment without an arguments bundle throws
        // here; the title read next is passed to the player in init.
        mRequiredvideoUrl = arguments!!.getString(EXTRA_REQUIREDVIDEO_URL)
        mRequiredvideoTitle = arguments!!.getString(EXTRA_REQUIREDVIDEO_TITLE)

        init()
    }

    private fun init() {
        //R.raw 文件资源类型的文件
        mRequiredvideoUrl = (("android" + ".resource://"
                + context!!.packageName.toString() + "/")
                + R.raw.required_video.toString())

        mVideoPlayer.setUp(mRequiredvideoUrl, false, mRequiredvideoTitle)

        //增加封面
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The cover image is loaded from the same local video URI used for playback.
        GlideUtils.localVideoImg(context, mRequiredvideoUrl, imageView)
        mVideoPlayer.setThumbImageView(imageView)
        //增加title
        mVideoPlayer.titleTextView.visibility = View.VISIBLE
        //设置返回键
        mVideoPlayer.backButton.visibility = View.VISIBLE
        //设置旋转
        mOrientationUtils = OrientationUtils(getActivity() as Activity?, mVideoPlayer)
        mOrientationUtils!!.resolveByClick()
        //是否可以滑动调整
        mVideoPlayer.setIsTouchWiget(false)
        mVideoPlayer.onVideoResume(false)
        mVideoPlayer.backButton.setOnClickListener {
            activity!!.finish()
        }

        mVideoPlayer.startPlayLogic()
        mVideoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onStartPrepared(url: String?, vararg objects: Any) {
                super.onStartPrepared(url, *objects)
                mBtnLayout.visibility = View.GONE
            }

            // On completion the start button and bottom controls are hidden, so the replay and
            // confirm row is all that remains on screen.
            override fun onAutoComplete(url: String?, vararg objects: Any) {
                super.onAutoComplete(url, *objects)
                mVideoPlayer.startButton.visibility = View.GONE
                mVideoPlayer.bottomContainer.visibility = View.GONE
                mBtnLayout.visibility = View.VISIBLE
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // The player follows the fragment lifecycle, pausing in onPause and resuming in onResume.
        mVideoPlayer!!.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mVideoPlayer!!.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // releaseAllVideos works on the shared GSYVideoManager rather than only this view, and the
        // orientation listener is released after it.
        GSYVideoManager.releaseAllVideos()
        mOrientationUtils?.releaseListener()
    }

    companion object {
        private val TAG = "ExtensionFragment"

        const val EXTRA_REQUIREDVIDEO_URL = "extra_requiredvideo_url"
        const val EXTRA_REQUIREDVIDEO_TITLE = "extra_requiredvideo_title"
    }

}
