/*
 * Shows each String item as the text of a status_item row.
 */
package app.message.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.AppAdapter;

import base.BaseAdapter;

import com.evrinix.ccser.R;

public final class StatusAdapter extends AppAdapter<String> {

    public StatusAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public StatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StatusViewHolder();
    }

    public final class StatusViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        /**
         * Field initialisers run after the super constructor call, so the inflated layout exists
         * when tv_status_text is looked up.
         */
        private final TextView textView = findViewById(R.id.tv_status_text);

        private StatusViewHolder() {
            super(R.layout.status_item);
        }

        @Override
        public void onBindViewHolder(int position) {
            textView.setText(getItem(position));
        }
    }
}
