/*
 * An expandable list that draws the header of the topmost visible group over its rows, and whose
 * groups cannot be collapsed by a click. After the rows are drawn, dispatchDraw asks a
 * PinnedHeaderAdapter for a header view for that group. The header is measured and laid out only
 * when the group changes. When the next group's first row rises into the header's height, the
 * header shifts up by the overlap so it looks pushed off. handleDataChanged clears the cached
 * group so the next draw rebuilds the header.
 */
package com.evrinix.component.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 分组列表：分组不折叠，当前分组的头部悬停在顶部，被下一分组的头部顶上去
 */
public class PinnedHeaderExpandableListView extends ExpandableListView {
    private View mHeader;
    /**
     * The group the cached header was built for; -1 means none and forces a rebuild on the next
     * draw.
     */
    private int mHeaderGroup = -1;

    /**
     * 提供悬停头部的 adapter
     */
    public interface PinnedHeaderAdapter {
        View getPinnedHeader(View reuse, int groupPosition);

        boolean isPinnedHeaderEnabled();
    }

    public PinnedHeaderExpandableListView(Context context) {
        this(context, null);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGroupIndicator(null);
        // Consuming every group click keeps groups from collapsing.
        setOnGroupClickListener((parent, v, groupPosition, id) -> true);
    }

    @Override
    protected void handleDataChanged() {
        super.handleDataChanged();
        mHeaderGroup = -1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ExpandableListAdapter adapter = getExpandableListAdapter();
        if (!(adapter instanceof PinnedHeaderAdapter) || !((PinnedHeaderAdapter) adapter).isPinnedHeaderEnabled()
                || getChildCount() == 0) {
            return;
        }
        long packed = getExpandableListPosition(getFirstVisiblePosition());
        int group = getPackedPositionGroup(packed);
        if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_NULL || group < 0) {
            return;
        }
        if (mHeader == null || group != mHeaderGroup) {
            mHeader = ((PinnedHeaderAdapter) adapter).getPinnedHeader(mHeader, group);
            mHeaderGroup = group;
            ViewGroup.LayoutParams lp = mHeader.getLayoutParams();
            // A positive fixed height in the header's layout params is used exactly; otherwise the
            // header measures at its natural height.
            int heightSpec = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            mHeader.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), heightSpec);
            mHeader.layout(0, 0, mHeader.getMeasuredWidth(), mHeader.getMeasuredHeight());
        }
        int offset = 0;
        // Index among the visible children of the next group's row; outside 1 to childCount-1 the
        // header is drawn unshifted.
        int next = getFlatListPosition(getPackedPositionForGroup(group + 1)) - getFirstVisiblePosition();
        if (next > 0 && next < getChildCount()) {
            int top = getChildAt(next).getTop();
            if (top < mHeader.getHeight()) {
                // Example: with a 48 px header and the next group's row top at 30 px, the offset
                // is -18, so the header slides up 18 px.
                offset = top - mHeader.getHeight();
            }
        }
        canvas.save();
        canvas.translate(0, offset);
        mHeader.draw(canvas);
        canvas.restore();
    }
}
