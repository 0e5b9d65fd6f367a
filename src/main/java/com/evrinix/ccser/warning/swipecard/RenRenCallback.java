/*
 * Turns swipes in a RecyclerView into a rotating card stack. It refuses drag reordering, and when
 * a swipe completes it moves the swiped item to index 0 of the data list and refreshes the whole
 * adapter. While a card is being swiped, onChildDraw moves the cards beneath it toward the look of
 * the layer above, in proportion to the swipe distance and using the CardConfig values. The list
 * passed in must be the one the adapter reads, or the refresh shows nothing new.
 */
package com.evrinix.ccser.warning.swipecard;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView的特定的Callback
 */
public class RenRenCallback extends ItemTouchHelper.SimpleCallback {
    protected RecyclerView.Adapter mAdapter;
    protected List mDatas;
    protected RecyclerView mRv;

    public RenRenCallback(RecyclerView rv, RecyclerView.Adapter adapter, List datas) {
        // Drag directions are 0 and swipes are allowed up and down.
        this(0, ItemTouchHelper.UP | ItemTouchHelper.DOWN, rv, adapter, datas);
    }

    public RenRenCallback(RecyclerView rv, int dragDirs, RecyclerView.Adapter adapter, List datas) {
        // The value named dragDirs is passed on as the swipe directions; dragging stays disabled.
        this(0, dragDirs, rv, adapter, datas);
    }

    public RenRenCallback(int dragDirs, int swipeDirs, RecyclerView rv, RecyclerView.Adapter adapter, List datas) {
        super(dragDirs, swipeDirs);
        mRv = rv;
        mAdapter = adapter;
        mDatas = datas;
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false rejects every move, so items never reorder by dragging.
        return false;
    }

    /**
     * 用于计算滑动进度的阈值
     */
    public float getThreshold(RecyclerView.ViewHolder viewHolder) {
        // Half the RecyclerView width; for example, a width of 1080 px gives 540.
        return mRv.getWidth() * 0.5f;
    }

    /**
     * 滑动后将滑动的item放入底部
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        int layoutPosition = viewHolder.getLayoutPosition();
        // The list keeps its size and the swiped item becomes index 0. For example, [A,B,C,D]
        // swiped at position 3 becomes [D,A,B,C].
        Object remove = mDatas.remove(layoutPosition);
        mDatas.add(0, remove);
        // A full refresh is used because the data changed by a remove plus an insert, not through
        // a single move notification.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 拖动时候的回调
     *
     * @param isCurrentlyActive 是否正在拖动
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView
            , RecyclerView.ViewHolder viewHolder
            , float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        //滑动的时候实时更新我们的itemView
        double fraction = Math.sqrt(dX * dX + dY * dY) / getThreshold(viewHolder);
        if (fraction > 1) {
            fraction = 1;
        }
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            // Counts up from the last child: the last child is level 0 and is left untouched,
            // while earlier children get higher levels.
            int level = childCount - i - 1;
            if (level > 0) {
                // With SCALE_GAP 0.05 at level 1, fraction 0 gives 0.95, fraction 0.5 gives 0.975
                // and fraction 1 gives 1.0, the scale of the layer above.
                childAt.setScaleX((float) (1 - CardConfig.SCALE_GAP * level + CardConfig.SCALE_GAP * fraction));
                // With MAX_SHOW_COUNT 3, only level 1 gets the Y scale, alpha and offset here;
                // level 2 falls to the alpha-only branch, and levels 3 and above are not changed.
                if (level < CardConfig.MAX_SHOW_COUNT - 1) {
                    childAt.setScaleY((float) (1 - CardConfig.SCALE_GAP * level + CardConfig.SCALE_GAP * fraction));
                    childAt.setAlpha((float) (1 - CardConfig.ALPHA_GAP * level + CardConfig.ALPHA_GAP * fraction));

                    if (CardConfig.TRANS_FLAG == 0) {
                        // When TRANS_FLAG is 0 the offset is negated, which moves cards up. With a
                        // gap of 150 px at level 1 and fraction 0.5, this gives -75.
                        childAt.setTranslationY(-(float) (CardConfig.TRANS_Y_GAP * level - CardConfig.TRANS_Y_GAP * fraction));
                    } else {
                        childAt.setTranslationY((float) (CardConfig.TRANS_Y_GAP * level - CardConfig.TRANS_Y_GAP * fraction));
                    }
                } else if (level < CardConfig.MAX_SHOW_COUNT) {
                    // Uses level + 1, so with ALPHA_GAP 0.1 a level-2 card goes from alpha 0.7 at
                    // fraction 0 to 0.8 at fraction 1.
                    childAt.setAlpha((float) (1 - CardConfig.ALPHA_GAP * (level + 1) + CardConfig.ALPHA_GAP * fraction));
                }
            }
        }
    }
}
