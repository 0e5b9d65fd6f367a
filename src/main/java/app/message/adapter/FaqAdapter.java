/*
 * Shows a numbered list of GetFaqBean entries. Each item_faq row shows the entry's title with its
 * 1-based number, and the solution text below it.
 */
package app.message.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.AppAdapter;

import base.BaseAdapter;

import com.hjq.demo.http.model.GetFaqBean;
import com.evrinix.ccser.R;

public final class FaqAdapter extends AppAdapter<GetFaqBean> {

    public FaqAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FaqViewHolder();
    }

    public final class FaqViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final TextView titleView = findViewById(R.id.tv_title);
        private final TextView contentView = findViewById(R.id.tv_content);

        private FaqViewHolder() {
            super(R.layout.item_faq);
        }

        @Override
        public void onBindViewHolder(int position) {
            GetFaqBean item = getItem(position);

            // Positions start at 0, so the numbering starts at 1. For example, the item at
            // position 2 shows "3、" followed by its title.
            titleView.setText((position + 1) + "、" + item.title);
            contentView.setText(item.solution);
        }
    }
}
