/*
 * Shows a grid of photo and video thumbnails, sizing each image to a third of the screen width and
 * overlaying a video badge for non-photo items. Every row view uses the adapter as its click
 * listener, and each bind stores the row position in the view's tag. A click passes through
 * SingleClickAspect via a closure; when the aspect proceeds, onClick_aroundBody0 sends the tagged
 * position to mItemClickListener. The static join point is built once at class initialization.
 */
package com.evrinix.ccser.user.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.user.bean.PhotoListBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;
import com.evrinix.component.utils.DensityUtils;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PhotoListAdapter extends BaseRecyclerAdapter<PhotoListBean, PhotoListAdapter.PhotoListHolder>  implements View.OnClickListener{
    /**
     * Static description of onClick, set once by ajc$preClinit and reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    // Join point describing onClick, used by SingleClickAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("PhotoListAdapter.java", PhotoListAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.user.adapter.PhotoListAdapter",
                        "android.view.View", "v", "", "void"), 48);
    }

    public PhotoListAdapter(Context context, List<PhotoListBean> datas) {
        super(context, datas);
    }

    @Override
    protected PhotoListHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_photo_list, parent, false);
        PhotoListHolder photoListHolder=new PhotoListHolder(view);
        // The whole tile is clickable, and one listener serves all tiles; the position is read
        // from the tag when the tile is clicked.
        view.setOnClickListener(this);
        return photoListHolder;
    }

    @Override
    protected void onBindBaseViewHolder(PhotoListHolder holder, int position) {
        holder.bindData(getItem(position));
        // The tag is refreshed on every bind so recycled tiles report their current position;
        // onClick_aroundBody0 unboxes it, so it must be set before any click.
        holder.itemView.setTag(position);
    }

    /**
     * Click body: does nothing without an item listener; otherwise it passes the adapter, the tile
     * and its tagged position.
     */
    static final void onClick_aroundBody0(PhotoListAdapter adapter, View v, JoinPoint joinPoint) {
        if (adapter.mItemClickListener != null) {
            adapter.mItemClickListener.onItemClick(adapter, v, ( int)v.getTag());
        }
    }

    // Routes the click through SingleClickAspect to suppress repeated clicks
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The argument order must match what PhotoListAdapter$AjcClosure1.run unpacks.
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new PhotoListAdapter$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, is rethrown as it is.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Binds one item's thumbnail and video badge, resizing the image on every bind.
     */
    public class PhotoListHolder extends BaseRecyclerHolder<PhotoListBean>{
        private ImageView mIvPic;
        private ImageView mIvVideo;

        public PhotoListHolder(View itemView) {
            super(itemView);
            mIvPic = itemView.findViewById(R.id.iv_pic);
            mIvVideo = itemView.findViewById(R.id.iv_vedio);
        }

        @Override
        public void bindData(PhotoListBean bean) {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            // A third of the screen width in pixels; on a 1080 px wide screen this is 360.
            int with = dm.widthPixels / 3;
            ViewGroup.LayoutParams layoutParams = mIvPic.getLayoutParams();
            // This cast needs iv_pic's parent in item_photo_list to be a RelativeLayout, or a
            // ClassCastException is thrown.
            RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams)layoutParams;
            // Only the height is set here: if 2 dp converts to 6 px, a 1080 px screen gives 360 -
            // 6 = 354 px.
            lp.height = with - DensityUtils.dip2px(getContext(), 2.0F);
            mIvPic.setLayoutParams(lp);
            // Type 1 hides the video badge; any other type value shows it.
            if (bean.type == 1) {
                mIvVideo.setVisibility(View.GONE);
                // Both branches load the same thumbnail URL, built by appending imgURL to the
                // shared image base URL.
                GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL+bean.imgURL, mIvPic);
            } else {
                mIvVideo.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL+bean.imgURL, mIvPic);

            }
        }

        @Override
        public void bindData(BaseFragment fragment, PhotoListBean bean) {

        }
    }
}
