/*
 * Binds system message records to rows of item_msg_system, one icon, trimmed time, title, content
 * and optional thumbnail per row. The adapter only creates holders. Each holder's bind reads one
 * record by position and sets every view it owns, so a recycled row keeps nothing from the record
 * it showed before.
 */
package app.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.demo.http.model.SystemMsgBean;
import com.hjq.demo.widget.RoundImageView;
import com.evrinix.ccser.R;

import com.example.app.common.AppAdapter;
import app.image.ImageLoader;
import app.network.ApiService;
import com.example.base.BaseAdapter;

public class SystemMsgAdapter extends AppAdapter<SystemMsgBean> {

    public SystemMsgAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public SystemMsgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SystemMsgHolder();
    }

    public final class SystemMsgHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView typeIcon;
        private final TextView timeText;
        private final TextView titleText;
        private final TextView contentText;
        private final RoundImageView picImage;

        {
            typeIcon = findViewById(R.id.iv_type);
            timeText = findViewById(R.id.tv_time);
            titleText = findViewById(R.id.tv_title);
            contentText = findViewById(R.id.tv_content);
            picImage = findViewById(R.id.iv_pic);
        }

        private SystemMsgHolder() {
            super(R.layout.item_msg_system);
        }

        @Override
        public void bind(int position) {
            SystemMsgBean systemMsgBean = SystemMsgAdapter.this.getItem(position);
            // A type of 1 picks the first icon; any other value, 0 included, picks the second.
            typeIcon.setImageResource(systemMsgBean.type == 1 ? R.drawable.icon_msg_sys_1 : R.drawable.icon_msg_sys_2);
            String t = systemMsgBean.addTime;
            // addTime must be non-null and at least three characters long, or substring throws; a
            // 19-character value keeps its first 16.
            timeText.setText(t.substring(0, t.length() - 3));
            titleText.setText(systemMsgBean.title);
            contentText.setText(systemMsgBean.content);
            // TextUtils.isEmpty treats null and "" alike, so both hide the picture; otherwise the
            // URL is SERVER_URL followed by the thumbnail path.
            if(!TextUtils.isEmpty(systemMsgBean.thumbnail)) {
                picImage.setVisibility(View.VISIBLE);
                picImage.setRadius(5);
                picImage.setCornerMode(1, 3, 5);
                ImageLoader.loadPlain(SystemMsgAdapter.this.getContext(), ApiService.SERVER_URL + systemMsgBean.thumbnail, picImage);
            } else {
                picImage.setVisibility(View.GONE);
            }
        }
    }
}
