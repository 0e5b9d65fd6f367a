/*
 * Resolves the audio directory as the audio subfolder of FileHelper's disk cache directory, using
 * the context from BaseLibConfig.
 */
package com.evrinix.baselib.common;

import com.evrinix.baselib.BaseLibConfig;
import com.evrinix.baselib.utils.FileHelper;

/**
 * 应用存储目录
 */
public class AppStorage {

    /** 录音文件目录 */
    public static String getAudioDir() {
        return FileHelper.getDiskCacheDir(BaseLibConfig.getContext(), "audio").getAbsolutePath();
    }
}
