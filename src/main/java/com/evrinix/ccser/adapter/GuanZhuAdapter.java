/*
 * Binds followed members as an alphabetic contact list, where each row shows a name and avatar. A
 * pinyin index header appears only on the first row of each run of equal pinyin values. Each row
 * is compared with the previous entry in mList, which is the same list object passed to the base
 * adapter.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.MediaMemberFollowAllByMidBean;

import java.util.ArrayList;
import java.util.List;

public class GuanZhuAdapter extends BaseQuickAdapter<MediaMemberFollowAllByMidBean.DataBean,BaseViewHolder> {
    private ArrayList<MediaMemberFollowAllByMidBean.DataBean> mList=new ArrayList<>();
    public GuanZhuAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        // The cast requires the caller to pass an ArrayList. Sharing the adapter's own list keeps
        // the previous-row lookup in step with what is displayed.
        mList= (ArrayList<MediaMemberFollowAllByMidBean.DataBean>) data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaMemberFollowAllByMidBean.DataBean item) {
        // With pinyin values A, A, B, headers show on rows 0 and 2 only. The header is set visible
        // or hidden in every case because views are recycled.
        if (helper.getPosition()==0){
            helper.setVisible(R.id.tv_index,true);
            helper.setText(R.id.tv_index,item.getPinYin());
        }else{
            String l=mList.get(helper.getPosition()-1).getPinYin();
            if (l.equals(item.getPinYin())){
                helper.setVisible(R.id.tv_index,false);
            }else{
                helper.setVisible(R.id.tv_index,true);
                helper.setText(R.id.tv_index,item.getPinYin());
            }
        }
        helper.setText(R.id.tv_name,item.getNickName());
        Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getIcons()).into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
