/*
 * Binds contacts already sorted by pinyin key into rows with an index letter, nickname, avatar and
 * an add marker. A section header shows only on the first row of each pinyin group, found by
 * comparing each row with the row before it.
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

public class AddGroupAdapter extends BaseQuickAdapter<MediaMemberFollowAllByMidBean.DataBean, BaseViewHolder> {
    private ArrayList<MediaMemberFollowAllByMidBean.DataBean> mList = new ArrayList<>();
    public AddGroupAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        // A second reference to the backing list, so convert can read the previous row. The caller
        // must pass an ArrayList.
        mList = (ArrayList<MediaMemberFollowAllByMidBean.DataBean>) data;

    }

    @Override
    protected void convert(BaseViewHolder helper, MediaMemberFollowAllByMidBean.DataBean item) {
        // For pinyin keys A, A, B the header shows on rows 0 and 2 only.
        if(helper.getPosition()==0||!mList.get(helper.getPosition()-1).getPinYin().equals(item.getPinYin())) {
            helper.setVisible(R.id.tv_index, true);
            helper.setText(R.id.tv_index, item.getPinYin());
        }else {
            helper.setVisible(R.id.tv_index, false);
        }
        helper.setText(R.id.tv_name,item.getNickName());
        if(item.isHave()){
            helper.setVisible(R.id.tv_add,false);
        }else {
            helper.setVisible(R.id.tv_add,true);}

        Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getIcons()).into((ImageView) helper.getView(R.id.iv_avatar));


    }


}
