/*
 * Lists the child archives returned by getAllBaby so the user can pick one child to raise a
 * missing-child warning for. Each refresh fetches the whole list in one request, then re-attaches
 * a footer holding an add button. When the warn-guide preference is on and more than one archive
 * comes back, a highlight guide is drawn over the first row. Tapping a row asks the server for
 * that child's warning status: status 0 loads the archive's setup data and opens the warning form,
 * while statuses 1 and 2 switch the guide preference off, toast and close. CommonEvent type 2
 * closes this screen and type 19 reloads it.
 */
package com.evrinix.ccser.user.archives;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.stats.StatsReportHelper;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.AddBabyFragment;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.user.archives.adapter.ArchivesListAdapter;
import com.evrinix.ccser.user.archives.bean.ChildrenArchivesBean;
import com.evrinix.ccser.warning.AddWarningFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.HaloButton;

/**
 * 选择宝贝
 */

public class ArchivesListFragment extends PullToRefreshListFragment<ChildrenArchivesBean>
        implements View.OnClickListener {
    private static final String TAG = ArchivesListFragment.class.getSimpleName();

    /**
     * The footer currently attached to the list; replaced on every successful load.
     */
    private View mFooterView;
    private AppTitleBar mTitleBar;
    /**
     * Copied from the warn-guide preference when the view is created. It decides whether the guide
     * can appear and whether this screen stays open after the warning form is launched.
     */
    private boolean isGuide;
    /**
     * Guide controller set by showGuide; it stays null until a guide has been shown, which is why
     * addWarn checks it before removing.
     */
    private Controller mController;

    public static void launch(Context context) {
        context.startActivity(TitleBarFragmentActivity
                .createIntent(context, "选择丢失儿童", null, ArchivesListFragment.class));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeEvent(CommonEvent.class, event -> {
            if (event.mType == 2) {
                getActivity().finish();
            } else if (event.mType == 19) {
                triggerRefresh(true);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isGuide = AppPreferences.isShowWarnGuide(getContext());
        mTitleBar = getTitleBar();
        mTitleBar.setRightImageBar(R.drawable.icon_archives_add, this);
        mTitleBar.setLeftImageBar(R.drawable.title_bar_back, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Load-more is turned off because each request returns every archive at once, so there is
        // never a next page.
        setShouldShowLoadMore(false);
        getListView().setDivider(null);
        setEmptyImageResource(R.drawable.icon_tab1_noyujing);
        setEmptyText("请先添加儿童档案方可发布预警哦~");
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context ctx) {
        return new ArchivesListAdapter();
    }

    @Override
    protected void refresh(int page) {
        // Every refresh goes through loadMore, which ignores query, offset and page, so each call
        // re-fetches the same full list.
        loadMore(null, 0, page);
    }

    @Override
    protected void loadMore(String query, int offset, int page) {
        ArchivesService service = RetrofitClient.get().getService(ArchivesService.class);
        sendRequest(service.getAllBaby(0), this::onLoadSuccess, this::onLoadFailed);
    }

    @Override
    public void onLoadSuccess(PageListDto<ChildrenArchivesBean> mdlDto) {
        super.onLoadSuccess(mdlDto);
        // The guide highlights child 0 of the ListView, which is the first data row only while the
        // list is scrolled to the top.
        if (isGuide && getListView().getFirstVisiblePosition() == 0) {
            if (mdlDto.dataList.size() > 1) {
                showGuide();
            }
        }
        // Detaching the old footer before adding a freshly inflated one keeps footers from piling
        // up when the list is refreshed several times.
        getListView().removeFooterView(mFooterView);
        setFooterView(getListView());
    }

    private void showGuide() {
        // Posting defers the work until the rows have been laid out, so getChildAt(0) has a view
        // to highlight.
        getListView().post(() -> {
            HighlightOptions options = new HighlightOptions.Builder()
                    .setRelativeGuide(new RelativeGuide(R.layout.view_features_guide, Gravity.BOTTOM, 0) {
                        @Override
                        protected void onLayoutInflated(View view) {
                            view.findViewById(R.id.iv_baby_name).setVisibility(View.GONE);
                            ImageView ivBabyAvatar = view.findViewById(R.id.iv_add_baby);
                            ivBabyAvatar.setVisibility(View.VISIBLE);
                            ivBabyAvatar.setImageResource(R.drawable.guide_warn_select);
                        }
                    })
                    .setOnClickListener(view -> mController.remove())
                    .build();
            GuidePage guidePage = GuidePage.newInstance()
                    .setEverywhereCancelable(true)
                    .addHighLightWithOptions(((ListView) getListView()).getChildAt(0), options);
            mController = NewbieGuide.with(this)
                    .setLabel("grid_view_guide")
                    .alwaysShow(true)
                    .addGuidePage(guidePage)
                    .show();
        });
    }

    /**
     * Inflates a new footer against the list without attaching it to the list directly, so
     * addFooterView is the only attach. Its add button routes to the same onClick branch as the
     * title bar's add icon.
     */
    private void setFooterView(ListView listView) {
        mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_tab4dang,
                listView, false);
        HaloButton btnAdd = mFooterView.findViewById(R.id.halobtn_add);
        btnAdd.setOnClickListener(this);
        listView.addFooterView(mFooterView);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // 统计
        StatsReportHelper.reportCountEvent(getContext(), "Click_Warn", "预警选择宝贝");
        // The adapter item at the clicked position supplies the archive id used for the status
        // check.
        ChildrenArchivesBean item = (ChildrenArchivesBean) getListAdapter().getItem(position);
        addWarn(item.id);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_bar:
                getActivity().finish();
                break;
            case R.id.halobtn_add:
            // Both the footer button and the right title-bar icon open the add-baby screen with
            // the same stats event.
            case R.id.right_title_bar:
                // 统计
                StatsReportHelper.reportCountEvent(getContext(), "Click_Add_Baby", "预警添加宝贝");
                AddBabyFragment.launch(getActivity(), true);
                break;
        }
    }

    private void addWarn(int cid) {
        WarningService warnService = RetrofitClient.get().getService(WarningService.class);
        // Warning status drives the flow: 0 continues to the form, 1 and 2 end here with a toast,
        // and any other value does nothing.
        sendRequest(warnService.getWarningStatusByCid(cid), warnStatusBean -> {
            if (warnStatusBean.warningStatus == 0) {//0:可以预警  1:预警正在审核中 2:已预警未找回
                sendRequest(RetrofitClient.get().getService(ArchivesService.class).getSetUpInArchives(cid), setUpInBean -> {
                    // In guide mode the list stays open and only the guide overlay is removed.
                    // Outside guide mode the list finishes once the form is launched.
                    if (isGuide) {
                        dismissProgress();
                        // 引导只在多于一个档案时显示
                        if (mController != null) {
                            mController.remove();
                        }
                        //跳转到填写失踪儿童信息页面
                        AddWarningFragment.launch(getContext(), setUpInBean, true);
                    } else {
                        //跳转到填写失踪儿童信息页面
                        AddWarningFragment.launch(getContext(), setUpInBean, false);
                        getActivity().finish();
                    }
                });
            } else if (warnStatusBean.warningStatus == 1) {
                // Disabling the preference here means later visits skip the guide for good.
                AppPreferences.setShowWarnGuide(getContext(), false);
                ActivityUIHelper.toast("该儿童走失信息正在审核中，您无需重复发布预警", getContext());
                getActivity().finish();
            } else if (warnStatusBean.warningStatus == 2) {
                AppPreferences.setShowWarnGuide(getContext(), false);
                ActivityUIHelper.toast("该儿童正在全力搜寻中，您无需重复发布预警", getContext());
                getActivity().finish();
            }
        });
    }
}
