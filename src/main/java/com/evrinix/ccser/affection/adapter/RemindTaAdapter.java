/*
 * Lists family members with a checkbox, a round avatar in the row's left image, and a label giving
 * the relation name with the nickname in full-width parentheses. The base adapter is used as a raw
 * type, so nothing checks at compile time that its items are the FamilyGroupBean the holder
 * expects.
 */
package com.evrinix.ccser.affection.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.bean.FamilyGroupBean;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.ptr.fragments.BaseGuardianAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;
import com.evrinix.component.views.CommonListItemView;

public class RemindTaAdapter extends BaseGuardianAdapter {

    @Override
    protected BaseListHolder createHolder(View view, int viewType) {
        return new RemindTaHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_remindta;
    }

    public class RemindTaHolder extends BaseListHolder<FamilyGroupBean> {

        private CheckBox mCbSelect;
        private CommonListItemView mNameItem;

        public RemindTaHolder(View itemView) {
            super(itemView);
            mCbSelect = itemView.findViewById(R.id.cb_select);
            mNameItem = itemView.findViewById(R.id.name_item);
        }

        @Override
        public void bindData(FamilyGroupBean familyGroupBean) {
            // Both states are set explicitly because holders are reused.
            if (familyGroupBean.isChecked) {
                mCbSelect.setChecked(true);
            } else {
                mCbSelect.setChecked(false);
            }
            GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + familyGroupBean.icons, mNameItem.getLeftImageView());
            // The nickname is shown whole, with no length cut.
            mNameItem.setText(familyGroupBean.named + "（" + familyGroupBean.nickName + "）");
        }
    }
}
