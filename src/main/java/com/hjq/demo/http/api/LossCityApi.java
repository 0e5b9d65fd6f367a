/*
 * Request for the warning/getAllWarningProvince path with no fields; only getApi is overridden.
 */
package com.hjq.demo.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取所有省份
 */
public final class LossCityApi  implements IRequestApi {

    @Override
    public String getApi() {
        return "warning/getAllWarningProvince";
    }

}
