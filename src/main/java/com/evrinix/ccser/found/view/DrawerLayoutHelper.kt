/*
 * Widens the touch strip on the right edge of a DrawerLayout by reflection, so the right drawer
 * can be dragged open from farther into the screen, and turns that drawer's peek action into a
 * no-op. The public setDrawerEdgeFullScreen passes a fixed fraction to the private worker, which
 * reads the right ViewDragHelper, raises its edge size and swaps the callback's runnable.
 */
package com.evrinix.ccser.found.view

import android.app.Activity
import android.graphics.Point
import androidx.customview.widget.ViewDragHelper
import androidx.drawerlayout.widget.DrawerLayout
import kotlin.math.max

/**
 * 通过反射放大DrawerLayout右侧边缘的响应区域，使右侧抽屉可以从更大范围内滑动打开
 */
object DrawerLayoutHelper {
    private fun setDrawerLeftEdgeSize(
        activity: Activity?, drawerLayout: DrawerLayout?,
        displayWidthPercentage: Float
    ) {
        // A null activity or drawer leaves the layout untouched without any error.
        if (activity == null || drawerLayout == null) return
        try {
            // 找到 ViewDragHelper 并设置 Accessible 为true
            val mRightDraggerField = drawerLayout.javaClass.getDeclaredField("mRightDragger")
            mRightDraggerField.isAccessible = true
            val mRightDragger = mRightDraggerField[drawerLayout] as ViewDragHelper

            // 找到 edgeSizeField 并设置 Accessible 为true
            val edgeSizeField = mRightDragger.javaClass.getDeclaredField("mEdgeSize")
            edgeSizeField.isAccessible = true
            val edgeSize = edgeSizeField.getInt(mRightDragger)

            // 设置新的边缘大小
            val displaySize = Point()
            activity.windowManager.defaultDisplay.getSize(displaySize)
            // max keeps the edge from shrinking below its current size; with a 1080 px wide
            // display and 0.5 the edge becomes 540 px.
            edgeSizeField.setInt(
                mRightDragger, max(
                    edgeSize, (displaySize.x *
                            displayWidthPercentage).toInt()
                )
            )
            val mRightCallbackField = drawerLayout.javaClass.getDeclaredField("mRightCallback")
            mRightCallbackField.isAccessible = true
            val mRightCallback = mRightCallbackField[drawerLayout] as ViewDragHelper.Callback
            val mPeekRunnableField = mRightCallback.javaClass.getDeclaredField("mPeekRunnable")
            mPeekRunnableField.isAccessible = true
            // Replacing the peek runnable with an empty one means nothing runs when that
            // callback's peek would fire.
            mPeekRunnableField[mRightCallback] = Runnable { }
        } catch (e: NoSuchFieldException) {
            // Only a missing field is caught here; the layout then keeps whatever was already
            // changed before the failing lookup.
            e.printStackTrace()
        }
    }

    fun setDrawerEdgeFullScreen(
        activity: Activity?,
        drawerLayout: DrawerLayout?
    ) {
        // 0.5 makes the right half of the display width the drag zone.
        setDrawerLeftEdgeSize(
            activity, drawerLayout, 0.5f
        )
    }
}
