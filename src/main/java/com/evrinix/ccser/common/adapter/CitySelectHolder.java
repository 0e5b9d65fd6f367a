/*
 * Holds one city row: the constructor finds the CommonListItemView, and bindData(CommonCityBean)
 * writes the bean's name into it.
 */
package com.evrinix.ccser.common.adapter;

import android.view.View;
import android.widget.ImageView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.common.bean.CommonCityBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;
import com.evrinix.component.views.CommonListItemView;

public class CitySelectHolder extends BaseRecyclerHolder<CommonCityBean> {
    private CommonListItemView mRadioCity;
    private ImageView mIvCheck;

    public CitySelectHolder(View view) {
        super(view);
        mRadioCity = view.findViewById(R.id.radio_city);
    }

    @Override
    public void bindData(CommonCityBean bean) {
        mRadioCity.setText(bean.name);
    }

    /**
     * Binding with a fragment leaves the row as it is; CitySelectAdapter binds through the
     * single-argument form.
     */
    @Override
    public void bindData(BaseFragment fragment, CommonCityBean bean) {

    }
}
