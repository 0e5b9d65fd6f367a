/*
 * Pages through a media album, inflating a new page for each position. Type 1 items load into a
 * zoomable PhotoView sized to the screen, and every other type shows a video player with its cover
 * as the thumbnail. Screen size is read once in the constructor and reused for every resize. Photo
 * taps are forwarded to an optional PhotoViewClickListener set by the host.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.imagepicker.util.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMediaPhotoBean;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ImgPreviewMediaPhotoAdapter extends PagerAdapter {
    /**
     * The backing list is assigned by reference, not copied, in both the constructor and setData.
     */
    private ArrayList<GetMediaPhotoBean.DataBean.PhotosBean.ListBean> images=new ArrayList<>();
    private Activity mActivity;
    private int screenWidth,screenHeight;
    public ImgPreviewMediaPhotoAdapter(Activity mActivity,ArrayList<GetMediaPhotoBean.DataBean.PhotosBean.ListBean> images) {
        this.mActivity = mActivity;
        this.images=images;

        DisplayMetrics dm = Utils.getScreenPix(mActivity);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }


    /**
     * This only swaps the list reference, so the caller must call notifyDataSetChanged. Because
     * getItemPosition returns POSITION_NONE, that call rebuilds every page.
     */
    public void setData( ArrayList<GetMediaPhotoBean.DataBean.PhotosBean.ListBean> images){
        this.images = images;
    }
    /**
     * Holds the most recently inflated page, and each instantiateItem overwrites it. The returned
     * view is what the pager uses as the page key.
     */
    private View convertView;
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        convertView = ((LayoutInflater) mActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_tab4_mediaphotopre, null);

        PhotoView iv_pic = convertView.findViewById(R.id.iv_pic);
        JCVideoPlayerStandard video = convertView.findViewById(R.id.video);
        GetMediaPhotoBean.DataBean.PhotosBean.ListBean imageItem = images.get(position);
        // Loads the video cover into the player's thumbnail. Load failures and placeholders are
        // ignored, so the thumbnail keeps whatever it showed before.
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
        // Photos are scaled to fit within the screen. For example, a 4000x3000 image on a
        // 1080x1920 screen is scaled by min(0.27, 0.64), about 1080x810, keeping the aspect ratio.
        if (imageItem.getType() == 1){
            Picasso.with(mActivity)
                    .load(RetrofitClient.BASE_IMG_URL + imageItem.getUrl())
                    .resize(screenWidth, screenHeight)
                    .centerInside()
                    .into(iv_pic);

            // The null check allows paging without a listener. A listener set later is still used,
            // because the lambda reads the field at tap time.
            iv_pic.setOnPhotoTapListener((view, x, y) -> {
                if (listener != null)
                    listener.OnPhotoTapListener(view, x, y);
            });
            iv_pic.setVisibility(View.VISIBLE);
            video.setVisibility(View.GONE);
        }else {
            // For videos, getUrl is the stream and getImgURL is the cover, and both are relative
            // to the image base URL.
            String video_url = RetrofitClient.BASE_IMG_URL + imageItem.getUrl();
            Picasso.with(mActivity)
                    .load(RetrofitClient.BASE_IMG_URL + imageItem.getImgURL())
                    .into(target);
            video.setUp(video_url,0,"");
            iv_pic.setVisibility(View.GONE);
            video.setVisibility(View.VISIBLE);
        }

        // The page is attached to the container before it is returned, because the pager expects
        // instantiateItem to add it.
        container.addView(convertView);

        return convertView;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view also drops the target tagged on its player.
        container.removeView((View) object);
    }

    public interface PhotoViewClickListener {
        void OnPhotoTapListener(View view, float v, float v1);
    }

    public PhotoViewClickListener listener;

    public void setPhotoViewClickListener(PhotoViewClickListener listener) {
        this.listener = listener;
    }

}
