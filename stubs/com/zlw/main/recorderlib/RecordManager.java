// Stand-in for zlw's RecordManager: configures and drives the recorder (RecordHelper) and its listeners.
package com.zlw.main.recorderlib;

import android.app.Application;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

public class RecordManager {
    private static final RecordManager sInstance = new RecordManager();
    private RecordConfig mConfig = new RecordConfig();
    private RecordStateListener mStateListener;
    private RecordSoundSizeListener mSoundSizeListener;
    private RecordResultListener mResultListener;
    private RecordFftDataListener mFftDataListener;

    public static RecordManager getInstance() {
        return sInstance;
    }

    /** Records into the app's cache folder until changeRecordDir names another. */
    public void init(Application application, boolean showLog) {
        // showLog is ignored here, while the library uses it to switch its own logging on.
        if (mConfig.getRecordDir() == null) {
            mConfig.setRecordDir(application.getCacheDir().getAbsolutePath() + "/Record/");
        }
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        mConfig.setFormat(format);
    }

    public RecordConfig getRecordConfig() {
        return mConfig;
    }

    public void changeRecordConfig(RecordConfig config) {
        mConfig = config;
    }

    public void changeRecordDir(String dir) {
        mConfig.setRecordDir(dir);
    }

    public void setRecordStateListener(RecordStateListener listener) {
        mStateListener = listener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        mSoundSizeListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        mResultListener = listener;
    }

    public void setRecordFftDataListener(RecordFftDataListener listener) {
        mFftDataListener = listener;
    }

    public void start() {
        // The recorder is driven directly from the caller. The library's RecordManager instead
        // starts its RecordService, and that service then drives RecordHelper.
        RecordHelper helper = RecordHelper.getInstance();
        helper.setListeners(mStateListener, mSoundSizeListener, mResultListener, mFftDataListener);
        helper.start(mConfig);
    }

    public void stop() {
        RecordHelper.getInstance().stop();
    }
}
