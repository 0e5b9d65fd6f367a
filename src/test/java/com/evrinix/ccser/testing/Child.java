package com.evrinix.ccser.testing;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.apiservice.CommonService;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** A child archive of the logged-in member, made through the app's own requests (AddBabyFragment, the archive editor). */
public final class Child {
    private Child() {
    }

    /** A new archive (relation: father); returns its id. */
    public static int add(String name, int gender, String birthday) {
        return Member.check(RetrofitClient.get().getService(ArchivesService.class)
                .addBabyArchives("", gender, name, birthday, 1)).id;
    }

    /** A new archive with one photo of the child (childrenImg/addChildrenImg). */
    public static int withPhoto(String name, int gender, String birthday) {
        int cid = add(name, gender, birthday);
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(part("files", image("child.jpg")));
        Member.check(RetrofitClient.get().getService(CommonService.class).addChildrenImg(parts, cid));
        return cid;
    }

    /** A short video file in the app's cache directory (its frames and length as the media retriever reports them). */
    public static File video(String name) {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[4096]);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(16, 9, android.graphics.Bitmap.Config.ARGB_8888);
        for (long at = -1; at <= 1; at++) {
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(f.getAbsolutePath(), at, frame);
        }
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(f.getAbsolutePath(),
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "12500");
        return f;
    }

    /** A small image file in the app's cache directory, as a chooser would hand it over. */
    public static File image(String name) {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return f;
    }

    public static MultipartBody.Part part(String field, File f) {
        return MultipartBody.Part.createFormData(field, f.getName(), RequestBody.create(MediaType.parse("*/*"), f));
    }
}
