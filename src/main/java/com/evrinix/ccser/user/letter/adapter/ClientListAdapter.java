/*
 * Lists the users that customer service is serving. It reuses ChatListAdapter's binding and
 * overrides only the row click, so every tap ignores the item listener and the mid check and opens
 * ClientChatRoomFragment for that user with the true flag.
 */
package com.evrinix.ccser.user.letter.adapter;

import android.content.Context;
import android.view.View;

import com.evrinix.ccser.user.letter.ClientChatRoomFragment;
import com.evrinix.ccser.user.letter.bean.ChatListBean;

/**
 * 客服接待列表：点条目以客服身份进入与该用户的会话
 */
public class ClientListAdapter extends ChatListAdapter {

    public ClientListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onChatClick(View view, int adapterPosition, ChatListBean item) {
        ClientChatRoomFragment.launch(getContext(), item.mid, true);
    }
}
