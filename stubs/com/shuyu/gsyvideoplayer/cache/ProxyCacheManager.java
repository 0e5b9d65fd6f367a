// Stand-in for GSYVideoPlayer's ProxyCacheManager: hands out AndroidVideoCache servers.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class ProxyCacheManager {
    private static final ProxyCacheManager sInstance = new ProxyCacheManager();

    public static ProxyCacheManager instance() {
        return sInstance;
    }

    public HttpProxyCacheServer newProxy(Context context) {
        return new HttpProxyCacheServer(context);
    }
}
