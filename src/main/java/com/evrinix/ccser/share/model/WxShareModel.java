/*
 * Turns the stored share model into a WeChat SDK WXMediaMessage and delivers it through an
 * asynchronous build callback. getWxMediaMessage is the entry point: it tests the model's type
 * against text, image, web page, music and video in a fixed order and hands off to the matching
 * builder. getTransaction maps that same order to a label string. The image, web-page and video
 * builders share one flow: decode the model's stored bitmap bytes if present, build the message
 * with a square thumbnail (or the default thumbnail when there is no bitmap), pass it to the
 * callback, then recycle the decoded bitmap.
 */
package com.evrinix.ccser.share.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.evrinix.baselib.utils.LibConfigs;
import com.evrinix.ccser.share.ShareFileManager;
import com.evrinix.ccser.share.ShareManager;

/**
 * 微信支持的模型。
 *  支持文本、图片、web_page和视频分享。
 */
public class WxShareModel extends BaseShareModel {

    private static final long serialVersionUID = 2127044212442146937L;

    /**
     * Request codes that getBuildShareModel maps to the image, web-page and video builders; any
     * other code yields null.
     */
    private static final int REQUEST_CODE_IMAGE = 1;

    private static final int REQUEST_CODE_WEBPAGE = 2;

    private static final int REQUEST_CODE_VIDEO = 3;

    /**
     * Edge length in pixels of the square thumbnail; every decoded bitmap is scaled to 128 by 128
     * before being encoded as thumbData.
     */
    private static final int THUMB_SIZE = 128;

    public WxShareModel(ShareManager.ShareType shareType) {
        super(shareType);
    }

    /**
     * Stores the share data in the inherited model field that every type check and builder below
     * reads.
     */
    public WxShareModel(ShareManager.ShareType shareType, OriginalShareModel model) {
        super(shareType);
        super.model = model;
    }

    //微信是否包含text
    private boolean hasText() {
        return model.getType() == ShareManager.Type.TEXT;
    }

    /**
     * Puts the summary in both the text object and the message description; title, link and
     * thumbnail play no part in text shares.
     */
    private WXMediaMessage buildTextObject() {
        WXMediaMessage result = new WXMediaMessage();
        WXTextObject textObject = new WXTextObject();
        textObject.text = model.getSummary();
        result.mediaObject = textObject;
        result.description=model.getSummary();
        return result;
    }

    //里面包含图片
    private boolean hasImage() {
        return model.getType() == ShareManager.Type.IMG;
    }

    // 只处理没有图片路径和图片地址的模型
    private void buildImageObject(ShareManager.IAsyncBuildShareModelCallback callback) {
        // The callback fires only when the model has neither an image path nor an image URL; with
        // either one set this method returns without calling it.
        if (TextUtils.isEmpty(model.getImagePath()) && TextUtils.isEmpty(model.getImageUrl())) {
            if (model.getBitmap() != null) {
                Bitmap bitmap = ShareFileManager.bytes2Bimap(model.getBitmap());
                callback.onBuildComplete(getImageObject(bitmap));
                // The message keeps only the encoded thumbnail bytes, so the decoded bitmap can be
                // recycled once the callback returns.
                ShareFileManager.recycleBitmap(bitmap);
            } else {
                callback.onBuildComplete(getImageObject(null));
            }
        }
    }

    private Object getImageObject(Bitmap bitmap) {
        WXImageObject imageObject = null;
        WXMediaMessage result = null;
        // Later checks overwrite earlier ones, so raw bitmap bytes win over the image URL, which
        // wins over the image path; each branch builds a fresh message.
        if (!TextUtils.isEmpty(model.getImagePath())) {
            imageObject = new WXImageObject();
            imageObject.setImagePath(model.getImagePath());
            result = new WXMediaMessage();
            result.mediaObject = imageObject;
        }
        if (!TextUtils.isEmpty(model.getImageUrl())) {
            imageObject = new WXImageObject();
            imageObject.imagePath = model.getImageUrl();
            result = new WXMediaMessage();
            result.mediaObject = imageObject;
        }
        if (model.getBitmap()!=null) {
            imageObject = new WXImageObject();
            imageObject.imageData = model.getBitmap();
            result = new WXMediaMessage();
            result.mediaObject = imageObject;
        }
        // With no path, URL or bytes there is nothing to share and null is returned; coming from
        // buildImageObject, this means the callback receives null when the bitmap bytes are also
        // missing.
        if(result==null){
            return null;
        }
        if (bitmap == null) {
            result.thumbData = ShareFileManager.bmpToByteArray(ShareDataFactory.getDefaultThumbnail(LibConfigs.getAppContext()), false);
        } else {
            // createScaledBitmap forces exactly 128 by 128, so a 256 by 128 image is squashed into
            // a square rather than cropped.
            bitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            result.thumbData = ShareFileManager.bmpToByteArray(bitmap, true);
        }

        return result;
    }

    //模型里面包含 webPage
    private boolean hasWebPage() {
        return model.getType() == ShareManager.Type.WEB_PAGE;
    }

