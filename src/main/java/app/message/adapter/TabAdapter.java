/*
 * Turns a list of strings into a row or grid of tabs and tracks one selected position. A click
 * goes through onItemClick, which an OnTabSelectListener can veto, while setSelectedPosition
 * changes the selection directly. Either path rebinds rows, and each holder redraws its title and
 * underline from selectedPosition. Every row uses the one holder kind picked by the tabType given
 * at construction. In grid mode a TabDataObserver registered on the adapter itself rebuilds the
 * layout manager after items are added, removed or reset, so the column count follows the item
 * count; it also shifts selectedPosition after removals.
 */
package app.message.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.ccser.R;

import com.example.app.common.AppAdapter;
import com.example.base.BaseAdapter;

public final class TabAdapter extends AppAdapter<String> implements BaseAdapter.OnItemClickListener {

    public static final int TYPE_DESIGN = 0x1;
    public static final int TYPE_SLIDING = 0x2;

    /**
     * True gives a vertical grid with one column per item and full-width cells; false gives a
     * horizontal LinearLayoutManager.
     */
    private final boolean gridMode;

    private final int tabType;

    @Nullable
    private OnTabSelectListener listener;
    /**
     * Starts at 0, so the first tab is drawn as selected before any click.
     */
    private int selectedPosition = 0;

    public TabAdapter(Context context) {
        // Defaults to design-style tabs laid out as a grid.
        this(context, TYPE_DESIGN, true);
    }

