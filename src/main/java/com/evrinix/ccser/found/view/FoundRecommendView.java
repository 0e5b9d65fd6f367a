/*
 * Builds the header view for a found page: it inflates a layout holding a banner and a recycler,
 * hides the banner, and shows the recommended users in a horizontal list. The constructor only
 * stores its inputs, and the list of users is handed on to FoundRecAdapter as is, so all inflating
 * and binding happens when getView is called.
 */
package com.evrinix.ccser.found.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.found.adapter.FoundRecAdapter;
import com.evrinix.ccser.found.bean.RecommendUserBean;
import com.evrinix.component.banner.widget.banner.SimpleImageBanner;
import com.evrinix.component.base.BaseFragment;

import java.util.ArrayList;

public class FoundRecommendView {
    private Context mContext;
    private BaseFragment mFragment;
    private LayoutInflater mInflater;
    private RecyclerView mRecyclerRecommended;
    private ArrayList<RecommendUserBean> mListMember;
    private SimpleImageBanner mActivityBanner;
    private FoundRecAdapter mFoundRecAdapter;

    public FoundRecommendView(Context context, BaseFragment fragment, ArrayList<RecommendUserBean> list) {
        mContext = context;
        mFragment = fragment;
        mInflater = LayoutInflater.from(context);
        mListMember = list;
    }

    /**
     * Each call inflates a fresh header and points the banner, recycler and adapter fields at that
     * newest view, so only the last returned view is the one these fields refer to.
     */
    public View getView(){
        // With a null parent the inflated root's own layout_* attributes are not applied; whoever
        // adds this view sets its layout params.
        View view = mInflater.inflate(R.layout.fragment_found_head, null);
        mActivityBanner = view.findViewById(R.id.activity_banner);
        mRecyclerRecommended = view.findViewById(R.id.head_recommended_recycler);
        bindData();
        return view;
    }

    /**
     * Needs getView to have set mRecyclerRecommended and mActivityBanner first, which is why it is
     * private and called only from there.
     */
    private void bindData(){
        mRecyclerRecommended.setVisibility(View.VISIBLE);
        mActivityBanner.setVisibility(View.GONE);
        //垂直还是水平RecyclerView
        mRecyclerRecommended.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The same list reference given to the constructor goes to the adapter along with the mode
        // value 2.
        mFoundRecAdapter = new FoundRecAdapter(mFragment, mListMember, 2);
        mRecyclerRecommended.setAdapter(mFoundRecAdapter);
    }
}
