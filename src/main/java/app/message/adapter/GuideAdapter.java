/*
 * Holds three guide background drawables, added when the adapter is built, and shows each one as
 * the image of its row.
 */
package app.message.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.common.AppAdapter;

import base.BaseAdapter;

import com.evrinix.ccser.R;

public final class GuideAdapter extends AppAdapter<Integer> {

    public GuideAdapter(Context context) {
        super(context);
        // Items are drawable resource IDs in display order. Adding them in the constructor means
        // the adapter is already filled when a caller first gets it.
        addItem(R.drawable.guide_1_bg);
        addItem(R.drawable.guide_2_bg);
        addItem(R.drawable.guide_3_bg);
    }

    @NonNull
    @Override
    public GuideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GuideViewHolder();
    }

    public final class GuideViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        /**
         * The root view of guide_item is cast straight to ImageView, so that layout's root must be
         * an ImageView.
         */
        private final ImageView imageView = (ImageView) getItemView();

        private GuideViewHolder() {
            super(R.layout.guide_item);
        }

        @Override
        public void onBindViewHolder(int position) {
            imageView.setImageResource(getItem(position));
        }
    }
}
