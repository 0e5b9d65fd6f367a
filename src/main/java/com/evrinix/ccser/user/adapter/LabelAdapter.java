/*
 * Shows selectable labels in a RecyclerView, each as a "+ name" text whose selected state follows
 * the label's isCheck flag. Unlike the other recycler adapters here, only the tv_name child is
 * clickable, so both the click listener and the position tag live on that child. Clicks pass
 * through SingleClickAspect, and onClick_aroundBody0 reports the tagged position to
 * mItemClickListener.
 */
package com.evrinix.ccser.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.user.bean.LabelBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LabelAdapter extends BaseRecyclerAdapter<LabelBean, LabelAdapter.LabelHolder> implements View.OnClickListener {
    /**
     * Static description of onClick, set once by ajc$preClinit and reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    // Join point describing onClick, used by SingleClickAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("LabelAdapter.java", LabelAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.user.adapter.LabelAdapter", "android.view.View",
                        "v", "", "void"), 43);
    }


    public LabelAdapter(Context context, List<LabelBean> datas) {
        super(context, datas);
    }

    @Override
    protected LabelHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_main_label, parent, false);
        LabelHolder labelViewHolder = new LabelHolder(view);
        // The listener goes on tv_name, not on the row, so taps outside the text report nothing.
        View viewById = view.findViewById(R.id.tv_name);
        // onClick receives this child view, which is why the tag must sit on tv_name as well.
        viewById.setOnClickListener(this);
        return labelViewHolder;
    }

    @Override
    protected void onBindBaseViewHolder(LabelHolder holder, int position) {
        holder.bindData(getItem(position));
        // The tag is stored on the same child that carries the listener, and refreshed on every
        // bind so a recycled view reports its current position.
        holder.itemView.findViewById(R.id.tv_name).setTag(position);
    }

    /**
     * Click body: skipped when no item listener is set; otherwise it forwards the adapter, the
     * clicked text view and its tagged position.
     */
    static final void onClick_aroundBody0(LabelAdapter adapter, View v, JoinPoint joinPoint) {
        if (adapter.mItemClickListener != null) {
            adapter.mItemClickListener.onItemClick(adapter, v, (int) v.getTag());
        }
    }

    // Routes the click through SingleClickAspect to suppress repeated clicks
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The argument order must match what LabelAdapter$AjcClosure1.run unpacks.
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new LabelAdapter$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect is rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public class LabelHolder extends BaseRecyclerHolder<LabelBean> {

        private TextView mTvName;

        public LabelHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void bindData(BaseFragment fragment, LabelBean bean) {

        }

        @Override
        public void bindData(LabelBean bean) {
            // For a label named "music", the row shows "+ music".
            mTvName.setText("+ " + bean.name);
            // The selected state is reset on every bind, so a recycled view never keeps the
            // previous label's selection.
            mTvName.setSelected(bean.isCheck);
        }
    }
}
