/*
 * Base adapter that keeps a mutable item list, an optional single header and footer view, an
 * optional click listener and a fade-in for newly reached rows. Subclasses supply holder creation
 * and binding through the two abstract hooks, and onBindViewHolder calls the bind hook before
 * starting the animation. The list mutators change mDataList and then notify the RecyclerView,
 * mostly with a full notifyDataSetChanged. When attached, the adapter remembers its RecyclerView
 * so that a GridLayoutManager can be told to stretch the header and footer across all spans.
 */
package com.evrinix.component.recycler.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter：数据列表（持有调用方传入的同一个 List）、可选的头尾布局与条目点击
 */
public abstract class BaseRecyclerAdapter<T, H extends BaseRecyclerHolder<T>> extends RecyclerView.Adapter<H> {
    protected static final int TYPE_NORMAL = 0;
    protected static final int TYPE_HEADER = 1;
    protected static final int TYPE_FOOTER = 2;
    protected static final int TYPE_CAMERA = 3;

    /**
     * Holds at most one header and one footer; each non-null view adds one to getItemCount.
     */
    protected View VIEW_HEADER;
    protected View VIEW_FOOTER;
    protected RecyclerView mRecyclerView;
    protected onItemClickListener mItemClickListener;

    private Context mContext;
    private BaseFragment mBaseFragment;
    /**
     * Never null, because the constructors and setDataList replace null with a new ArrayList. A
     * non-null list passed in is assigned directly, so a caller holding it sees every mutation.
     */
    protected List<T> mDataList;
    private RcvAlphaInAnims mItemAnim;
    /**
     * Highest position already animated. -1 means none yet, so position 0 animates on its first
     * bind.
     */
    private int mLastAnimPosition = -1;

    public interface onItemClickListener {
        void onItemClick(BaseRecyclerAdapter parent, View view, int position);
    }

    public BaseRecyclerAdapter(Context context) {
        this(context, null);
    }

    public BaseRecyclerAdapter(Context context, List<T> data) {
        mContext = context;
        mDataList = data != null ? data : new ArrayList<>();
    }

    /**
     * context 取自 fragment（用到时再取，fragment 可以尚未 attach）
     */
    public BaseRecyclerAdapter(BaseFragment fragment, List<T> data) {
        this((Context) null, data);
        mBaseFragment = fragment;
    }

    public BaseRecyclerAdapter(BaseFragment fragment) {
        this(fragment, null);
    }

    protected abstract H onCreateBaseViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindBaseViewHolder(H holder, int position);

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateBaseViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        onBindBaseViewHolder(holder, position);
        // Only positions beyond the highest animated one fade in, so scrolling back up does not
        // replay the animation; each animator is given 300 ms.
        if (mItemAnim != null && position > mLastAnimPosition) {
            for (android.animation.Animator animator : mItemAnim.getAnimators(holder.itemView)) {
                animator.setDuration(300).start();
            }
            mLastAnimPosition = position;
        }
    }

    /**
     * 条目第一次出现时渐显
     */
    public void enableItemShowingAnim(boolean enable) {
        enableItemShowingAnim(enable, new RcvAlphaInAnims());
    }

    public void enableItemShowingAnim(boolean enable, RcvAlphaInAnims anim) {
        // Disabling clears the animator. Either way the high-water mark resets, so rows bound
        // later animate again from the first position.
        mItemAnim = enable ? anim : null;
        mLastAnimPosition = -1;
    }

    @Override
    public int getItemCount() {
        // Data size plus one for each attached header or footer; e.g. 5 items with both gives 7.
        int count = mDataList.size();
        if (VIEW_HEADER != null) {
            count++;
        }
        if (VIEW_FOOTER != null) {
            count++;
        }
        return count;
    }

    public Context getContext() {
        // Prefers the Context given at construction and otherwise asks the fragment on each call,
        // which is why the fragment constructors may run before attachment.
        return mContext != null ? mContext : mBaseFragment.getContext();
    }

    public LayoutInflater getInflater() {
        return LayoutInflater.from(getContext());
    }

    public BaseFragment getFragment() {
        return mBaseFragment;
    }

    public void setFragment(BaseFragment fragment) {
        mBaseFragment = fragment;
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setDataList(List<T> dataList) {
        mDataList = dataList != null ? dataList : new ArrayList<>();
        notifyDataSetChanged();
    }

    public boolean isDataEmpty() {
        return mDataList.isEmpty();
    }

    public void replaceAllItems(PageListDto<T> pageListDto) {
        replaceAllItems(pageListDto == null ? null : pageListDto.dataList);
    }

    public void replaceAllItems(List<T> items) {
        // When the caller passes the adapter's own list, clearing it would wipe the source, so the
        // copy is skipped and only the refresh happens.
        if (items != mDataList) {
            mDataList.clear();
            if (items != null) {
                mDataList.addAll(items);
            }
        }
        notifyDataSetChanged();
    }

    public void addItem(PageListDto<T> pageListDto) {
        if (pageListDto != null) {
            addItem(pageListDto.dataList);
        }
    }

    public void addItem(List<T> items) {
        // Null or empty input leaves the list untouched and sends no notification.
        if (items != null && !items.isEmpty()) {
            mDataList.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * 插到列表最前（如聊天里加载的更早消息），保持当前滚动位置
     */
    public void insert(List<T> items) {
        if (items != null && !items.isEmpty()) {
            mDataList.addAll(0, items);
            // The range starts at 1 when a header occupies slot 0. Notifying an inserted range
            // rather than the whole set lets RecyclerView keep its existing rows in place.
            notifyItemRangeInserted(haveHeaderView() ? 1 : 0, items.size());
        }
    }

    public void addItems(List<T> items) {
        addItem(items);
    }

    public void removeAllItem() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * 数据之后的一格（添加图片按钮）
     */
    protected boolean isShowAddItem(int position) {
        // True for the slot right after the last data item; e.g. position 3 with three items.
        return position == mDataList.size();
    }

    public void addItem(T item) {
        mDataList.add(item);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        if (mDataList.remove(item)) {
            notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        // Out-of-range positions are ignored without notifying.
        if (position >= 0 && position < mDataList.size()) {
            mDataList.remove(position);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void addHeaderView(View headerView) {
        VIEW_HEADER = headerView;
        notifyDataSetChanged();
    }

    public void removeHeaderView() {
        VIEW_HEADER = null;
        notifyDataSetChanged();
    }

    public void addFooterView(View footerView) {
        VIEW_FOOTER = footerView;
        notifyDataSetChanged();
    }

    public boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    public boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    public boolean isFooterView(int position) {
        // Compares against the full count, header and footer included, so the footer is the last
        // adapter position.
        return haveFooterView() && position == getItemCount() - 1;
    }

    /**
     * 网格布局时让头尾布局占满一行
     */
    protected void ifGridLayoutManager() {
        // Does nothing until onAttachedToRecyclerView has stored the RecyclerView.
        if (mRecyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer take the whole row, e.g. 3 of 3 spans; each other position
                    // takes one span.
                    return isHeaderView(position) || isFooterView(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored before ifGridLayoutManager runs, because it needs the RecyclerView. The lookup is
        // installed only on the layout manager present at this moment.
        mRecyclerView = recyclerView;
        ifGridLayoutManager();
    }
}
