/*
 * A list adapter for child archive records: createHolder builds an ArchivesListHolder for each
 * item_archives row, and its bindData fills the avatar, the name with a gender icon, an age text
 * and a status badge from a ChildrenArchivesBean.
 */
package com.evrinix.ccser.user.archives.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.timeutil.DateUtil;
import com.evrinix.ccser.R;
import com.evrinix.ccser.user.archives.bean.ChildrenArchivesBean;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.ptr.fragments.BaseGuardianAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;

public class ArchivesListAdapter extends BaseGuardianAdapter<ChildrenArchivesBean> {
    @Override
    protected BaseListHolder<ChildrenArchivesBean> createHolder(View view, int viewType) {
        return new ArchivesListHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_archives;
    }


    public class ArchivesListHolder extends BaseListHolder<ChildrenArchivesBean> {

        private ImageView mIvHead;
        private TextView mTvName;
        private TextView mTvBirthday;
        private ImageView mIvWan;

        public ArchivesListHolder(View itemView) {
            super(itemView);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvBirthday = itemView.findViewById(R.id.tv_birthday);
            mIvWan = itemView.findViewById(R.id.iv_wan);
        }

        @Override
        public void bindData(ChildrenArchivesBean item) {
            // The avatar URL is BASE_IMG_URL with the bean's imgUrl appended, loaded as a circular
            // image.
            GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + item.imgUrl, mIvHead);
            mTvName.setText(item.name);
            // The age text is computed from the birthday against the record's nowDate field, not
            // the device clock.
            mTvBirthday.setText(DateUtil.getBabyAge(item.birthday, item.nowDate));
            // A gender of 1 picks icon_tab4_sex_2, and every other value, 0 included, picks
            // icon_tab4_sex_1, drawn to the right of the name.
            if (item.gender == 1) {
                mTvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tab4_sex_2, 0);
            } else {
                mTvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tab4_sex_1, 0);
            }

            // Statuses 3, 4 and 5 each get their own badge; 0, 1, 2 and any unlisted value fall to
            // icon_jiandang_4, and only that branch sets the badge visible.
            switch (item.status) {
                case 3://临期
                    mIvWan.setImageResource(R.drawable.icon_jiandang_2);
                    break;
                case 4://逾期
                    mIvWan.setImageResource(R.drawable.icon_jiandang_1);
                    break;
                case 5:
                    mIvWan.setImageResource(R.drawable.icon_jiandang_3);
                    break;
                case 0:
                case 1:
                case 2:
                default:
                    mIvWan.setImageResource(R.drawable.icon_jiandang_4);
                    mIvWan.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
