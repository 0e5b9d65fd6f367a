/*
 * Pops up a vertical list of child menu entries above its anchor, sliding in from the bottom.
 * Tapping outside closes it. Tapping an entry first sends a custom-statistics request through the
 * host fragment with the logged-in user id, mMediaOwnerId and the entry id. Only inside that
 * request's callback does MenuChildUtils.menuChild act on the entry and the popup dismiss.
 */
package com.evrinix.ccser.popumenu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.othershome.MenuChildUtils;
import com.evrinix.ccser.othershome.bean.MenuChildBean;
import com.evrinix.ccser.popumenu.adapter.ChildMenuAdapter;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.ptr.pulltorefresh.recycler.RecyclerViewDivider;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class NavigationPopup extends BasePopupWindow implements BaseRecyclerAdapter.onItemClickListener {
    private final RecyclerView mNavigationRecycler;
    protected ArrayList<MenuChildBean> mChildMenuList;
    protected ChildMenuAdapter mChildMenuAdapter;
    private final Context mContext;
    private final BaseFragment mFragment;
    private final int mMediaOwnerId;

    public NavigationPopup(Context context, BaseFragment fragment, int mediaOwnerId, ArrayList<MenuChildBean> childMenuList) {
        super(context);
        setContentView(createPopupById(R.layout.popup_menu_navigation));
        this.mContext = context;
        this.mFragment = fragment;
        this.mMediaOwnerId = mediaOwnerId;
        this.mChildMenuList = childMenuList;
        // Together with setOutSideTouchable, this lets a touch outside the popup close it.
        setOutSideDismiss(true);
        setAlignBackground(true);
        setOutSideTouchable(true);
        setAlignBackgroundGravity(Gravity.BOTTOM);
        setPopupGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.no_color));
        setShowAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow());
        setDismissAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toShow());
        mNavigationRecycler = findViewById(R.id.navigation_recycler);

        initData();
    }

    private void initData() {
        mNavigationRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mNavigationRecycler.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1));
        // The adapter wraps the list given to the constructor. Registering this popup as the click
        // listener routes taps to onItemClick.
        mChildMenuAdapter = new ChildMenuAdapter(mContext, mChildMenuList);
        mChildMenuAdapter.setOnItemClickListener(this);
        mNavigationRecycler.setAdapter(mChildMenuAdapter);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int postion) {
        // The entry is taken from the adapter at the tapped position, not read from mChildMenuList
        // directly.
        MenuChildBean menuChildBean = mChildMenuAdapter.getItem(postion);
        // The menu action and the dismiss sit in the callback passed to sendRequest. They run only
        // if sendRequest invokes it after the request, so the statistics call always comes before
        // the navigation.
        mFragment.sendRequest(RetrofitClient.get().getService(CommonService.class)
                        .addCustomStatistics(SessionHelper.getLoginUserId(), mMediaOwnerId,menuChildBean.id)
                , o -> {
                    // Uses the popup's context and the fragment given at construction to carry out
                    // the chosen entry.
                    MenuChildUtils.menuChild(getContext(), mFragment, menuChildBean);
                    dismiss();
                });
    }
}
