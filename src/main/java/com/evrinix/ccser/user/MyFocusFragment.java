/*
 * Paged pull-to-refresh list of the users the current user follows, used to pick one user. request
 * supplies each page's observable; subclasses override it to list other users. loadMore maps each
 * response entry to a SearchUserBean and passes the page to the base list. A tap turns the chosen
 * user into a SelectUserBean. If setRelativesBean was called, that user is added to the family
 * group. Otherwise a UserSearchEvent is posted. Both paths close the activity. setType and
 * setRelativesBean must be called before the user taps, because the click reads them then.
 */
package com.evrinix.ccser.user;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.TResponse;
import com.evrinix.ccser.affection.bean.RelativesBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.common.bean.SelectUserBean;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.UserSearchEvent;
import com.evrinix.ccser.popularity.bean.FocusOrFansBean;
import com.evrinix.ccser.popularity.bean.PopularityBean;
import com.evrinix.ccser.user.adapter.UserSearchAdapter;
import com.evrinix.ccser.user.bean.SearchUserBean;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

import java.util.ArrayList;

import io.reactivex.Observable;

/**
 * 选择用户：我关注的。点选一位用户后与 UserSearchFragment 相同处理（加入家庭组或发出 UserSearchEvent）
 */
public class MyFocusFragment extends PullToRefreshListFragment<SearchUserBean> {

    /**
     * Only the value 1 sets the boolean passed with UserSearchEvent; any other value, including
     * the default 0, passes false.
     */
    private int mType;
    /**
     * When set, a tap adds the user to the family group instead of posting UserSearchEvent.
     */
    private RelativesBean mRelativesBean;

    public void setType(int type) {
        mType = type;
    }

    public void setRelativesBean(RelativesBean relativesBean) {
        mRelativesBean = relativesBean;
    }

    /**
     * Override hook for the data source. Both this and the fans version return a PopularityBean,
     * whose allFocusList loadMore reads.
     */
    protected Observable<TResponse<PopularityBean>> request(int page, int pageSize) {
        return RetrofitClient.get().getService(UserService.class).getMeFocus(page, pageSize, 0);
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new UserSearchAdapter();
    }

    @Override
    protected void refresh(int pageSize) {
        // A refresh is a load of page 0 with no page key, so it goes through the same mapping as
        // later pages.
        loadMore(null, 0, pageSize);
    }

    @Override
    protected void loadMore(String pageKey, int page, int pageSize) {
        sendRequest(request(page, pageSize), bean -> {
            ArrayList<SearchUserBean> users = new ArrayList<>();
            // Copies only mid, icons and nickName; other fields of the response entries are
            // dropped.
            for (FocusOrFansBean item : bean.allFocusList) {
                SearchUserBean user = new SearchUserBean();
                user.mid = item.mid;
                user.icons = item.icons;
                user.nickName = item.nickName;
                users.add(user);
            }
            PageListDto<SearchUserBean> pageListDto = new PageListDto<>();
            pageListDto.dataList = users;
            // totalPages goes to the base list together with the mapped page.
            onLoadSuccess(pageListDto, bean.totalPages);
        }, this::onLoadFailed);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The user is read back from the adapter by position, so it matches what the list is
        // showing.
        SearchUserBean user = (SearchUserBean) getListAdapter().getItem(position);
        SelectUserBean selectUserBean = new SelectUserBean();
        selectUserBean.id = user.mid;
        selectUserBean.icons = user.icons;
        selectUserBean.nickName = user.nickName;
        if (mRelativesBean != null) {
            showWaitingProgress();
            sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                            .addFamilyMembers(mRelativesBean.fid, selectUserBean.id, mRelativesBean.relation, mRelativesBean.named),
                    response -> {
                        dismissProgress();
                        ActivityUIHelper.toast("邀请成功，请到家庭组查看", getContext());
                        // Before closing, posts a CommonEvent with code 20 so that subscribers for
                        // that code can react to the new family member.
                        EventBus.getDefault().post(new CommonEvent(20));
                        getActivity().finish();
                    }, this::defaultRetrofitErrorHandle);
            // Returning here keeps the family path from also posting UserSearchEvent.
            return;
        }
        EventBus.getDefault().post(new UserSearchEvent(selectUserBean, mType == 1));
        getActivity().finish();
    }
}
