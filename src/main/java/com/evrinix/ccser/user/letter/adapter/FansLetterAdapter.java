/*
 * Adapts follow and fan list items to the row drawn by UserLetterAdapter. One UserLetterAdapter is
 * built from the fragment and kept. For each row view, a FansLetterHolder tied to it is created
 * and wrapped in a BaseListHolder. On bind, the FocusOrFansBean fields that row needs are copied
 * into a new SearchUserBean and handed to that holder.
 */
package com.evrinix.ccser.user.letter.adapter;

import android.view.View;

import com.evrinix.ccser.R;
import com.evrinix.ccser.popularity.bean.FocusOrFansBean;
import com.evrinix.ccser.user.bean.SearchUserBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.ptr.fragments.BaseGuardianAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;

/**
 * 粉丝/关注 -> 私信列表：行与 UserLetterAdapter 相同（点头像看主页，点私信进入聊天）
 */
public class FansLetterAdapter extends BaseGuardianAdapter<FocusOrFansBean> {

    private final UserLetterAdapter mLetterAdapter;

    public FansLetterAdapter(BaseFragment fragment) {
        mLetterAdapter = new UserLetterAdapter(fragment);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_maillist_letter;
    }

    @Override
    protected BaseListHolder<FocusOrFansBean> createHolder(View view, int position) {
        // Creating an inner-class instance needs the outer instance, so every holder is tied to
        // the single mLetterAdapter.
        final UserLetterAdapter.FansLetterHolder holder = mLetterAdapter.new FansLetterHolder(view);
        return new BaseListHolder<FocusOrFansBean>(view) {
            @Override
            public void bindData(FocusOrFansBean item) {
                // Only mid, icons, nickName and mediaId are copied; any other SearchUserBean field
                // keeps its default.
                SearchUserBean user = new SearchUserBean();
                user.mid = item.mid;
                user.icons = item.icons;
                user.nickName = item.nickName;
                user.mediaId = item.mediaId;
                holder.bindData(user);
            }
        };
    }
}
