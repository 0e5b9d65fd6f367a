// Stand-in for list-visibility-utils' SingleListViewItemActiveCalculator: keeps one item active, the visible one
// with the highest visibility percentage, switching when another becomes more visible.
package com.volokh.danylo.visibility_utils.calculator;

import android.view.View;

import com.volokh.danylo.visibility_utils.items.ListItem;
import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;

import java.util.List;

public class SingleListViewItemActiveCalculator implements ListItemsVisibilityCalculator {
    public interface Callback<T extends ListItem> {
        void activateNewCurrentItem(T item, View view, int position);

        void deactivateCurrentItem(T item, View view, int position);
    }

    private final Callback<ListItem> mCallback;
    private final List<? extends ListItem> mListItems;
    private int mActive = -1;

    public SingleListViewItemActiveCalculator(Callback<ListItem> callback, List<? extends ListItem> listItems) {
        mCallback = callback;
        mListItems = listItems;
    }

    @Override
    public void onScroll(ItemsPositionGetter getter, int firstVisibleItem, int visibleItemCount, int scrollState) {
        // Unlike the library, which tracks scroll direction, this ignores the scroll state and
        // picks the most visible row again on every scroll.
        calculate(getter, firstVisibleItem, firstVisibleItem + visibleItemCount - 1);
    }

    @Override
    public void onScrollStateIdle(ItemsPositionGetter getter, int firstVisiblePosition, int lastVisiblePosition) {
        calculate(getter, firstVisiblePosition, lastVisiblePosition);
    }

    private void calculate(ItemsPositionGetter getter, int first, int last) {
        int best = -1, bestPercents = 0;
        View bestView = null;
        for (int pos = first; pos <= last && pos < mListItems.size(); pos++) {
            View view = getter.getChildAt(pos - first);
            if (pos < 0 || view == null) {
                continue;
            }
            int percents = mListItems.get(pos).getVisibilityPercents(view);
            if (percents > bestPercents) {
                best = pos;
                bestPercents = percents;
                bestView = view;
            }
        }
        if (best == -1 || best == mActive) {
            return;
        }
        if (mActive >= 0 && mActive < mListItems.size()) {
            View old = mActive >= first && mActive <= last ? getter.getChildAt(mActive - first) : null;
            mCallback.deactivateCurrentItem(mListItems.get(mActive), old, mActive);
        }
        mActive = best;
        mCallback.activateNewCurrentItem(mListItems.get(best), bestView, best);
    }
}
