/*
 * Records voice clips to MP3 in a cache folder and plays audio clips with an animated speaker
 * icon. A caller registers the static status listener, wires a RecordManager through
 * initRecordEvent, then calls recordStart. The manager's callbacks report loudness and elapsed
 * time, and hand back the finished file, which recordStop passes to the listener with the
 * duration. Playback is static and shared across the app: playAudio toggles a single MediaPlayer
 * and animation.
 */
package com.evrinix.component.utils;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;
import com.evrinix.baselib.BaseLibConfig;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.component.R;
import com.evrinix.component.imagechooser.api.FileUtils;

import java.io.File;

/**
 * 功能:音频文件处理
 */
public class AudioRecoderUtils {
    private static final String AUDIO_CHOSEN_DIR = "CrotgMedia";
    /**
     * Size limit passed to the cache manager, which trims stored mp3 files before each new
     * recording.
     */
    private static final int MAX_DIRECTORY_SIZE = 512000;
    /**
     * 60 seconds in milliseconds; the auto-stop check uses the same literal value 60000.
     */
    public static final int MAX_LENGTH = 1000 * 60;// 最大录音时长
    private final String TAG = "AudioRecoderUtils";
    private final String FolderPath;
    // 文件路径
    private String mAudioFilePath;
    // 回调接口
    private static OnAudioStatusUpdateListener audioStatusUpdateListener;
    private long startTime;
    private long endTime;
    /**
     * Shared by every playAudio call, so only one clip can play at a time.
     */
    public static MediaPlayer mMediaPlayer;
    public static boolean playing = false;
    public static AnimationDrawable animationDrawable;

    public AudioRecoderUtils() {
        // Uses the default recording folder under the app's disk cache directory.
        this(FileUtils.getDirectory(FileHelper.getDiskCacheDir(BaseLibConfig.getContext(), AUDIO_CHOSEN_DIR).getAbsolutePath()));
    }

    public AudioRecoderUtils(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The trailing slash lets the folder be joined with file names.
        FolderPath = path + "/";
    }

    //录音回调
    public void initRecordEvent(RecordManager mRecordManager) {
        // State changes and errors are only logged; they drive no behaviour.
        mRecordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                LogHelper.i(TAG, String.format("onStateChange %s", state.name()));
                switch (state) {
                    case PAUSE:
                        break;
                    case IDLE:
                        break;
                    case RECORDING:
                        break;
                    case STOP:
                        break;
                    case FINISH:
                }
            }

            @Override
            public void onError(String error) {
                LogHelper.i(TAG, "onError:" + error);
            }
        });
        mRecordManager.setRecordSoundSizeListener(decibel -> {
            // Elapsed time is measured from recordStart. For example, a reading 3200 ms after
            // start reports 3200.
            audioStatusUpdateListener.onUpdate(decibel, System.currentTimeMillis() - startTime);
            if (System.currentTimeMillis() - startTime >= 60000) {
                // This fires on every loudness callback once 60000 ms have passed, until recording
                // stops.
                audioStatusUpdateListener.onStopAuto();
            }
        });
        mRecordManager.setRecordResultListener(result -> {
            // The path is stored before recordStop so that onStop receives the finished file.
            mAudioFilePath = result.getAbsolutePath();
            recordStop(mRecordManager);
        });
    }

    public void recordStart(RecordManager manager) {
        // Trims old mp3 files before the new file is written.
        FileUtils.manageDiretoryCache("mp3", FolderPath, MAX_DIRECTORY_SIZE);
        manager.changeFormat(RecordConfig.RecordFormat.MP3);
        RecordConfig recordConfig = manager.getRecordConfig();
        // 16000 Hz sample rate for the MP3 output.
        recordConfig.setSampleRate(16000);
        manager.changeRecordConfig(recordConfig);
        manager.changeRecordDir(FolderPath);
        /**开始录音*/
        manager.start();
        // Timing starts after start() returns; recordStop subtracts this value.
        startTime = System.currentTimeMillis();
    }

    public void recordStop(RecordManager manager) {
        endTime = System.currentTimeMillis();
        //停止录音
        manager.stop();
        try {
            // Duration is the wall-clock difference. A start at 1000 and a stop at 6500 report
            // 5500 ms.
            audioStatusUpdateListener.onStop(mAudioFilePath, (endTime - startTime));
            mAudioFilePath = "";
        } catch (RuntimeException e) {
            if (!TextUtils.isEmpty(mAudioFilePath)) {
                File file = new File(mAudioFilePath);
                if (file.exists()) {
                    file.delete();
                }
                mAudioFilePath = "";
            }
        }
    }

    /**
     * 设置录音状态监听
     *
     * @param listener
     */
    public static void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        audioStatusUpdateListener = listener;
    }

    public static void playAudio(String fileUrl, ImageView imageView) {
        playAudio(fileUrl, imageView, R.drawable.anim_audio);
    }

    /**
     * Acts as a toggle. While a clip is playing, a call stops it and resets the icon; otherwise it
     * builds a fresh player for fileUrl.
     */
    public static void playAudio(String fileUrl, ImageView imageView, int ID) {
        // Releases any video players first, so video and audio do not sound together.
        GSYVideoManager.releaseAllVideos();
        try {
            // Resets the previous animation, which may belong to a different ImageView.
            if (animationDrawable != null) {
                animationDrawable.selectDrawable(0); // 停留在第一帧
                animationDrawable.stop();// 停止播放声音图片
            }
            if (playing) {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
                imageView.setImageResource(ID);
                // Assumes resource ID is an AnimationDrawable; any other drawable throws
                // ClassCastException, which the catch below only prints.
                animationDrawable = (AnimationDrawable) imageView.getDrawable();
                animationDrawable.stop();
                playing = false;
            } else {
                if (mMediaPlayer != null) {
                    // The old player is released before a new one replaces it.
                    mMediaPlayer.release();
                }
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setDataSource(fileUrl);
                // Prepares synchronously, so it blocks until the source is ready.
                mMediaPlayer.prepare();
                // When the clip ends, the player is reset and the icon restored, so the next call
                // starts playback again.
                mMediaPlayer.setOnCompletionListener(mp -> {
                    mMediaPlayer.stop();
                    mMediaPlayer.reset();
                    imageView.setImageResource(ID);
                    animationDrawable = (AnimationDrawable) imageView.getDrawable();
                    animationDrawable.stop();
                    playing = false;
                });
                mMediaPlayer.start();
                imageView.setImageResource(ID);
                animationDrawable = (AnimationDrawable) imageView.getDrawable();
                animationDrawable.start();
                playing = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnAudioStatusUpdateListener {
        /**
         * 录音中...
         *
         * @param db      当前声音分贝
         * @param maxTime 已录时间
         */
        void onUpdate(double db, long maxTime);

        /**
         * 停止录音
         *
         * @param audioFilePath 文件路径
         * @param recordTime    录音时长
         */
        void onStop(String audioFilePath, long recordTime);

        /**
         * 主动停止录音
         */
        void onStopAuto();

        void onError(String info);
    }
}
