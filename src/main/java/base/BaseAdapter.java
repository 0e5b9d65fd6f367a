/*
 * Base RecyclerView adapter whose inner ViewHolder inflates its own layout and routes item-view
 * clicks to one OnItemClickListener. onAttachedToRecyclerView records the list, which is used as
 * the inflation parent and passed back in click callbacks. It also installs a layout manager if
 * the list has none. onBindViewHolder records the difference between this adapter's position and
 * the holder's adapter position, and each click adds that offset back to the layout position, so
 * positions stay correct when an outer adapter inserts header rows.
 */
package base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 适配器基类：条目布局由 ViewHolder 按布局 id 加载，条目点击交给 {@link OnItemClickListener}。
 * 外层加了头部（WrapRecyclerView）时，点击位置按绑定时的偏移换算回本适配器的位置。
 */
public abstract class BaseAdapter<VH extends BaseAdapter<?>.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context mContext;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mItemClickListener;
    /**
     * A single value per adapter, overwritten on every bind and applied to every holder's click.
     */
    private int mPositionOffset;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Example: an outer adapter with one header binds this adapter's item 3, which the holder
        // sees as adapter position 4, so the offset is -1. A click at layout position 4 then maps
        // back to 3.
        mPositionOffset = position - holder.getAdapterPosition();
        holder.onBindViewHolder(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // A layout manager already set in XML or by the caller is kept; otherwise the overridable
        // onCreateLayoutManager supplies one, by default a vertical LinearLayoutManager.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(onCreateLayoutManager(mContext));
        }
    }

    /** 列表没有布局管理器时使用 */
    public RecyclerView.LayoutManager onCreateLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolder(int layoutId) {
            // Inflates with mRecyclerView as the parent so layout params resolve, without
            // attaching the view. mRecyclerView stays null until onAttachedToRecyclerView has run.
            this(LayoutInflater.from(mContext).inflate(layoutId, mRecyclerView, false));
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // The holder itself handles clicks on the whole item view.
            itemView.setOnClickListener(this);
        }

        public abstract void onBindViewHolder(int position);

        public View getItemView() {
            return itemView;
        }

        public <V extends View> V findViewById(int id) {
            return itemView.findViewById(id);
        }

        @Override
        public void onClick(View view) {
            int position = getLayoutPosition() + mPositionOffset;
            // Only clicks on the item view itself are reported, and only when a listener is set
            // and the offset-corrected position is within 0 to getItemCount() - 1. getItemCount
            // here is this adapter's count.
            if (view == itemView && mItemClickListener != null && position >= 0 && position < getItemCount()) {
                mItemClickListener.onItemClick(mRecyclerView, view, position);
            }
        }
    }
}
