/*
 * Video variant of MediaFile that adds a compressed-copy path and file, a duration and a tag. Once
 * zipPath is set, getFile returns the compressed file. getPath returns a derived compressed path
 * and stores it, which also makes later getFile calls use that path. Its parcel data follows the
 * parent's fields.
 */
package app.network.upload;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;

/**
 * 视频对象
 */
public class VideoFile extends MediaFile implements Parcelable {

    public String zipPath; // 压缩视频路径
    public File zipFile; // 压缩视频文件
    public long duration; // 视频时长
    public String tag; // 视频标识

    public VideoFile() {
        super();
    }

    public VideoFile(Parcel in) {
        super(in);
        // Order must match writeToParcel: parent fields, then tag, zipPath, zipFile as a
        // serializable, and duration.
        tag = in.readString();
        zipPath = in.readString();
        zipFile = (File) in.readSerializable();
        duration = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(tag);
        dest.writeString(zipPath);
        dest.writeSerializable(zipFile);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoFile> CREATOR = new Creator<VideoFile>() {
        @Override
        public VideoFile createFromParcel(Parcel in) {
            return new VideoFile(in);
        }

        @Override
        public VideoFile[] newArray(int size) {
            return new VideoFile[size];
        }
    };

    @Override
    public File getFile() {
        // With no compressed path, the original file from the parent is used.
        if (TextUtils.isEmpty(zipPath)) {
            return super.getFile();
        }
        // Caches the compressed file and also overwrites the inherited file field, so both point
        // to the compressed copy.
        if (zipFile == null) {
            zipFile = new File(zipPath);
            file = zipFile;
        }
        return zipFile;
    }

    @Override
    public String getMimeType() {
        return "video/*";
    }

    @Override
    public String getPath() {
        if (TextUtils.isEmpty(zipPath)) {
            // Inserts "_zip" before the last extension, so "/a/b.mp4" becomes "/a/b_zip.mp4", and
            // stores the result in zipPath; path must contain a dot, because otherwise lastIndexOf
            // returns -1 and substring throws.
            zipPath = path.substring(0, path.lastIndexOf(".")) + "_zip" + path.substring(path.lastIndexOf("."));
        }
        return zipPath;
    }
}
