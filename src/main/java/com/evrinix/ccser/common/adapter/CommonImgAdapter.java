/*
 * Shows a list of Image items as a photo grid with an optional add tile, optional header and
 * footer views and per-photo delete buttons. getItemCount and getItemViewType decide which rows
 * exist. onBindBaseViewHolder either sets up the add tile or hands the photo to
 * ImageHolder.bindData with a header-adjusted index. ImageHolder sizes each picture from the
 * screen width and handles taps: delete removes the image and posts an ImgDelEvent, and any other
 * tap opens PreviewActivity on the whole list. The add tile appears only after setAddImgListener
 * supplies a cap above the current count.
 */
package com.evrinix.ccser.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.BaseLibConfig;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.event.ImgDelEvent;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.photoselector.PreviewActivity;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

import java.util.ArrayList;

/**
 * 功能描述： 通用图片列表适配器
 */
public class CommonImgAdapter extends BaseRecyclerAdapter<Image, CommonImgAdapter.ImageHolder> implements View.OnClickListener {
    private final ArrayList<Image> mListData;
    private final int mLayout;
    private onAddPicClickListener mAddPicClickListener;
    private boolean isDel = true; // 是否显示删除按钮
    private boolean isNineGrid = false; // 是否九宫格
    /**
     * Zero until setAddImgListener runs; with a cap of zero getItemCount never adds the add slot,
     * since no list size is below it.
     */
    private int mMaxPicCount = 0;   // 最大图片数量

    public CommonImgAdapter(Context context, int id, ArrayList<Image> data) {
        super(context, data);
        mListData = data;
        mLayout = id;
    }

    public CommonImgAdapter(Context context, int id, ArrayList<Image> data, boolean isDel) {
        super(context, data);
        mListData = data;
        mLayout = id;
        this.isDel = isDel;
    }

    public CommonImgAdapter(Context context, int id, ArrayList<Image> data, boolean isDel, boolean isNineGrid) {
        super(context, data);
        mListData = data;
        mLayout = id;
        this.isDel = isDel;
        this.isNineGrid = isNineGrid;
    }

    /**
     * Supplies both the add-tile callback and the cap; the tile shows only while the list holds
     * fewer images than maxPicCount.
     */
    public void setAddImgListener(onAddPicClickListener addPicClickListener, int maxPicCount) {
        this.mAddPicClickListener = addPicClickListener;
        this.mMaxPicCount = maxPicCount;
    }

    @Override
    protected ImageHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // Rows inflate the layout id passed to the constructor, so that layout must contain
        // iv_add, iv_img and ib_del for ImageHolder to find.
        View view = getInflater().inflate(mLayout, parent, false);
        view.setOnClickListener(this);
        // 删除按钮是否隐藏
        if (isDel) {
            view.findViewById(R.id.ib_del).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.ib_del).setVisibility(View.GONE);
        }
