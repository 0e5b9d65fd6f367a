/*
 * Holds a media file's name, path and pixel size, parcelable for passing between Android
 * components, with equality and hash over those four fields. The file field is a cache built
 * lazily from path and is neither parcelled nor compared. Subclasses override getFile, getPath and
 * getMimeType and append their own parcel data.
 */
package app.network.upload;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * 多媒体对象
 */
public class MediaFile implements Parcelable {

    public File file;
    public int width; // 多媒体宽度
    public int height; // 多媒体高度
    public String name; // 文件名
    public String path; // 文件路径

    public MediaFile() {
        // NONE
    }

    /**
     * Read order must match writeToParcel: name, path, width, height; subclass fields follow
     * these.
     */
    public MediaFile(Parcel in) {
        name = in.readString();
        path = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public MediaFile(String name, String path) {
        this.name = name;
        this.path = path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances from a parcel.
     */
    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        @Override
        public MediaFile createFromParcel(Parcel in) {
            return new MediaFile(in);
        }

        @Override
        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaFile)) return false;

        MediaFile mediaFile = (MediaFile) o;

        if (width != mediaFile.width) return false;
        if (height != mediaFile.height) return false;
        if (name != null ? !name.equals(mediaFile.name) : mediaFile.name != null) return false;
        return path != null ? path.equals(mediaFile.path) : mediaFile.path == null;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, with multiplier 31, so equal objects
        // hash alike.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + width;
        result = 31 * result + height;
        return result;
    }

    public File getFile() {
        // Built from path on first call and reused; a later change to path is not reflected, and a
        // null path makes the File constructor throw NullPointerException.
        if (file == null) {
            file = new File(path);
        }
        return file;
    }

    /**
     * A 1920 by 1080 item gives "1920_1080".
     */
    public String getSizeKey() {
        return width + "_" + height;
    }

    public String getMimeType() {
        return "*/*";
    }

    public String getPath() {
        return path;
    }
}
