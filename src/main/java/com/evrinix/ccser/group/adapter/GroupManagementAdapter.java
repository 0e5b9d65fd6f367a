/*
 * Shows group members with an optional header and footer view around the data rows. Each member
 * row has an avatar, a nickname and a delete button that appears only when the member's isClean
 * flag is set. The item count and view types add slots for the header and footer. Binding shifts
 * each adapter position back to a data index before tagging both the row and its delete button. A
 * click on either goes through SingleClickAspect's around advice, which may call
 * onClick_aroundBody0 through the closure, handing the tagged data index to the item click
 * listener.
 */
package com.evrinix.ccser.group.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.group.bean.GroupUserBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GroupManagementAdapter extends BaseRecyclerAdapter<GroupUserBean, GroupManagementAdapter.GroupUserHolder> implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private final List<GroupUserBean> mListData;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("GroupManagementAdapter.java", GroupManagementAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.group.adapter.GroupManagementAdapter",
                        "android.view.View", "v", "", "void"), 101);
    }

    public GroupManagementAdapter(Context context, List<GroupUserBean> list) {
        super(context, list);
        mListData = list;
    }

    @Override
    protected GroupUserHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_group_management, parent, false);
        // The delete button and the whole row share this listener; onClick receives whichever view
        // was tapped, so the item click listener can tell them apart by id.
        view.findViewById(R.id.iv_del).setOnClickListener(this);
        view.setOnClickListener(this);
        // Header and footer holders wrap the stored VIEW_HEADER and VIEW_FOOTER instead of the
        // layout just inflated.
        if (viewType == TYPE_FOOTER) {
            //底部View
            return new GroupUserHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            //头部View
            return new GroupUserHolder(VIEW_HEADER);
        } else {
            //内容View
            return new GroupUserHolder(view);
        }
    }

    @Override
    protected void onBindBaseViewHolder(GroupUserHolder holder, int position) {
        //如果是头部和底部  直接不绑定数据
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        if (haveHeaderView()) {
            // With a header, adapter position 3 maps to data index 2, so the tags below hold data
            // indexes, not adapter positions.
            position--;
        }
        holder.bindData(getItem(position), position);
        View view = holder.itemView.findViewById(R.id.iv_del);
        view.setTag(position);
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty; for example, 5 members with both a header and a footer give
        // 7 items.
        int dataCount = mListData == null ? 0 : mListData.size();
        if (VIEW_FOOTER != null) {
            dataCount++;
        }
        return VIEW_HEADER != null ? (dataCount + 1) : dataCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked before the footer, so a position that passes both tests is
        // reported as a header.
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        } else if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Keeps a reference to the RecyclerView this adapter is attached to, replacing any
            // earlier one.
            if (mRecyclerView == null || mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class GroupUserHolder extends BaseRecyclerHolder<GroupUserBean> {
        private final ImageButton mIvDel;
        private final ImageView mIvHead;
        private final TextView mTvNick;

        public GroupUserHolder(View itemView) {
            super(itemView);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mIvDel = itemView.findViewById(R.id.iv_del);
            mTvNick = itemView.findViewById(R.id.tv_nick);
        }

        @Override
        public void bindData(GroupUserBean bean) {

        }

        @Override
        public void bindData(BaseFragment fragment, GroupUserBean bean) {

        }

        public void bindData(GroupUserBean bean, int pos) {
            // When mutual is 1 the remote avatar is loaded; otherwise data rows 0 and 1 use mutual
            // itself as a drawable resource id, and later rows load the remote avatar.
            if (bean.mutual == 1) {
                GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + bean.icons, mIvHead);
            } else {
                if (pos == 0 || pos == 1) {
                    mIvHead.setImageResource(bean.mutual);
                } else {
                    GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + bean.icons, mIvHead);
                }
            }
            mTvNick.setText(bean.nickName);
            // The delete button's visibility follows each member's own isClean flag, so rows can
            // differ.
            if (bean.isClean) {
                mIvDel.setVisibility(View.VISIBLE);
            } else {
                mIvDel.setVisibility(View.GONE);
            }
        }
    }

    static final void onClick_aroundBody0(GroupManagementAdapter adapter, View view, JoinPoint joinPoint) {
        if (adapter.mItemClickListener != null) {
            // The tag read here is the data index set at bind time, and it is the same for a row
            // and its delete button.
            adapter.mItemClickListener.onItemClick(adapter, view, (Integer) view.getTag());
        }
    }

    // The click is routed through SingleClickAspect before reaching onClick_aroundBody0
    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Packs this adapter, the view and the join point in the order the closure's run
            // method unpacks them; the aspect decides whether run executes.
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new GroupManagementAdapter$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ throws the caught Throwable unchanged, checked or not; its RuntimeException
            // return type only lets this line compile as a throw.
            throw rethrow$(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
