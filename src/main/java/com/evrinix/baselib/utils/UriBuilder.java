/*
 * Starts from a Uri's existing encoded query, appends further query strings joined by '&', then
 * rebuilds the Uri with the combined query.
 */
package com.evrinix.baselib.utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 在已有 Uri 上追加查询串
 */
public class UriBuilder {
    private final Uri mBase;
    private final StringBuilder mQuery = new StringBuilder();

    private UriBuilder(Uri base) {
        mBase = base;
        if (!TextUtils.isEmpty(base.getEncodedQuery())) {
            mQuery.append(base.getEncodedQuery());
        }
    }

    public static UriBuilder newInstance(Uri base) {
        return new UriBuilder(base);
    }

    /**
     * 追加 "a=1&b=2" 形式的查询串，空串忽略。
     */
    public UriBuilder appendQueryString(String query) {
        // Text is added as it is, so it must already be encoded.
        if (!TextUtils.isEmpty(query)) {
            if (mQuery.length() > 0) {
                mQuery.append('&');
            }
            mQuery.append(query);
        }
        return this;
    }

    public Uri build() {
        // An empty query becomes null, so no bare "?" is left on the result.
        return mBase.buildUpon().encodedQuery(mQuery.length() == 0 ? null : mQuery.toString()).build();
    }
}
