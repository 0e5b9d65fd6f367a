/*
 * Plain holder for one banner page's image URL and optional title.
 */
package com.evrinix.component.banner.widget.banner;

/**
 * 轮播图的一项：图片地址与标题
 */
public class BannerItem {
    public String imgUrl;
    public String title;

    public BannerItem(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
