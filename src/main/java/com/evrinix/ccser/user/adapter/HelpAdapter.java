/*
 * Lists help topics in a RecyclerView, each row showing the topic title in a CommonListItemView.
 * Every row view uses the adapter as its click listener, and each bind stores the row position in
 * the view's tag. A click goes through SingleClickAspect via a closure; when the aspect proceeds,
 * onClick_aroundBody0 reports the tagged position to mItemClickListener. The static join point is
 * prepared once when the class is initialized.
 */
package com.evrinix.ccser.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.user.bean.HelpBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;
import com.evrinix.component.views.CommonListItemView;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HelpAdapter extends BaseRecyclerAdapter<HelpBean, HelpAdapter.HelpHolder> implements View.OnClickListener {
    /**
     * Static description of onClick, set once by ajc$preClinit and reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    // Join point describing onClick, used by SingleClickAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("HelpAdapter.java", HelpAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.user.adapter.HelpAdapter", "android.view.View",
                        "v", "", "void"), 44);
    }

    public HelpAdapter(Context context, List<HelpBean> datas) {
        super(context, datas);
    }

    @Override
    protected HelpHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_help, parent, false);
        HelpHolder helpHolder = new HelpHolder(view);
        // The whole row is clickable, and a single listener serves every row; the position comes
        // from the tag at click time.
        view.setOnClickListener(this);
        return helpHolder;
    }

    @Override
    protected void onBindBaseViewHolder(HelpHolder holder, int position) {
        holder.bindData(getItem(position));
        // The tag is refreshed on every bind so a recycled row reports its new position;
        // onClick_aroundBody0 unboxes it, so it must be set before any click.
        holder.itemView.setTag(position);
    }

    /**
     * Click body: skipped when no item listener is set; otherwise it passes the adapter, the view
     * and the tagged position.
     */
    static final void onClick_aroundBody0(HelpAdapter adapter, View v, JoinPoint joinPoint) {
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
            // The argument order must match what HelpAdapter$AjcClosure1.run unpacks.
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new HelpAdapter$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked and unchecked throwables alike are rethrown as they are.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }


    public class HelpHolder extends BaseRecyclerHolder<HelpBean> {
        /**
         * Holds the row's CommonListItemView, found under the tv_name id.
         */
        private CommonListItemView mTvName;

        public HelpHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void bindData(BaseFragment fragment, HelpBean bean) {

        }

        @Override
        public void bindData(HelpBean bean) {
            // Only the title is bound; the other bindData overload leaves the row unchanged.
            mTvName.setText(bean.title);
        }
    }
}
