/*
 * Turns the advert entries of a ProgramBean into banner images, configures and starts the
 * SimpleImageBanner, and opens the tapped advert's details. Banner positions map one-to-one onto
 * the stored list, which the click handler reads back by index.
 */
package com.evrinix.ccser.user.myview.adapter;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.advert.AdvertUtils;
import com.evrinix.ccser.user.myview.bean.MyFunctionBean;
import com.evrinix.ccser.user.myview.bean.ProgramBean;
import com.evrinix.component.banner.widget.banner.BannerItem;
import com.evrinix.component.banner.widget.banner.SimpleImageBanner;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.viewpagerutils.DepthPageTransformer;

import java.util.ArrayList;

public class UserAdvertHolder extends MyRecyclerHolder {

    @BindView(R.id.activity_banner)
    SimpleImageBanner mActivityBanner;

    /**
     * Replaced on every bind. The click listener reads it at click time, so its order must match
     * the banner source.
     */
    private ArrayList<MyFunctionBean> mActivityBean;

    public UserAdvertHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Set visible once here, and binding never changes it.
        mActivityBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindData(BaseFragment pFragment, ProgramBean data) {

        mActivityBean = data.listProgram;

        ArrayList<BannerItem> banners = new ArrayList<>();
        for (MyFunctionBean bean : mActivityBean) {
            if (!bean.advertBean.resourcesUrl.startsWith("http")) {
                banners.add(new BannerItem(RetrofitClient.BASE_IMG_URL + bean.advertBean.resourcesUrl));
            } else {
                banners.add(new BannerItem(bean.advertBean.resourcesUrl));
            }
        }

        mActivityBanner.setFillet(true);
        mActivityBanner.setScaleType(false);
        mActivityBanner.setIsOnePageLoop(false);
        mActivityBanner.setIndicatorsShow(false);
        mActivityBanner.setLoopViewPager(banners.size() == 1);
        mActivityBanner.setTransformerClass(DepthPageTransformer.class);
        mActivityBanner.setSource(banners).startScroll();
        mActivityBanner.setOnItemClickListener((view, item, position) -> {
            //广告点击事件
            AdvertUtils.goAdDetails(getContext(), pFragment, mActivityBean.get(position).advertBean, false);

        });
    }
}
