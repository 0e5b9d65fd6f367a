/*
 * Fills a CommonDialog with a received letter, titled with the sender's nickname. Content ending
 * in an audio extension is played from BASE_IMG_URL, while the message shows a voice label with
 * the time. Reply dismisses the dialog and opens the chat room for letter.mid, and any dismissal
 * stops playback.
 */
package com.evrinix.ccser.dialog;

import android.content.Context;
import android.media.MediaPlayer;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.user.letter.ChatRoomFragment;
import com.evrinix.ccser.user.letter.bean.UserLetterBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.dialog.CommonDialog;

/**
 * 查看收到的私信并回复；语音私信打开时播放（播放器共用，离开页面时由页面停止）
 */
public class LetterReplyDialog extends CommonDialog {
    /**
     * One player is shared by all instances; a new voice letter releases the previous player
     * before creating another.
     */
    public static MediaPlayer mediaPlayer;

    public LetterReplyDialog(Context context, BaseFragment fragment, UserLetterBean letter) {
        super(context);
        setTitle(letter.nickName);
        String content = letter.content == null ? "" : letter.content;
        // The case-insensitive match needs at least one character before the dot, e.g. "a/1.MP3"
        // plays while ".mp3" alone does not.
        if (content.matches("(?i).+\\.(amr|mp3|aac|m4a|wav)$")) {
            setMessage("[语音] " + letter.time);
            play(RetrofitClient.BASE_IMG_URL + content);
        } else {
            setMessage(content);
        }
        setOkBtn(R.string.reply, v -> {
            dismiss();
            ChatRoomFragment.launch(fragment.getContext(), letter.mid);
        });
        setCancelBtn(R.string.cancel, v -> dismiss());
        setOnDismissListener(d -> {
            if (mediaPlayer != null) mediaPlayer.stop();
        });
    }

    private static void play(String url) {
        try {
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(url);
            // start runs only after asynchronous preparation finishes, so loading does not block
            // the calling thread.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
