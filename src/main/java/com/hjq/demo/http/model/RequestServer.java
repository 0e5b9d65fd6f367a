package com.hjq.demo.http.model;

import app.config.AppConfig;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;

/**
 *    desc   : 请求服务器地址
 */

public class RequestServer implements IRequestServer {


    /**
     * The other members keep the interface's defaults; this one returns a constant and only getHost() reads app
     * configuration.
     */
    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    @Override
    public String getHost() {
        // The address is read from AppConfig on each call rather than held in this class.
        return AppConfig.getBaseUrl();
    }
}
