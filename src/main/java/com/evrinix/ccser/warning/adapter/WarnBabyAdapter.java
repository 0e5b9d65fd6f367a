/*
 * Shows a row of warned children's head images, one per WarningBean, using the warn_baby_item
 * layout. Tapping one does not navigate. It broadcasts a WarnBabyChangeEvent carrying that bean on
 * the default EventBus, and whichever subscribers listen decide what happens.
 */
package com.evrinix.ccser.warning.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.event.WarnBabyChangeEvent;
import com.evrinix.ccser.warning.bean.WarningBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

import java.util.List;

public class WarnBabyAdapter extends BaseRecyclerAdapter<WarningBean, WarnBabyAdapter.WarnBabyHolder> {

    public WarnBabyAdapter(BaseFragment fragment, List<WarningBean> list) {
        // The fragment and list go straight to the base adapter; this adapter keeps no state of
        // its own.
        super(fragment, list);
    }

    @Override
    protected WarnBabyHolder onCreateBaseViewHolder(ViewGroup viewGroup, int i) {
        View view = getInflater().inflate(R.layout.warn_baby_item, viewGroup, false);
        return new WarnBabyHolder(view);
    }

    @Override
    protected void onBindBaseViewHolder(WarnBabyHolder warnBabyHolder, int i) {
        warnBabyHolder.bindData(getItem(i));
    }

    public class WarnBabyHolder extends BaseRecyclerHolder<WarningBean> implements View.OnClickListener {

        private final ImageView mWarnBabyHead;
        /**
         * Bean last bound here; the click posts this exact object, so bindData must have run
         * before the row can be tapped.
         */
        private WarningBean warnBean;

        public WarnBabyHolder(View itemView) {
            super(itemView);
            mWarnBabyHead = itemView.findViewById(R.id.warn_baby_head);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindData(WarningBean warnBean) {
            this.warnBean = warnBean;
            // The head image address is RetrofitClient.BASE_IMG_URL followed by the bean's imgUrl.
            GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + warnBean.imgUrl, mWarnBabyHead);
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            // Each tap posts a new event wrapping the bean currently bound to this holder.
            EventBus.getDefault().post(new WarnBabyChangeEvent(warnBean));
        }

        @Override
        public void bindData(BaseFragment fragment, WarningBean warningBean) {

        }
    }
}
