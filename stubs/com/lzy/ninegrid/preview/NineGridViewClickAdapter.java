// Stand-in for NineGridView (com.lzy.ninegrid), not served: tapping an image opens its large version in an image viewer.
package com.lzy.ninegrid.preview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;

import java.util.List;

public class NineGridViewClickAdapter extends NineGridViewAdapter {

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        try {
            // Hands the large image to another app, where the library opens its own preview
            // screen.
            context.startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.parse(imageInfo.get(index).bigImageUrl), "image/*"));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
