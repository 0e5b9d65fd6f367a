// Stand-in for Baidu's PoiSearch: without the search service every search answers RESULT_NOT_FOUND, posted to the
// listener on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

public class PoiSearch {
    private OnGetPoiSearchResultListener mListener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        post(() -> mListener.onGetPoiResult(new PoiResult()));
        return true;
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        post(() -> mListener.onGetPoiDetailResult(new PoiDetailSearchResult()));
        return true;
    }

    private void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) {
                r.run();
            }
        });
    }

    public void destroy() {
        mListener = null;
    }
}
