/*
 * Lists the current user's warnings using the item_mywarning layout, showing each warning's name
 * and a coloured status button with a status label. The base adapter asks createHolder for a
 * MyWarningHolder per row, and the holder's bindData maps the status code to a colour and text.
 */
package com.evrinix.ccser.warning.adapter;

import android.view.View;
import android.widget.TextView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.warning.bean.WarningBean;
import com.evrinix.component.ptr.fragments.BaseGuardianAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;
import com.evrinix.component.views.HaloButton;

public class MyWarnAdapter extends BaseGuardianAdapter<WarningBean> {


    @Override
    protected BaseListHolder<WarningBean> createHolder(View itemView, int type) {
        return new MyWarningHolder(itemView);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_mywarning;
    }


    public class MyWarningHolder extends BaseListHolder<WarningBean> {

        private TextView mTvName;
        private TextView mTvStatue;
        private HaloButton mWarningType;


        public MyWarningHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvStatue = itemView.findViewById(R.id.tv_statue);
            mWarningType = itemView.findViewById(R.id.warning_type);
        }

        @Override
        public void bindData(WarningBean warningBean) {
            mTvName.setText(warningBean.name);
            // Statuses 1 to 4 each set a button colour and a label; 3 and 4 share the same grey,
            // 0xffCCCCCC. Any other value sets neither, so the button and label keep whatever this
            // holder showed before.
            switch (warningBean.status) {
                case 1://审核中
                    mWarningType.setButtonColor(0xffA6CD5A);
                    mTvStatue.setText("审核中");
                    break;
                case 2://已预警
                    mWarningType.setButtonColor(0xffFD8A7D);
                    mTvStatue.setText("预警中");
                    break;
                case 3://未通过
                    mWarningType.setButtonColor(0xffCCCCCC);
                    mTvStatue.setText("未通过");
                    break;
                case 4://已成功
                    mWarningType.setButtonColor(0xffCCCCCC);
                    mTvStatue.setText("已成功");
                    break;
            }
        }


    }
}
