/*
 * Shows an invitation screen with either a remote image or a bundled local video, plus two share
 * buttons. onViewCreated reads the fragment arguments, builds the media URL, picks image or video
 * mode from how that URL ends, and hides the waiting progress once the image load starts or the
 * video reports it is prepared. The pause, resume and destroy callbacks pass through to the video
 * view and the player manager. Button clicks pass the register type on to PromotionUtils.shareIn.
 */
package com.evrinix.ccser.login.extension

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.evrinix.baselib.network.RetrofitClient
import com.evrinix.ccser.R
import com.evrinix.ccser.share.ShareManager
import com.evrinix.component.base.BaseFragment
import com.evrinix.component.base.CommonFragmentActivity
import com.evrinix.component.glide.GlideUtils
import com.evrinix.component.helper.Launcher
import com.evrinix.component.photoselector.utils.VideoUtils
import com.evrinix.component.photoselector.video.NoUIVideoView
import com.evrinix.component.views.AppTitleBar

@Launcher(CommonFragmentActivity::class)
class VideoInvitationFragment : BaseFragment() {
    companion object {
        const val EXTRA_INVITATION_TYPE = "extra_invitation_type";
        const val EXTRA_INVITATION_URL = "extra_invitation_url";
        const val EXTRA_INVITATION_REGISTERTYPE = "extra_invitation_registertype";
        private const val TAG: String = "ExtensionFragment"
    }

    @BindView(R.id.invitation_video)
    lateinit var mInvitationVideo: NoUIVideoView

    @BindView(R.id.invitation_img)
    lateinit var mInvitationImg: ImageView

    @BindView(R.id.titlebar)
    lateinit var mTitle: AppTitleBar

    /**
     * After onViewCreated this holds 1 for image mode or 2 for video mode.
     */
    private var mInvitationType: Int = 0

    /**
     * A value of 1 selects channel_video and any other value selects extension_video; it is also
     * passed along when sharing.
     */
    private var mRegisterType: Int = 0

    /**
     * Starts as BASE_IMG_URL followed by the URL argument; in video mode it is replaced by an
     * android.resource URI.
     */
    private var mInvitationUrl: String? = null

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_video_invitation
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shown before binding; each media branch dismisses it once the image load starts or the
        // video is prepared.
        showWaitingProgress()
        // Must run before any bound view is touched, or the lateinit fields throw on access.
        ButterKnife.bind(this, view)
        mTitle.setBackgroundColor(ContextCompat.getColor(context!!, R.color.common_30_percent_transparent));
        mTitle.setLeftImageBar(R.drawable.title_bar_back_white, object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity!!.finish()
            }
        })
        mTitle.setTitleColor(Color.WHITE)
        mTitle.setTitle("去邀请")

        // arguments!! throws if the fragment was opened without arguments; getInt returns 0 for a
        // missing key.
        mInvitationType = arguments!!.getInt(EXTRA_INVITATION_TYPE)
        mInvitationUrl = "${RetrofitClient.BASE_IMG_URL}${arguments!!.getString(EXTRA_INVITATION_URL)}"
        mRegisterType = arguments!!.getInt(EXTRA_INVITATION_REGISTERTYPE)

        // The media type is decided by the file extension, overriding the passed type
        mInvitationType = if (mInvitationUrl!!.endsWith("mp4")) 2 else 1
        // For example, a URL ending "x.mp4" gives 2 and one ending "x.jpg" gives 1; the check is
        // case-sensitive, so ".MP4" falls into image mode.
        when (mInvitationType) {
            1 -> {
                mInvitationImg.visibility = View.VISIBLE
                GlideUtils.loadImage(context, mInvitationUrl, mInvitationImg)
                dismissProgress()
            }
            2 -> {
                mInvitationVideo.visibility = View.VISIBLE
                // Lets the player open the android.resource raw URIs built below.
                GSYVideoManager.instance().enableRawPlay(context);
                // The remote URL only chose video mode; the clip actually played is always a
                // bundled raw file.
                mInvitationUrl = if (mRegisterType == 1) {
                    "android.resource://" + context!!.packageName.toString() + "/" + R.raw.channel_video;//use local
                } else {
                    "android.resource://" + context!!.packageName.toString() + "/" + R.raw.extension_video;//use local
                }
                VideoUtils.playAdVideo(
                        context,
                        mInvitationVideo,
                        null,
                        mInvitationUrl
                );
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
                // Registered before startPlayLogic so onPrepared can dismiss the progress started
                // at the top of onViewCreated.
                mInvitationVideo.setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        super.onPrepared(url, *objects)
                        dismissProgress()
                    }
                });
                mInvitationVideo.startPlayLogic()
            }
        }
    }

    /**
     * Both share buttons go through one handler, which differs only in the share type it passes.
     */
    @OnClick(R.id.btn_circle, R.id.btn_wechat)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.btn_circle -> {
                PromotionUtils.shareIn(context, this,
                        ShareManager.ShareType.WX_TIMELINE, mRegisterType)
            }
            R.id.btn_wechat -> {
                PromotionUtils.shareIn(context, this,
                        ShareManager.ShareType.WX, mRegisterType)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Keeps playback in step with the fragment's visibility, together with onResume below.
        mInvitationVideo.onVideoPause();
    }

    override fun onResume() {
        super.onResume()
        mInvitationVideo.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every video held by the shared GSYVideoManager, not only this fragment's view.
        GSYVideoManager.releaseAllVideos()
    }
}
