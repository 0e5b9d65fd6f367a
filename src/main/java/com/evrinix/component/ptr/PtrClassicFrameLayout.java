/*
 * Adds a remembered last-refresh time to PtrFrameLayout. After a successful refresh it stores the
 * current time in private SharedPreferences under the key given to setLastUpdateTimeKey. While
 * pulling, it writes the elapsed minutes into the header. Without a key nothing is stored and the
 * header keeps the parent's text.
 */
package com.evrinix.component.ptr;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 经典下拉刷新：记录每个 key 的上次刷新时间，头部显示“上次更新”
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {
    private static final String KEY_SHARED_PREFERENCES = "cube_ptr_classic_last_update";
    private String mLastUpdateTimeKey;

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLastUpdateTimeKey(String key) {
        mLastUpdateTimeKey = key;
    }

    /**
     * 上次刷新完成的时间（毫秒），没有记录时为 0
     */
    public long getLastUpdateTime() {
        if (TextUtils.isEmpty(mLastUpdateTimeKey)) {
            return 0;
        }
        // Layouts given the same key share one timestamp.
        return prefs().getLong(mLastUpdateTimeKey, 0);
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(KEY_SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    protected void onStateChanged(int state, boolean failed) {
        super.onStateChanged(state, failed);
        if (state == STATE_COMPLETE && !failed && !TextUtils.isEmpty(mLastUpdateTimeKey)) {
            // A failed refresh leaves the stored time unchanged.
            prefs().edit().putLong(mLastUpdateTimeKey, System.currentTimeMillis()).apply();
        } else if (state == STATE_PULL && getLastUpdateTime() > 0) {
            // Whole minutes: 150000 ms elapsed gives 2, shown as "2分钟前", and anything under 60000
            // ms gives 0, shown as "刚刚". This replaces the text the parent has just set.
            long minutes = (System.currentTimeMillis() - getLastUpdateTime()) / 60000;
            mHeaderView.setText("下拉刷新\n上次更新：" + (minutes < 1 ? "刚刚" : minutes + "分钟前"));
        }
    }
}
