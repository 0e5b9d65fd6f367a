/*
 * Lays out the last MAX_SHOW_COUNT adapter items on top of one another in the middle of the
 * RecyclerView. Each card's scale, vertical offset and alpha are set from how deep it sits in the
 * stack.
 */
package com.evrinix.ccser.viewutil.swipcard;

import android.view.View;
import android.view.ViewGroup;

import android.support.v7.widget.RecyclerView;

/**
 * 层叠卡片布局：最后 MAX_SHOW_COUNT 项居中叠放，末项在最上层，下层按 CardConfig 缩放、偏移和变淡，
 * 与 SwipCallback 滑动时的计算一致（support 版 RecyclerView）。
 */
public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each pass detaches all views and rebuilds the stack from scratch, so removing the top
        // item moves every remaining card up one level.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        // TRANS_FLAG 0 moves deeper cards upward; any other value moves them downward.
        int sign = CardConfig.TRANS_FLAG == 0 ? -1 : 1;
        for (int position = Math.max(itemCount - CardConfig.MAX_SHOW_COUNT, 0); position < itemCount; position++) {
            View view = recycler.getViewForPosition(position);
            // Views are added from the lowest position to the highest, so the last item is drawn
            // above the rest.
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            // level 0 为最上层；最底一层与上一层重合，只缩小宽度并更淡
            int level = itemCount - position - 1;
            boolean deepest = level > 0 && level >= CardConfig.MAX_SHOW_COUNT - 1;
            // With MAX_SHOW_COUNT 4 and 10 items, positions 6 to 9 get levels 3 to 0. Position 6
            // is the deepest and takes offset 2, giving it the same height and vertical scale as
            // level 2, but a width scale of 1 − 3×SCALE_GAP and an alpha of 1 − 4×ALPHA_GAP.
            int offset = deepest ? level - 1 : level;
            view.setScaleX(1 - CardConfig.SCALE_GAP * level);
            view.setScaleY(1 - CardConfig.SCALE_GAP * offset);
            view.setTranslationY(sign * CardConfig.TRANS_Y_GAP * offset);
            view.setAlpha(1 - CardConfig.ALPHA_GAP * (deepest ? level + 1 : level));
        }
    }
}
