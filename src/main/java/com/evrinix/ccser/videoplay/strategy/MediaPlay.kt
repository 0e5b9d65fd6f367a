/*
 * Plays either looping background music through a MediaPlayerHolder or a short video through an
 * AdVideoView, and starting one releases or resets the other. Callers set musicUrl and
 * trillVideoView before calling playMusic or playVideo. Music is played from a local cache file
 * named by the MD5 of its URL when that file exists. Otherwise it streams and is queued for
 * download through the video cache proxy. The isMusic flag records that pausePlay released a music
 * player that was not playing, so resumePlay can rebuild it with playMusic.
 */
package com.evrinix.ccser.videoplay.strategy

import com.danikula.videocache.file.Md5FileNameGenerator
import com.download.library.DownloadImpl
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager
import com.shuyu.gsyvideoplayer.utils.StorageUtils
import com.evrinix.baselib.BaseLibConfig
import com.evrinix.baselib.log.LogHelper
import com.evrinix.baselib.utils.FileHelper
import com.evrinix.component.helper.ActivityUIHelper
import com.evrinix.component.mediaplayer.MediaPlayerHolder
import com.evrinix.component.mediaplayer.PlayInfoListener
import com.evrinix.component.photoselector.video.AdVideoView

import java.io.File

class MediaPlay : MediaPlayStrategy {
    private var mMediaPlayer: MediaPlayerHolder? = null//音乐文件
    var musicUrl: String? = null//音乐地址
    var trillVideoView: AdVideoView? = null//短视频文件
    /**
     * A nullable Boolean that resumePlay reads with !!, so it must never be set to null.
     */
    private var isMusic: Boolean? = false//是否是音乐暂停


    override fun playVideo() {
        LogHelper.e(TAG, "mMediaPlayer->$mMediaPlayer")
        LogHelper.e(TAG, "暂停音乐->播放视频")
        if (mMediaPlayer != null) {
            mMediaPlayer!!.release()
            mMediaPlayer = null
        }
        // Clears any pending music rebuild so that a later resumePlay does not start music over
        // the video.
        isMusic = false
        trillVideoView!!.startPlayLogic()
    }


    override fun playMusic() {
        LogHelper.e(TAG, "musicUrl->$musicUrl")
        LogHelper.e(TAG, "暂停视频->播放音乐")
        if (trillVideoView != null) {
            trillVideoView!!.onVideoReset()
            // After this reset the reference is gone, so trillVideoView must be assigned again
            // before the next playVideo.
            trillVideoView = null
        }
        if (mMediaPlayer != null) {
            mMediaPlayer!!.release()
            mMediaPlayer = null
        }
        // The cache file is named by the MD5 of musicUrl. If it exists, musicUrl is replaced by
        // its local path. Otherwise the remote URL plays while it downloads through the proxy.
        val md5FileNameGenerator = Md5FileNameGenerator()
        val encodeResult = md5FileNameGenerator.generate(musicUrl)
        val file = StorageUtils.getIndividualCacheDirectory(BaseLibConfig.getContext())
        val videoPath = file.absolutePath + File.separator + encodeResult
        if (FileHelper.fileExist(videoPath)) {
            // The field itself is overwritten, so from here on musicUrl holds the local path
            // instead of the remote URL.
            musicUrl = videoPath
        } else {
            cacheMusic()
        }
        mMediaPlayer = MediaPlayerHolder()
        mMediaPlayer!!.loadMedia(musicUrl)
        // Looping keeps the track repeating until pausePlay or releasePlay stops it.
        mMediaPlayer!!.setLooping(true)
        mMediaPlayer!!.setPlaybackInfoListener(object : PlayInfoListener() {
            override fun onStateChanged(state: Int) {
                // Playback starts only once the holder reports PLAYSTATUS_PREPARED. The null check skips a
                // player released before the callback.
                if (state == MediaPlayerHolder.PLAYSTATUS_PREPARED && mMediaPlayer != null) {
                    mMediaPlayer!!.play()
                } else if (state == MediaPlayerHolder.PLAYSTATUS_ERROR && BaseLibConfig.isDebug()) {
                    ActivityUIHelper.toast("音乐资源不存在", BaseLibConfig.getContext())
                }
            }
        })
    }

    override fun pausePlay() {
        LogHelper.e(TAG, "暂停音乐--->$mMediaPlayer")
        if (mMediaPlayer != null) {
            // A playing player is only paused and kept. Any other player is released, and isMusic
            // marks it to be rebuilt on resume.
            if (mMediaPlayer!!.isPlaying) {
                mMediaPlayer!!.pause()
            } else {
                mMediaPlayer!!.release()
                mMediaPlayer = null
                isMusic = true
            }

        }

        if (trillVideoView != null) {
            trillVideoView!!.onVideoPause()
        }
    }


    override fun resumePlay() {
        if (mMediaPlayer != null)
            mMediaPlayer!!.play()
        // True only after pausePlay released the music player, so playMusic rebuilds it from the
        // current musicUrl.
        if (isMusic!!) {//暂停的是音乐
            isMusic = false
            playMusic()
        }

        if (trillVideoView != null)
            trillVideoView!!.startPlayLogic()
    }


    override fun releasePlay() {
        LogHelper.e(TAG, "停止音乐or停止视频")
        if (mMediaPlayer != null) {
            // musicUrl is cleared only when a music player existed.
            musicUrl = null
            mMediaPlayer!!.release()
            mMediaPlayer = null
        }
        if (trillVideoView != null) {
            trillVideoView!!.onVideoReset()
            trillVideoView = null
        }
    }


    private fun cacheMusic() {
        val httpProxyCacheServer = ProxyCacheManager.getProxy(BaseLibConfig.getContext())
        // The download request goes through the local cache proxy URL instead of the remote URL
        // directly.
        val proxyUrl = httpProxyCacheServer.getProxyUrl(musicUrl)
        DownloadImpl.getInstance()
                .with(BaseLibConfig.getContext())
                .setUniquePath(false)
                .setForceDownload(true) //强制下载
                .setBlockMaxTime(60 * 1000L) //每条线程最大下载时间
                .setConnectTimeOut(10 * 1000L) //设置下载链接超时时长
                .setOpenBreakPointDownload(true) //设置是否开启断点下载
                .setParallelDownload(true)
                .url(proxyUrl)
                .enqueue()
    }

    companion object {
        private val TAG = "MediaPlay"
    }
}
