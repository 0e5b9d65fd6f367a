package com.evrinix.ccser.testing;

import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.media.bean.MediaBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** A post of the logged-in member, sent the way MediaUtils.addMedia sends it (token/getToken, media/addMedia). */
public final class Post {
    private Post() {
    }

    /** Publishes a photo-type post at the app's last location fix (Place.located first); returns it as the server lists it. */
    public static MediaBean publish(String content) {
        GuardianLocation at = GuardianLocationProvider.getInstance().getLastLocation();
        Map<String, RequestBody> form = new HashMap<>();
        String[][] fields = {{"status", "2"}, {"isTopic", "2"}, {"type", "1"}, {"content", content},
                {"province", at.getProvince()}, {"city", at.getCity()}, {"county", at.getDistrict()},
                {"longitude", "" + at.getLon()}, {"latitude", "" + at.getLat()}};
        for (String[] f : fields) {
            form.put(f[0], RequestBody.create(MediaType.parse("form-data"), f[1]));
        }
        BaseConstant.SUBMIT_TOKEN = String.valueOf(Member.check(RetrofitClient.get().getService(CommonService.class).getToken(0)));
        Member.check(RetrofitClient.get().getService(MediaService.class).addMedia(form, null));
        return of(com.evrinix.commonlibrary.UserPreferences.getUserId()).get(0);
    }

    /** The member's posts, newest first (media/getWeMedia, as MyMediaFragment asks). */
    public static List<MediaBean> of(long mid) {
        return Member.check(RetrofitClient.get().getService(MediaService.class)
                .getMediaByMid(0, 20, 1, 0, -1, String.valueOf(mid))).dataList;
    }
}
