/*
 * Plain data holder with public fields and no behaviour.
 */
package com.evrinix.ccser.home.bean;

/**
 * 地图上的周边用户或城市聚点：坐标和名称（城市聚点时为城市名）。
 */
public class AroundUserBean {
    public int id;
    public String name;
    public double latitude;
    public double longitude;
}
