/*
 * Binds one post from a media search result into a list row: author header, post text, one media
 * block and three counters. Child-view clicks are registered so the host handles them through the
 * adapter's child-click listener. A post is either an original or a repost; for a repost, the main
 * text and media come from the nested forwarded post, and the reposter's own text goes on a
 * separate line. The first media resource decides which of three containers is shown: an image
 * grid, a video player or an audio bar. Rows are recycled, so visibilities, texts and icons are
 * set again on each call instead of relying on layout defaults.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetSearchMediaBean;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class Tab1SearchShiAdapter extends BaseQuickAdapter<GetSearchMediaBean.DataBean.MediaBean, BaseViewHolder> {

    public Tab1SearchShiAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSearchMediaBean.DataBean.MediaBean item) {
        // The avatar URL is the shared image base URL with the item's icon path appended, and the
        // avatar is registered as a clickable child.
        Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getIcons()).into((ImageView) helper.getView(R.id.iv_head));
        helper.addOnClickListener(R.id.iv_head);
        helper.setText(R.id.tv_nike, item.getNickName());
        helper.setText(R.id.tv_time, item.getPublishTime() + "  " + item.getPhoneModel());
        // An isFollow of 1 shows iv_set and makes it clickable; any other value shows tv_guanzhu
        // instead. Each branch sets both views' visibility, so a recycled row never shows both.
        if (item.getIsFollow() == 1) {
            helper.setVisible(R.id.iv_set, true);
            helper.addOnClickListener(R.id.iv_set);
            helper.setVisible(R.id.tv_guanzhu, false);
        } else {
            helper.setVisible(R.id.iv_set, false);
            helper.setVisible(R.id.tv_guanzhu, true);
            helper.addOnClickListener(R.id.tv_guanzhu);
        }

        JCVideoPlayerStandard video = helper.getView(R.id.video);
        // This target copies a loaded cover bitmap into the player's thumbnail view and ignores
        // failure and placeholder events. On failure the thumbnail keeps whatever it last showed.
        // A target is built for every row, even when no video is shown.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                video.thumbImageView.setImageBitmap(bitmap);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        // The image loader holds targets weakly, so the player view keeps this one alive.
        video.setTag(R.id.video, target);
        // A forwardId of 0 marks an original post. Any other value takes the repost branch, which
        // reads everything shown from item.getForward().
        if (item.getForwardId() == 0) {//不是转发
            helper.setVisible(R.id.tv_zhuan_content, false);
            helper.setBackgroundColor(R.id.ll_detail, Color.WHITE);

            // Topic posts put the topic name between # marks and two spaces before the content,
            // e.g. topic "Run" and content "Hi" give "#Run#  Hi".
            if (item.getIsTopic() == 1) {
                helper.setText(R.id.tv_content, "#" + item.getTopicName() + "#  " + item.getContent());
            } else {
                helper.setText(R.id.tv_content, item.getContent());
            }
            // A null list and an empty list are treated alike: all three media containers are
            // hidden.
            if (item.getMediaResourcesVos() == null) {
                helper.setVisible(R.id.ll_1, false);
                helper.setVisible(R.id.ll_2, false);
                helper.setVisible(R.id.ll_3, false);
            } else {
                if (item.getMediaResourcesVos().size() == 0) {
                    helper.setVisible(R.id.ll_1, false);
                    helper.setVisible(R.id.ll_2, false);
                    helper.setVisible(R.id.ll_3, false);
                } else {
                    List<GetSearchMediaBean.DataBean.MediaBean.MediaResourcesVosBeanX> mList = item.getMediaResourcesVos();
                    // Only the first resource's type picks the container. The loop still filters
                    // by type, so only type-1 entries reach the grid; e.g. [image, video, image]
                    // shows two images. Thumbnail and big image use the same URL.
                    if (mList.get(0).getType() == 1) {//图片
                        helper.setVisible(R.id.ll_1, true);
                        helper.setVisible(R.id.ll_2, false);
                        helper.setVisible(R.id.ll_3, false);
                        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                        for (GetSearchMediaBean.DataBean.MediaBean.MediaResourcesVosBeanX data : mList) {
                            if (data.getType() == 1) {
                                ImageInfo info = new ImageInfo();
                                info.setThumbnailUrl(RetrofitClient.BASE_IMG_URL + data.getUrl());
                                info.setBigImageUrl(RetrofitClient.BASE_IMG_URL + data.getUrl());
                                imageInfo.add(info);
                            }
                        }
                        NineGridView nineGrid = helper.getView(R.id.nineGrid);
                        // A new click adapter is set on every bind, replacing the images a
                        // recycled row held before.
                        nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
                    } else if (mList.get(0).getType() == 2) {//视频
                        helper.setVisible(R.id.ll_1, false);
                        helper.setVisible(R.id.ll_2, true);
                        helper.setVisible(R.id.ll_3, false);

                        // The cover comes from the post's imgURL, not from the resource, and
                        // arrives asynchronously through the target. setUp points the player at
                        // the first resource's URL.
                        Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getImgURL()).into(target);
                        video.setUp(RetrofitClient.BASE_IMG_URL + mList.get(0).getUrl()
                                , 0, "");

                    } else if (mList.get(0).getType() == 3) {//音频
                        helper.setVisible(R.id.ll_1, false);
                        helper.setVisible(R.id.ll_2, false);
                        helper.setVisible(R.id.ll_3, true);
                        // The audio length is shown with a trailing double-quote mark, e.g. a time
                        // of 12 shows 12".
                        helper.setText(R.id.tv_audio, mList.get(0).getTime() + "\"");
                        ImageView iv_audio_anim = helper.getView(R.id.iv_audio_anim);
                        // Setting the resource gives the view a fresh drawable, and stop leaves it
                        // at rest. The cast requires anim_audio to be an animation-list drawable.
                        iv_audio_anim.setImageResource(R.drawable.anim_audio);
                        AnimationDrawable animationDrawable = (AnimationDrawable) iv_audio_anim.getDrawable();
                        animationDrawable.stop();
                    }
                }
            }
        } else {//是转发
            // The reposter's own content goes in tv_zhuan_content, and the grey 0xfff0f0f0
            // background sets the quoted post apart from originals, which use white.
            helper.setVisible(R.id.tv_zhuan_content, true);
            helper.setBackgroundColor(R.id.ll_detail, 0xfff0f0f0);
            helper.setText(R.id.tv_zhuan_content, item.getContent());

            if (item.getForward().getIsTopic() == 1) {
                helper.setText(R.id.tv_content, "#" + item.getForward().getTopicName() + "#  " + item.getForward().getContent());
            } else {
                helper.setText(R.id.tv_content, item.getForward().getContent());
            }
            if (item.getForward().getMediaResourcesVos() == null) {
                helper.setVisible(R.id.ll_1, false);
                helper.setVisible(R.id.ll_2, false);
                helper.setVisible(R.id.ll_3, false);
            } else {
                if (item.getForward().getMediaResourcesVos().size() == 0) {
                    helper.setVisible(R.id.ll_1, false);
                    helper.setVisible(R.id.ll_2, false);
                    helper.setVisible(R.id.ll_3, false);
                } else {
                    // Media are chosen the same way as in the original branch, but over the
                    // forwarded post's resource list, which has its own bean type.
                    List<GetSearchMediaBean.DataBean.MediaBean.ForwardBean.MediaResourcesVosBean> mList = item.getForward().getMediaResourcesVos();
                    if (mList.get(0).getType() == 1) {//图片
                        helper.setVisible(R.id.ll_1, true);
                        helper.setVisible(R.id.ll_2, false);
                        helper.setVisible(R.id.ll_3, false);
                        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                        for (GetSearchMediaBean.DataBean.MediaBean.ForwardBean.MediaResourcesVosBean data : mList) {
                            if (data.getType() == 1) {
                                ImageInfo info = new ImageInfo();
                                info.setThumbnailUrl(RetrofitClient.BASE_IMG_URL + data.getUrl());
                                info.setBigImageUrl(RetrofitClient.BASE_IMG_URL + data.getUrl());
                                imageInfo.add(info);
                            }
                        }
                        NineGridView nineGrid = helper.getView(R.id.nineGrid);
                        nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
                    } else if (mList.get(0).getType() == 2) {//视频
                        helper.setVisible(R.id.ll_1, false);
                        helper.setVisible(R.id.ll_2, true);
                        helper.setVisible(R.id.ll_3, false);

                        // The video cover here comes from the forwarded post's imgURL.
                        Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getForward().getImgURL()).into(target);
                        video.setUp(RetrofitClient.BASE_IMG_URL + mList.get(0).getUrl()
                                , 0, "");

                    } else if (mList.get(0).getType() == 3) {//音频
                        helper.setVisible(R.id.ll_1, false);
                        helper.setVisible(R.id.ll_2, false);
                        helper.setVisible(R.id.ll_3, true);
                        helper.setText(R.id.tv_audio, mList.get(0).getTime() + "\"");
                        ImageView iv_audio_anim = helper.getView(R.id.iv_audio_anim);
                        iv_audio_anim.setImageResource(R.drawable.anim_audio);
                        AnimationDrawable animationDrawable = (AnimationDrawable) iv_audio_anim.getDrawable();
                        animationDrawable.stop();
                    }
                }
            }
        }

        // The counts are converted with String.valueOf so setText gets text rather than an int,
        // which an overload would read as a string resource id.
        helper.setText(R.id.tv_zhuan, String.valueOf(item.getForwardCount()));
        helper.setText(R.id.tv_ping, String.valueOf(item.getComment()));
        helper.setText(R.id.tv_zan, String.valueOf(item.getPraise()));
        helper.addOnClickListener(R.id.tv_zhuan);
        helper.addOnClickListener(R.id.tv_ping);
        helper.addOnClickListener(R.id.tv_zan);

        TextView tv_zan = helper.getView(R.id.tv_zan);
        // A praiseStatus of 1 puts icon_zan_1 left of the count; any other value puts icon_zan_2.
        if (item.getPraiseStatus() == 1) {
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_1, 0, 0, 0);
        } else {
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_2, 0, 0, 0);
        }

    }

}
