/*
 * Lists contacts to invite or follow, grouped under pinyin index headers. A header appears only on
 * the first row of each run of equal pinyin values. The status button's text, colour and
 * background depend on whether the contact is a member and, if so, whether they are followed, or
 * if not, whether they were invited. Clicks on that button go to the owning screen as child
 * clicks.
 */
package com.evrinix.ccser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.MemberInviteBean;

import java.util.ArrayList;
import java.util.List;

public class YaoQingAdapter extends BaseQuickAdapter<MemberInviteBean.DataBean,
        BaseViewHolder> {
    /**
     * Holds the same list reference the base adapter received, so convert can read the previous
     * row's pinyin.
     */
    private ArrayList<MemberInviteBean.DataBean> mList = new ArrayList<>();

    public YaoQingAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        mList = (ArrayList<MemberInviteBean.DataBean>) data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberInviteBean.DataBean item) {
        // With pinyin A, A, B, headers show on rows 0 and 2 only, because row 1 matches row 0.
        // Grouping depends on equal pinyin values being adjacent in the list.
        if (helper.getPosition() == 0) {
            helper.setVisible(R.id.tv_index, true);
            helper.setText(R.id.tv_index, item.getPinYin());
        } else if (mList.get(helper.getPosition() - 1).getPinYin().equals(item.getPinYin())) {
            helper.setVisible(R.id.tv_index, false);
        } else {
            helper.setVisible(R.id.tv_index, true);
            helper.setText(R.id.tv_index, item.getPinYin());
        }

        helper.setText(R.id.tv_name, item.getName());
        if (item.getIsMember() == 1) {
            helper.setVisible(R.id.tv_nike, true);
            helper.setText(R.id.tv_nike, item.getNickName());
            if (item.getIsFollow() == 1) {
                helper.setText(R.id.tv_status, "已关注");
                helper.setTextColor(R.id.tv_status, 0xff6c6c6c);
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_kuang_yao_3);
            } else {
                helper.setText(R.id.tv_status, "+  关注");
                helper.setTextColor(R.id.tv_status, 0xffff9c00);
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_kuang_yao_2);
            }
        } else {
            helper.setVisible(R.id.tv_nike, false);
            if (item.getIsInvite() == 1) {
                helper.setText(R.id.tv_status, "已邀请");
                helper.setTextColor(R.id.tv_status, 0xffff9c00);
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_kuang_yao_2);
            } else {
                helper.setText(R.id.tv_status, "邀请");
                helper.setTextColor(R.id.tv_status, 0xffffffff);
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_kuang_yao_1);
            }
        }
        helper.addOnClickListener(R.id.tv_status);
    }
}
