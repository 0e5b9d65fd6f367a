/*
 * Holds static values for the stacked-card effect that RenRenCallback applies: how many layers
 * show, the scale, alpha and vertical offset between layers, and which way the offset goes. Call
 * initConfig before any drawing; until then the layer count, scale gap and offset are all 0.
 */
package com.evrinix.ccser.warning.swipecard;

import android.content.Context;
import android.util.TypedValue;

public class CardConfig {

    /**
     * 最多展示几层
     */
    public static int MAX_SHOW_COUNT;
    /**
     * 每一层之间的缩放比例
     */
    public static float SCALE_GAP;

    /**
     * 每一层之间的透明度
     */
    public static float ALPHA_GAP = 0.1f;

    /**
     * 每一层之间的Y轴偏叠
     */
    public static int TRANS_Y_GAP;


    /**
     * 第一层的Y轴偏移方向,0表示在顶部，1表示在底部
     */
    public static int TRANS_FLAG;


    /**
     * 初始化
     */
    public static void initConfig(Context context) {
        MAX_SHOW_COUNT = 3;
        SCALE_GAP = 0.05f;
        ALPHA_GAP = 0.1f;
        // Converts 50dp to pixels for the current screen; for example, at a density of 3.0 it
        // gives 150.
        TRANS_Y_GAP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
                , 50, context.getResources().getDisplayMetrics());
    }
}
