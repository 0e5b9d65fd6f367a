/*
 * Publishes a one-photo post for the logged-in member the same way the release screen does, and
 * reads the member's posts back from the server. publish() first uploads the image, then sends the
 * post form, which refers to the upload by id and carries the app's last location fix, and finally
 * returns the first post the server lists for the session's user.
 */
package com.evrinix.ccser.testing;

import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.common.bean.CommonImgBean;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.commonlibrary.UserPreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** A photo post of the logged-in member, sent the way MediaReleaseFragment sends it (addMediaResources, then addMedia). */
public final class Post {
    private Post() {
    }

    /** Publishes a post with one photo at the app's last location fix (Place.located first); returns it as the server lists it. */
    public static MediaBean publish(String content) {
        MediaService media = RetrofitClient.get().getService(MediaService.class);
        // Uploads one generated 8x8 JPEG, and only the first returned id is used, at the rids line
        // below.
        List<CommonImgBean> photos = Member.check(media.addMediaResources(
                Collections.singletonList(Child.part("files", Child.image("post.jpg"))), text(""), text("1")));
        // Null unless a fix has been taken, such as by Place.located; with no fix, building the
        // fields below fails.
        GuardianLocation at = GuardianLocationProvider.getInstance().getLastLocation();
        Map<String, RequestBody> form = new HashMap<>();
        String[][] fields = {{"status", "2"}, {"isTopic", "2"}, {"type", "1"}, {"content", content},
                {"province", at.getProvince()}, {"city", at.getCity()}, {"county", at.getDistrict()},
                {"longitude", "" + at.getLon()}, {"latitude", "" + at.getLat()}};
        for (String[] f : fields) {
            form.put(f[0], text(f[1]));
        }
        // The upload ids go as a JSON array, so id 57 is sent as "[57]".
        form.put("rids", RequestBody.create(MediaType.parse("application/json"), "[" + photos.get(0).id + "]"));
        // A fresh submit token is fetched right before addMedia, the same as Member.registered
        // does before addMember.
        BaseConstant.SUBMIT_TOKEN = String.valueOf(Member.check(RetrofitClient.get().getService(CommonService.class).getToken(0)));
        Member.check(media.addMedia(form, null));
        // Taken as the new post because of() lists newest first.
        return of(UserPreferences.getUserId()).get(0);
    }

    /** The member's posts, newest first (media/getWeMedia, as MyMediaFragment asks). */
    public static List<MediaBean> of(long mid) {
        return Member.check(RetrofitClient.get().getService(MediaService.class)
                .getMediaByMid(0, 20, 1, 0, -1, String.valueOf(mid))).dataList;
    }

    private static RequestBody text(String s) {
        // Each plain form value is sent as a text part with this media type.
        return RequestBody.create(MediaType.parse("form-data"), s);
    }
}
