/*
 * Binds warning message records to rows of item_msg_warning. bind first fills the header, meaning
 * avatar, nick and relative time, according to the record's type. It then sets the content and
 * picture, and last builds a two-line info text from name, age, gender, an optional amount, lost
 * address and details. Type 2 records get a masked name and a rounded picture; other types show
 * the name as is with a plain picture.
 */
package app.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.app.common.AppAdapter;
import app.image.ImageLoader;
import app.network.ApiService;
import app.datetime.TimeFormatUtils;
import app.listener.MoneyUtils;
import com.example.base.BaseAdapter;

import com.hjq.demo.http.model.WarningMsgBean;
import com.evrinix.ccser.R;

import java.text.MessageFormat;

public final class WarningMsgAdapter extends AppAdapter<WarningMsgBean> {

    public WarningMsgAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public WarningMsgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WarningMsgHolder();
    }

    public final class WarningMsgHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView avatarImage;
        private final TextView nickText;
        private final TextView timeText;
        private final TextView sendText;
        private final TextView contentText;
        private final ImageView picImage;
        private final TextView memberNameText;
        private final TextView memberContentText;

        /**
         * Set on every bind before it is read and used only inside bind, so it carries nothing
         * between rows.
         */
        private String displayName;

        {
            avatarImage = findViewById(R.id.iv_head);
            nickText = findViewById(R.id.tv_nick);
            timeText = findViewById(R.id.tv_time);
            sendText = findViewById(R.id.tv_send);
            contentText = findViewById(R.id.tv_content);
            picImage = findViewById(R.id.iv_pic);
            memberNameText = findViewById(R.id.tv_m_name);
            memberContentText = findViewById(R.id.tv_m_content);
        }

        private WarningMsgHolder() {
            super(R.layout.item_msg_warning);
        }

        @Override
        public void bind(int position) {
            WarningMsgBean warningMsgBean = WarningMsgAdapter.this.getItem(position);
            // Type 1 uses a fixed icon and label, and types 2 and 3 load the avatar from the
            // server path. Any other type sets none of the three views, so they keep what the
            // recycled row showed before.
            switch (warningMsgBean.type) {
                case 1:
                    avatarImage.setImageResource(R.drawable.icon_warn_sysmsg);
                    nickText.setText("系统提示");
                    // The relative time gets a fixed source suffix only for type 1.
                    timeText.setText(TimeFormatUtils.getRelativeTime(warningMsgBean.add_time) + "  来自守护者平台");
                    break;
                case 2:
                case 3:
                    ImageLoader.loadHead(WarningMsgAdapter.this.getContext(), ApiService.SERVER_URL + warningMsgBean.icons, avatarImage);
                    nickText.setText(warningMsgBean.nick_name);
                    timeText.setText(TimeFormatUtils.getRelativeTime(warningMsgBean.add_time));
                    break;
            }
            contentText.setText(warningMsgBean.content);
            if(warningMsgBean.type == 2) {

                String name = warningMsgBean.name;
                displayName = name;
                // A null or empty name is shown as it is. Otherwise only the first character is
                // kept and two asterisks are added, so "ABC" becomes "A**".
                if(!TextUtils.isEmpty(name)) {
                    // 只显示名字的第一个字
                    name = warningMsgBean.name.substring(0, 1);
                    displayName = MessageFormat.format("{0}**", name);
                }
                // Both branches prefix SERVER_URL to imgUrl; only type 2 uses the loader with the
                // default corner radius.
                ImageLoader.loadWithDefaultRadius(WarningMsgAdapter.this.getContext(), ApiService.SERVER_URL + warningMsgBean.imgUrl, picImage);
            } else {
                displayName = warningMsgBean.name;
                ImageLoader.loadPlain(WarningMsgAdapter.this.getContext(), ApiService.SERVER_URL + warningMsgBean.imgUrl, picImage);
            }

            StringBuffer infoBuffer = new StringBuffer();
            infoBuffer.append(" 基本信息：");
            infoBuffer.append(displayName);
            infoBuffer.append("  ");
            infoBuffer.append(warningMsgBean.age);
            infoBuffer.append("岁");
            // The same display name appears alone here and again inside the info line.
            memberNameText.setText(displayName);
            int sex = warningMsgBean.gender;
            
            infoBuffer.append("  ");
            // A gender of 1 picks the first label; any other value, 0 included, picks the second.
            infoBuffer.append(sex == 1 ? "男" : "女");
            infoBuffer.append("  ");
            // The amount is added only when thanks_gold is positive and is passed on as its
            // decimal string; zero leaves the amount out.
            if(warningMsgBean.thanks_gold > 0) {
                infoBuffer.append("感谢金 ￥");
                infoBuffer.append(MoneyUtils.fenToYuan(warningMsgBean.thanks_gold + ""));
            }

            // StringBuffer.append writes "null" for a null String, so a missing address or details
            // show up as that text on the second line.
            infoBuffer.append("\n").append("走失地点：").append(warningMsgBean.lost_address).append("  ")
                    .append("走失详情").append(warningMsgBean.information);
            memberContentText.setText(infoBuffer.toString());
        }
    }
}
