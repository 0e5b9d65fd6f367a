/*
 * Binds each media post in a list to a card showing the author's avatar, nickname, time with phone
 * model, heat, and counts for forwards, comments and praises. convert first checks whether the
 * post is a forward (forwardId other than 0). For a forward, the outer post's text becomes the
 * remark line, and the forwarded post supplies the topic text and the media. The type of the first
 * media entry picks one of three panels: 1 shows images in a nine-grid, 2 shows a video player
 * with a Picasso-loaded thumbnail, and 3 shows an audio length with a stopped animation. Avatar,
 * forward, comment and praise taps are registered as child clicks for the hosting screen to
 * handle.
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
import com.evrinix.ccser.bean.GetMediaByMidBean;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class Tab4FaBuAdapter extends BaseQuickAdapter<GetMediaByMidBean.DataBean.MediaBean, BaseViewHolder> {

    /**
     * The raw List goes unchecked to the base adapter, which later hands each element to convert
     * as a MediaBean. So it must hold only MediaBean items.
     */
    public Tab4FaBuAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    //适配器填充Item项
    @Override
    protected void convert(BaseViewHolder helper, GetMediaByMidBean.DataBean.MediaBean item) {

        // A fresh tag for every bind, attached to the Picasso thumbnail request below. No request
        // from another row shares it.
        final Object tag = new Object();

        // Every image and media path in this adapter is relative and is prefixed with the same
        // BASE_IMG_URL.
        Picasso.with(mContext) //传入Activity
                .load(RetrofitClient.BASE_IMG_URL + item.getIcons()) //图片URL
                .into(((ImageView) helper.getView(R.id.iv_head)));

        // Registers a child click, so the host's item-child-click listener gets the iv_head id and
        // the row position.
        helper.addOnClickListener(R.id.iv_head);//用户头像点击

        helper.setText(R.id.tv_nike, item.getNickName());//用户昵称
        // The time and the phone model are joined by two spaces, e.g. "10:00" and "X1" become
        // "10:00  X1".
        helper.setText(R.id.tv_time, item.getPublishTime() + "  " + item.getPhoneModel());//发布时间 - 发布手机型号
        // Appending "" turns the heat number into text before it reaches setText.
        helper.setText(R.id.tv_count, item.getHeat() + "");//热度


        // Kept final so the anonymous Target callbacks below can write into this player's
        // thumbnail view.
        final JCVideoPlayerStandard video = ((JCVideoPlayerStandard) helper.getView(R.id.video));
        // Declared outside the branches because it is assigned inside into(...) and then stored on
        // the view as a tag.
        Target thumbTarget;

        // A forwardId of 0 means an original post. Any other value takes the forward branch, which
        // reads getForward() and so needs it to be non-null.
        if (item.getForwardId() == 0) {
            //不是转发
            helper.setVisible(R.id.tv_zhuan_content, false);//隐藏议论评论
            // Rows are recycled and forward rows paint this block grey, so the white background
            // must be set again here.
            helper.setBackgroundColor(R.id.ll_detail, Color.WHITE);//详情块白色背景

            // An isTopic of 1 wraps the topic name in hashes before the content, e.g. topic "Run"
            // and content "hi" give "#Run#  hi".
            if (item.getIsTopic() == 1) {
                helper.setText(R.id.tv_content, "#" + item.getTopicName() + "#  " + item.getContent()); //内容部分 - 文本
            } else {
                helper.setText(R.id.tv_content, item.getContent()); //内容部分 - 文本
            }

            // A null or empty media list falls to the else branch, which hides all three panels.
            if (item.getMediaResourcesVos() != null && item.getMediaResourcesVos().size() > 0) {//如果有媒体

                List<GetMediaByMidBean.DataBean.MediaBean.MediaResourcesVosBeanX> mList = item.getMediaResourcesVos();

                // Only the first entry's type decides the panel. In the image case, entries of
                // other types later in the list are skipped by the loop.
                if (mList.get(0).getType() == 1) {
                    //如果是图片
                    helper.setVisible(R.id.ll_1, true);
                    helper.setVisible(R.id.ll_2, false);
                    helper.setVisible(R.id.ll_3, false);

                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    for (GetMediaByMidBean.DataBean.MediaBean.MediaResourcesVosBeanX data : mList) {
                        if (data.getType() == 1) {
                            ImageInfo info = new ImageInfo();
                            // The thumbnail and the full-size image use the same URL.
                            info.setThumbnailUrl(RetrofitClient.BASE_IMG_URL + data.getUrl());
                            info.setBigImageUrl(RetrofitClient.BASE_IMG_URL + data.getUrl()); //大图地址
                            imageInfo.add(info);
                        }
                    }
                    NineGridView nineGrid = helper.getView(R.id.nineGrid);
                    // A new grid adapter on each bind replaces whatever images the recycled row
                    // showed before.
                    nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));

                } else if (mList.get(0).getType() == 2) {
                    //如果是视频
                    helper.setVisible(R.id.ll_1, false);
                    helper.setVisible(R.id.ll_2, true);
                    helper.setVisible(R.id.ll_3, false);

                    // The thumbnail comes from the post's own imgURL, not from the media entry,
                    // and is delivered to a custom Target instead of an ImageView.
                    Picasso.with(mContext) //传入Activity
                            .load(RetrofitClient.BASE_IMG_URL + item.getImgURL()) //图片URL
                            .tag(tag) //使用tag.
                            .into(thumbTarget = new Target() {
                                // Puts the loaded bitmap into the player's thumbnail view.
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                    // 设置视频缩略图
                                    video.thumbImageView.setImageBitmap(bitmap);
                                }

                                // Failure and placeholder callbacks do nothing, so the thumbnail
                                // view is left untouched.
                                @Override
                                public void onBitmapFailed(Drawable errorDrawable) {

                                }

                                @Override
                                public void onPrepareLoad(Drawable placeHolderDrawable) {

                                }
                            });
                    // Picasso holds a Target only weakly. Storing it as a tag on the player keeps
                    // it reachable until the bitmap arrives.
                    video.setTag(R.id.video, thumbTarget);

                    // The media URL is prefixed like the images and passed with 1 and an empty
                    // string as the remaining arguments.
                    video.setUp(RetrofitClient.BASE_IMG_URL + mList.get(0).getUrl(), 1, "");

                } else if (mList.get(0).getType() == 3) {
                    //如果是音频
                    helper.setVisible(R.id.ll_1, false);
                    helper.setVisible(R.id.ll_2, false);
                    helper.setVisible(R.id.ll_3, true);

                    // A double quote is appended to the length, e.g. a time of 12 shows as 12".
                    helper.setText(R.id.tv_audio, mList.get(0).getTime() + "\"");//音频长


                    ImageView iv_audio_anim = helper.getView(R.id.iv_audio_anim);
                    // Setting the resource again and then calling stop ensures a recycled row
                    // shows the first frame, not a running animation. The cast needs anim_audio to
                    // be an animation-list drawable.
                    iv_audio_anim.setImageResource(R.drawable.anim_audio);
                    final AnimationDrawable animationDrawable = (AnimationDrawable) iv_audio_anim.getDrawable();
                    animationDrawable.stop();
                }

            } else {
                helper.setVisible(R.id.ll_1, false);
                helper.setVisible(R.id.ll_2, false);
                helper.setVisible(R.id.ll_3, false);
            }


        } else {
            //是转发

            helper.setVisible(R.id.tv_zhuan_content, true);//显示议论评论
            // An opaque light grey marks the block as forwarded content.
            helper.setBackgroundColor(R.id.ll_detail, 0xFFF0F0F0);//详情块背景颜色
            // In a forward, the outer item's content is the forwarder's remark, shown above the
            // forwarded post.
            helper.setText(R.id.tv_zhuan_content, item.getContent());//议论评论


            // The topic prefix and the text now come from the forwarded post, in the same "#topic#
            // content" form.
            if (item.getForward().getIsTopic() == 1) {
                helper.setText(R.id.tv_content, "#" + item.getForward().getTopicName() + "#  " + item.getForward().getContent()); //内容部分 - 文本
            } else {
                helper.setText(R.id.tv_content, item.getForward().getContent()); //内容部分 - 文本
            }

            if (item.getForward().getMediaResourcesVos() != null && item.getForward().getMediaResourcesVos().size() > 0) {//如果有媒体

                // The forwarded media uses its own bean type, but the panel choice by first type
                // is the same as for original posts.
                List<GetMediaByMidBean.DataBean.MediaBean.ForwardBean.MediaResourcesVosBean> mList = item.getForward().getMediaResourcesVos();

                if (mList.get(0).getType() == 1) {
                    //如果是图片
                    helper.setVisible(R.id.ll_1, true);
                    helper.setVisible(R.id.ll_2, false);
                    helper.setVisible(R.id.ll_3, false);

                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    for (GetMediaByMidBean.DataBean.MediaBean.ForwardBean.MediaResourcesVosBean data : mList) {
                        if (data.getType() == 1) {
                            ImageInfo info = new ImageInfo();
                            info.setThumbnailUrl(RetrofitClient.BASE_IMG_URL + data.getUrl());
                            info.setBigImageUrl(RetrofitClient.BASE_IMG_URL + data.getUrl()); //大图地址
                            imageInfo.add(info);
                        }
                    }
                    NineGridView nineGrid = helper.getView(R.id.nineGrid);
                    nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));

                } else if (mList.get(0).getType() == 2) {
                    //如果是视频
                    helper.setVisible(R.id.ll_1, false);
                    helper.setVisible(R.id.ll_2, true);
                    helper.setVisible(R.id.ll_3, false);

                    // The thumbnail URL is taken from the forwarded post's imgURL.
                    Picasso.with(mContext) //传入Activity
                            .load(RetrofitClient.BASE_IMG_URL + item.getForward().getImgURL()) //图片URL
                            .tag(tag) //使用tag.
                            .into(thumbTarget = new Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                    // 设置视频缩略图
                                    video.thumbImageView.setImageBitmap(bitmap);
                                }

                                @Override
                                public void onBitmapFailed(Drawable errorDrawable) {

                                }

                                @Override
                                public void onPrepareLoad(Drawable placeHolderDrawable) {

                                }
                            });
                    // The strong reference keeps this Target reachable, as in the original-post
                    // branch.
                    video.setTag(R.id.video, thumbTarget);

                    video.setUp(RetrofitClient.BASE_IMG_URL + mList.get(0).getUrl(), 1, "");

                } else if (mList.get(0).getType() == 3) {
                    //如果是音频
                    helper.setVisible(R.id.ll_1, false);
                    helper.setVisible(R.id.ll_2, false);
                    helper.setVisible(R.id.ll_3, true);

                    helper.setText(R.id.tv_audio, mList.get(0).getTime() + "\"");//音频长

                    ImageView iv_audio_anim = helper.getView(R.id.iv_audio_anim);
                    iv_audio_anim.setImageResource(R.drawable.anim_audio);
                    final AnimationDrawable animationDrawable = (AnimationDrawable) iv_audio_anim.getDrawable();
                    animationDrawable.stop();
                }

            } else {
                helper.setVisible(R.id.ll_1, false);
                helper.setVisible(R.id.ll_2, false);
                helper.setVisible(R.id.ll_3, false);
            }

        }


        // The three counts always come from the outer item, even when the card shows a forwarded
        // post.
        helper.setText(R.id.tv_zhuan, String.valueOf(item.getForwardCount()));  //转发数量
        helper.setText(R.id.tv_ping, String.valueOf(item.getComment()));  //评论数量
        helper.setText(R.id.tv_zan, String.valueOf(item.getPraise()));  //赞数量

        helper.addOnClickListener(R.id.rl_zhuan);  //转发点击
        helper.addOnClickListener(R.id.rl_ping);  //评论点击
        helper.addOnClickListener(R.id.rl_zan);  //赞点击


        TextView tv_zan = helper.getView(R.id.tv_zan);

        // A praiseStatus of 1 sets the icon_zan_1 left drawable, and any other value sets
        // icon_zan_2. Both branches set it because rows are recycled.
        if (item.getPraiseStatus() == 1) { //是否点赞  1 已点赞
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_1, 0, 0, 0);
        } else {
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_2, 0, 0, 0);
        }


    }

}
