/*
 * Shows share targets in a RecyclerView, each row with a ShareBean's icon and title, and reports
 * taps to the adapter's item click listener. Every row view uses this adapter as its click
 * listener, and binding stores the row's position in the view tag. A click is wrapped in a join
 * point and passed to SingleClickAspect. Through ShareAdapter$AjcClosure1, the aspect decides
 * whether onClick_aroundBody0 runs and forwards the tag as the position.
 */
package com.evrinix.ccser.share;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.share.bean.ShareBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 方案功能：分享适配器
 */
public class ShareAdapter extends BaseRecyclerAdapter<ShareBean, ShareAdapter.ShareHolder> implements View.OnClickListener {
    /**
     * Static description of onClick's execution, built once by the static initializer and reused
     * for every join point that onClick creates.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    // AspectJ 织入 @SingleClick 切面所用的连接点
    private static void ajc$preClinit() {
        Factory factory = new Factory("ShareAdapter.java", ShareAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.share.ShareAdapter", "android.view.View", "v", "",
                        "void"), 45);
    }

    public ShareAdapter(Context context, List<ShareBean> data) {
        super(context, data);
    }

    @Override
    protected ShareHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(R.layout.share_item_layout, parent, false);
        ShareHolder holder = new ShareHolder(itemView);
        // A single listener serves all rows; the tapped row is recovered from the view tag set in
        // onBindBaseViewHolder.
        itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    protected void onBindBaseViewHolder(ShareHolder holder, int position) {
        holder.bindData(getItem(position));
        // Each bind overwrites the tag, so a recycled view carries the position it was last bound
        // to. onClick_aroundBody0 reads that tag back as an Integer.
        holder.itemView.setTag(position);
    }

    /**
     * The real click handling, reached through the closure only when the aspect proceeds. It does
     * nothing when no item click listener is set, and it expects the tag to hold the bound
     * position.
     */
    static final void onClick_aroundBody0(ShareAdapter adapter, View v, JoinPoint point) {
        if (adapter.mItemClickListener != null) {
            adapter.mItemClickListener.onItemClick(adapter, v, (Integer) v.getTag());
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Rather than running the body directly, this packs the adapter, the view and a new join
        // point into an AjcClosure1. It hands that closure to SingleClickAspect's around advice,
        // which decides whether the body runs.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new ShareAdapter$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable from the advice, checked or not, is rethrown unchanged through
            // rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Generic cast trick: T is inferred as an unchecked type at the call site, so a checked
     * Throwable can escape without being declared. The method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public class ShareHolder extends BaseRecyclerHolder<ShareBean> {
        ImageView mImageView;
        TextView mTextView;

        public ShareHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.share_item_icon);
            mTextView = itemView.findViewById(R.id.share_item_name);
        }

        /**
         * Expects a non-null ShareBean. icon is used as a drawable resource id and title becomes
         * the row text.
         */
        @Override
        public void bindData(ShareBean t) {

            mImageView.setImageResource(t.icon);
            mTextView.setText(t.title);
        }

        /**
         * Has no effect; the shown binding path calls only bindData(ShareBean).
         */
        @Override
        public void bindData(BaseFragment fragment, ShareBean t) {

        }
    }
}
