/*
 * Searches members by phone number and lets the user pick one. Pressing search on the keyboard
 * stores the trimmed number and triggers a refresh; refresh and loadMore both query
 * getMemberByPhone with that number and pass the page to the list base class. Tapping a row marks
 * it as the only checked item, then either adds that member to a family group (when opened with a
 * RelativesBean) or posts a UserSearchEvent whose flag depends on the launch type, and closes the
 * screen.
 */
package com.evrinix.ccser.user;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.bean.RelativesBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.common.bean.SelectUserBean;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.UserSearchEvent;
import com.evrinix.ccser.user.adapter.UserSearchAdapter;
import com.evrinix.ccser.user.bean.SearchUserBean;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.views.ClearableEditText;

import java.util.ArrayList;

public class UserSearchFragment extends PullToRefreshListFragment<SearchUserBean> implements TextView.OnEditorActionListener {

    private static final String TAG = "UserSearchFragment";
    private static final String RELATIVESBEAN = "RelativesBean";
    private static final String TYPE = "type";
    private RelativesBean mRelativesBean;
    private ClearableEditText mEtSearch;
    private ArrayList<SearchUserBean> mSearchUserList = new ArrayList<>();
    private String mPhone;
    /**
     * Type 1 makes the posted UserSearchEvent carry true; any other type carries false.
     */
    private int mType = 0;


    /**
     * Opens in event mode; no RelativesBean is stored, so mRelativesBean stays null.
     */
    public static void launch(Context context, int type) {
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        context.startActivity(TitleBarFragmentActivity.createIntent(context,
                "选择用户", args, UserSearchFragment.class));
    }

    /**
     * Opens in family-group mode; no type is stored, so getInt later returns 0.
     */
    public static void launch(Context context, RelativesBean relativesBean) {
        Bundle args = new Bundle();
        args.putParcelable(RELATIVESBEAN, relativesBean);
        context.startActivity(TitleBarFragmentActivity.createIntent(context,
                "选择用户", args, UserSearchFragment.class));
    }




    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mRelativesBean = getArguments().getParcelable(RELATIVESBEAN);
        }
        // Both launch overloads put an arguments Bundle, so the type read here is 0 unless a type
        // was given.
        mType = getArguments().getInt(TYPE);

        mEtSearch = view.findViewById(R.id.et_search);
        mEtSearch.setHint("请输入手机号");
        mEtSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEtSearch.setOnEditorActionListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled; empty input still consumes the action but sends no
        // query.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            IMEUtils.hideSoftInput(getActivity());
            mPhone = mEtSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(mPhone)) {
                triggerRefresh(true);
            }
            return true;
        }
        return false;
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new UserSearchAdapter();
    }

    @Override
    protected void refresh(int pageOffset) {
        // Passes no tag, 0 as the offset, and the given pageOffset as the page number.
        loadMore(null, 0, pageOffset);
    }

    @Override
    protected void loadMore(String lastItemTag, int pageOffset, int pageNumber) {
        // Queries with the phone from the last search; mPhone stays null until a non-empty search
        // runs.
        sendRequest(RetrofitClient.get().getService(UserService.class)
                        .getMemberByPhone(pageOffset, pageNumber, mPhone),
                response -> onSuccess(response),
                throwable -> onLoadFailed(throwable));
    }

    private void onSuccess(BaseListBean response) {
        PageListDto pageListDto = new PageListDto();
        // Replaced on every load, so it holds only the most recently loaded page.
        mSearchUserList = response.searchUser;
        pageListDto.dataList = mSearchUserList;
        onLoadSuccess(pageListDto, response.totalPages);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        SearchUserBean searchUserBean = (SearchUserBean) getListAdapter().getItem(position);
        // Clears every checked flag in the last loaded page before marking the tapped row, so only
        // one row appears checked.
        for (SearchUserBean model : mSearchUserList) {
            model.isCheck = false;
            getListAdapter().notifyDataSetChanged();
        }
        searchUserBean.isCheck = true;
        getListAdapter().notifyDataSetChanged();
        SelectUserBean selectUserBean = new SelectUserBean();
        selectUserBean.id = searchUserBean.mid;
        selectUserBean.icons = searchUserBean.icons;
        selectUserBean.nickName = searchUserBean.nickName;
        // Family-group mode adds the chosen user to the group with the stored relation and name;
        // on success it posts CommonEvent(20) and closes, and on failure the screen stays open.
        if (mRelativesBean != null) {
            showWaitingProgress();
            sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                            .addFamilyMembers(mRelativesBean.fid, selectUserBean.id, mRelativesBean.relation, mRelativesBean.named),
                    response -> {
                        dismissProgress();
                        ActivityUIHelper.toast("邀请成功，请到家庭组查看", getContext());
                        EventBus.getDefault().post(new CommonEvent(20));
                        getActivity().finish();
                    }, throwable -> defaultRetrofitErrorHandle(throwable));



        } else if (mType == 1) {
            // Type 1 posts the selection with a true flag; all other types post false.
            EventBus.getDefault().post(new UserSearchEvent(selectUserBean, true));

        } else {
            EventBus.getDefault().post(new UserSearchEvent(selectUserBean, false));
        }
        // Family-group mode closes only after its request succeeds; both event modes close right
        // away.
        if (mRelativesBean == null) {
            getActivity().finish();
        }

    }



    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_search;
    }
}
