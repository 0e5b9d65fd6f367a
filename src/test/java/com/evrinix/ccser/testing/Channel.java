package com.evrinix.ccser.testing;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.apiservice.ScanQrcodeService;
import com.evrinix.ccser.media.bean.BindingChannelBean;
import com.evrinix.ccser.media.bean.MediaBean;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

/**
 * A channel post, published through the app's own requests: the logged-in member binds to the creation platform's
 * channel 明明的厨房 (as scanning its binding code does), uploads a clip and publishes it as OwnerReleaseFragment does.
 */
public final class Channel {
    /** The platform's binding code for its account creator01 (the stand-in's platform catalog). */
    public static final String CODE = "{\"type\":\"bindingAdmin\",\"username\":\"creator01\"}";

    private Channel() {
    }

    /** Publishes a channel video post with this title and summary; returns it as the channel feed lists it. */
    public static MediaBean publish(String title, String summary) {
        Member.check(RetrofitClient.get().getService(ScanQrcodeService.class).bindingAdmin(CODE));
        MediaService media = RetrofitClient.get().getService(MediaService.class);
        BindingChannelBean channel = Member.check(media.getChannelMember(0)).get(0);
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "channel.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[4096]);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        String videoId = Member.check(RetrofitClient.get().getService(CommonService.class)
                .uploadAli(Collections.singletonList(Child.part("files", clip))));
        Member.check(media.addChannelCover(channel.primaryMid, title, summary, videoId, null, 0,
                channel.channelMasterUserId, null, 0, null, null, null, null, null, null, null, null));
        return Member.check(media.getMediaNewChannel(1, 10, null, -1, true, null, null)).dataList.get(0);
    }
}
