// Stand-in for GSYVideoPlayer's ProxyCacheManager: hands out AndroidVideoCache servers.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class ProxyCacheManager {
    private static final ProxyCacheManager sInstance = new ProxyCacheManager();

    public static ProxyCacheManager instance() {
        return sInstance;
    }

    private static HttpProxyCacheServer sProxy;

    // One proxy server for the app, made on first use.
    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (sProxy == null) {
            sProxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return sProxy;
    }
}
