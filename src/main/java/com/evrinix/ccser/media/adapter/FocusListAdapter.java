/*
 * Shows followed accounts in letter groups, with an index header on the first row of each group.
 * onBindBaseViewHolder binds each row with its position, and the holder compares that position
 * with the first row sharing its letter to decide whether to show the header. Row taps go through
 * the @SingleClick aspect into handleClick. handleClick passes the position stored in the row's
 * tag to the item click listener, if one is set.
 */
package com.evrinix.ccser.media.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.media.bean.FocusListBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FocusListAdapter extends BaseRecyclerAdapter<FocusListBean, FocusListAdapter.FocusListHolder>
        implements View.OnClickListener {

    /**
     * Static join point description for onClick, built once by the static initializer below.
     */
    private static JoinPoint.StaticPart sOnClickStaticPart;

    /**
     * The same list handed to the base class; the section lookups read it directly by position.
     */
    private List<FocusListBean> mFocusList;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FocusListAdapter.java", FocusListAdapter.class);
        sOnClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.media.adapter.FocusListAdapter",
                        "android.view.View", "v", "", "void"), 72);
    }

    public FocusListAdapter(Context context, List<FocusListBean> items) {
        super(context, items);
        mFocusList = items;
    }

    @Override
    protected FocusListHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_focus_list, parent, false);
        FocusListHolder holder = new FocusListHolder(view);
        // One adapter-wide listener serves every row, and rows are told apart by the position tag
        // set on bind.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    protected void onBindBaseViewHolder(FocusListHolder holder, int position) {
        // Uses the bindData overload that takes a position, the only one here that fills the row.
        holder.bindData(getItem(position), position);
        holder.itemView.setTag(position);
    }


    /**
     * Returns the char code of the first PinYin character without changing its case, for example
     * 65 for 'A'. PinYin must not be empty.
     */
    public int getSectionForPosition(int position) {
        return (int) mFocusList.get(position).PinYin.charAt(0);
    }

    /**
     * Scans from the top and returns the first row whose uppercased first PinYin character equals
     * section, or -1 if there is none. With PinYin A, A, B, section 65 gives 0. Each call makes
     * one pass over the list.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            char first = mFocusList.get(i).PinYin.toUpperCase().charAt(0);
            if (first == section) {
                return i;
            }
        }
        return -1;
    }

    static void handleClick(FocusListAdapter adapter, View v, JoinPoint point) {
        // A tap before a listener is set does nothing.
        if (null != adapter.mItemClickListener) {
            adapter.mItemClickListener.onItemClick(adapter, v, (int) v.getTag());
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // Hands the click to SingleClickAspect, which decides whether handleClick runs
        try {
            // Join point for this call, with the adapter as this and target and the view as
            // argument; its place in args matches what the closure's run reads.
            JoinPoint point = Factory.makeJP(sOnClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new FocusListAdapter$OnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchecked; the return type only lets onClick write throw
     * rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public class FocusListHolder extends BaseRecyclerHolder<FocusListBean> {
        private TextView  mTvIndex;
        private ImageView mIvAvatar;
        private TextView  mTvNick;

        public FocusListHolder(View itemView) {
            super(itemView);
            mTvIndex = itemView.findViewById(R.id.tv_index);
            mIvAvatar = itemView.findViewById(R.id.iv_avatar);
            mTvNick = itemView.findViewById(R.id.tv_nick);
        }

        @Override
        public void bindData(FocusListBean data) {
        }

        @Override
        public void bindData(BaseFragment fragment, FocusListBean data) {

        }

        public void bindData(FocusListBean data, int position) {
            mTvIndex.setText(data.PinYin);
            GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + data.icons, mIvAvatar);
            mTvNick.setText(data.nickName);

            // Shows the header only on the first row of a letter group; later rows of the same
            // letter use GONE so the header takes no space. For rows A, A, B, headers show at rows
            // 0 and 2.
            int section = getSectionForPosition(position);
            if (position == getPositionForSection(section)) {
                mTvIndex.setVisibility(View.VISIBLE);
                mTvIndex.setText(data.PinYin);

            } else {
                mTvIndex.setVisibility(View.GONE);
            }
        }
    }
}
