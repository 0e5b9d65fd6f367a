/*
 * Shows the users section of a search result as a header row above a horizontal list of matching
 * users. bindData wraps the bean's memberList in a new adapter and sets it on the horizontal
 * RecyclerView. The adapter inflates one item view per user and passes each SearchUserBean to a
 * small holder, which loads a round avatar and the nickname. Tapping the header posts a
 * SearchEvent built with 1 to the event bus. Tapping a user opens one of two screens through
 * MediaUtils, chosen by the user's mediaId.
 */
package com.evrinix.ccser.search.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.event.SearchEvent;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.search.bean.SearchBean;
import com.evrinix.ccser.user.bean.SearchUserBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;
import com.evrinix.component.views.CommonListItemView;

import java.util.List;

public class HealdUserHolder extends HealdSearchHolder {
    private final CommonListItemView mItemHeader;
    private final RecyclerView mSearchUserRecycler;
    private SearchUserHorizontalAdapter mSearchUserHorizontalAdapter;

    public HealdUserHolder(View itemView) {
        super(itemView);
        mItemHeader = itemView.findViewById(R.id.item_header);
        mSearchUserRecycler = itemView.findViewById(R.id.search_user_recycler);
        // Fixed size lets RecyclerView skip re-measuring itself when adapter contents change.
        mSearchUserRecycler.setHasFixedSize(true);
        mSearchUserRecycler.setItemAnimator(new DefaultItemAnimator());
        // Horizontal and not reversed, so users run left to right in memberList order.
        mSearchUserRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mItemHeader.setOnClickListener(v -> {
            EventBus.getDefault().post(new SearchEvent(1));
        });
    }

    @Override
    public void bindData(BaseFragment mFragment, SearchBean item) {
        // A fresh adapter on every bind means a recycled holder never keeps the previous result's
        // users. The field is only assigned here.
        mSearchUserHorizontalAdapter = new SearchUserHorizontalAdapter(mFragment, item.mSearchBean.memberList);
        mSearchUserRecycler.setAdapter(mSearchUserHorizontalAdapter);
    }

    private static class SearchUserHorizontalAdapter extends BaseRecyclerAdapter<SearchUserBean, SearchUserHorizontalHolder> {

        public SearchUserHorizontalAdapter(BaseFragment fragment, List<SearchUserBean> datas) {
            super(fragment, datas);
        }

        @Override
        protected SearchUserHorizontalHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
            View view = getInflater().inflate(R.layout.item_search_user, parent, false);
            return new SearchUserHorizontalHolder(view);
        }

        @Override
        protected void onBindBaseViewHolder(SearchUserHorizontalHolder holder, int position) {
            // The adapter's fragment is forwarded so the item's click can navigate through it.
            holder.bindData(getFragment(), getItem(position));
        }
    }

    static class SearchUserHorizontalHolder extends BaseRecyclerHolder<SearchUserBean> implements View.OnClickListener {
        private final ImageView mUserPic;
        private final TextView mUserName;
        /**
         * Set by bindData and read by onClick, so a click only works after the item has been
         * bound.
         */
        private SearchUserBean mSearchUser;
        private BaseFragment mFragment;

        public SearchUserHorizontalHolder(View itemView) {
            super(itemView);
            mUserPic = itemView.findViewById(R.id.user_pic);
            mUserName = itemView.findViewById(R.id.user_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindData(BaseFragment fragment, SearchUserBean searchUserBean) {
            this.mFragment = fragment;
            this.mSearchUser = searchUserBean;
            // icons holds a path relative to BASE_IMG_URL, which is prepended to form the full
            // image address.
            GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + searchUserBean.icons, mUserPic);
            mUserName.setText(searchUserBean.nickName);
        }

        @Override
        public void bindData(SearchUserBean searchUserBean) {

        }

        @SingleClick
        @Override
        public void onClick(View v) {
            // A mediaId of exactly 2 opens the user center with the fragment's context. Any other
            // value opens the media home page. Both calls pass false.
            if (mSearchUser.mediaId == 2) {
                MediaUtils.goUserCenter(mFragment, mFragment.getContext(), mSearchUser.mid, false);
            } else {
                MediaUtils.goMediaHome(mFragment, mSearchUser.mid, false);
            }
        }
    }
}
