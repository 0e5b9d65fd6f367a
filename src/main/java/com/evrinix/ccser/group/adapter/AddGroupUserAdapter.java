/*
 * Lists followable users in PinYin order for adding to a group. Each row shows an initial-letter
 * header only on the first row of its letter, and shows a plus button only for users not already
 * in the group. Binding stores each row's position as a tag on the plus button. A click on that
 * button goes through SingleClickAspect's around advice, which may call onClick_aroundBody0
 * through the closure class. That method forwards the stored position to the item click listener.
 */
package com.evrinix.ccser.group.adapter;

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

public class AddGroupUserAdapter extends BaseRecyclerAdapter<FocusListBean, AddGroupUserAdapter.AddGroupUserHolder> implements View.OnClickListener {
    /**
     * Describes the execution of onClick(View); the static block fills it once, before any click
     * can build its join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private List<FocusListBean> mFocusList;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AddGroupUserAdapter.java", AddGroupUserAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.group.adapter.AddGroupUserAdapter",
                        "android.view.View", "v", "", "void"), 71);
    }

    public AddGroupUserAdapter(Context context, List<FocusListBean> list) {
        super(context, list);
        // Kept in addition to the base adapter's copy so that the section lookups can read each
        // row's PinYin by index.
        mFocusList = list;
    }

    @Override
    protected AddGroupUserHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_add_group_user, parent, false);
        // The listener is attached once per created view, not on every bind, and only to the plus
        // button, so taps elsewhere on the row never reach onClick.
        view.findViewById(R.id.tv_add).setOnClickListener(this);
        return new AddGroupUserHolder(view);
    }

    @Override
    protected void onBindBaseViewHolder(AddGroupUserHolder holder, int position) {
        holder.bindData(getItem(position), position);
        View addView = holder.itemView.findViewById(R.id.tv_add);
        // Recycled views move between rows, so the tag is rewritten on each bind and a click
        // reports the row the view shows now.
        addView.setTag(position);
        holder.itemView.setTag(position);
    }

    /**
     * Returns the numeric code of the row's first PinYin char, so "B..." gives 66; an empty PinYin
     * throws StringIndexOutOfBoundsException.
     */
    public int getSectionForPosition(int section) {
        return mFocusList.get(section).PinYin.charAt(0);
    }


    /**
     * A linear scan, so each bind may cost one pass over the list; returns the first index whose
     * uppercased PinYin starts with sectionIndex, or -1 when none does.
     */
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getItemCount(); i++) {
            if (mFocusList.get(i).PinYin.toUpperCase().charAt(0) == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    public class AddGroupUserHolder extends BaseRecyclerHolder<FocusListBean> {
        private TextView mTvIndex;
        private ImageView mIvAvatar;
        private TextView mTvNick;
        private TextView mTvAdd;

        public AddGroupUserHolder(View itemView) {
            super(itemView);
            mTvIndex = itemView.findViewById(R.id.tv_index);
            mIvAvatar = itemView.findViewById(R.id.iv_avatar);
            mTvNick = itemView.findViewById(R.id.tv_nick);
            mTvAdd = itemView.findViewById(R.id.tv_add);
        }

        @Override
        public void bindData(FocusListBean bean) {

        }

        @Override
        public void bindData(BaseFragment fragment, FocusListBean bean) {

        }

        public void bindData(FocusListBean bean, int position) {
            mTvIndex.setText(bean.PinYin);
            GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + bean.icons, mIvAvatar);
            mTvNick.setText(bean.nickName);
            // With PinYin "A", "A", "B": position 1 has section 'A', whose first index is 0, so
            // its header is hidden, while position 2 is the first 'B' and shows it.
            int section = getSectionForPosition(position);
            //如果当前位置等于该分类首字母的第一个位置,则认为是第一次出现 给此条目设置导航栏可见并设置内容
            if (position == getPositionForSection(section)) {
                mTvIndex.setVisibility(View.VISIBLE);
                mTvIndex.setText(bean.PinYin);
            } else {
                mTvIndex.setVisibility(View.GONE);
            }
            if (bean.have) {
                //存在  不要加号
                mTvAdd.setVisibility(View.GONE);
            } else {
                //不存在  显示加号
                mTvAdd.setVisibility(View.VISIBLE);
            }
        }

    }

    static final void onClick_aroundBody0(AddGroupUserAdapter adapter, View view, JoinPoint joinPoint) {
        if (adapter.mItemClickListener != null) {
            // The clicked view is the plus button itself, and findViewById on a view returns that
            // view when its own id matches, so this reads the tag set at bind time.
            adapter.mItemClickListener.onItemClick(adapter, view, (Integer) view.findViewById(R.id.tv_add).getTag());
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
            aspect.aroundJoinPoint(new AddGroupUserAdapter$AjcClosure1(args).linkClosureAndJoinPoint(69648));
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
