/*
 * Carries one draft_id text set in the constructor, with no setter, so it cannot change afterward.
 */
package com.evrinix.ccser.bean.other;

import java.io.Serializable;

/** 草稿已发布或删除 */
public class DraftRefressBean implements Serializable {
    private String draft_id;

    public DraftRefressBean(String draft_id) {
        this.draft_id = draft_id;
    }

    public String getDraft_id() {
        return draft_id;
    }
}
