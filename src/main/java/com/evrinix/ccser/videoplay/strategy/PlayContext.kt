/*
 * Holds one MediaPlayStrategy and a numeric play type, which setMeiaPlay sets together. play()
 * maps the type to a strategy call: 0 is video, 1 music, 2 pause, 3 resume and 4 release.
 */
package com.evrinix.ccser.videoplay.strategy

class PlayContext {
    private var mMediaPlayer: MediaPlayStrategy? = null
    private var mPlayType: Int? = null

    fun setMeiaPlay(mediaplay: MediaPlayStrategy, playType: Int) {
        this.mMediaPlayer = mediaplay
        this.mPlayType = playType
    }

    private val mediaPlay: MediaPlayStrategy?
        get() = mMediaPlayer

    fun play() {
        if (mPlayType == null) return
        // Types outside 0 to 4 do nothing, and so does a missing strategy.
        when (mPlayType) {
            0 -> if (mediaPlay != null)
                mediaPlay!!.playVideo()
            1 -> if (mediaPlay != null)
                mediaPlay!!.playMusic()
            2 -> if (mediaPlay != null)
                mediaPlay!!.pausePlay()
            3 -> if (mediaPlay != null)
                mediaPlay!!.resumePlay()
            4 -> if (mediaPlay != null)
                mediaPlay!!.releasePlay()
        }
    }
}
