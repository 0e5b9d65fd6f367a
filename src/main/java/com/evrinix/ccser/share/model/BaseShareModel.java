/*
 * Common base for the platform-specific share models: it stores the target platform and the
 * OriginalShareModel whose data a subclass reformats. Subclass constructors assign model directly,
 * and this class leaves msgType unset.
 */
package com.evrinix.ccser.share.model;

import com.evrinix.ccser.share.ShareManager;

import java.io.Serializable;

/**
 * 分享所有逻辑所涉及的model的父类
 */
public abstract class BaseShareModel implements Serializable {
    private static final long serialVersionUID = 7749056879598936880L;

    public OriginalShareModel model;
    public ShareManager.ShareType shareTo;
    public ShareManager.MessageType msgType;

    public BaseShareModel(ShareManager.ShareType shareTarget) {
        this.shareTo = shareTarget;
    }

    public OriginalShareModel getModel() {
        return model;
    }

    public void setModel(OriginalShareModel model) {
        this.model = model;
    }
}
