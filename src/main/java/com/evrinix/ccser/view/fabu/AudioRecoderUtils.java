/*
 * Records microphone audio to a temporary AMR file. startRecord sets up and starts the
 * MediaRecorder, then posts a main-thread loop that reports loudness and elapsed time every 100
 * ms. stopRecord stops the recorder, releases it and reports the file and its length. A non-null
 * mRecorder marks a recording in progress. release clears it and ends the loop, so after a failed
 * start the object is ready for another try.
 */
package com.evrinix.ccser.view.fabu;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

/**
 * 按住录音：startRecord 开始录 AMR 到缓存目录，录音中每 100 毫秒回调音量（分贝）与时长，stopRecord 结束并回调文件路径与时长（毫秒）。
 */
public class AudioRecoderUtils {

    public interface OnAudioStatusUpdateListener {
        void onUpdate(double db, long time);

        void onStop(String filePath, long time);
    }

    /**
     * Uses the main looper, so onUpdate is called on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaRecorder mRecorder;
    private String mFilePath;
    private long mStartTime;
    private OnAudioStatusUpdateListener mListener;

    private final Runnable mUpdate = new Runnable() {
        @Override
        public void run() {
            // The loop ends by itself once release has cleared mRecorder, or if no listener is
            // set.
            if (mRecorder != null && mListener != null) {
                int amplitude = mRecorder.getMaxAmplitude();
                // Converts peak amplitude to decibels relative to 1. An amplitude of 1000 gives 20
                // × 3 = 60 dB. Values of 0 or 1 give 0, which avoids taking the log of zero.
                double db = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
                mListener.onUpdate(db, System.currentTimeMillis() - mStartTime);
                mHandler.postDelayed(this, 100);
            }
        }
    };

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        mListener = listener;
    }

    public void startRecord() {
        try {
            // With no directory given, the file goes to the default temporary directory.
            File file = File.createTempFile("audio_", ".amr");
            mFilePath = file.getAbsolutePath();
            mRecorder = new MediaRecorder();
            // MediaRecorder needs this order: source, then output format, then encoder and output
            // file, then prepare and start.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFilePath);
            mRecorder.prepare();
            mRecorder.start();
            mStartTime = System.currentTimeMillis();
            mHandler.post(mUpdate);
        } catch (IOException | RuntimeException e) {
            // After any setup failure the recorder is released and mRecorder is null, so a later
            // stopRecord does nothing.
            release();
        }
    }

    public void stopRecord() {
        if (mRecorder == null) {
            return;
        }
        // The length is taken before stop, in milliseconds.
        long time = System.currentTimeMillis() - mStartTime;
        boolean recorded = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded (released at once).
            recorded = false;
        }
        // Release comes before the callback, so a listener that starts a new recording gets a
        // fresh recorder.
        release();
        // When stop threw, onStop is not called and the caller hears nothing about this take.
        if (recorded && mListener != null) {
            mListener.onStop(mFilePath, time);
        }
    }

    private void release() {
        mHandler.removeCallbacks(mUpdate);
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }
}
