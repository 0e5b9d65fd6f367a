/*
 * A RecyclerView adapter for child archive records with an optional header and footer view.
 * getItemCount adds one slot for each non-null VIEW_HEADER and VIEW_FOOTER, and getItemViewType
 * maps positions to header, footer or normal types. onBindBaseViewHolder moves each position past
 * the header and stores the resulting data index as the row tag. Row clicks pass through
 * SingleClickAspect to onClick_aroundBody0, which reads that tag back and gives it to
 * mItemClickListener.
 */
package com.evrinix.ccser.user.archives.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.user.archives.bean.ChildrenArchivesBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ChildrenArchivesAdapter
        extends BaseRecyclerAdapter<ChildrenArchivesBean, ChildrenArchivesHolder>
        implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Holds the same list reference the constructor received; getItemCount reads its size from
     * here.
     */
    private final List<ChildrenArchivesBean> mListData;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChildrenArchivesAdapter.java", ChildrenArchivesAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.user.archives.adapter.ChildrenArchivesAdapter",
                        "android.view.View", "v", "", "void"), 91);
    }

    public ChildrenArchivesAdapter(BaseFragment fragment, List<ChildrenArchivesBean> list) {
        super(fragment, list);
        mListData = list;
    }

    @Override
    protected ChildrenArchivesHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // Every call inflates a row and sets the click listener on it, but header and footer types
        // wrap the prebuilt VIEW_HEADER or VIEW_FOOTER instead of that row.
        View itemView = getInflater().inflate(R.layout.item_archives, parent, false);
        itemView.setOnClickListener(this);
        if (viewType == TYPE_FOOTER) {//尾布局
            return new ChildrenArchivesHolder(VIEW_FOOTER);//创建ViewHolder
        } else if (viewType == TYPE_HEADER) {//头布局
            return new ChildrenArchivesHolder(VIEW_HEADER);//创建ViewHolder
        } else {//普通布局
            return new ChildrenArchivesHolder(itemView);//创建ViewHolder
        }
    }

    @Override
    protected void onBindBaseViewHolder(ChildrenArchivesHolder holder, int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            return;//头尾布局不绑定数据
        }
        // Example: with a header, adapter position 3 binds data index 2; without one it binds
        // index 3.
        position = haveHeaderView() ? position - 1 : position;//处理头布局
        holder.bindData(getItem(position));//绑定数据
        // The tag is the data index, not the adapter position, and onClick_aroundBody0 casts it
        // back to Integer.
        holder.itemView.setTag(position);//绑定数据
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows. Example: 5 records with both a header and a footer give
        // 7.
        int count = (mListData == null ? 0 : mListData.size());
        if (VIEW_FOOTER != null) { //处理尾布局
            count++;
        }
        if (VIEW_HEADER != null) { //处理头布局
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {//布局类型
        if (isHeaderView(position)) {//如果是头布局
            return TYPE_HEADER;//返回头布局类型
        }
        if (isFooterView(position)) {//如果是尾布局
            return TYPE_FOOTER;//返回尾布局类型
        }
        return TYPE_NORMAL;//普通布局类型
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView mRecyclerView) {
        try {
            // The RecyclerView is stored before ifGridLayoutManager runs; any exception from
            // either is only printed.
            if (this.mRecyclerView == null || this.mRecyclerView != mRecyclerView)
                this.mRecyclerView = mRecyclerView;//绑定RecyclerView
            ifGridLayoutManager();//处理布局
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    static final void onClick_aroundBody0(ChildrenArchivesAdapter adapter, View v, JoinPoint joinPoint) {
        // With no listener set, the click is dropped; otherwise the listener gets the data index
        // stored as the tag in onBindBaseViewHolder.
        if (adapter.mItemClickListener != null)
            adapter.mItemClickListener.onItemClick(adapter, v, (Integer) v.getTag());
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Each click builds a join point and hands SingleClickAspect a closure; the aspect decides
        // whether onClick_aroundBody0 runs.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new ChildrenArchivesAdapter$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect are rethrown unchanged through rethrow$.
            throw rethrow$(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable be thrown without wrapping or declaring it.
        throw (T) thrown;
    }
}
