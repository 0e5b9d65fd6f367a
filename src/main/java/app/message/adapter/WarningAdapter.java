/*
 * Lists WarningBean records with their name and a status label, and colours the outline of the
 * type button by status.
 */
package app.message.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.AppAdapter;

import base.BaseAdapter;

import com.hjq.demo.http.model.WarningBean;
import com.hjq.demo.widget.HaloButton;
import com.evrinix.ccser.R;

public final class WarningAdapter extends AppAdapter<WarningBean> {

    public WarningAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public WarningViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WarningViewHolder();
    }

    public final class WarningViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder{

        private final TextView nameView = findViewById(R.id.tv_name);
        private final TextView statusView = findViewById(R.id.tv_statue);
        private final HaloButton typeButton = findViewById(R.id.warning_type);

        private WarningViewHolder() {
            super(R.layout.item_mywarning);
        }

        @Override
        public void onBindViewHolder(int position) {
            WarningBean item = getItem(position);

            nameView.setText(item.name);
            // Statuses 1 to 4 each set a stroke colour and a label: 1 is green, 2 is red, and 3
            // and 4 are both grey with different labels. Any other value changes neither view, so
            // a recycled row keeps the colour and text from its earlier bind.
            switch (item.status) {
                case 1:
                    typeButton.setStrokeColor(0xFFA6CD5A);
                    statusView.setText("审核中");
                    break;
                case 2:
                    typeButton.setStrokeColor(0xFFFD8A7D);
                    statusView.setText("预警中");
                    break;
                case 3:
                    typeButton.setStrokeColor(0xFFCCCCCC);
                    statusView.setText("未通过");
                    break;
                case 4:
                    typeButton.setStrokeColor(0xFFCCCCCC);
                    statusView.setText("已成功");
                    break;
            }
        }
    }
}
