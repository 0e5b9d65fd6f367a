/*
 * Binds each Image into a full-size page for PreviewActivity, showing either a zoomable PhotoView
 * or a video player. Tapping the image goes back through the activity's onBackPressed. Tapping the
 * item view goes through onClick, which wraps onClickBody in a closure for SingleClickAspect
 * before the position stored in the view's tag goes to the item click listener.
 */
package com.evrinix.component.photoselector.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.photoview.PhotoView;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.component.R;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.photoselector.PreviewActivity;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.photoselector.utils.VideoUtils;
import com.evrinix.component.photoselector.video.SampleControlVideo;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

import java.io.File;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 说明: 图片预览
 */
public class PreviewImageAdapter extends BaseRecyclerAdapter<Image, PreviewImageAdapter.ImageHolder> implements View.OnClickListener {

    private static final String TAG = "PreviewImageAdapter";
    /**
     * Must be set before holders are created, because each holder's image tap calls onBackPressed
     * on it; PreviewActivity sets it before attaching the adapter.
     */
    public PreviewActivity mFragmentActivity;

    public PreviewImageAdapter(Context context, List<Image> data) {
        super(context, data);
    }

    public void setFragmentActivity(PreviewActivity mFragmentActivity) {
        this.mFragmentActivity = mFragmentActivity;
    }

    @Override
    protected ImageHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.preview_item, parent, false);
        ImageHolder vh = new ImageHolder(view);
        // One adapter instance listens to every item view, and onClickBody finds the item from the
        // view's tag.
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    protected void onBindBaseViewHolder(ImageHolder vh, int position) {
        vh.bindData(getItem(position));
        // The tag is the position boxed as an Integer and is reset on every bind, so a recycled
        // view reports its current item.
        vh.itemView.setTag(position);
    }

    public class ImageHolder extends BaseRecyclerHolder<Image> {

        private PhotoView mImg;
        private String path;
        private SampleControlVideo mIvVideo;

        public ImageHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.iv_itemimg);
            mIvVideo = itemView.findViewById(R.id.iv_video);
            mImg.setOnClickListener(v -> mFragmentActivity.onBackPressed());

        }

        @Override
        public void bindData(Image item) {
            path = item.getPath();
            int type = item.getType();
            Uri uri;
            // Paths starting with "http" are parsed as remote URIs and anything else is treated as
            // a local file; the URI is only used in the image branch.
            if (path.startsWith("http")) {
                uri = Uri.parse(path);
            } else {
                uri = Uri.fromFile(new File(path));
            }
            // Type 2 shows the video view and plays it with getVideoImgPath and the item path;
            // every other type hides the player and loads the image through GlideUtils.
            if (type == 2) {
                mIvVideo.setVisibility(View.VISIBLE);
                mImg.setVisibility(View.GONE);
                VideoUtils.playVideo(getContext(), mIvVideo, item.getVideoImgPath(), item.getPath(), 0, false);
            } else {
                mIvVideo.setVisibility(View.GONE);
                mImg.setVisibility(View.VISIBLE);
                GlideUtils.previewImage(getContext(), uri, mImg);
            }
        }

        @Override
        public void bindData(BaseFragment fragment, Image item) {

        }
    }

    // 初始化JoinPoint
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        // The static join point has to exist before the first onClick, so it is built when the
        // class loads.
        initJoinPoints();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        SingleClickAspect aspect = SingleClickAspect.aspectOf();
        try {
            // The adapter, view and join point are packed in the order
            // PreviewImageAdapterClosure.run unpacks them.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new PreviewImageAdapterClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PreviewImageAdapter.java", PreviewImageAdapter.class);
        // 为 onClick 方法创建切点
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evrinix.component.photoselector.adapter.PreviewImageAdapter", "android.view.View", "v", "", "void"), 62);
    }

    static final void onClickBody(PreviewImageAdapter adapter, View v, JoinPoint joinPoint) {
        // With no listener the click is dropped; the position comes from the tag set in
        // onBindBaseViewHolder.
        if (adapter.mItemClickListener != null) {
            adapter.mItemClickListener.onItemClick(adapter, v, (int) v.getTag());
        }
    }

    /**
     * The erased cast lets a checked Throwable leave onClick unchanged without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
