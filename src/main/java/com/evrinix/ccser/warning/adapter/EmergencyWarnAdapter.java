/*
 * Feeds a RecyclerView list of published emergency warnings, one row per WarnListBean, built from
 * the view_warn_layout layout. onBindBaseViewHolder hands each holder its item and position, and
 * the holder fills in the photo, the time since publishing, name, age with a gender icon, lost
 * time, lost address and description. Taps come back through the holder. The advert area opens a
 * web page for the advert given to the constructor. Any other tap asks the server for the full
 * warning through the host fragment, then opens the details screen.
 */
package com.evrinix.ccser.warning.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.utils.timeutil.DateUtil;
import com.evrinix.ccser.R;
import com.evrinix.ccser.advert.bean.AdvertBean;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.warning.WarnDetailsFragment;
import com.evrinix.ccser.warning.bean.WarnDetailsBean;
import com.evrinix.ccser.warning.bean.WarnListBean;
import com.evrinix.ccser.webkit.WebViewFragment;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

import java.util.List;

public class EmergencyWarnAdapter extends BaseRecyclerAdapter<WarnListBean, EmergencyWarnAdapter.EmergencyWarnHolder> {

    /**
     * Host fragment whose sendRequest runs the detail lookup when a row is tapped.
     */
    private final BaseFragment mFragment;
    /**
     * One advert shared by every row; only its enterpriseName and AdUrl are read, and only when an
     * ad area is tapped.
     */
    private final AdvertBean mAdvertBean;

    public EmergencyWarnAdapter(Context context, BaseFragment fragment, List<WarnListBean> list,AdvertBean advertBean) {
        super(context, list);
        this.mFragment = fragment;
        this.mAdvertBean = advertBean;
    }

    @Override
    protected EmergencyWarnHolder onCreateBaseViewHolder(ViewGroup viewGroup, int i) {
        View view = getInflater().inflate(R.layout.view_warn_layout, viewGroup, false);
        return new EmergencyWarnHolder(view);
    }

    @Override
    protected void onBindBaseViewHolder(EmergencyWarnHolder emergencyWarnHolder, int i) {
        // Uses the position-taking overload, which does the actual binding.
        emergencyWarnHolder.bindData(getItem(i), i);
        // Stores the adapter position as the row view's tag, replacing any tag left from an
        // earlier binding of this recycled view.
        emergencyWarnHolder.itemView.setTag(i);
    }

    public class EmergencyWarnHolder extends BaseRecyclerHolder<WarnListBean> implements View.OnClickListener {

        //报警时间
        private final TextView mWarnTime;
        private final ImageView mWarnImg;
        private final TextView mTvName;
        private final TextView mTvAge;
        private final TextView mTvTime;
        private final TextView mLostAddress;
        private final TextView mTvTezheng;
        private final RelativeLayout mAdLayout;
        /**
         * Item last bound to this holder; the row-click request reads its wid, so bindData must
         * have run before any tap.
         */
        private WarnListBean mWarnListBean;

        public EmergencyWarnHolder(View itemView) {
            super(itemView);
            mWarnTime = itemView.findViewById(R.id.warn_time);
            mWarnImg = itemView.findViewById(R.id.warn_img);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvAge = itemView.findViewById(R.id.tv_age);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mLostAddress = itemView.findViewById(R.id.tv_lost_address);
            mTvTezheng = itemView.findViewById(R.id.tv_tezheng);
            mAdLayout = itemView.findViewById(R.id.ad_layout);
            // The ad area and the whole row both report to onClick, which tells them apart by view
            // id.
            mAdLayout.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindData(WarnListBean warnBean) {

        }

        @Override
        public void bindData(BaseFragment fragment, WarnListBean warnListBean) {

        }

        public void bindData(WarnListBean warnBean, int position) {
            this.mWarnListBean = warnBean;
            // The bean's imgUrl is appended to RetrofitClient.BASE_IMG_URL to form the address
            // Glide loads.
            GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + warnBean.imgUrl, mWarnImg);
            // The publish label is 已发布 followed by the text DateUtil.getTimeDuration builds from
            // undergoTime.
            mWarnTime.setText("已发布" + DateUtil.getTimeDuration(warnBean.undergoTime, getContext()));
            mTvName.setText(warnBean.name);
            // Age is the number followed by 岁, so age 6 shows as 6岁.
            mTvAge.setText(warnBean.age+"岁");
            // Gender 1 puts icon_yu_detail_nan at the left of the age text; any other value,
            // including 0, gets icon_yu_detail_nv.
            if (warnBean.gender == 1){
                mTvAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nan,0,0,0);
            }else {
                mTvAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nv,0,0,0);
            }
            mTvTime.setText(DateUtil.formatAndShowTime(getContext(), warnBean.lostTime, true));
            mLostAddress.setText(warnBean.lostAddress);
            mTvTezheng.setText(warnBean.information);
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ad_layout:
                    // Opens a web view titled with the advert's enterpriseName at its AdUrl; the
                    // same advert is used whichever row was tapped.
                    WebViewFragment.launch(getContext(),getAdapter().mAdvertBean.enterpriseName,getAdapter().mAdvertBean.AdUrl);
                    break;
                default:
                    // Any other view, in practice the row itself, fetches the full WarnDetailsBean
                    // by wid through the host fragment. The details screen opens only in the
                    // success callback, with the response.
                    mFragment.sendRequest(RetrofitClient.get().getService(WarningService.class).getWarningById(mWarnListBean.wid),
                            (WarnDetailsBean warnListBeans) -> {
                                WarnDetailsFragment.launch(getContext(), warnListBeans);
                            });
                    break;
            }
        }

        /**
         * Gives the inner holder the enclosing adapter instance so it can read mAdvertBean.
         */
        private EmergencyWarnAdapter getAdapter() {
            return EmergencyWarnAdapter.this;
        }
    }
}
