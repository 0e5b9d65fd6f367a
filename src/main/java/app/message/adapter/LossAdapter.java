/*
 * Binds WarningBean records into item_loss cards showing a photo, name, age with a gender icon, an
 * optional bounty, relative lost time, address and description. Status 4 adds the photo label and
 * a rounded image. Only status 2 shows the full name.
 */
package app.message.adapter;

import android.content.Context;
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
import app.listener.MoneyUtils;

import base.BaseAdapter;
import com.bumptech.glide.Glide;

import com.hjq.demo.http.model.WarningBean;
import com.evrinix.ccser.R;

public final class LossAdapter extends AppAdapter<WarningBean> {

    public LossAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public LossViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LossViewHolder();
    }

    public final class LossViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private ImageView photoImage = findViewById(R.id.iv_photo);
        private TextView photoLabel = findViewById(R.id.tv_photo);
        private TextView nameView = findViewById(R.id.tv_name);
        private TextView ageView = findViewById(R.id.tv_age);
        private TextView bountyView = findViewById(R.id.tv_bounty);
        private TextView timeView = findViewById(R.id.tv_time);
        private TextView addressView = findViewById(R.id.tv_lossaddress);
        private TextView featureView = findViewById(R.id.tv_tezheng);

        private LossViewHolder() {
            super(R.layout.item_loss);
        }

        @Override
        public void onBindViewHolder(int position) {
            WarningBean lostBean = getItem(position);

            // Image URLs are stored relative and prefixed with AppConfig.getResourceUrl(). With no
            // URL, the view's Glide request is cleared so a recycled card does not keep the
            // previous record's photo.
            if (!TextUtils.isEmpty(lostBean.imgUrl)) {
                // Status 4 shows the label over the photo and loads the image with the default
                // corner radius. Other statuses hide the label and load the image plain.
                if (lostBean.status == 4) {
                    photoLabel.setVisibility(View.VISIBLE);
                    ImageLoader.loadWithDefaultRadius(getContext(),
                            AppConfig.getResourceUrl() + lostBean.imgUrl,photoImage);
                } else {
                    photoLabel.setVisibility(View.GONE);
                    ImageLoader.loadPlain(getContext(), AppConfig.getResourceUrl() + lostBean.imgUrl,
                            photoImage);
                }
            } else {
                photoLabel.setVisibility(View.GONE);
                Glide.with(photoImage).clear(photoImage);
            }
            // Status 2 shows the full name. Every other status shows only the first character
            // followed by two asterisks, so a name starting with W becomes "W**". In those cases
            // the name must have at least one character for substring to succeed.
            nameView.setText(lostBean.status == 2 ? lostBean.name : lostBean.status == 4 ?
                 lostBean.name.substring(0, 1) + "**" : lostBean.name.substring(0, 1) + "**");
            ageView.setText(lostBean.age + "岁");
            // Gender 1 picks the first icon and any other value the second, drawn at the start of
            // the age text.
            ageView.setCompoundDrawablesWithIntrinsicBounds(lostBean.gender == 1 ? R.drawable.icon_yu_detail_nan :
                            R.drawable.icon_yu_detail_nv,
                    0, 0, 0);
            // A thanksGold of 0 hides the bounty. Otherwise the number is turned into a string and
            // passed to MoneyUtils.fenToYuan for display.
            if (lostBean.thanksGold == 0) {
                bountyView.setVisibility(View.GONE);
            } else {
                bountyView.setVisibility(View.VISIBLE);
                bountyView.setText(MoneyUtils.fenToYuan(lostBean.thanksGold + ""));
            }
            timeView.setText(TimeFormatUtils.getRelativeTime(lostBean.lostTime));
            addressView.setText(lostBean.lostAddress);
            featureView.setText(lostBean.information);
        }
    }
}
