// Stand-in for RecordManager's RecordFftDataListener: spectrum magnitudes (0-127) of the latest buffer.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordFftDataListener {
    void onFftData(byte[] data);
}
