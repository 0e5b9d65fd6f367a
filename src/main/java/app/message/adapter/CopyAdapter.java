/*
 * Supplies String rows inflated from copy_item. The row count is fixed, and binding sets nothing,
 * so every row shows the layout as it was inflated.
 */
package app.message.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.common.AppAdapter;

import base.BaseAdapter;

import com.evrinix.ccser.R;

public final class CopyAdapter extends AppAdapter<String> {

    public CopyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Returns 10 whatever items the adapter holds, so ten rows appear even when the data list
        // is empty.
        return 10;
    }

    @NonNull
    @Override
    public CopyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CopyViewHolder();
    }

    public final class CopyViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private CopyViewHolder() {
            super(R.layout.copy_item);
        }

        @Override
        public void onBindViewHolder(int position) {

        }
    }
}
