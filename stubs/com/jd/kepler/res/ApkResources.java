// Stand-in for JD Kepler's ApkResources: the SDK's own texts are not here, so a text is named by its key.
package com.jd.kepler.res;

public class ApkResources {
    private static final ApkResources sInstance = new ApkResources();

    public static ApkResources getSingleton() {
        return sInstance;
    }

    public String getString(String key) {
        return key;
    }
}
