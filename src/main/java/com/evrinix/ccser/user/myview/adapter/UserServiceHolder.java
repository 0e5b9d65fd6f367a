/*
 * Shows one ProgramBean section as a row with a title and a nested grid of function entries, and
 * sends taps on those entries to FunctionJumperUtils. The constructor binds the views and builds
 * the grid layout and adapter once per holder, and each bindData call swaps in a new section.
 * bindData must run before any click, because onItemClick reads the fragment and section that
 * bindData stores.
 */
package com.evrinix.ccser.user.myview.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.ccser.R;
import com.evrinix.ccser.user.myview.FunctionJumperUtils;
import com.evrinix.ccser.user.myview.bean.MyFunctionBean;
import com.evrinix.ccser.user.myview.bean.ProgramBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;

public class UserServiceHolder extends MyRecyclerHolder implements BaseRecyclerAdapter.onItemClickListener {
    private final static String TAG = "UserServiceHolder";
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rv_recycler)
    RecyclerView mRvRecycler;
    private final UserFunctionAdapter mFunctionAdapter;
    private BaseFragment mFragment;
    private ProgramBean mPageBean;

    public UserServiceHolder(View itemView, int spanCount) {
        super(itemView);
        // ButterKnife.bind has to come before the mRvRecycler calls below, since until then the
        // annotated fields are still null.
        ButterKnife.bind(this, itemView);
        mRvRecycler.setHasFixedSize(true);
        mRvRecycler.setItemAnimator(new DefaultItemAnimator());
        mRvRecycler.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        mFunctionAdapter = new UserFunctionAdapter(getContext());
        mFunctionAdapter.setOnItemClickListener(this);
    }

    @Override
    public void bindData(BaseFragment fragment, ProgramBean pageBean) {
        mFragment = fragment;
        mPageBean = pageBean;
        // Only itemType 1 hides the title; any other value, including the default 0, shows it.
        mTitle.setVisibility((mPageBean.itemType != 1) ? View.VISIBLE : View.GONE);
        mTitle.setText(mPageBean.name);

        mFunctionAdapter.setFragment(mFragment);
        mFunctionAdapter.replaceAllItems(mPageBean.listProgram);
        // The adapter is set again on every bind, after its items have been replaced with the new
        // section's list.
        mRvRecycler.setAdapter(mFunctionAdapter);
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int i) {
        // The cast holds because the adapter is filled only from listProgram, which is typed as
        // ArrayList<MyFunctionBean>.
        MyFunctionBean functionBean = (MyFunctionBean) adapter.getItem(i);
        FunctionJumperUtils.jumperFunction(mFragment, mPageBean.id, mPageBean.level, functionBean);
    }
}
