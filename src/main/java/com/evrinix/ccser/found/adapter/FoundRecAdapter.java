/*
 * Shows a horizontal list of recommended users, binding each card from one RecommendUserBean.
 * Listeners are rebuilt on every bind so they capture that row's bean. A card click opens either a
 * media home or a user center depending on mType. The follow button passes the user and media ids,
 * plus the row's current adapter position, to MediaUtils.addMemberFollow.
 */
package com.evrinix.ccser.found.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.found.bean.RecommendUserBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;

import java.util.ArrayList;

/**
 * 推荐关注的横向卡片列表。type 1：号主页上的推荐，点卡片进对方的媒体主页；type 2：发现页推荐，点卡片进用户主页。
 */
public class FoundRecAdapter extends RecyclerView.Adapter<FoundRecAdapter.RecHolder> {

    private final BaseFragment mFragment;
    private final ArrayList<RecommendUserBean> mList;
    private final int mType;

    public FoundRecAdapter(BaseFragment fragment, ArrayList<RecommendUserBean> list, int type) {
        mFragment = fragment;
        // A null list becomes an empty one, so getItemCount returns 0. A non-null list is kept as
        // is, not copied, so the caller's later edits appear once the adapter is notified.
        mList = list == null ? new ArrayList<>() : list;
        mType = type;
    }

    @Override
    public RecHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommended, parent, false));
    }

    @Override
    public void onBindViewHolder(RecHolder holder, int position) {
        RecommendUserBean bean = mList.get(position);
        // icons is appended to BASE_IMG_URL to form the avatar address.
        GlideUtils.loadCircleImage(holder.itemView.getContext(), RetrofitClient.BASE_IMG_URL + bean.icons, holder.mHead);
        holder.mName.setText(bean.nickName);
        holder.mSign.setText(bean.sign);
        holder.mFans.setText("粉丝 " + bean.followNum);
        holder.mContent.setText("作品 " + bean.mediaNum);
        // Listeners are set again on each bind because holders are reused; each lambda captures
        // the bean for this position.
        holder.itemView.setOnClickListener(v -> {
            // Any type other than 1, including 2, opens the user center by mid instead of the
            // media home by mediaId.
            if (mType == 1) {
                MediaUtils.goMediaHome(mFragment, bean.mediaId, false);
            } else {
                MediaUtils.goUserCenter(mFragment, v.getContext(), bean.mid, false);
            }
        });
        // getAdapterPosition is read at click time, so it reflects moves since binding;
        // RecyclerView returns NO_POSITION (-1) if the item is no longer in the adapter.
        holder.mFocus.setOnClickListener(v ->
                MediaUtils.addMemberFollow(v.getContext(), mFragment, bean.mid, bean.mediaId, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the six child views, found once per inflated card.
     */
    static class RecHolder extends RecyclerView.ViewHolder {
        final ImageView mHead;
        final TextView mName, mSign, mFans, mContent;
        final View mFocus;

        RecHolder(View itemView) {
            super(itemView);
            mHead = itemView.findViewById(R.id.rec_head_pic);
            mName = itemView.findViewById(R.id.rec_name);
            mSign = itemView.findViewById(R.id.rec_sign);
            mFans = itemView.findViewById(R.id.fans_num);
            mContent = itemView.findViewById(R.id.tv_content);
            mFocus = itemView.findViewById(R.id.halobtn_focus);
        }
    }
}
