/*
 * Shows the warnings section of a search result as a header row plus one inflated card per entry
 * in warningList, stacked in a LinearLayout. bindData clears the container, then for each
 * WarningBean inflates a card, points the holder's view fields at that card's children, fills them
 * through initData, and attaches a click listener. The view fields therefore refer only to the
 * card built most recently, and initData must run right after they are reassigned. Tapping a card
 * fetches the full record by id through WarningService and opens WarnDetailsFragment with the
 * response. Tapping the header posts SearchEvent 5.
 */
package com.evrinix.ccser.search.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.timeutil.FormatUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.event.SearchEvent;
import com.evrinix.ccser.search.bean.SearchBean;
import com.evrinix.ccser.utills.ThanksGold;
import com.evrinix.ccser.warning.WarnDetailsFragment;
import com.evrinix.ccser.warning.bean.WarningBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.views.CommonListItemView;

public class HealdWarnHolder extends HealdSearchHolder {
    private View view;
    private LinearLayout parent;
    private ImageView mIvPhoto;
    private TextView mTvPhoto;
    private TextView mTvName;
    private TextView mTvAge;
    private TextView mTvTime;
    private TextView mTvBounty;
    private TextView mTvLossaddress;
    private TextView mTvTezheng;
    private CommonListItemView mItemHeader;
    private LinearLayout mSearchWarnLayot;

    public HealdWarnHolder(View itemView) {
        super(itemView);
        mItemHeader = itemView.findViewById(R.id.item_header);
        mSearchWarnLayot = itemView.findViewById(R.id.search_warn_layot);
        // This LinearLayout is not added to any view here. It only serves as the parent for
        // inflate, with attachToRoot false, so each card's root layout params resolve against a
        // vertical LinearLayout.
        parent = new LinearLayout(getContext());
        parent.setOrientation(LinearLayout.VERTICAL);
        mItemHeader.setOnClickListener(v -> {
            EventBus.getDefault().post(new SearchEvent(5));
        });
    }

    @Override
    public void bindData(BaseFragment fragment, SearchBean item) {
        // Clearing first stops a rebound holder from stacking new cards under old ones. An empty
        // list leaves only the header.
        mSearchWarnLayot.removeAllViews();
        for (WarningBean warningBean : item.mSearchBean.warningList) {
            view = getInflater().inflate(R.layout.item_guardian, parent, false);
            mIvPhoto = view.findViewById(R.id.iv_photo);
            mTvPhoto = view.findViewById(R.id.tv_photo);
            mTvName = view.findViewById(R.id.tv_name);
            mTvAge = view.findViewById(R.id.tv_age);
            mTvBounty = view.findViewById(R.id.tv_bounty);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvLossaddress = view.findViewById(R.id.tv_lossaddress);
            mTvTezheng = view.findViewById(R.id.tv_tezheng);
            initData(warningBean);
            // The lambda captures this loop pass's warningBean, so each card opens its own entry
            // even though the shared fields move on.
            view.setOnClickListener(v -> goWarnDetails(fragment,warningBean));
            mSearchWarnLayot.addView(view);
        }
    }

    private void initData(WarningBean warningBean) {
        // With a null or empty imgUrl the card keeps its layout's default image and tv_photo
        // visibility.
        if (!TextUtils.isEmpty(warningBean.imgUrl)) {
            // Status 4 loads a blurred image and shows tv_photo. Other statuses load the image
            // normally and hide it.
            if (warningBean.status == 4) {
                GlideUtils.loadBlurImage(getContext(), RetrofitClient.BASE_IMG_URL + warningBean.imgUrl, mIvPhoto);
                mTvPhoto.setVisibility(View.VISIBLE);
            } else {
                GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + warningBean.imgUrl, mIvPhoto);
                mTvPhoto.setVisibility(View.GONE);
            }
        }
        // Only status 2 shows the full name. Every other status shows the first character plus two
        // asterisks, so "Lee" becomes "L**".
        if (warningBean.status == 2) {
            mTvName.setText(warningBean.name);
        } else if (warningBean.status == 4) {
            mTvName.setText(warningBean.name.substring(0, 1) + "**");
        } else {
            mTvName.setText(warningBean.name.substring(0, 1) + "**");
        }
        mTvAge.setText(warningBean.age + "岁");
        if (warningBean.gender == 1) {//1:男 2:女
            mTvAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nan, 0, 0, 0);
        } else {
            mTvAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nv, 0, 0, 0);
        }
        // A zero thanksGold hides the bounty. Otherwise the amount is turned into a string and
        // formatted by ThanksGold.Chu.
        if (warningBean.thanksGold == 0) {
            mTvBounty.setVisibility(View.GONE);
        } else {
            mTvBounty.setVisibility(View.VISIBLE);
            mTvBounty.setText(ThanksGold.Chu(warningBean.thanksGold + ""));
        }
        // lost_time is concatenated with an empty string to produce the string that FormatUtils
        // expects.
        mTvTime.setText(FormatUtils.getDescriptionTimeFromDateString(warningBean.lost_time + ""));
        mTvLossaddress.setText(warningBean.lost_address);
        mTvTezheng.setText(warningBean.information);
    }

    //进入warn详情
    private void goWarnDetails(BaseFragment fragment, WarningBean warningBean) {
        // The request runs through the fragment. On success the details screen opens with the
        // response, and on failure the error goes to the fragment's default handling.
        fragment.sendRequest(
                RetrofitClient.get().getService(WarningService.class).getWarningById((warningBean.id)),
                response -> {
                    WarnDetailsFragment.launch(getContext(), response);
                }, error -> {
                    fragment.defaultRetrofitErrorHandle(error);
                });
    }
}
