// Stand-in for AndroidVideoCache's HttpProxyCacheServer. No local proxy runs: getProxyUrl answers the cached file
// (StorageUtils' video cache, named by Md5FileNameGenerator) when it exists, else the original url.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.Md5FileNameGenerator;
import com.shuyu.gsyvideoplayer.utils.StorageUtils;

import java.io.File;

public class HttpProxyCacheServer {
    private final File mCacheRoot;

    public HttpProxyCacheServer(Context context) {
        mCacheRoot = StorageUtils.getIndividualCacheDirectory(context);
    }

    public boolean isCached(String url) {
        return new File(mCacheRoot, new Md5FileNameGenerator().generate(url)).exists();
    }

    public String getProxyUrl(String url) {
        File file = new File(mCacheRoot, new Md5FileNameGenerator().generate(url));
        return file.exists() ? Uri.fromFile(file).toString() : url;
    }

    public void shutdown() {
    }
}
