/*
 * Lists search terms either as history rows with a delete icon or as plain rows, a choice fixed
 * per adapter by isHistory. The row and its delete icon both use this adapter as click listener
 * and are tagged with the row position on bind, so one handler serves both and the listener tells
 * them apart by the view it receives. Each click builds a join point and hands SingleClickAspect a
 * closure that, when run, calls onClickBody, which forwards the position to the item click
 * listener.
 */
package com.evrinix.ccser.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.search.bean.SearchNameBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HistorySearchAdapter extends BaseRecyclerAdapter<SearchNameBean, HistorySearchAdapter.HistorySearchHolder> implements View.OnClickListener {
    /**
     * This is set once in the static initializer and reused for the join point of every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private boolean isHistory;

    static {
        initJoinPoints();
    }

    // Static join point describing onClick, used by SingleClickAspect
    private static void initJoinPoints() {
        Factory factory = new Factory("HistorySearchAdapter.java", HistorySearchAdapter.class);
        // The signature gives onClick's public modifier, name, declaring type, View parameter and
        // void return, so the join point describes this exact method to the aspect.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.search.adapter.HistorySearchAdapter",
                        "android.view.View", "v", "", "void"), 50);
    }

    public HistorySearchAdapter(Context context, List<SearchNameBean> dataList, boolean isHistory) {
        super(context, dataList);
        this.isHistory = isHistory;
    }

    @Override
    protected HistorySearchHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_history_search, parent, false);
        HistorySearchHolder holder = new HistorySearchHolder(view);
        // Listeners are set once per created view, and the position they report comes from the
        // tags refreshed in onBindBaseViewHolder.
        view.setOnClickListener(this);
        view.findViewById(R.id.iv_delete).setOnClickListener(this);
        return holder;
    }

    @Override
    protected void onBindBaseViewHolder(HistorySearchHolder holder, int position) {
        holder.bindData(getItem(position));
        // The position is re-tagged on every bind because recycled views move to new rows.
        // onClickBody casts this tag back to int.
        holder.itemView.setTag(position);
        holder.itemView.findViewById(R.id.iv_delete).setTag(position);
    }

    static final void onClickBody(HistorySearchAdapter adapter, View v, JoinPoint joinPoint) {
        // With no listener set, the click is simply dropped.
        if (adapter.mItemClickListener != null) {
            adapter.mItemClickListener.onItemClick(adapter, v, (int) v.getTag());
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // A new join point is made for each click, with this adapter as both this and target
            // and the clicked view as its argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new HistorySearchAdapter$OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect are rethrown as they are, since onClick cannot declare
            // checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and does nothing at runtime, so the original throwable
        // propagates, and the return type only lets callers write throw.
        throw (T) throwable;
    }

    public class HistorySearchHolder extends BaseRecyclerHolder<SearchNameBean> {
        private TextView mTvSearchName;
        private ImageView mIvDelete;
        public HistorySearchHolder(View itemView) {
            super(itemView);
            mTvSearchName = itemView.findViewById(R.id.tv_search_name);
            mIvDelete = itemView.findViewById(R.id.iv_delete);
        }

        @Override
        public void bindData(SearchNameBean item) {
            mTvSearchName.setText(item.searchTerm);
            // isHistory is fixed at construction, so every row of one adapter takes the same
            // branch.
            if (isHistory){
                mIvDelete.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void bindData(BaseFragment fragment, SearchNameBean item) {

        }
    }

}