    public TabAdapter(Context context, int tabType, boolean grid) {
        super(context);
        this.tabType = tabType;
        this.gridMode = grid;

        // The adapter is both its own click listener and a target of its own observer, so every
        // later data change, including the first fill of items, reaches TabDataObserver.
        setOnItemClickListener(this);
        registerAdapterDataObserver(new TabDataObserver());
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Clicking the current tab does nothing and never reaches the listener.
        if (selectedPosition == position) {
            // 已经选中的就不用再选中
            return;
        }
        // Without a listener every click selects. notifyDataSetChanged rebinds all rows and, in
        // grid mode, fires the observer's onChanged, which also rebuilds the layout manager.
        if (listener == null) {
            selectedPosition = position;
            notifyDataSetChanged();
            return;
        }
        // A false return keeps the old selection and rebinds nothing.
        if (listener.onTabSelect(recyclerView, position)) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        if (gridMode) {
            // One column per tab: with 4 tabs each cell takes a quarter of the width. An empty
            // list is clamped to 1 because GridLayoutManager rejects a span count below 1.
            int spanCount = getCount();
            if (spanCount < 1) {
                spanCount = 1;
            }
            return new GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false);
        }
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so onCreateViewHolder builds the same holder kind for
        // every row.
        return tabType;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // With no item animator, the change notifications rebind rows in place without the default
        // change animation.
        recyclerView.setItemAnimator(null);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_SLIDING:
                return new SlidingTabHolder();
            case TYPE_DESIGN:
                return new DesignTabHolder();
            default:
                // Only the two TYPE_ constants are accepted; any other tabType throws when the
                // first row is created.
                throw new IllegalArgumentException("are you ok?");
        }
    }

    public void setOnTabSelectListener(@Nullable OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 设置已选中的位置
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition == position) {
            return;
        }
        // Only the old and new rows are rebound, and the listener is not consulted; moving from 0
        // to 2 rebinds rows 0 and 2.
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }

    public final class DesignTabHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final TextView designTitle;
        private final View designLine;

        {
            designTitle = findViewById(R.id.tv_tab_design_title);
            designLine = findViewById(R.id.v_tab_design_line);
        }

        private DesignTabHolder() {
            super(R.layout.tab_item_design);
            // In grid mode the item view is stretched to the full width of its grid cell.
            if (!gridMode) {
                return;
            }
            View itemView = getItemView();
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(layoutParams);
        }


        @Override
        public void bind (int position){
            designTitle.setText(TabAdapter.this.getItem(position));
            // Selected state and underline visibility both come from selectedPosition, so they
            // always change together.
            designTitle.setSelected(selectedPosition == position);
            designLine.setVisibility(selectedPosition != position ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public final class SlidingTabHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder
            implements ValueAnimator.AnimatorUpdateListener {

        private final TextView slidingTitle;
        private final View slidingLine;
        private final int normalTextSize;
        private final int selectedTextSize;

        {
            // The instance initializer runs after the super constructor inflates the layout and
            // before the constructor body, so the views and both pixel sizes exist when the body
            // sets the starting size.
            slidingTitle = findViewById(R.id.tv_tab_sliding_title);
            slidingLine = findViewById(R.id.v_tab_sliding_line);
            normalTextSize = (int) TabAdapter.this.getResources().getDimension(R.dimen.sp_14);
            selectedTextSize = (int) TabAdapter.this.getResources().getDimension(R.dimen.sp_15);
        }

        private SlidingTabHolder() {
            super(R.layout.tab_item_sliding);
            // Each new holder starts at the normal size; bind then animates a selected row up.
            slidingTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);

            if (!gridMode) {
                return;
            }
            View itemView = getItemView();
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(layoutParams);
        }

        /**
         * Each call builds a fresh 100 ms animator with this holder as listener, and it starts
         * from the full opposite size, not from the current one.
         */
        private void animateTextSize(int startValue, int endValue) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(startValue, endValue);
            valueAnimator.addUpdateListener(this);
            valueAnimator.setDuration(100);
            valueAnimator.start();
        }

        @Override
        public void bind(int position) {
            slidingTitle.setText(TabAdapter.this.getItem(position));
            slidingTitle.setSelected(selectedPosition == position);
            slidingLine.setVisibility(selectedPosition != position ? View.INVISIBLE : View.VISIBLE);

            // getTextSize returns pixels as a float, truncated here to compare with the int sizes.
            // An animation runs only when the size differs from the target, so a row already at
            // selectedTextSize is rebound without restarting it.
            int textSize = (int) slidingTitle.getTextSize();
            if (selectedPosition == position) {
                // 字体从 A 到 B
                if (textSize != selectedTextSize) {
                    animateTextSize(normalTextSize, selectedTextSize);
                }
            } else {
                // 字体从 B 到 A
                if (textSize != normalTextSize) {
                    animateTextSize(selectedTextSize, normalTextSize);
                }
            }
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // ofInt yields Integer values, and they are applied in pixels to match the pixel
            // dimensions read in the initializer.
            Integer newValue = (Integer) animation.getAnimatedValue();
            slidingTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, newValue);
        }
    }

    public final class TabDataObserver extends RecyclerView.AdapterDataObserver {

        private TabDataObserver() {}

        /**
         * Only grid mode depends on the item count; before the adapter is attached there is no
         * RecyclerView and nothing happens.
         */
        private void refreshLayoutManager() {
            if (!gridMode) {
                return;
            }
            RecyclerView recyclerView = getRecyclerView();
            if (recyclerView == null) {
                return;
            }
            // The new layout manager reads the current count, so its span count matches the list
            // after the change.
            recyclerView.setLayoutManager(createLayoutManager(getContext()));
        }

        @Override
        public void onChanged() {
            refreshLayoutManager();
        }

        /**
         * Changes and moves keep the item count, so the span count stays valid and nothing is
         * rebuilt.
         */
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refreshLayoutManager();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {

        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refreshLayoutManager();
            int realSelectPosition = getSelectedPosition();
            // A selection after the removed range moves down by the count: with 5 selected,
            // removing 2 items from position 1 gives 3. The row itself only shifted, so it is not
            // rebound.
            if (realSelectPosition >= positionStart + itemCount) {
                selectedPosition = realSelectPosition - itemCount;
            } else if (realSelectPosition >= positionStart) {
                // A selection inside the removed range moves to positionStart, clamped to the new
                // last index. With 2 selected, removing positions 1 and 2 from a list of 6 leaves
                // 4 items and selects 1. An empty list gives 0 and no rebind.
                selectedPosition = Math.max(0, Math.min(positionStart, getCount() - 1));
                if (getCount() > 0) {
                    notifyItemChanged(selectedPosition);
                }
            }
        }
    }

    public interface OnTabSelectListener {

        /**
         * 拦截 Tab 选中事件
         *
         * @return      返回 true 表示选中
         */
        boolean onTabSelect(RecyclerView recyclerView, int position);
    }
}
