/*
 * Fills full-row PhotoView items with images for previewing. Each bind starts an asynchronous load
 * for that row's item.
 */
package app.message.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.common.AppAdapter;
import com.bumptech.glide.Glide;

import base.BaseAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.evrinix.ccser.R;

/**
 * Each string item is handed to Glide and loaded into the row's PhotoView.
 */
public final class ImagePreviewAdapter extends AppAdapter<String> {

    public ImagePreviewAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ImagePreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImagePreviewViewHolder();
    }

    public final class ImagePreviewViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        /**
         * The root of image_preview_item is cast to PhotoView, so the layout's root must be one.
         * Glide cancels an earlier request on a view when a new one targets it, so a recycled row
         * does not end up showing the previous item's image.
         */
        private final PhotoView photoView = (PhotoView) getItemView();

        private ImagePreviewViewHolder() {
            super(R.layout.image_preview_item);
        }

        @Override
        public void onBindViewHolder(int position) {
            Glide.with(getContext())
                    .load(getItem(position))
                    .into(photoView);
        }
    }
}
