/*
 * Shows selectable groups in a RecyclerView, each row with a name and a checked or unchecked icon.
 * All row views share the adapter as their click listener, and each bind stores the row's position
 * in the view's tag. onClick hands the click to SingleClickAspect through a closure; when the
 * aspect proceeds, onClick_aroundBody0 reads the tag and reports the position to
 * mItemClickListener. The static join point is built once in the class initializer, before any
 * click.
 */
package com.evrinix.ccser.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.user.bean.GroupBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GroupAdapter extends BaseRecyclerAdapter<GroupBean, GroupAdapter.GroupHolder> implements View.OnClickListener {
    /**
     * Static description of onClick, set once by ajc$preClinit; every click's join point is built
     * from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    // Join point describing onClick, used by SingleClickAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("GroupAdapter.java", GroupAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.user.adapter.GroupAdapter", "android.view.View",
                        "v", "", "void"), 44);
    }

    public GroupAdapter(Context context, List<GroupBean> datas) {
        super(context, datas);
    }

    @Override
    protected GroupHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_group, parent, false);
        GroupHolder groupHolder = new GroupHolder(view);
        // One listener serves all rows: the position is read from the tag at click time, not
        // captured when the view is created.
        view.setOnClickListener(this);
        return groupHolder;
    }

    @Override
    protected void onBindBaseViewHolder(GroupHolder holder, int position) {
        holder.bindData(getItem(position));
        // The tag is reset on every bind, so a recycled view reports its current position.
        // onClick_aroundBody0 unboxes this tag, so it must be set before the row can be clicked.
        holder.itemView.setTag(position);
    }

    /**
     * The actual click body: with no item listener set it does nothing; otherwise it forwards the
     * adapter, the clicked view and the tagged position.
     */
    static final void onClick_aroundBody0(GroupAdapter adapter, View v, JoinPoint joinPoint) {
        if (adapter.mItemClickListener != null) {
            adapter.mItemClickListener.onItemClick(adapter, v, (int) v.getTag());
        }
    }

    // Routes the click through SingleClickAspect to suppress repeated clicks
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // The join point pairs this click's adapter and view with the static onClick
            // description.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The array order is the one the closure's run unpacks: adapter, view, join point.
            Object[] args = {this, v, joinPoint};
            // The aspect receives the closure linked to its join point and decides whether to run
            // the click body.
            aspect.aroundJoinPoint(new GroupAdapter$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, is rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Binds one group's name and check state into an item_group row.
     */
    public class GroupHolder extends BaseRecyclerHolder<GroupBean> {

        private TextView mTvName;
        private ImageView mIvCheck;

        public GroupHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mIvCheck = itemView.findViewById(R.id.iv_check);
        }

        @Override
        public void bindData(BaseFragment fragment, GroupBean bean) {

        }

        @Override
        public void bindData(GroupBean bean) {
            mTvName.setText(bean.name);
            // isCheck chooses between the two drawables on every bind, so a recycled row never
            // keeps the previous group's icon.
            if (bean.isCheck) {
                mIvCheck.setImageResource(R.drawable.icon_sex_check);
            } else {
                mIvCheck.setImageResource(R.drawable.icon_sex_uncheck);
            }
        }
    }
}
