/*
 * Shows chat contacts as recycler rows, each with a round avatar, a nickname and a fixed greeting.
 * Each row is inflated with the adapter itself as the click listener on two views, and every bind
 * tags those views with the row position. A click goes through SingleClickAspect's around advice.
 * The advice gets a closure that, when run, reads the tag back and reports the view and position
 * to mItemClickListener if one is set.
 */
package com.evrinix.ccser.user.letter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.user.letter.bean.ChatListBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;
import com.evrinix.component.views.CommonListItemView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 聊天用户
 */

public class ChatHeadAdapter extends BaseRecyclerAdapter<ChatListBean,ChatHeadAdapter.ChatHeadHolder>implements View.OnClickListener{

    /**
     * Static description of the onClick execution, filled once when the class loads and reused for
     * the join point of every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    // join point metadata for the woven onClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("ChatHeadAdapter.java", ChatHeadAdapter.class);
        // The signature describes public (modifier 1) void onClick(View v) in this class; each
        // click's join point is built from it.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.user.letter.adapter.ChatHeadAdapter",
                        "android.view.View", "v", "", "void"), 53);
    }

    public ChatHeadAdapter(Context context) {
        super(context);
    }

    @Override
    protected ChatHeadHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_maillist_letter, parent, false);
        // Listeners are set once per inflated row. The position is not known here, so it travels
        // in the view tag set on each bind.
        view.findViewById(R.id.letter_item_mail).setOnClickListener(this);
        view.findViewById(R.id.tv_name).setOnClickListener(this);
        return new ChatHeadHolder(view);
    }

    @Override
    protected void onBindBaseViewHolder(ChatHeadHolder holder, int position) {
        holder.bindData(getItem(position));
        // Tags are reset on every bind because recycled rows change position; the click body reads
        // this tag as an Integer.
        holder.itemView.findViewById(R.id.letter_item_mail).setTag(position);
        holder.itemView.findViewById(R.id.tv_name).setTag(position);
    }

    static final void onClick_aroundBody0(ChatHeadAdapter adapter, View v, JoinPoint point) {
        if (adapter.mItemClickListener != null){
            // The clicked view itself is passed, so the listener can tell the name from the list
            // item by view id. The position comes from the tag set in onBindBaseViewHolder.
            adapter.mItemClickListener.onItemClick(adapter,v, (Integer)v.getTag());
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // Each click gets a new join point carrying this adapter and the view. The closure
            // goes to SingleClickAspect, and the click body runs only if the aspect goes on to run
            // that closure.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new ChatHeadAdapter$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping. The unchecked cast to T lets a
     * checked exception leave a method that declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }


    public class ChatHeadHolder extends BaseRecyclerHolder<ChatListBean> {

        @BindView(R.id.letter_item_mail)
        CommonListItemView mLetterItemMail;
        @BindView(R.id.tv_name)
        TextView mTvName;

        public ChatHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Hides the item's horizontal divider once per holder, since it is the same for every
            // row.
            mLetterItemMail.setViewLineHorizontalVisibility(View.GONE);
        }

        @Override
        public void bindData(ChatListBean data) {
            // The avatar URL is RetrofitClient.BASE_IMG_URL followed by data.icons, loaded as a
            // circle into the item's left image view.
            GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL+data.icons, mLetterItemMail.getLeftImageView());
            mLetterItemMail.setLeftIconSize(getContext().getResources().getDimensionPixelSize(R.dimen.length_46dp));
            mLetterItemMail.setText(data.nickName);
            mLetterItemMail.setDetailText("新朋友，快跟TA打个招呼吧~");
            mTvName.setSelected(true);
        }

        @Override
        public void bindData(BaseFragment mFragment, ChatListBean data) {

        }
    }
}
