/*
 * Binds the user's collected feed posts into cards with an author header, a follow control, text,
 * one media block, and forward, comment and like counters. A post with forward id 0 is shown as an
 * original. Otherwise the poster's own words go in a separate line, and the forwarded post's text
 * and media fill the body on a grey background. The type of the first resource picks the media
 * block: 1 a picture grid, 2 video, 3 audio. Taps on the header, follow control and counters are
 * registered as child clicks for the hosting screen to handle.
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
import com.evrinix.ccser.bean.GetMediaByCollectBean;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<GetMediaByCollectBean.DataBean.MediaBean, BaseViewHolder> {
    public CollectAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMediaByCollectBean.DataBean.MediaBean item) {
        Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getIcons()).into((ImageView) helper.getView(R.id.iv_head));
        // Registered as a child click, so the base adapter's child-click listener receives avatar
        // taps along with this row's position.
        helper.addOnClickListener(R.id.iv_head);
        helper.setText(R.id.tv_nike,item.getNickName());
        // Publish time and phone model share one line, separated by two spaces.
        helper.setText(R.id.tv_time,item.getPublishTime()+"  "+item.getPhoneModel());
        // isFollow 1 shows the settings icon as the tappable control; any other value shows the
        // follow button instead. Each row therefore exposes one of the two and hides the other.
        if(item.getIsFollow()==1){
            helper.setVisible(R.id.iv_set,true);
            helper.addOnClickListener(R.id.iv_set);
            helper.setVisible(R.id.tv_guanzhu,false);
        }else {
            helper.setVisible(R.id.iv_set,false);
            helper.setVisible(R.id.tv_guanzhu,true);
            helper.addOnClickListener(R.id.tv_guanzhu);
        }

        JCVideoPlayerStandard video=helper.getView(R.id.video);
        // Picasso delivers the video cover into this target, which puts the bitmap on the player's
        // thumbnail instead of an ImageView. Failures and placeholders are ignored, so the
        // thumbnail stays as it was.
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

        // A forward id of 0 marks an original post: the repost line is hidden, the background is
        // white, and the item's own text and media are shown.
        if(item.getForwardId()==0){
            helper.setVisible(R.id.tv_zhuan_content,false);
            helper.setBackgroundColor(R.id.ll_detail,Color.WHITE);
            // isTopic 1 puts the topic name in hash marks before the text. For example, topic Run
            // and content Hi give "#Run#  Hi".
            if(item.getIsTopic()==1){
                helper.setText(R.id.tv_content,"#"+item.getTopicName()+"#  " +item.getContent());
            }else {
                helper.setText(R.id.tv_content,item.getContent());
            }
            // A null or empty resource list hides all three media blocks.
            if(item.getMediaResourcesVos()!=null&&item.getMediaResourcesVos().size()>0){
                List<GetMediaByCollectBean.DataBean.MediaBean.MediaResourcesVosBeanX> mList=item.getMediaResourcesVos();
                // The first resource's type picks the block; later resources only matter for
                // pictures.
                if(mList.get(0).getType()==1){
                    helper.setVisible(R.id.ll_1,true);
                    helper.setVisible(R.id.ll_2,false);
                    helper.setVisible(R.id.ll_3,false);
                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    // Only type 1 resources become grid images, and each uses the same full URL
                    // for its thumbnail and its enlarged view.
                    for (GetMediaByCollectBean.DataBean.MediaBean.MediaResourcesVosBeanX data :mList) {
                        if(data.getType()==1) {
                            ImageInfo info = new ImageInfo();
                            info.setThumbnailUrl(RetrofitClient.BASE_IMG_URL + data.getUrl());
                            info.setBigImageUrl(RetrofitClient.BASE_IMG_URL + data.getUrl());
                            imageInfo.add(info);
                        }
                    }
                    NineGridView nineGrid=helper.getView(R.id.nineGrid);
                    nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));

                }else if(mList.get(0).getType()==2){
                    helper.setVisible(R.id.ll_1,false);
                    helper.setVisible(R.id.ll_2,true);
                    helper.setVisible(R.id.ll_3,false);
                    // The cover comes from the post's imgURL, while the playable address is the
                    // first resource's URL.
                    Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getImgURL()).into(target);
                    video.setUp(RetrofitClient.BASE_IMG_URL + mList.get(0).getUrl(),0,"");
                }else if(mList.get(0).getType()==3){
                    helper.setVisible(R.id.ll_1,false);
                    helper.setVisible(R.id.ll_2,false);
                    helper.setVisible(R.id.ll_3,true);
                    // The first resource's time is shown with a double-quote mark after it, so
                    // time 12 appears as 12".
                    helper.setText(R.id.tv_audio,mList.get(0).getTime()+"\"");
                    ImageView iv_audio_anim=helper.getView(R.id.iv_audio_anim);
                    // Setting the animation resource and then stopping it leaves the audio icon
                    // still when the row is bound.
                    iv_audio_anim.setImageResource(R.drawable.anim_audio);
                    AnimationDrawable animationDrawable = (AnimationDrawable)iv_audio_anim.getDrawable();
                    animationDrawable.stop();

                }
            }else {
                helper.setVisible(R.id.ll_1,false);
                helper.setVisible(R.id.ll_2,false);
                helper.setVisible(R.id.ll_3,false);
            }
        }else {
            // A forwarded post: the poster's own text goes in the repost line, the card turns
            // light grey, and the body shows the forwarded post. getForward() must return non-null
            // here.
            helper.setVisible(R.id.tv_zhuan_content,true);
            helper.setBackgroundColor(R.id.ll_detail,0xfff0f0f0);
            helper.setText(R.id.tv_zhuan_content,item.getContent());
            if(item.getForward().getIsTopic()==1){
                helper.setText(R.id.tv_content, "#"+item.getForward().getTopicName()+"#  " +item.getForward().getContent());
            }else {
                helper.setText(R.id.tv_content, item.getForward().getContent());
            }
            // The same media rules as the original-post branch, applied to the forwarded post's
            // resources and cover.
            if(item.getForward().getMediaResourcesVos()!=null&&item.getForward().getMediaResourcesVos().size()>0){
                List<GetMediaByCollectBean.DataBean.MediaBean.ForwardBean.MediaResourcesVosBean> mList=item.getForward().getMediaResourcesVos();
                if(mList.get(0).getType()==1){
                    helper.setVisible(R.id.ll_1,true);
                    helper.setVisible(R.id.ll_2,false);
                    helper.setVisible(R.id.ll_3,false);
                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    for (GetMediaByCollectBean.DataBean.MediaBean.ForwardBean.MediaResourcesVosBean data :mList) {
                        if(data.getType()==1) {
                            ImageInfo info = new ImageInfo();
                            info.setThumbnailUrl(RetrofitClient.BASE_IMG_URL + data.getUrl());
                            info.setBigImageUrl(RetrofitClient.BASE_IMG_URL + data.getUrl());
                            imageInfo.add(info);
                        }
                    }
                    NineGridView nineGrid=helper.getView(R.id.nineGrid);
                    nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));

                }else if(mList.get(0).getType()==2){
                    helper.setVisible(R.id.ll_1,false);
                    helper.setVisible(R.id.ll_2,true);
                    helper.setVisible(R.id.ll_3,false);
                    Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getForward().getImgURL()).into(target);
                    video.setUp(RetrofitClient.BASE_IMG_URL + mList.get(0).getUrl(),0,"");
                }else if(mList.get(0).getType()==3){
                    helper.setVisible(R.id.ll_1,false);
                    helper.setVisible(R.id.ll_2,false);
                    helper.setVisible(R.id.ll_3,true);
                    helper.setText(R.id.tv_audio,mList.get(0).getTime()+"\"");
                    ImageView iv_audio_anim=helper.getView(R.id.iv_audio_anim);
                    iv_audio_anim.setImageResource(R.drawable.anim_audio);
                    AnimationDrawable animationDrawable = (AnimationDrawable)iv_audio_anim.getDrawable();
                    animationDrawable.stop();

                }
            }else {
                helper.setVisible(R.id.ll_1,false);
                helper.setVisible(R.id.ll_2,false);
                helper.setVisible(R.id.ll_3,false);
            }
        }
        // The three counters are always shown as numbers, 0 included. Their tap areas are the
        // surrounding layouts, not the text views.
        helper.setText(R.id.tv_zhuan,String.valueOf(item.getForwardCount()));
        helper.setText(R.id.tv_ping, String.valueOf(item.getComment()));
        helper.setText(R.id.tv_zan,String.valueOf(item.getPraise()));
        helper.addOnClickListener(R.id.rl_zhuan);
        helper.addOnClickListener(R.id.rl_ping);
        helper.addOnClickListener(R.id.rl_zan);
        TextView tv_zan=helper.getView(R.id.tv_zan);
        // praiseStatus 1 shows the first like icon on the left of the count; any other value shows
        // the second.
        if(item.getPraiseStatus()==1){
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_1,0,0,0);
        }else {
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_2,0,0,0);
        }

    }
}
