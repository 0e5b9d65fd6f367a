/*
 * Builds the found-page header as an image banner of activities, and records the shown activity
 * ids in a shared global. getView inflates the layout and calls bindData, which hides the
 * recommended list, fills the banner and sets the click handler. A tap first reports the click to
 * the server and opens the activity's web page only after that request succeeds.
 */
package com.evrinix.ccser.found.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.stats.StatsReportHelper;
import com.evrinix.ccser.R;
import com.evrinix.ccser.advert.AdvertWebFragment;
import com.evrinix.ccser.advert.bean.AdvertBean;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.found.bean.ActivityBean;
import com.evrinix.ccser.utills.AppConstant;
import com.evrinix.component.banner.widget.banner.BannerItem;
import com.evrinix.component.banner.widget.banner.SimpleImageBanner;
import com.evrinix.component.base.BaseFragment;

import java.util.ArrayList;

public class FoundActivityView {

    private Context mContext;
    private BaseFragment mFragment;
    private LayoutInflater mInflater;

    private RecyclerView mRecyclerRecommended;
    private SimpleImageBanner mActivityBanner;

    private AdvertBean mAdvertBean;
    private ArrayList<ActivityBean> mActivityBean;

    /**
     * The list is kept and read twice: when the banner is filled and, by position, when an item is
     * tapped.
     */
    public FoundActivityView(Context context, BaseFragment fragment, ArrayList<ActivityBean> activityBean) {
        mContext = context;
        mFragment = fragment;
        mInflater = LayoutInflater.from(mContext);

        mActivityBean = activityBean;
    }

    public View getView() {
        @SuppressLint("InflateParams")
        View headView = mInflater.inflate(R.layout.fragment_found_head, null);
        mRecyclerRecommended = headView.findViewById(R.id.head_recommended_recycler);
        mActivityBanner = headView.findViewById(R.id.activity_banner);

        bindData();

        return headView;
    }

    private void bindData() {
        mRecyclerRecommended.setVisibility(View.GONE);
        mActivityBanner.setVisibility(View.VISIBLE);

        ArrayList<BannerItem> banners = new ArrayList<>();
        // comma-separated ids of the activities being shown
        for (int i = 0; i < mActivityBean.size(); i++) {
            if (i == 0) {
                AppConstant.activityShowId = mActivityBean.get(i).id + "";
            } else {
                AppConstant.activityShowId += "," + mActivityBean.get(i).id;
            }
        }
        for (ActivityBean activity : mActivityBean) {
            // Each image URL is the base image URL followed by the activity's path, in list order,
            // so a banner position matches a list index.
            banners.add(new BannerItem(RetrofitClient.BASE_IMG_URL + activity.path));
        }
        // With fewer than two images, auto-scroll and the page indicator are turned off.
        if (banners.size() < 2) {
            mActivityBanner.setAutoScrollEnable(false);
            mActivityBanner.setIndicatorShow(false);
        }
        mActivityBanner.setSource(banners).startScroll();
        mActivityBanner.setOnItemClickListener((v, item, position) -> {
            String url = mActivityBean.get(position).url;
            String urlName = mActivityBean.get(position).urlName;
            int id = mActivityBean.get(position).id;

            // Items without a URL ignore taps; no click is reported for them.
            if (!TextUtils.isEmpty(url)) {
                mFragment.sendRequest(RetrofitClient.get()
                                .getService(MediaService.class)
                                .addActivityClick(id),
                        r -> {
                            // After the server accepts the click, a stats event is counted and the
                            // AdvertBean, marked as an activity, carries the link details to
                            // AdvertWebFragment.
                            StatsReportHelper.reportCountEvent(mContext, "click_activity_num", "活动点击量");
                            mAdvertBean = new AdvertBean();
                            mAdvertBean.isActivity = true;
                            mAdvertBean.urlName = urlName;
                            mAdvertBean.advertisingId = id;
                            mAdvertBean.AdUrl = url;
                            mAdvertBean.urlButtonType = 1;
                            AdvertWebFragment.launch(mContext, urlName, url, mAdvertBean);
                        }, e -> {
                            // A failed click report uses the fragment's default error handling and
                            // does not open the page.
                            mFragment.defaultRetrofitErrorHandle(e);
                        });
            }
        });
    }
}
