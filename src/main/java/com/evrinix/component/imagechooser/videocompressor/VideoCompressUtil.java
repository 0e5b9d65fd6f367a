package com.evrinix.component.imagechooser.videocompressor;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 压缩日志，追加写到缓存目录的 video_compress.log
 */
public class VideoCompressUtil {
    private static final String LOG_NAME = "video_compress.log";

    public static void writeFile(Context context, String text) {
        try (FileWriter writer = new FileWriter(new File(context.getCacheDir(), LOG_NAME), true)) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 写入一条分隔线，结束本次记录
     */
    public static void writeFile(Context context) {
        writeFile(context, "--------\n");
    }
}
