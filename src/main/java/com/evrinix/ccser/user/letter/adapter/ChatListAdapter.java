/*
 * Binds the private-message conversation list, which may be preceded by a header view supplied by
 * the base adapter. Data positions shift by one when a header exists. Header holders are built
 * around VIEW_HEADER without a binding and are never bound. Each row holder remembers the
 * ChatListBean bound last, so its click handlers act on that item. Row taps go through
 * onChatClick, which subclasses override; avatar taps use the fragment given to setFragment to
 * open a media home or a user center.
 */
package com.evrinix.ccser.user.letter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.timeutil.DateUtil;
import com.evrinix.ccser.R;
import com.evrinix.ccser.databinding.ItemChatBinding;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.user.letter.ChatRoomFragment;
import com.evrinix.ccser.user.letter.ClientChatRoomFragment;
import com.evrinix.ccser.user.letter.bean.ChatListBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

/**
 * 私信会话列表（可带头部）。点头像看主页；点条目：设了条目监听就交给监听，否则进入聊天（mid 10000 为客服）
 */
public class ChatListAdapter extends BaseRecyclerAdapter<ChatListBean, ChatListAdapter.ChatListHolder> {

    /** 客服会话的 mid */
    public static final int CUSTOMER_SERVICE_MID = 10000;
    /**
     * Set through setFragment before any avatar is tapped, because it is passed to MediaUtils for
     * navigation.
     */
    private BaseFragment mFragment;

    public ChatListAdapter(Context context) {
        super(context);
    }

    public void setFragment(BaseFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderView(position) ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    protected ChatListHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new ChatListHolder(VIEW_HEADER);
        }
        return new ChatListHolder(getInflater().inflate(R.layout.item_chat, parent, false));
    }

    @Override
    protected void onBindBaseViewHolder(ChatListHolder holder, int position) {
        if (!isHeaderView(position)) {
            // With a header present, adapter position 3 maps to item 2.
            holder.bindData(getItem(haveHeaderView() ? position - 1 : position));
        }
    }

    /** 点击会话条目 */
    protected void onChatClick(View view, int adapterPosition, ChatListBean item) {
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(this, view, adapterPosition);
        } else if (item.mid == CUSTOMER_SERVICE_MID) {
            ClientChatRoomFragment.launch(getContext(), SessionHelper.getLoginUserId().intValue());
        } else {
            ChatRoomFragment.launch(getContext(), item.mid);
        }
    }

    public class ChatListHolder extends BaseRecyclerHolder<ChatListBean> {

        private ItemChatBinding mBinding;
        private ChatListBean mItem;

        public ChatListHolder(View itemView) {
            super(itemView);
            // Header holders stop here and leave mBinding null; onBindBaseViewHolder never binds
            // them.
            if (itemView == VIEW_HEADER) {
                return;
            }
            mBinding = ItemChatBinding.bind(itemView);
            mBinding.swipeFront.setOnClickListener(v -> onChatClick(v, getAdapterPosition(), mItem));
            mBinding.ivHead.setOnClickListener(v -> {
                // Tapping the customer-service avatar does nothing. A mediaId of 1 opens the media
                // home page, and any other value opens the user center.
                if (mItem.mid == CUSTOMER_SERVICE_MID) {
                    return;
                }
                if (mItem.mediaId == 1) {
                    MediaUtils.goMediaHome(mFragment, mItem.mid, false);
                } else {
                    MediaUtils.goUserCenter(mFragment, getContext(), mItem.mid, false);
                }
            });
        }

        @Override
        public void bindData(ChatListBean data) {
            mItem = data;
            GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + data.icons, mBinding.ivHead);
            mBinding.userName.setText(data.getNickName());
            mBinding.msgTime.setText(DateUtil.formatAndShowTime(getContext(), data.createtime, true));
            // The count text is set even when the dot is hidden, so a zero or negative count shows
            // nothing.
            mBinding.viewTipDot.setVisibility(data.unreadCount > 0 ? View.VISIBLE : View.GONE);
            mBinding.viewTipDot.setText(String.valueOf(data.unreadCount));
        }
    }
}
