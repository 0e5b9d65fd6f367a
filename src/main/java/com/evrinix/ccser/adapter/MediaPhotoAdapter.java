/*
 * Fills each dated group of media: it sets the date text and fills an inner three-column grid with
 * the group's list through MediaPhoto2Adapter. Tapping a grid cell opens the preview screen with
 * this group's list and the tapped index. Preview therefore pages only within one date group.
 */
package com.evrinix.ccser.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMediaPhotoBean;
import com.evrinix.ccser.view.common.ImgPreviewMediaPhotoActivity;

import java.io.Serializable;
import java.util.List;

public class MediaPhotoAdapter extends BaseQuickAdapter<GetMediaPhotoBean.DataBean.PhotosBean, BaseViewHolder> {


    public MediaPhotoAdapter(int layoutResId, List<GetMediaPhotoBean.DataBean.PhotosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMediaPhotoBean.DataBean.PhotosBean item) {

        helper.setText(R.id.tv_date, item.getTime());


        RecyclerView rv_recycler = helper.getView(R.id.rv_recycler);

        // A new grid manager and adapter are made on each bind, replacing whatever a recycled row
        // held before.
        rv_recycler.setLayoutManager(new GridLayoutManager(mContext.getApplicationContext(), 3));
        BaseQuickAdapter<GetMediaPhotoBean.DataBean.PhotosBean.ListBean, BaseViewHolder> mAdapter = new MediaPhoto2Adapter(R.layout.adapter_tab4_mediaphoto2, item.getList());
        rv_recycler.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((quickAdapter, view, position) -> {

            Intent intentPreview = new Intent(mContext.getApplicationContext(), ImgPreviewMediaPhotoActivity.class);
            // The list is cast to Serializable to fit it into the intent, so the concrete list
            // type has to implement Serializable. The position is the index within this group
            // only.
            intentPreview.putExtra("extra_image_items", (Serializable) item.getList());
            intentPreview.putExtra("selected_image_position", position);
            mContext.startActivity(intentPreview);

        });


    }
}
