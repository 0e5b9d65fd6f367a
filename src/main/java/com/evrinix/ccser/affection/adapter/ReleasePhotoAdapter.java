/*
 * Renders entries to be released, each with a time, a caption and a nested image grid. The outer
 * bind passes the position to a two-argument bindData, which stores it for the delete and edit
 * buttons and rebuilds the grid with a fresh CommonImgAdapter. Deleting edits the adapter's data
 * list in place and refreshes every row; editing hands the whole list and the index to
 * ImgPhotoFragment.
 */
package com.evrinix.ccser.affection.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.ImgPhotoFragment;
import com.evrinix.ccser.affection.bean.ReleasePhotoBean;
import com.evrinix.ccser.common.adapter.CommonImgAdapter;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.photoselector.PreviewActivity;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：上传相册Adapter
 */

public class ReleasePhotoAdapter extends BaseRecyclerAdapter<ReleasePhotoBean, ReleasePhotoAdapter.ReleasePhotoHolder> {

    public ReleasePhotoAdapter(Context context, List<ReleasePhotoBean> data) {
        super(context, data);
    }

    @Override
    protected ReleasePhotoHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View inflate = getInflater().inflate(R.layout.item_release_photo, parent, false);
        return new ReleasePhotoHolder(inflate);
    }

    @Override
    protected void onBindBaseViewHolder(ReleasePhotoHolder holder, int position) {
        // This two-argument overload is the one used; the inherited one-argument and fragment
        // forms are left empty.
        holder.bindData(getItem(position), position);
    }


    public class ReleasePhotoHolder extends BaseRecyclerHolder<ReleasePhotoBean> implements View.OnClickListener {

        private final TextView mReleaseTime;
        private final RecyclerView mImgRecycler;
        private final ImageView mIvDelete;
        private final ImageView mIvEditor;
        private final TextView mPhotoContent;
        /**
         * Index from the latest bind, used by both click handlers.
         */
        private int mPosition;

        public ReleasePhotoHolder(View itemView) {
            super(itemView);
            mReleaseTime = itemView.findViewById(R.id.tv_photo_time);
            mImgRecycler = itemView.findViewById(R.id.img_recycler);
            mIvDelete = itemView.findViewById(R.id.iv_delete);
            mIvEditor = itemView.findViewById(R.id.iv_editor);
            mPhotoContent = itemView.findViewById(R.id.photo_content);

            mIvDelete.setOnClickListener(this);
            mIvEditor.setOnClickListener(this);
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_delete:
                    // A full refresh rebinds every row, which updates each holder's mPosition
                    // after the indices shift. Without it, rows after the removed one would point
                    // one item past their own.
                    outerAdapter().getDataList().remove(mPosition);
                    outerAdapter().notifyDataSetChanged();
                    break;
                case R.id.iv_editor:
                    // The cast needs the data list to be an ArrayList; otherwise it throws
                    // ClassCastException.
                    ImgPhotoFragment.launch(getContext(), (ArrayList<ReleasePhotoBean>)
                            outerAdapter().getDataList(), mPosition);
                    break;
            }
        }

        public void bindData(ReleasePhotoBean photoBean, int position) {
            mPosition = position;
            // TextUtils.isEmpty treats null and empty content alike, so both show the placeholder
            // prompt.
            if (!TextUtils.isEmpty(photoBean.content)) {
                mPhotoContent.setText(photoBean.content);
            } else {
                mPhotoContent.setText("添加相片说明...");
            }
            mReleaseTime.setText(photoBean.photoTime);
            ArrayList<String> imgList = new ArrayList<>();
            // Image paths are collected here and rewrapped in addImg.
            for (Image image : photoBean.photoList) {
                imgList.add(image.getPath());
            }
            addImg(imgList);
        }

        private void addImg(ArrayList<String> photos) {
            ArrayList<Image> imgs = new ArrayList<>();
            for (String name : photos) {
                // Every image gets the same fixed 720 by 960 size.
                imgs.add(new Image(name, 720, 960));
            }
            int imgSize = imgs.size();
            // An empty list clears the recycler's adapter and leaves its layout manager as it was.
            if (imgSize > 0) {
                // The column count follows the image count: 1 image gives one column, 2 or 4 give
                // two columns, and 3 or 5 and more give three. So 4 images form a 2-by-2 grid, and
                // 5 fill one row of three and one of two.
                switch (imgSize) {
                    case 1:
                        mImgRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
                        break;
                    case 2:
                    case 4:
                        mImgRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        break;
                    default:
                        mImgRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        break;
                }
                CommonImgAdapter commonImgAdapter = new CommonImgAdapter(getContext(),
                        R.layout.item_comimg, imgs, false, true);
                // Nested scrolling is off so the inner grid does not scroll on its own inside the
                // outer list.
                mImgRecycler.setNestedScrollingEnabled(false);
                mImgRecycler.setAdapter(commonImgAdapter);
                // A tap previews the same Image list, starting at the tapped index.
                commonImgAdapter.setOnItemClickListener((adapter, view, position) -> PreviewActivity.openActivity(getContext(), imgs, position, false));
            } else {
                mImgRecycler.setAdapter(null);
            }
        }

        @Override
        public void bindData(ReleasePhotoBean data) {
        }

        @Override
        public void bindData(BaseFragment fragment, ReleasePhotoBean data) {
        }

        private ReleasePhotoAdapter outerAdapter() {
            return ReleasePhotoAdapter.this;
        }
    }
}
