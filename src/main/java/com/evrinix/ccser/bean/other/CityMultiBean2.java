/*
 * Pairs a group key with its list of ChildBean names; both are set once in the constructor and
 * have no setters.
 */
package com.evrinix.ccser.bean.other;

import java.io.Serializable;
import java.util.List;

/** 按首字母分组的城市 */
public class CityMultiBean2 implements Serializable {
    private String groupd;
    private List<ChildBean> mChildBeans;

    public CityMultiBean2(String groupd, List<ChildBean> mChildBeans) {
        this.groupd = groupd;
        this.mChildBeans = mChildBeans;
    }

    public String getGroupd() {
        return groupd;
    }

    /**
     * Returns the list given to the constructor itself, so edits made by either side are shared.
     */
    public List<ChildBean> getmChildBeans() {
        return mChildBeans;
    }

    public static class ChildBean implements Serializable {
        private String name;

        public ChildBean(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
