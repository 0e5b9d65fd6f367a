// Stand-in for the XG push SDK's XGPushClickedResult: a notification was opened or cleared.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    public static final int NOTIFACTION_CLICKED_TYPE = 0;
    public static final int NOTIFACTION_DELETED_TYPE = 2;
    private final long msgId;
    private final int actionType;

    public XGPushClickedResult(long msgId, int actionType) {
        this.msgId = msgId;
        this.actionType = actionType;
    }

    public long getMsgId() {
        return msgId;
    }

    public int getActionType() {
        return actionType;
    }
}
