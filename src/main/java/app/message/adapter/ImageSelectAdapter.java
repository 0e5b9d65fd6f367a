/*
 * Shows candidate images in a three-column grid, each with a check box showing whether the image
 * is in a selection list supplied by the caller. The list is kept by reference and read on every
 * bind. To update the boxes, the caller changes the list and then asks the adapter to refresh.
 */
package app.message.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppAdapter;
import app.media.request.ImageRequests;

import base.BaseAdapter;

import com.evrinix.ccser.R;

import java.util.List;

public final class ImageSelectAdapter extends AppAdapter<String> {

    /**
     * Shared with the caller, not copied. Membership is tested with contains, so the list must
     * hold strings equal to the items it should mark.
     */
    private final List<String> selectedImages;

    public ImageSelectAdapter(Context context, List<String> selectedImages) {
        super(context);
        this.selectedImages = selectedImages;
    }

    @Override
    public RecyclerView.LayoutManager onCreateLayoutManager(Context context) {
        return new GridLayoutManager(context, 3);
    }

    @NonNull
    @Override
    public ImageSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageSelectViewHolder();
    }

    public final class ImageSelectViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView imageView = (ImageView) findViewById(R.id.iv_image_select_image);
        private final CheckBox checkBox = (CheckBox) findViewById(R.id.iv_image_select_check);

        private ImageSelectViewHolder() {
            super(R.layout.image_select_item);
        }

        @Override
        public void onBindViewHolder(int position) {
            String image = getItem(position);
            // Loaded as a bitmap into the thumbnail view.
            ImageRequests.with(getContext())
                    .asBitmap()
                    .load(image)
                    .into(imageView);
            // Only the box's checked state is set here; the rule of what counts as selected lives
            // entirely in the shared list.
            checkBox.setChecked(ImageSelectAdapter.this.selectedImages.contains(image));
        }
    }
}
