/*
 * Shows the FAQ as a paged pull-to-refresh list whose rows are built by GetFaqAdapter. A refresh
 * reloads from page 0 through loadMore. Each page calls getFaq with the page and the page size and
 * wraps the returned faqs in a PageListDto. The result goes to onLoadSuccess together with
 * totalPages, and failures go to onLoadFailed.
 */
package com.evrinix.ccser.user;

import android.content.Context;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.user.adapter.GetFaqAdapter;
import com.evrinix.ccser.user.bean.GetFaqBean;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

/**
 * 常见问题
 */

public class FaqFragment extends PullToRefreshListFragment<GetFaqBean> {

    public static void launch(Context context) {
        // Needs no arguments, so the bundle is null.
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "常见问题", null, FaqFragment.class));
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new GetFaqAdapter();
    }

    @Override
    protected void refresh(int pageSize) {
        // Page 0 is the first page; the keyword is not used by the request.
        loadMore(null, 0, pageSize);
    }

    @Override
    protected void loadMore(String keyword, int page, int pageSize) {
        sendRequest(RetrofitClient.get().getService(UserService.class).getFaq(page, pageSize), resBaseEntity -> {
            onSuccess(resBaseEntity);
        }, this::onLoadFailed);
    }

    private void onSuccess(BaseListBean resBaseEntity) {
        PageListDto<GetFaqBean> pageListDto = new PageListDto<>();
        // Takes the faqs list from the shared BaseListBean response.
        pageListDto.dataList = resBaseEntity.faqs;
        // totalPages is handed to the base list together with this page's rows.
        onLoadSuccess(pageListDto, resBaseEntity.totalPages);
    }
}
