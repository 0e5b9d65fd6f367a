// Stand-in for RecordManager's RecordHelper: records 16-bit mono PCM with AudioRecord on a background thread into a
// file in the record folder, reporting state, loudness, spectrum and the result on the main thread. Android has no
// MP3 encoder, so MP3 and WAV requests are both written as WAV (.wav); PCM requests as raw PCM.
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordHelper {
    public enum RecordState { IDLE, RECORDING, PAUSE, STOP, FINISH }

    private static final RecordHelper sInstance = new RecordHelper();
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private volatile RecordState mState = RecordState.IDLE;
    RecordStateListener stateListener;
    RecordSoundSizeListener soundSizeListener;
    RecordResultListener resultListener;
    RecordFftDataListener fftDataListener;

    public static RecordHelper getInstance() {
        return sInstance;
    }

    public RecordState getState() {
        return mState;
    }

    public void setListeners(RecordStateListener state, RecordSoundSizeListener size, RecordResultListener result,
                             RecordFftDataListener fft) {
        stateListener = state;
        soundSizeListener = size;
        resultListener = result;
        fftDataListener = fft;
    }

    public void start(RecordConfig config) {
        // This stub has no pause or resume, unlike the library's RecordHelper, so PAUSE is never
        // entered and stop only acts while RECORDING.
        if (mState == RecordState.RECORDING) {
            return;
        }
        // MP3 takes the WAV branch here, while the library encodes MP3 with its bundled LAME
        // encoder.
        boolean pcm = config.getFormat() == RecordConfig.RecordFormat.PCM;
        File dir = new File(config.getRecordDir() == null ? "." : config.getRecordDir());
        dir.mkdirs();
        File file = new File(dir, "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date())
                + (pcm ? ".pcm" : ".wav"));
        int rate = config.getSampleRate();
        int size = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 2048));
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                throw new IllegalStateException("AudioRecord not initialized");
            }
            record.startRecording();
        } catch (Exception e) {
            notifyError("录音初始化失败: " + e.getMessage());
            return;
        }
        setState(RecordState.RECORDING);
        new Thread(() -> run(record, Math.max(size, 2048), file, rate, pcm), "RecordHelper").start();
    }

    public void stop() {
        if (mState == RecordState.RECORDING) {
            mState = RecordState.STOP;
        }
    }

    private void run(AudioRecord record, int bufferSize, File file, int rate, boolean pcm) {
        byte[] buffer = new byte[bufferSize];
        long total = 0;
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!pcm) {
                out.write(new byte[44]);
            }
            while (mState == RecordState.RECORDING) {
                int n = record.read(buffer, 0, buffer.length);
                if (n <= 0) {
                    continue;
                }
                out.write(buffer, 0, n);
                total += n;
                report(buffer, n);
            }
        } catch (IOException e) {
            record.release();
            notifyError("录音写入失败: " + e.getMessage());
            mState = RecordState.IDLE;
            return;
        }
        record.stop();
        record.release();
        if (!pcm) {
            writeWavHeader(file, total, rate);
        }
        setState(RecordState.STOP);
        mMain.post(() -> {
            mState = RecordState.IDLE;
            if (stateListener != null) {
                stateListener.onStateChange(RecordState.FINISH);
            }
            if (resultListener != null) {
                resultListener.onResult(file);
            }
        });
    }

    /** Loudness in dB of the buffer, and a 64-bin DFT magnitude spectrum of its first 128 samples. */
    private void report(byte[] buf, int n) {
        int samples = n / 2;
        double sum = 0;
        short[] s = new short[samples];
        for (int i = 0; i < samples; i++) {
            s[i] = (short) ((buf[2 * i] & 0xff) | (buf[2 * i + 1] << 8));
            sum += s[i] * (double) s[i];
        }
        final int db = samples == 0 ? 0 : (int) Math.max(0, 20 * Math.log10(Math.sqrt(sum / samples)));
        final byte[] fft = new byte[64];
        int m = Math.min(128, samples);
        for (int k = 0; k < 64 && m > 0; k++) {
            double re = 0, im = 0;
            for (int t = 0; t < m; t++) {
                double a = 2 * Math.PI * k * t / m;
                re += s[t] * Math.cos(a);
                im -= s[t] * Math.sin(a);
            }
            fft[k] = (byte) Math.min(127, Math.sqrt(re * re + im * im) / m / 64);
        }
        mMain.post(() -> {
            if (soundSizeListener != null) {
                soundSizeListener.onSoundSize(db);
            }
            if (fftDataListener != null) {
                fftDataListener.onFftData(fft);
            }
        });
    }

    private static void writeWavHeader(File file, long dataLength, int rate) {
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            b.put("RIFF".getBytes()).putInt((int) (36 + dataLength)).put("WAVEfmt ".getBytes()).putInt(16)
                    .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2)
                    .putShort((short) 16).put("data".getBytes()).putInt((int) dataLength);
            raf.seek(0);
            raf.write(b.array());
        } catch (IOException ignored) {
        }
    }

    private void setState(RecordState state) {
        mState = state;
        mMain.post(() -> {
            if (stateListener != null) {
                stateListener.onStateChange(state);
            }
        });
    }

    private void notifyError(String error) {
        mMain.post(() -> {
            if (stateListener != null) {
                stateListener.onError(error);
            }
        });
    }
}
