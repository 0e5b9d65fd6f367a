/*
 * Binds WarningClueBean clues into item_warn_details rows showing avatar, nickname, relative time,
 * an optional reply prefix and content. Each holder keeps the bound clue, its phone and its image
 * list as fields. The holder is also the click listener for the image and phone buttons, so a
 * click acts on the data from the most recent bind. Status 1 shows the normal style with its
 * action buttons; any other status greys the content and hides both buttons.
 */
package app.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.AppAdapter;
import app.config.AppConfig;
import app.datetime.TimeFormatUtils;
import app.image.ImageLoader;

import base.BaseAdapter;

import com.hjq.demo.http.model.Image;
import com.hjq.demo.http.model.WarningClueBean;
import com.evrinix.ccser.R;

import java.util.ArrayList;

public final class WarningClueAdapter extends AppAdapter<WarningClueBean> {

    public WarningClueAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public WarningClueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WarningClueViewHolder();
    }

    public final class WarningClueViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        /**
         * Refreshed on each bind from the clue at that position and read when a button is clicked,
         * since the holder itself handles the clicks.
         */
        private String phone;
        private WarningClueBean clue;
        private ArrayList<Image> images = new ArrayList<>();
        private ImageView headView = findViewById(R.id.iv_head);
        private TextView nickView = findViewById(R.id.tv_nick);
        private TextView timeView = findViewById(R.id.tv_time);
        private TextView replyView = findViewById(R.id.tv_huifu);
        private TextView contentView = findViewById(R.id.tv_content);
        private ImageView imagesButton = findViewById(R.id.ib_imgs);
        private ImageView phoneButton = findViewById(R.id.ib_phone);

        private WarningClueViewHolder() {
            super(R.layout.item_warn_details);

            // Listeners are set once at creation. Which clue they act on follows from the fields
            // that bind refreshes.
            imagesButton.setOnClickListener(this);
            phoneButton.setOnClickListener(this);
        }

        @Override
        public void onBindViewHolder(int position) {
            clue = getItem(position);

            // Names over 8 characters are cut to 8 plus an ellipsis, and the bean is changed in
            // place. For example, "abcdefghij" becomes "abcdefgh…". A later bind of that
            // 9-character result cuts it to the same text.
            if (!TextUtils.isEmpty(clue.nickName) && clue.nickName.length() > 8) {
                clue.nickName = clue.nickName.substring(0, 8) + "…";
            }
            // Each URL is prefixed with the resource base. The list is emptied first so a recycled
            // holder does not mix in the previous clue's images. When the clue has no URLs, the
            // list is left as it was.
            if (clue.imgUrls != null && clue.imgUrls.size() > 0) {
                if (images.size() > 0) {
                    images.clear();
                }
                for (String string : clue.imgUrls) {
                    images.add(new Image(AppConfig.getResourceUrl() + string));
                }
            }
            phone = clue.phone;

            ImageLoader.loadHead(getContext(),
                    AppConfig.getResourceUrl() + clue.icons, headView);
            nickView.setText(clue.nickName);
            timeView.setText(TimeFormatUtils.getRelativeTime(clue.addTime));

            if (clue.status == 1) {
                contentView.setTextColor(Color.BLACK);
                contentView.setBackgroundColor(Color.WHITE);
                // parentId 0 means a top-level clue with no reply prefix. Otherwise the text names
                // the parent's nickname.
                replyView.setText(clue.parentId == 0 ? "" : "回复" + clue.parentNickName + ":");
                contentView.setText(clue.content);
                // The phone button appears only when isPhone is 1 and a phone number is present.
                if (clue.isPhone == 1 && !TextUtils.isEmpty(clue.phone)) {
                    phoneButton.setVisibility(View.VISIBLE);
                } else {
                    phoneButton.setVisibility(View.GONE);
                }
                imagesButton.setVisibility(clue.imgUrls != null && clue.imgUrls.size() > 0 ?
                        View.VISIBLE : View.GONE);
            } else {
                replyView.setText("");
                imagesButton.setVisibility(View.GONE);
                phoneButton.setVisibility(View.GONE);
                contentView.setText(clue.content);
                contentView.setTextColor(0xFF919191);
                contentView.setBackgroundColor(0xFFF0F0F0);
            }
        }
    }
}
