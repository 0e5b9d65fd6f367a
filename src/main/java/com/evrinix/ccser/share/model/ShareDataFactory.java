/*
 * Builds OriginalShareModel instances either from direct arguments or from a JSON string handed
 * over by a web page. The direct builders differ in how the image is carried: as a URL, as a local
 * path, or as a Bitmap turned into bytes. The guide variant also switches to GuideSummaryHelper
 * and uses the app name as the tail. The JSON path reads title, content, sourceUrl, disableTarget,
 * source and shareType, maps them through getShareType and getDenyTargets, and saves the bitmap to
 * a file. Other helpers extract a four-number crop area and shorten titles and summaries for the
 * QQ bundles.
 */
package com.evrinix.ccser.share.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import com.evrinix.ccser.R;
import com.evrinix.ccser.share.ShareFileManager;
import com.evrinix.ccser.share.ShareManager;
import com.evrinix.ccser.share.sina.summary.GuideSummaryHelper;
import com.evrinix.ccser.share.utills.TextUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShareDataFactory {
    /**
     * These are the keys read from the page's JSON and the platform names accepted in its
     * disableTarget list; the names are matched case-insensitively.
     */
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String SOURCE = "source";
    public static final String SOURCE_URL = "sourceUrl";
    public static final String TARGET_PLATFORM = "target";
    public static final String DENTY_PLATFORM = "disableTarget";
    public static final String CUT = "cut";
    public static final String SHART_TYPE = "shareType";
    public static final String QQ = "qq";
    public static final String QZONE = "qzone";
    public static final String WX_FRIEND = "wechatfriends";
    public static final String WX_TIMELINE = "wechattimeline";
    public static final String SINA_WEIBO = "sinaweibo";

    /**
     * 常规分享中用到，图片以网络地址的形式提供
     */
    public static OriginalShareModel getOriginalShareModel(ShareManager.Type type, String title, String summary,
                                                           String h5Link, String imageUrl, Context context) {
        OriginalShareModel model = new OriginalShareModel();
        model.setImageUrl(imageUrl);
        model.setType(type);
        model.setH5Link(h5Link);
        model.setTitle(title, context);
        model.setSummary(summary);
        return model;
    }

    public static OriginalShareModel getLocalOriginalShareModel(ShareManager.Type type, String title, String summary,
                                                                String h5Link, String imagePath, Context context) {
        OriginalShareModel model = new OriginalShareModel();
        model.setImagePath(imagePath);
        model.setType(type);
        model.setH5Link(h5Link);
        model.setTitle(title, context);
        model.setSummary(summary);
        return model;
    }

    /**
     * 常规分享中用到，图片以bitmap的形式提供
     */
    public static OriginalShareModel getOriginalShareModel(ShareManager.Type type, String title, String summary,
                                                           String h5Link, Bitmap bitmap, Context context) {
        OriginalShareModel model = new OriginalShareModel();
        // Assigns the field directly, so the bytes from bmpToByteArray are stored without the
        // extra copy that setBitmap would make.
        model.bitmap = ShareFileManager.bmpToByteArray(bitmap, true);
        model.setType(type);
        model.setH5Link(h5Link);
        model.setTitle(title, context);
        model.setSummary(summary);
        return model;
    }

    /**
     * 指南的微博分享，
     * 使用 GuideSummaryHelper 并以 app 名称作为 tail
     */
    public static OriginalShareModel getGuideOriginalShareModel(ShareManager.Type type, String title, String summary,
                                                                String h5Link, Bitmap bitmap, Context context) {
        OriginalShareModel model = new OriginalShareModel();
        model.bitmap = ShareFileManager.bmpToByteArray(bitmap, true);
        model.setType(type);
        model.setH5Link(h5Link);
        model.setTitle(title, context);
        model.setSummary(summary);
        model.setSinaSummaryHelp(GuideSummaryHelper.class);
        model.setTail(context.getString(R.string.app_name_));
        return model;
    }

    /**
     * Writes the bitmap to a file named after the current time in milliseconds and records that
     * path; a null bitmap or any save failure leaves imagePath unset.
     */
    private static void saveBitmapToLocal(OriginalShareModel model, Bitmap bitmap) {
        if (bitmap != null) {
            try {
                model.setImagePath(ShareFileManager.getInstance().saveShareImage(System.currentTimeMillis() + "", bitmap));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when data isn't valid JSON, has no cut array, or the array doesn't hold exactly
     * four integers; parse errors are swallowed without logging.
     */
    public static int[] getCropAreaFromJs(String data) {
        int[] cutPosition = null;
        try {
            JSONObject dataObject = new JSONObject(data);
            JSONArray jsonArray = dataObject.optJSONArray(CUT);
            cutPosition = getCutPosition(jsonArray);
        } catch (Exception e) {
        }
        return cutPosition;
    }

    /**
     * Returns null if data can't be parsed as JSON, so callers must check the result; missing keys
     * read as empty strings.
     */
    public static OriginalShareModel getModelFromJsInterface(Bitmap bitmap, String data, String h5Link, Context context) {
        try {
            JSONObject dataObject = new JSONObject(data);
            String newTitle = dataObject.optString(TITLE, "");
            String newSummary = dataObject.optString(CONTENT, "");
            String newH5Link = dataObject.optString(SOURCE_URL, "");
            dataObject.optString(TARGET_PLATFORM, "");
            String denyTarget = dataObject.optString(DENTY_PLATFORM, "");
            String source = dataObject.optString(SOURCE, "");

            String strType = dataObject.optString(SHART_TYPE, "");
            // A shareType of "video" gives VIDEO and "img" gives IMG; anything else, including a
            // missing value, gives WEB_PAGE.
            ShareManager.Type type = getShareType(strType);
            // For example, a disableTarget of "QQ, sinaweibo,qq" yields QQ_FRIEND and SINA.
            ShareManager.ShareType[] denyTargets = getDenyTargets(denyTarget);

            OriginalShareModel model = new OriginalShareModel();
            saveBitmapToLocal(model, bitmap);
            model.setType(type);
            // A non-empty sourceUrl from the page overrides the link passed in; otherwise the
            // caller's h5Link is kept.
            if (!TextUtils.isEmpty(newH5Link)) {
                h5Link = newH5Link;
            }

            if (TextUtils.isEmpty(newTitle)) {
                newTitle = context.getString(R.string.recommend_a_particularly_useful_APP);
            }
            model.setH5Link(h5Link);
            model.setTitle(newTitle, context);
            model.setSummary(newSummary);
            model.setDenyTarget(denyTargets);
            // The page's source string becomes the tail.
            model.setTail(source);
            return model;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Exactly four entries are required; if any entry is not an integer, getInt throws and the
     * result is null.
     */
    private static int[] getCutPosition(JSONArray jsonArray) {
        if (jsonArray != null && jsonArray.length() == 4) {
            try {
                int[] cutArea = new int[4];
                for (int i = 0; i < 4; i++) {
                    cutArea[i] = jsonArray.getInt(i);
                }
                return cutArea;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    private static ShareManager.ShareType[] getDenyTargets(String targetStr) {
        if (!TextUtils.isEmpty(targetStr)) {
            // Splitting on commas keeps the surrounding spaces, which the overload trims from each
            // entry.
            return getDenyTargets(targetStr.split(","));
        }
        return null;
    }

    /**
     * Unknown names and blank entries are skipped, and duplicates collapse in the HashSet, so
     * "qq,QQ,foo" yields only QQ_FRIEND. The array follows HashSet iteration order, which is
     * unspecified, and containDenyTarget doesn't depend on that order. Returns null rather than an
     * empty array when nothing matched.
     */
    private static ShareManager.ShareType[] getDenyTargets(String[] list) {
        if (list == null || list.length == 0) {
            return null;
        }
        Set<ShareManager.ShareType> set = new HashSet<>();
        for (String target : list) {
            if (!TextUtils.isEmpty(target)) {
                if (SINA_WEIBO.equalsIgnoreCase(target.trim())) {
                    set.add(ShareManager.ShareType.SINA);
                } else if (QQ.equalsIgnoreCase(target.trim())) {
                    set.add(ShareManager.ShareType.QQ_FRIEND);
                } else if (QZONE.equalsIgnoreCase(target.trim())) {
                    set.add(ShareManager.ShareType.QQ_QZONE);
                } else if (WX_FRIEND.equalsIgnoreCase(target.trim())) {
                    set.add(ShareManager.ShareType.WX);
                } else if (WX_TIMELINE.equalsIgnoreCase(target.trim())) {
                    set.add(ShareManager.ShareType.WX_TIMELINE);
                }
            }
        }

        if (set.size() > 0) {
            ShareManager.ShareType t[] = new ShareManager.ShareType[set.size()];
            int i = 0;
            Iterator<ShareManager.ShareType> iterator = set.iterator();
            while (iterator.hasNext()) {
                t[i++] = iterator.next();
            }

            return t;
        }
        return null;
    }


    /**
     * The drawable must be a BitmapDrawable; otherwise the cast throws ClassCastException.
     */
    public static Bitmap getDefaultThumbnail(Context context) {
        BitmapDrawable bitmapDrawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.my_purchase);
        return bitmapDrawable.getBitmap();
    }

    /**
     * Delegates to TextUtil.cutHtml with 20 for titles and, in getSummary, 60 for summaries;
     * TencentShareModel applies both to each QQ bundle.
     */
    public static String getTitle(String srcTitle) {
        return TextUtil.cutHtml(srcTitle, 20);
    }

    public static String getSummary(String srcSummary) {
        return TextUtil.cutHtml(srcSummary, 60);
    }

    private static Bitmap getBitmapFormView(View cropView, int[] bound) {
        return null;
    }

    /**
     * Matching is exact and case-sensitive, so "IMG" falls through to WEB_PAGE.
     */
    public static ShareManager.Type getShareType(String type) {
        if (TextUtils.isEmpty(type)) {
            return ShareManager.Type.WEB_PAGE;
        }
        if (TextUtils.equals(type, "img")) {
            return ShareManager.Type.IMG;
        }

        if (TextUtils.equals(type, "video")) {
            return ShareManager.Type.VIDEO;
        }


        return ShareManager.Type.WEB_PAGE;
    }

}
