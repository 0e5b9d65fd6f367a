/*
 * Declares the five playback operations that PlayContext dispatches by play type.
 */
package com.evrinix.ccser.videoplay.strategy

/**
 * 播放音乐or短视频的策略
 */
interface  MediaPlayStrategy {



    fun playVideo()

    fun playMusic()

    fun pausePlay()

    fun resumePlay()

    fun releasePlay()

}
