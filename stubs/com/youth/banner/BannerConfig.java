// Stand-in for Banner 1.x's BannerConfig: indicator gravity values.
package com.youth.banner;

public class BannerConfig {
    public static final int LEFT = 5, CENTER = 6, RIGHT = 7;
}
