/*
 * Fetches the help entries once when the view is created and lists them in a vertical
 * RecyclerView. The adapter is built only when the response arrives. Tapping a row opens
 * WebViewFragment with that entry's title and content.
 */
package com.evrinix.ccser.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.user.adapter.HelpAdapter;
import com.evrinix.ccser.user.bean.HelpBean;
import com.evrinix.ccser.webkit.WebViewFragment;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作说明
 */

public class InstructionsFragment extends BaseFragment implements BaseRecyclerAdapter.onItemClickListener {
    private RecyclerView mRvRecycler;
    /**
     * Starts empty and is replaced by the list from the response.
     */
    private List<HelpBean> mHelpList = new ArrayList<>();
    private HelpAdapter mHelpAdapter;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.instructions_fragment;
    }

    public static void launch(Context context) {
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "操作说明", null, InstructionsFragment.class));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvRecycler = view.findViewById(R.id.rv_recycler);
        mRvRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        initData();
    }

    private void initData() {
        // No error handler is passed. Until a response arrives the RecyclerView has no adapter, so
        // no rows can be tapped.
        sendRequest(RetrofitClient.get().getService(UserService.class).getHelp(0), mHelpList -> {
            // The lambda parameter has the same name as the field, so `this.` is needed to assign
            // the field.
            this.mHelpList = mHelpList;
            mHelpAdapter = new HelpAdapter(getContext(), this.mHelpList);
            mRvRecycler.setAdapter(mHelpAdapter);
            // Registers the click listener on the adapter right after it is attached.
            mHelpAdapter.setOnItemClickListener(this);
        }, null);
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {
        // Assumes the adapter's items are HelpBean objects.
        HelpBean item = (HelpBean) baseRecyclerAdapter.getItem(i);
        // Passes the entry's title and content on to WebViewFragment.
        WebViewFragment.launch(getContext(), item.title, item.content);
    }
}
