/*
 * Lists HelpBean entries, binding only each entry's title into the CommonListItemView of an
 * item_help row.
 */
package app.message.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.common.AppAdapter;

import base.BaseAdapter;

import com.hjq.demo.http.model.HelpBean;
import com.hjq.demo.widget.CommonListItemView;
import com.evrinix.ccser.R;

public final class HelpAdapter extends AppAdapter<HelpBean> {

    public HelpAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public HelpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HelpViewHolder();
    }

    public final class HelpViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        /**
         * Field initialisers run after the super constructor call, so itemView already exists for
         * this lookup. The view with ID tv_name must be a CommonListItemView or the cast fails.
         */
        private final CommonListItemView titleView
                = (CommonListItemView) itemView.findViewById(R.id.tv_name);

        private HelpViewHolder() {
            super(R.layout.item_help);
        }

        @Override
        public void onBindViewHolder(int position) {
            HelpBean helpBean = getItem(position);

            titleView.setTitle(helpBean.title);
        }
    }
}
