/*
 * Supplies AffectionHolder rows to a RecyclerView that may have a header row, and a header shifts
 * every data index down by one. Each normal holder receives the adapter's fragment and the adapter
 * itself. onBind stores the holder in its item view's tag, and onClick and updateSingleRow later
 * read it back from there. onClick wraps the click in a join point and routes it through
 * SingleClickAspect. onClickAroundBody then reports the header-adjusted index to the item click
 * listener. updateSingleRow rebinds one visible row in place without notifying the adapter.
 */
package com.evrinix.ccser.affection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.bean.AffectionPhotoBean;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AffectionAdapter extends BaseRecyclerAdapter<AffectionPhotoBean, AffectionHolder> implements View.OnClickListener {
    /**
     * Describes the onClick execution join point; it is filled once by the static initializer and
     * reused for every click.
     */
    private static JoinPoint.StaticPart sOnClickStaticPart = null;

    static {
        initStaticParts();
    }

    //onClick 的切点描述
    private static void initStaticParts() {
        Factory factory = new Factory("AffectionAdapter.java", AffectionAdapter.class);
        sOnClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.affection.adapter.AffectionAdapter",
                        "android.view.View", "view", "", "void"), 64);
    }

    public AffectionAdapter(Context context) {
        super(context);
    }

    @Override
    protected AffectionHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated and given the adapter as click listener even when the header type
        // then returns a holder around VIEW_HEADER instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_affection_photo, parent, false);
        view.setOnClickListener(this);
        if (viewType == TYPE_HEADER) {
            // Header holders get no fragment or adapter, so they must never reach bindData.
            return new AffectionHolder(VIEW_HEADER);
        }
        // Constructing a holder reads HomePageFragment.mBabyBean, so that bean must be set before
        // the first normal row is created.
        AffectionHolder affectionHolder = new AffectionHolder(view);
        affectionHolder.setFragment(getFragment());
        affectionHolder.setAffectionAdapter(this);
        return affectionHolder;
    }

    @Override
    protected void onBindBaseViewHolder(AffectionHolder holder, int position) {
        if (!isHeaderView(position) && !isFooterView(position)) {
            // Converts the adapter position to a data index: with a header, position 3 becomes
            // item 2; without one it stays 3.
            position = haveHeaderView() ? position - 1 : position;
            holder.bindData(getItem(position), position);
            // The tag is what onClickAroundBody and updateSingleRow use to get back from a view to
            // its holder.
            holder.itemView.setTag(holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    static final void onClickAroundBody(AffectionAdapter adapter, View v, JoinPoint point) {
        AffectionHolder holder = (AffectionHolder) v.getTag();
        // Uses the holder's live adapter position, so a row that has moved since binding still
        // reports its current index.
        int position = holder.getAdapterPosition();
        // Applies the same header shift as onBind, so the listener receives a data index rather
        // than an adapter position.
        adapter.mItemClickListener.onItemClick(adapter, v, adapter.haveHeaderView() ? position - 1 : position);
    }

    //点击逻辑经 SingleClickAspect 环绕执行
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // The join point carries this adapter as both this and target, with the clicked view
            // as its argument.
            JoinPoint point = Factory.makeJP(sOnClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The closure reads its arguments from this array by position, so the order adapter,
            // view, join point must stay as it is.
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new AffectionAdapter$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The layout manager must be a LinearLayoutManager, and only rows that are currently attached
     * can be updated.
     */
    public void updateSingleRow(RecyclerView recyclerView, int position, AffectionPhotoBean photoBean) {
        if (null == recyclerView) {
            return;
        }
        //获取当前可见view的第一个position
        LinearLayoutManager layoutmanger = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstItemPosition = layoutmanger.findFirstVisibleItemPosition();
        //获取需要更新的条目在屏幕中的位置
        int index = position - firstItemPosition + 1;
        // Off-screen rows are skipped; they pick up the new bean when they are next bound.
        if (index < 0 || index >= recyclerView.getChildCount()) {
            return;
        }
        View view = recyclerView.getChildAt(index);
        AffectionHolder holder = (AffectionHolder) view.getTag();
        holder.bindData(photoBean, position);
    }

    //将受检异常原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
