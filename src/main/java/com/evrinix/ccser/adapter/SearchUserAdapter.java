/*
 * Lists members found by a search as rows with an avatar, a nickname and a selection mark. The
 * mark reflects each item's check flag, so the host toggles a bean's flag and refreshes the row to
 * change it.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMemberByPhoneBean;

import java.util.List;

public class SearchUserAdapter extends BaseQuickAdapter<GetMemberByPhoneBean.DataBean.MembersBean, BaseViewHolder> {
    public SearchUserAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMemberByPhoneBean.DataBean.MembersBean item) {
        // The avatar path is appended to the shared image base URL before Picasso loads it into
        // the row's head view.
        Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getIcons()).into(((ImageView) helper.getView(R.id.iv_head)));
        helper.setText(R.id.tv_nike, item.getNickName());
        // Both branches set the image, so a recycled row never keeps the previous item's mark.
        if (item.isCheck()) {
            helper.setImageResource(R.id.iv_select, R.drawable.icon_tousu_check);
        } else {
            helper.setImageResource(R.id.iv_select, R.drawable.icon_tousu_uncheck);
        }
    }
}
