/*
 * Models a reply whose data is a plain list of strings, returned by reference and null when unset.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class WarningProvinceBean extends BaseBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
