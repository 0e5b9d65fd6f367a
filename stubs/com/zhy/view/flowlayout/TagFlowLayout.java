// Stand-in for hongyang's TagFlowLayout: a FlowLayout filled from a TagAdapter; each tag sits in a clickable frame
// that reports taps to the OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            FrameLayout frame = new FrameLayout(getContext());
            ViewGroup.LayoutParams clp = tag.getLayoutParams();
            MarginLayoutParams lp = clp instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) clp)
                    : new MarginLayoutParams(clp != null ? clp : generateDefaultLayoutParams());
            tag.setLayoutParams(new FrameLayout.LayoutParams(lp.width == LayoutParams.WRAP_CONTENT
                    ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            frame.addView(tag);
            // A tap only reports to the listener. The library's TagFlowLayout also toggles the
            // tapped tag's selected state, up to its maximum selection count, and this stub never
            // does that.
            frame.setOnClickListener(v -> {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                }
            });
            addView(frame, lp);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }
}
