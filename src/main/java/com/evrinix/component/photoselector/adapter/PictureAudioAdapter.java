/*
 * Shows the picture selector's audio entries as rows with a file name and a duration. It reuses
 * PictureImageGridAdapter's data and config but replaces every cell with one audio row layout. A
 * tap reaches the listener stored here only when the item's MIME type has audio and either audio
 * preview is enabled or the selection mode is single.
 */
package com.evrinix.component.photoselector.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnPhotoSelectChangedListener;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.evrinix.component.R;

import java.io.File;

public class PictureAudioAdapter extends PictureImageGridAdapter {

    private final Context context;
    private final int selectMode;
    private final boolean enablePreviewAudio;
    /**
     * The click handler in onBindViewHolder reads this field rather than anything in the base
     * class, so setOnPhotoSelectChangedListener must be called before a row is tapped.
     */
    private OnPhotoSelectChangedListener imageSelectChangedListener;

    public PictureAudioAdapter(Context context, PictureSelectionConfig config) {
        super(context, config);
        this.selectMode = config.selectionMode;
        this.enablePreviewAudio = config.enablePreviewAudio;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType is ignored: every position gets the audio layout and a PictureAudioHolder,
        // which onBindViewHolder casts to without checking.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_picture_audio, parent, false);
        holder = new PictureAudioHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PictureAudioHolder audioHolder = (PictureAudioHolder) holder;
        LocalMedia image = getItem(position);
        String path = image.getPath();
        // On Android Q and later the stored path is parsed as a URI and resolved to a file path,
        // which is saved on the item and used for the name; a resolved path ending in
        // /Music/song.mp3 shows song.mp3.
        if (SdkVersionUtils.checkedAndroid_Q()) {
            image.setAndroidQToPath(PictureFileUtils.getPath(context, Uri.parse(image.getPath())));
            path = image.getAndroidQToPath();
        }
        String mimeType = image.getMimeType();
        audioHolder.mAudioName.setText(new File(path).getName());
        audioHolder.mAudioTime.setText(DateUtils.formatDurationTime(image.getDuration()));
        audioHolder.contentView.setOnClickListener(v -> {
            boolean isAudio = false;
            if (PictureMimeType.isHasAudio(mimeType)) {
                // Either flag alone is enough, but a MIME type without audio never reaches the
                // listener.
                if (enablePreviewAudio || selectMode == PictureConfig.SINGLE) {
                    isAudio = true;
                }
            }
            if (isAudio) {
                imageSelectChangedListener.onPictureClick(image, position);
            }
        });
    }

    @Override
    public void setOnPhotoSelectChangedListener(OnPhotoSelectChangedListener imageSelectChangedListener) {
        this.imageSelectChangedListener = imageSelectChangedListener;
    }

    public class PictureAudioHolder extends RecyclerView.ViewHolder {
        View contentView;
        TextView mAudioName;
        TextView mAudioTime;

        public PictureAudioHolder(View contentView) {
            super(contentView);
            this.contentView = contentView;
            mAudioName = contentView.findViewById(R.id.audio_name);
            mAudioTime = contentView.findViewById(R.id.audio_time);
        }

    }

}
