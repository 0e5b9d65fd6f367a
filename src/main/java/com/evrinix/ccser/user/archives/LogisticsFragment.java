/*
 * Shows a parcel's tracking details from the ExpressBean passed to launch: the waybill number, the
 * current status, and one row per trace entry. Rows are inflated into underlineLayout in list
 * order. The entry at index 0 gets one text color and every later entry another, so the list is
 * expected with the newest entry first.
 */
package com.evrinix.ccser.user.archives;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.databinding.FragmentLogisticsBinding;
import com.evrinix.ccser.user.archives.bean.ExpressBean;
import com.evrinix.ccser.user.archives.bean.TraceListBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;

/**
 * 查看物流：运单号、当前状态和按时间排列的物流轨迹（最新一条高亮）。
 */
public class LogisticsFragment extends BaseFragment {
    private static final String EXPRESSBEAN = "ExpressBean";

    public static void launch(Context context, ExpressBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXPRESSBEAN, bean);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "查看物流", bundle, LogisticsFragment.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_logistics;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentLogisticsBinding binding = FragmentLogisticsBinding.bind(view);
        // Assumes arguments exist. A null bean leaves the whole screen unfilled.
        ExpressBean bean = getArguments().getParcelable(EXPRESSBEAN);
        if (bean == null) {
            return;
        }
        binding.tvOrderNo.setText(String.format("运单编号：%s", bean.billCode));
        binding.tvStatus.setText(bean.optType);
        // Without a trace list, only the waybill number and status are shown.
        if (bean.TraceListBean == null) {
            return;
        }
        for (int i = 0; i < bean.TraceListBean.size(); i++) {
            TraceListBean trace = bean.TraceListBean.get(i);
            // Only index 0 gets the highlight color; for example, with three traces, rows 1 and 2
            // share the second color.
            int color = i == 0 ? 0xFF25AE60 : 0xFF6C6C6C;
            // Inflating with the parent but without attaching uses the parent's layout params; the
            // row is then added explicitly below.
            View item = LayoutInflater.from(getContext()).inflate(R.layout.timeline_wuliu, binding.underlineLayout, false);
            TextView tvDesc = item.findViewById(R.id.tv_desc);
            TextView tvTime = item.findViewById(R.id.tv_time);
            tvDesc.setText(trace.desc);
            tvDesc.setTextColor(color);
            tvTime.setText(trace.optTime);
            tvTime.setTextColor(color);
            binding.underlineLayout.addView(item);
        }
    }
}
