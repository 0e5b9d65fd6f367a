package com.evrinix.ccser;

/**
 * 权限声明
 */

public final class Manifest {
    /**
     * Permission name strings, each under the app's package prefix.
     */
    public final static class permission {
        public static final String JPUSH_MESSAGE = "com.evrinix.ccser.permission.JPUSH_MESSAGE";
    }
}
