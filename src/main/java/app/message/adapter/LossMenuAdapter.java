/*
 * Renders LossMenuItem entries as text rows in item_popup_menu, colouring the checked entry
 * differently from the rest.
 */
package app.message.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.AppAdapter;

import base.BaseAdapter;

import com.hjq.demo.http.model.LossMenuItem;
import com.evrinix.ccser.R;

public final class LossMenuAdapter extends AppAdapter<LossMenuItem> {

    public LossMenuAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public LossMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LossMenuViewHolder();
    }

    public final class LossMenuViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private TextView textView = itemView.findViewById(R.id.trm_menu_item_text);

        private LossMenuViewHolder() {
            super(R.layout.item_popup_menu);
        }

        @Override
        public void onBindViewHolder(int position) {
            LossMenuItem item = getItem(position);

            textView.setText(item.text);
            // Checked items use opaque orange 0xFFFF9C00 and the others opaque white. The check
            // flag is read only on bind, so the owner must refresh the adapter after changing it.
            textView.setTextColor(item.isCheck() ? 0xFFFF9C00 : 0xFFFFFFFF);
        }
    }
}
