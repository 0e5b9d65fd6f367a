// Stand-in for the hjq widget module's WrapRecyclerView (never published): a RecyclerView that shows header views
// above the rows of the adapter it is given.
package com.hjq.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the hjq widget WrapRecyclerView, which also takes footer views, this stub supports header
 * views only.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class WrapRecyclerView extends RecyclerView {

    private static final int HEADER_TYPE = Integer.MIN_VALUE;

    private final List<View> mHeaders = new ArrayList<>();
    private final WrapAdapter mWrap = new WrapAdapter();

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrap.setInner(adapter);
        super.setAdapter(adapter == null ? null : mWrap);
    }

    public void addHeaderView(View view) {
        mHeaders.add(view);
        mWrap.notifyDataSetChanged();
    }

    private final class WrapAdapter extends Adapter<ViewHolder> {

        private Adapter mInner;
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + mHeaders.size(), count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + mHeaders.size(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + mHeaders.size(), count);
            }
        };

        void setInner(Adapter inner) {
            if (mInner != null) {
                mInner.unregisterAdapterDataObserver(mObserver);
            }
            mInner = inner;
            if (inner != null) {
                inner.registerAdapterDataObserver(mObserver);
            }
        }

        @Override
        public int getItemCount() {
            return mHeaders.size() + (mInner == null ? 0 : mInner.getItemCount());
        }

        @Override
        public int getItemViewType(int position) {
            int h = mHeaders.size();
            return position < h ? HEADER_TYPE + position : mInner.getItemViewType(position - h);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int index = viewType - HEADER_TYPE;
            if (index >= 0 && index < mHeaders.size()) {
                return new ViewHolder(mHeaders.get(index)) {
                };
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position >= mHeaders.size()) {
                mInner.onBindViewHolder(holder, position - mHeaders.size());
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            mInner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            mInner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