    // 只处理没有图片路径和图片地址的模型
    private void buildWebPageObject(ShareManager.IAsyncBuildShareModelCallback callback) {
        if (TextUtils.isEmpty(model.getImagePath()) && TextUtils.isEmpty(model.getImageUrl())) {
            if (model.getBitmap() != null) {
                Bitmap bitmap = ShareFileManager.bytes2Bimap(model.getBitmap());
                callback.onBuildComplete(getWebPageObject(bitmap));
                ShareFileManager.recycleBitmap(bitmap);
            } else {
                callback.onBuildComplete(getWebPageObject(null));
            }
        }
    }

    private Bitmap getBitmapFromDrawable(Drawable drawable){
        // Uses ARGB_8888 when the drawable has any transparency and the smaller RGB_565 when it is
        // opaque; a drawable with no intrinsic size reports -1, and createBitmap then throws
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas= new Canvas(bitmap);
        // Bounds must be set before draw, otherwise the drawable renders into its default empty
        // bounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private WXMediaMessage getWebPageObject(Bitmap bitmap) {
        WXWebpageObject webpage = new WXWebpageObject();//封装多媒体的message类型并填充数据
        webpage.webpageUrl = model.getH5Link();
        WXMediaMessage result = new WXMediaMessage(webpage);
        // Title and summary pass through ShareDataFactory before use, and the message points at
        // the model's H5 link.
        String title =ShareDataFactory.getTitle(model.getTitle());
        String summary = ShareDataFactory.getSummary(model.getSummary());
        result.title = title;
        result.description = summary;
        if (bitmap == null) {
            result.thumbData = ShareFileManager.bmpToByteArray(ShareDataFactory.getDefaultThumbnail(LibConfigs.getAppContext()), false);
        } else {
            bitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            result.thumbData = ShareFileManager.bmpToByteArray(bitmap, true);
        }
        return result;
    }

    private boolean hasMusic() {
        // 暂不支持分享音乐
        return false;
    }

    private WXMediaMessage buildMusicObject() {
        return null;
    }

    private boolean hasVideo() {
        return model.getType() == ShareManager.Type.VIDEO;
    }

    // 只处理没有图片路径和图片地址的模型
    private void buildVideoObject(ShareManager.IAsyncBuildShareModelCallback callback) {
        // Same build-and-recycle flow as the image and web-page builders, but this guard compares
        // the path and URL with null rather than testing for empty strings.
        if (model.getImagePath() == null && model.getImageUrl() == null) {
            if (model.getBitmap() != null) {
                Bitmap bitmap = ShareFileManager.bytes2Bimap(model.getBitmap());
                callback.onBuildComplete(getVideoObject(bitmap));
                ShareFileManager.recycleBitmap(bitmap);
            } else {
                callback.onBuildComplete(getVideoObject(null));
            }
        }
    }

    private Object getVideoObject(Bitmap bitmap) {
        WXVideoObject video = new WXVideoObject();//封装多媒体的message类型并填充数据
        video.videoUrl = model.getH5Link();
        WXMediaMessage result = new WXMediaMessage(video);
        String title =ShareDataFactory.getTitle(model.getTitle());
        String summary = ShareDataFactory.getSummary(model.getSummary());
        result.title = title;
        result.description = summary;
        if (bitmap == null) {
            result.thumbData = ShareFileManager.bmpToByteArray(ShareDataFactory.getDefaultThumbnail(LibConfigs.getAppContext()), false);
        } else {
            bitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            result.thumbData = ShareFileManager.bmpToByteArray(bitmap, true);
        }
        return result;
    }

    /**
     * 获取对应的消息模型。
     * @param callback 异步返回Object 是一个特殊模型，微信分享能识别的模型
     */
    public void getWxMediaMessage(ShareManager.IAsyncBuildShareModelCallback callback) {
        // Without a callback there is no way to deliver a result, so nothing is built.
        if (callback == null) {
            return;
        }
        // The first matching type wins, and the music branch is never taken because hasMusic
        // always returns false.
        if (hasText()) {
            callback.onBuildComplete(buildTextObject());
            return;
        }
        if (hasImage()) {
            buildImageObject(callback);
            return;
        }
        if (hasWebPage()) {
            buildWebPageObject(callback);
            return;
        }
        if (hasMusic()) {
            callback.onBuildComplete(buildMusicObject());
            return;
        }
        if (hasVideo()) {
            buildVideoObject(callback);
            return;
        }
        // Reached for any type not handled above, which is reported as a failed build.
        callback.onBuildFailed();
    }


    /**
     * Returns a label for the model's type using the same check order as getWxMediaMessage, or an
     * empty string when no type matches.
     */
    public String getTransaction() {
        if (hasText()) {
            return "text";
        }
        if (hasImage()) {
            return "img";
        }
        if (hasWebPage()) {
            return "webpage";
        }
        if (hasMusic()) {
            return "music";
        }
        if (hasVideo()) {
            return "video";
        }
        return "";
    }

    /**
     * Dispatches a request code to a builder with the given thumbnail source, without the path or
     * URL guard the async builders apply.
     */
    private Object getBuildShareModel(int code, Bitmap bitmap) {
        if (code == REQUEST_CODE_WEBPAGE) {
            return getWebPageObject(bitmap);
        } else if (code == REQUEST_CODE_IMAGE) {
            return getImageObject(bitmap);
        } else if (code == REQUEST_CODE_VIDEO) {
            return getVideoObject(bitmap);
        }
        return null;
    }
}
