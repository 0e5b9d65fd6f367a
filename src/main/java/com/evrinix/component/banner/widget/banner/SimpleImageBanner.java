/*
 * Banner that shows remote images from BannerItem URLs, loaded through GlideUtils either plainly
 * or with rounded corners, and stretched or centre-cropped according to setScaleType.
 */
package com.evrinix.component.banner.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.evrinix.component.glide.GlideUtils;

/**
 * 网络图片轮播
 */
public class SimpleImageBanner extends BaseBanner<BannerItem, SimpleImageBanner> {
    private boolean mFillet;
    private boolean mFitXY = true;

    public SimpleImageBanner(Context context) {
        this(context, null);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 图片是否圆角
     */
    public void setFillet(boolean fillet) {
        // Read in onCreateItemView, so only pages created after the change use it; the same holds
        // for setScaleType.
        mFillet = fillet;
    }

    /**
     * true 拉伸铺满，false 居中裁剪
     */
    public void setScaleType(boolean fitXY) {
        mFitXY = fitXY;
    }

    public SimpleImageBanner setIndicatorsShow(boolean show) {
        return setIndicatorShow(show);
    }

    /**
     * 只有一张图时不循环（关闭自动滚动）
     */
    public void setLoopViewPager(boolean singlePage) {
        // Passing false changes nothing; it does not turn auto-scroll back on.
        if (singlePage) {
            setAutoScrollEnable(false);
        }
    }

    @Override
    protected View onCreateItemView(int position) {
        ImageView iv = new ImageView(getContext());
        iv.setScaleType(mFitXY ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);
        // The item at this position must exist in mDatas; its imgUrl goes to the loader as is.
        String url = mDatas.get(position).imgUrl;
        if (mFillet) {
            GlideUtils.loadRoundCircleImage(getContext(), url, iv);
        } else {
            GlideUtils.loadImage(getContext(), url, iv);
        }
        return iv;
    }
}
