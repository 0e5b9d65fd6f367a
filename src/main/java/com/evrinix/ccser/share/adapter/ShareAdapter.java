/*
 * Binds ShareBean entries to share rows and reports row clicks to the item click listener, sending
 * each click through SingleClickAspect first. Every row is inflated with this adapter as its click
 * listener, and binding stores the row position as the view tag. onClick builds a join point from
 * the static part prepared in the class initializer and hands a ShareAdapter$AjcClosure1 to the
 * aspect's around advice. When the advice lets the click through, onClick_aroundBody0 reads the
 * tag back as the position and calls the listener.
 */
package com.evrinix.ccser.share.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.share.bean.ShareBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;
import com.evrinix.component.views.CommonListItemView;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ShareAdapter extends BaseRecyclerAdapter<ShareBean, ShareAdapter.ShareHolder>
        implements View.OnClickListener {
    /**
     * Static description of the onClick execution join point, set up by ajc$preClinit from the
     * static initializer before any click can use it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ShareAdapter.java", ShareAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.share.adapter.ShareAdapter", "android.view.View",
                        "v", "", "void"), 43);
    }

    public ShareAdapter(Context context, List<ShareBean> items) {
        super(context, items);
    }

    @Override
    protected ShareHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_share, parent, false);
        ShareHolder holder = new ShareHolder(view);
        // A single listener, the adapter itself, serves every row; rows are told apart only by the
        // position tag set at bind time.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    protected void onBindBaseViewHolder(ShareHolder holder, int position) {
        holder.bindData(getItem(position));
        // Rewritten on each bind, so a recycled view carries the index of the item it now shows;
        // onClick_aroundBody0 casts it back to Integer.
        holder.itemView.setTag(position);
    }

    /**
     * Real click body, reached through the closure's run; it does nothing when no item click
     * listener is set.
     */
    static final void onClick_aroundBody0(ShareAdapter adapter, View v, JoinPoint joinPoint) {
        if (adapter.mItemClickListener != null) {
            adapter.mItemClickListener.onItemClick(adapter, v, (Integer) v.getTag());
        }
    }

    // 点击经 SingleClickAspect 环绕处理，防止重复点击
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new ShareAdapter$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any Throwable from the advice out unchanged, checked ones included, since
            // onClick cannot declare them.
            throw rethrow$(throwable);
        }
    }

    /**
     * Because T is erased, the cast never fails at run time, so the Throwable is thrown as it is;
     * the RuntimeException return type only lets callers write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public class ShareHolder extends BaseRecyclerHolder<ShareBean> {

        private CommonListItemView mShareItem;

        public ShareHolder(View itemView) {
            super(itemView);
            mShareItem = itemView.findViewById(R.id.share_item);
        }

        @Override
        public void bindData(ShareBean item) {
            mShareItem.setLeftIconResource(item.icon);
            mShareItem.setText(item.title);
        }

        /**
         * Fragment-aware binding is left empty; rows are filled through the single-argument
         * bindData only.
         */
        @Override
        public void bindData(BaseFragment fragment, ShareBean item) {

        }
    }
}
