/*
 * Binds one media post per row of a RecyclerView list, covering the author avatar and nickname,
 * heat count, position label, cover image, text, topic labels and voice indicator. The base
 * adapter calls convert for each row it binds. Remote images are loaded through Picasso from
 * RetrofitClient.BASE_IMG_URL plus the bean's path, and bundled drawables are loaded through
 * Glide. Avatar and share clicks are registered as child clicks for the owning screen.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.MediaByPositionBean;
import com.evrinix.ccser.util.NullStr;

import java.util.List;

public class XingQuAdapter extends BaseQuickAdapter<MediaByPositionBean.DataBean.MediaBean,
        BaseViewHolder> {
    public XingQuAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * Overwritten on every convert call, so it refers to the row bound most recently and not to
     * any particular item.
     */
    public BaseViewHolder helper = null;


    @Override
    protected void convert(BaseViewHolder helper, MediaByPositionBean.DataBean.MediaBean item) {
        this.helper = helper;
        TextView tv_leftbot = helper.getView(R.id.tv_leftbot);
        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView iv_yin = helper.getView(R.id.iv_yin);
        helper.setText(R.id.tv_nike, item.getNickName());
        //加载图片
        Picasso.with(mContext)
                .load(RetrofitClient.BASE_IMG_URL + item.getIcons())
                .into((ImageView) helper.getView(R.id.iv_head));
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.ib_share);
        tv_leftbot.setText("" + item.getHeat());
        // Visibility is set in both branches because holders are recycled; otherwise a row without
        // a position name could keep a previous row's label.
        if (NullStr.isEmpty(item.getPositionName()))
            helper.setVisible(R.id.tv_rightbot, false);
        else {
            helper.setVisible(R.id.tv_rightbot, true);
            helper.setText(R.id.tv_rightbot, item.getPositionName());
        }
        Picasso.with(mContext)
                .load(RetrofitClient.BASE_IMG_URL + item.getImgURL())
                .into((ImageView) helper.getView(R.id.iv_pic));
        // Type 2 shows the video overlay on the cover, and every other type hides it.
        if (item.getType() == 2)
            helper.setVisible(R.id.iv_vedio, true);
        else
            helper.setVisible(R.id.iv_vedio, false);
        RecyclerView rv_recycler = helper.getView(R.id.rv_recycler);
        // Topic posts show "#" + topic + "#" before the content, so topic Run and content Hi give
        // "#Run#    Hi". A non-empty label list fills a five-column grid using a new
        // Tab1BiaoQianAdapter on each bind.
        if (item.getIsTopic() == 1) {
            tv_content.setText("#" + item.getTopicName() + "#    " + item.getContent());
            if (item.getTopicLabels().size() > 0) {
                helper.setVisible(R.id.rv_recycler, true);
                rv_recycler.setLayoutManager(new GridLayoutManager(mContext.getApplicationContext(), 5));
                BaseQuickAdapter mAdapter_Biao = new Tab1BiaoQianAdapter(R.layout.adapter_topic_biaoqian, item.getTopicLabels());
                rv_recycler.setAdapter(mAdapter_Biao);
            } else {
                helper.setVisible(R.id.rv_recycler, false);
            }
        } else {
            tv_content.setText(item.getContent());
            helper.setVisible(R.id.rv_recycler, false);
        }
        // Type 3 shows the voice icon and label, and the label is the duration followed by a quote
        // mark and 语音, so time 12 gives 12" and 语音.
        if (item.getType() == 3) {
            iv_yin.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.tv_yin, true);
            Glide.with(mContext).load(R.drawable.icon_tab1_yin).into(iv_yin);
            helper.setText(R.id.tv_yin, item.getTime() + "\"  语音");

        } else {
            iv_yin.setVisibility(View.GONE);
            helper.setVisible(R.id.tv_yin, false);
        }
        Glide.with(mContext).load(R.drawable.icon_tab1_up).into((ImageView) helper.getView(R.id.iv_tui));
        Glide.with(mContext).load(R.drawable.icon_tab1_down).into((ImageView) helper.getView(R.id.iv_bu));
    }
}
