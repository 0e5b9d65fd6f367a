/*
 * Shows videos in a two-column grid, each cell with a cover, a check box, a formatted duration and
 * a file size. The check box comes from the list passed to the constructor: a row is checked when
 * that list contains its item. The caller changes the checked rows by editing that list and
 * rebinding rows.
 */
package app.message.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.ui.activity.VideoSelectActivity;
import com.hjq.demo.widget.PlayerView;
import com.evrinix.ccser.R;

import com.example.app.common.AppAdapter;
import com.example.app.load.request.ImageRequests;
import com.example.app.util.FileSizeUtils;
import com.example.base.BaseAdapter;

import java.util.List;

public final class VideoSelectAdapter extends AppAdapter<VideoSelectActivity.VideoBean> {

    /**
     * Stored as the reference given, not a copy, so the caller's later edits show on the next
     * bind; contains relies on the item's equals.
     */
    private final List<VideoSelectActivity.VideoBean> videos;

    public VideoSelectAdapter(Context context, List<VideoSelectActivity.VideoBean> videos) {
        super(context);
        this.videos = videos;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new GridLayoutManager(context, 2);
    }

    @NonNull
    @Override
    public VideoSelectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoSelectHolder();
    }

    public final class VideoSelectHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView coverImage;
        private final CheckBox selectCheck;
        private final TextView durationText;
        private final TextView sizeText;

        {
            coverImage = findViewById(R.id.iv_video_select_image);
            selectCheck = findViewById(R.id.iv_video_select_check);
            durationText = findViewById(R.id.tv_video_select_duration);
            sizeText = findViewById(R.id.tv_video_select_size);
        }

        private VideoSelectHolder() {
            super(R.layout.video_select_item);
        }

        @Override
        public void bind(int position) {
            VideoSelectActivity.VideoBean videoBean = VideoSelectAdapter.this.getItem(position);

            // The cover request is built from the video's own file path.
            ImageRequests.with(VideoSelectAdapter.this.getContext())
                    .load(videoBean.getVideoPath())
                    .into(coverImage);
            selectCheck.setChecked(videos.contains(VideoSelectAdapter.this.getItem(position)));
            // The duration is narrowed to int by the cast before formatting.
            durationText.setText(PlayerView.formatTime((int) videoBean.getVideoDuration()));
            sizeText.setText(FileSizeUtils.formatFileSize(videoBean.getVideoSize()));
        }
    }
}
