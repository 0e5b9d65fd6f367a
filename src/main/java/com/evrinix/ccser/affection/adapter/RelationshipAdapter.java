/*
 * Shows family members with a checkbox that reflects each bean's isChecked flag. A flag given at
 * construction decides, for every row, whether the avatar and nickname detail are shown or the
 * avatar is hidden.
 */
package com.evrinix.ccser.affection.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.bean.FamilyGroupBean;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.ptr.fragments.BaseGuardianAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;
import com.evrinix.component.views.CommonListItemView;

public class RelationshipAdapter extends BaseGuardianAdapter<FamilyGroupBean> {

    /**
     * Only assigned in the constructor, so every row of one adapter uses the same layout choice.
     */
    private boolean isShowPic;

    public RelationshipAdapter(boolean isShowPic) {
        this.isShowPic = isShowPic;
    }

    @Override
    protected BaseListHolder<FamilyGroupBean> createHolder(View view, int viewType) {
        return new RelationshipHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_relationship_selected;
    }

    public class RelationshipHolder extends BaseListHolder<FamilyGroupBean> {

        private CheckBox mCheckSelected;
        private CommonListItemView mItemName;
        private ImageView mIvHead;

        public RelationshipHolder(View itemView) {
            super(itemView);
            mCheckSelected = itemView.findViewById(R.id.check_selected);
            mItemName = itemView.findViewById(R.id.item_name);
            mIvHead = itemView.findViewById(R.id.iv_head);
        }

        @Override
        public void bindData(FamilyGroupBean familyGroup) {
            mItemName.setText(familyGroup.named);
            // The avatar URL is BASE_IMG_URL followed by the bean's icons value.
            if (isShowPic) {
                mIvHead.setVisibility(View.VISIBLE);
                mItemName.setDetailText("昵称：" + familyGroup.nickName);
                GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + familyGroup.icons, mIvHead);
            } else {
                mIvHead.setVisibility(View.GONE);
            }
            // Both states are set explicitly because holders are reused; a recycled row would
            // otherwise keep the previous member's check.
            if (familyGroup.isChecked) {
                mCheckSelected.setChecked(true);
            } else {
                mCheckSelected.setChecked(false);
            }
        }
    }
}
