/*
 * Lists bound channel accounts in a RecyclerView; each item_media_account row shows the account's
 * round avatar and its name. Each bind stores the row's position in its tag. The adapter listens
 * on every row and hands a tap, with that position, to the item click listener.
 */
package com.evrinix.ccser.media.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.media.bean.BindingChannelBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;
import com.evrinix.component.views.CircleImageView;

public class MediaAccountAdapter extends BaseRecyclerAdapter<BindingChannelBean, MediaAccountAdapter.BindingChannelHolder>
        implements View.OnClickListener {

    public MediaAccountAdapter(Context context) {
        super(context);
    }

    @Override
    protected BindingChannelHolder onCreateBaseViewHolder(ViewGroup parent, int viewType){
        View view = getInflater().inflate(R.layout.item_media_account, parent, false);
        BindingChannelHolder holder = new BindingChannelHolder(view);
        // The adapter is every row's listener, so the tag is what identifies the row.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    protected void onBindBaseViewHolder(BindingChannelHolder holder, int position){
        holder.bindData(getItem(position));
        // Set again on each bind so recycled rows report the position they now show.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v){
        // Needs an item click listener set beforehand; the int cast unboxes the Integer tag.
        mItemClickListener.onItemClick(MediaAccountAdapter.this, v, (int) v.getTag());
    }

    public class BindingChannelHolder extends BaseRecyclerHolder<BindingChannelBean>{
        @BindView(R.id.account_pic)
        CircleImageView mAccountPic;
        @BindView(R.id.btn_follow)
        TextView        mBtnFollow;
        @BindView(R.id.account_layout)
        LinearLayout    mAccountLayout;

        public BindingChannelHolder(View itemView){
            super(itemView);
            // Fills the @BindView fields through
            // MediaAccountAdapter$BindingChannelHolder_ViewBinding before bindData uses them.
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void bindData(BindingChannelBean data){
            // headPortrait is a path appended to BASE_IMG_URL, and the follow button's text is set
            // to the channel name.
            GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + data.headPortrait, mAccountPic);
            mBtnFollow.setText(data.name);
        }

        @Override
        public void bindData(BaseFragment fragment, BindingChannelBean data){

        }
    }
}
