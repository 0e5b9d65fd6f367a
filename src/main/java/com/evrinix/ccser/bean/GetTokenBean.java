/*
 * Models a response whose data is a bare string rather than a nested object; it is null when
 * absent.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;

public class GetTokenBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
