// Stand-in for RecordManager's RecordSoundSizeListener: the loudness (dB) of the latest buffer.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordSoundSizeListener {
    void onSoundSize(int soundSize);
}
