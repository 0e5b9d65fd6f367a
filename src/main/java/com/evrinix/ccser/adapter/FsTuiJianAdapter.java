/*
 * Binds recommended-member rows with avatar, nickname, signature, a comma-joined label line, and a
 * follow button whose image depends on mutual. Avatar and button taps go to the host as child
 * clicks.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMediaMemberFollowFsTjByMidBean;

import java.util.List;

public class FsTuiJianAdapter extends BaseQuickAdapter<GetMediaMemberFollowFsTjByMidBean.DataBean.MemberBean, BaseViewHolder> {
    public FsTuiJianAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMediaMemberFollowFsTjByMidBean.DataBean.MemberBean item) {
        Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getIcons()).into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_nike,item.getNickName());
        helper.setText(R.id.tv_sign,item.getSign());
        // Labels are joined with a comma after each one except the last, e.g. ["a","b","c"] gives
        // "a,b,c". An empty list leaves only the prefix.
        StringBuffer sb=new StringBuffer();
        int i=0;
        for (String s : item.getLabels()) {
            if (i<item.getLabels().size()-1){
                sb.append(s).append(",");
            }else{
                sb.append(s);
            }
            i++;
        }
        helper.setText(R.id.tv_label,"标签："+sb.toString());
        // A mutual value of 2 shows icon_guanzhu_2, and any other value shows icon_guanzhu_1.
        if (item.getMutual()==2){
            helper.setImageResource(R.id.ib_guanzhu,R.drawable.icon_guanzhu_2);
        }else{
            helper.setImageResource(R.id.ib_guanzhu,R.drawable.icon_guanzhu_1);
        }
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.ib_guanzhu);
    }
}
