// Stand-in for EasyHttp's server interface (com.hjq.http.config.IRequestServer): not served. The stand-in request
// reads only getBodyType(); the host always comes from EasyConfig.host().
package com.hjq.http.config;

import com.hjq.http.EasyConfig;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.CacheMode;

import okhttp3.OkHttpClient;

public interface IRequestServer {

    default CacheMode getCacheMode() {
        return CacheMode.DEFAULT;
    }

    default long getCacheTime() {
        return Long.MAX_VALUE;
    }

    default BodyType getBodyType() {
        return BodyType.FORM;
    }

    String getHost();

    default OkHttpClient getOkHttpClient() {
        return EasyConfig.getInstance().getClient();
    }
}
