/*
 * Models a response whose data holds one int closeStatus. It reads 0 both when the key is absent
 * and when the payload sends 0.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;

public class GetWarningInfoTotalWarningCloseByMiBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int closeStatus;

        public int getCloseStatus() {
            return closeStatus;
        }
    }
}
