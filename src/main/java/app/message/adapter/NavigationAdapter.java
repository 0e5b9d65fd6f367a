/*
 * Drives a single-row navigation bar. The adapter registers itself as its own item click listener,
 * tracks one selected index, and rebinds all rows so only that row's icon and title are marked
 * selected. An optional OnNavigationSelectListener can veto a change by returning false from
 * onSelect.
 */
package app.message.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppAdapter;

import base.BaseAdapter;

import com.evrinix.ccser.R;

public final class NavigationAdapter extends AppAdapter<NavigationAdapter.NavigationItem>
        implements BaseAdapter.OnItemClickListener {

    @Nullable
    private OnNavigationSelectListener listener;
    /**
     * Starts at the first item. setSelectedIndex does not check the value against the item count.
     */
    private int selectedIndex = 0;

    public NavigationAdapter(Context context) {
        super(context);
        setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Tapping the already selected item does nothing and does not call the listener.
        if (selectedIndex == position) {
            return;
        }

        // With no listener registered, every tap on another item is accepted.
        if (null == listener) {
            selectedIndex = position;
            notifyDataSetChanged();
            return;
        }

        // Only a true result moves the selection. On false, the old index and its highlighting
        // stay.
        if (listener.onSelect(position)) {
            selectedIndex = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.LayoutManager onCreateLayoutManager(Context context) {
        // The span count is the item count at the time the manager is created, so each item gets
        // its own column in one row. Items must be added first, because GridLayoutManager rejects
        // a span count below 1.
        return new GridLayoutManager(context, getCount(), RecyclerView.VERTICAL, false);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @NonNull
    @Override
    public NavigationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NavigationViewHolder();
    }

    public void setOnSelectListener(@Nullable OnNavigationSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Sets the selection without consulting the listener, then rebinds every row so the
        // highlight moves.
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public interface OnNavigationSelectListener {
        boolean onSelect(int position);
    }

    public static class NavigationItem {

        private final String title;
        private final Drawable icon;

        public NavigationItem(String title, Drawable icon) {
            this.title = title;
            this.icon = icon;
        }

        public Drawable getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }
    }

    public final class NavigationViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView iconView = findViewById(R.id.iv_home_navigation_icon);
        private final TextView titleView = findViewById(R.id.tv_home_navigation_title);

        private NavigationViewHolder() {
            super(R.layout.home_navigation_item);
        }

        @Override
        public void onBindViewHolder(int position) {
            NavigationItem navigation = getItem(position);

            iconView.setImageDrawable(navigation.getIcon());
            titleView.setText(navigation.getTitle());
            // Both views get the selected state, so selector resources on either can change with
            // it.
            iconView.setSelected(selectedIndex == position);
            titleView.setSelected(selectedIndex == position);
        }
    }
}