//		图片选择器底部View
        if (viewType == TYPE_FOOTER) {
            // Header and footer rows wrap the preset VIEW_FOOTER and VIEW_HEADER views instead of
            // the freshly inflated one.
            return new ImageHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new ImageHolder(VIEW_HEADER);
        }

        return new ImageHolder(view);
    }

    @Override
    protected void onBindBaseViewHolder(ImageHolder holder, int position) {
        // The add tile hides the photo and the delete button and forwards taps to the listener
        // given to setAddImgListener.
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mIvAdd.setVisibility(View.VISIBLE);
            holder.mIvAdd.setOnClickListener(view -> {
                mAddPicClickListener.onAddPicClick();
            });
            holder.mIvImg.setVisibility(View.GONE);
            holder.mIbDel.setVisibility(View.GONE);
        } else if (!isHeaderView(position) && !isFooterView(position)) {
            holder.mIvAdd.setVisibility(View.GONE);
            // Adapter positions count the header row, so one is subtracted to get the index into
            // the image list; with a header, adapter position 1 is image 0.
            if (haveHeaderView()) {
                position--;
            }
            holder.bindData(getItem(position), position);
        }
        // For photo rows both tags hold the image index after the header shift, not the raw
        // adapter position.
        holder.itemView.setTag(position);
        holder.mIbDel.setTag(position);
    }


    @Override
    public int getItemCount() {
        int dataSize = mListData != null ? mListData.size() : 0;
        int viewCount = VIEW_FOOTER != null ? 1 : 0;
        int viewHeaderCount = VIEW_HEADER != null ? 1 : 0;
        // Adds one slot for the add button while below the cap. For example, with a cap of 9, 4
        // images give 5 rows and 9 images give 9. Header and footer, when set, add one row each.
        return (dataSize < mMaxPicCount ? dataSize + 1 : dataSize) + viewCount + viewHeaderCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Keeps the inherited mRecyclerView pointing at the view this adapter is attached to,
        // replacing it when a different one attaches.
        try {
            //将传过来的 RecyclerView 赋值给 mRecyclerView 变量
            if (mRecyclerView == null || mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(this, v, (Integer) v.getTag());
        }
    }

    /**
     * 添加按钮
     */
    public interface onAddPicClickListener {
        void onAddPicClick();//adapter中的点击事件
    }

    /**
     * 相册viewholder
     */
    public class ImageHolder extends BaseRecyclerHolder<Image> implements View.OnClickListener {

        private final ImageView mIvAdd;
        private final ImageView mIvImg;
        private final ImageButton mIbDel;
        private final WindowManager mWindowManager;
        private final int mLayoutWidth;
        private final RelativeLayout.LayoutParams mIvAddParams;
        private final RelativeLayout.LayoutParams mIvImgParams;
        private int position;
        private Image image;

        public ImageHolder(View view) {
            super(view);
            mIvAdd = view.findViewById(R.id.iv_add);
            mIvImg = view.findViewById(R.id.iv_img);
            mIbDel = view.findViewById(R.id.ib_del);
            // The screen width is read once per holder and drives every tile size; the add tile is
            // a third of it tall, for example 360 px on a 1080 px screen.
            mWindowManager = (WindowManager) BaseLibConfig.getContext().getSystemService(Context.WINDOW_SERVICE);
            mLayoutWidth = mWindowManager.getDefaultDisplay().getWidth();
            mIvAddParams = (RelativeLayout.LayoutParams) mIvAdd.getLayoutParams();
            mIvImgParams = (RelativeLayout.LayoutParams) mIvImg.getLayoutParams();
            mIvAddParams.height = mLayoutWidth / 3;
            mIvAdd.setLayoutParams(mIvAddParams);
            mIbDel.setOnClickListener(this);
            // A View keeps one click listener, so this replaces the adapter's listener set in
            // onCreateBaseViewHolder, and taps on these rows reach ImageHolder.onClick.
            view.setOnClickListener(this);
        }

        @Override
        public void bindData(BaseFragment fragment, Image bean) {

        }

        @Override
        public void bindData(Image bean) {

        }

        /**
         * With a screen width of 1080 and a single image, a portrait picture gets 810 by 1215, a
         * landscape one 1080 by 720 and a square one 540 by 540. Three images, or five and more,
         * get height 360, and two or four get 540. Outside the nine-grid style every image is 360
         * tall. Only the single-image case sets the width.
         */
        public void bindData(Image item, int position) {
            this.image = item;
            this.position = position;
            if (!isNineGrid) {
                mIvImgParams.height = mLayoutWidth / 3;
            } else {
                /* 九宫格样式*/
                if (getDataList().size() == 1) {
                    int height;
                    int width;
                    if (item.getImgHeight() > item.getImgWidth()) {
                        width = mLayoutWidth * 3 / 4;
                        height = width * 3 / 2;
                    } else if (item.getImgHeight() < item.getImgWidth()) {
                        width = mLayoutWidth;
                        height = width * 2 / 3;
                    } else {
                        width = mLayoutWidth / 2;
                        height = width;
                    }
                    mIvImgParams.height = height;
                    mIvImgParams.width = width;
                } else if (getDataList().size() >= 5 || getDataList().size() == 3) {
                    mIvImgParams.height = mLayoutWidth / 3;
                } else {
                    mIvImgParams.height = mLayoutWidth / 2;
                }
            }
            mIvImg.setLayoutParams(mIvImgParams);
            //显示
            GlideUtils.loadImage(BaseLibConfig.getContext(), item.getPath(), mIvImg);
        }

        @Override
        public void onClick(View v) {
            int i = v.getId();
            // Deletion passes the image to removeItem first, then posts an ImgDelEvent carrying
            // the image and its index so subscribers learn which one went away; any other tap
            // opens PreviewActivity on the whole list starting at this image.
            if (i == R.id.ib_del) {
                removeItem(image);
                EventBus.getDefault().post(new ImgDelEvent(image, position));
            } else {
                PreviewActivity.openActivity(getContext(), mListData, position, true);
            }
        }
    }
}
