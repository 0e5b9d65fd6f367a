/*
 * Pairs a cache with a key. querySync returns the stored string, or null when the key is absent,
 * through an unchecked cast, so T must be String or one of its supertypes.
 */
package com.evrinix.baselib.cache;

/**
 * 从缓存按键查询
 */
public class Query<T> {
    private final CacheManagerFactory.CacheManager mCache;
    private final String mKey;

    public Query(CacheManagerFactory.CacheManager cache, String key) {
        mCache = cache;
        mKey = key;
    }

    /** 缓存中的值，没有时为 null */
    @SuppressWarnings("unchecked")
    public T querySync() {
        return (T) mCache.getCacheData(mKey);
    }
}
