/*
 * Shows phone-book contacts that the server matches to members, with a search bar in the list
 * header. The phone-book string comes from preferences or from a PhoneBookEvent, and loadMore
 * posts it to gatMemberInvite whenever no search is active. A search first filters the cached
 * member list on the device. Only when that finds nothing does isSearch switch loadMore to a
 * server user search for mSearchContent. Clearing the search text restores the cached list without
 * a request.
 */
package com.evrinix.ccser.user.letter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.event.PhoneBookEvent;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.share.bean.PhoneBookBean;
import com.evrinix.ccser.user.bean.SearchUserBean;
import com.evrinix.ccser.user.letter.adapter.MailListAdapter;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.views.SearchBar;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MailListFragment extends PullToRefreshListFragment<PhoneBookBean> implements SearchBar.OnSearchBarStateChangedListener {

    @BindView(R.id.search_view_bar)
    SearchBar mSearchViewBar;

    private View mHeadView;
    /**
     * Scratch list for local filter results; it is refilled on every search.
     */
    private ArrayList<PhoneBookBean> mSearchData;
    /**
     * Phone-book text sent as the JSON body; null or empty means nothing to load.
     */
    private String mPhoneBooks;
    /**
     * Last full result of gatMemberInvite and the only source for local filtering.
     */
    private ArrayList<PhoneBookBean> mDataList;
    /**
     * When true, loadMore runs the server user search instead of the phone-book request.
     */
    private boolean isSearch;
    /**
     * Query used by the server search and by the invite-entry fallback.
     */
    private String mSearchContent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When a PhoneBookEvent arrives, its phone book replaces the stored one and a refresh
        // reloads the list from it.
        subscribeEvent(PhoneBookEvent.class, event -> {
            this.mPhoneBooks = event.phoneBook;
            triggerRefresh(false);
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDataList = new ArrayList();
        mSearchData = new ArrayList<>();

        // Without contact permission, or when the contacts have changed, AppUtils.getPhoneBook is
        // asked for the phone book and mPhoneBooks stays unset until an event delivers it.
        // Otherwise the copy stored in preferences is used straight away.
        if (!XXPermissions.isGranted(getContext(), Permission.Group.CONTACTS) || AppUtils.isContactUpdate(getContext())) {
            AppUtils.getPhoneBook(getContext());
        } else {
            mPhoneBooks = AppPreferences.getPhongBook(getContext());
        }
        loadViewForListView(getListView());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The divider is cleared again on every resume.
        getListView().setDivider(null);
    }

    private void loadViewForListView(ListView listView) {
        // The header is inflated without attaching it, because addHeaderView attaches it.
        // ButterKnife must bind to the header before mSearchViewBar is used on the next line.
        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.view_searc_title, listView, false);
        ButterKnife.bind(this, mHeadView);
        mSearchViewBar.setOnSearchBarStateChnagedListener(this);
        listView.addHeaderView(mHeadView);
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new MailListAdapter(this);
    }

    @Override
    protected void refresh(int pageIndex) {
        // A refresh passes no lastId, page 0, and uses pageIndex as the page size.
        loadMore(null, 0, pageIndex);
    }

    @Override
    protected void loadMore(String lastId, int page, int pageSize) {

        // This branch order means an active search always wins over the phone-book request.
        if (mPhoneBooks != null && mPhoneBooks.length() > 0 && !isSearch) {
            ConcurrentHashMap<String, RequestBody> params = new ConcurrentHashMap<>();
            // The whole phone-book string goes as a single JSON part named "phones".
            params.put("phones", RequestBody.create(MediaType.parse("application/json"), mPhoneBooks));
            sendRequest(RetrofitClient.get().getService(UserService.class).gatMemberInvite(params), mailBeans -> {
                // The cached list is replaced, not appended, so each load holds the full result.
                mDataList.clear();
                mDataList.addAll(mailBeans);
                onLoadSuccess(getListDto(mailBeans));
            }, this::onLoadFailed);
        } else if (isSearch) {
            sendRequest(RetrofitClient.get().getService(CommonService.class).getSearchAppUser(page, pageSize, mSearchContent)
                    , pageListDtoDynamic -> {
                        ArrayList<PhoneBookBean> phoneBookBeans = new ArrayList<>();

                        for (SearchUserBean bean : pageListDtoDynamic.dataList) {
                            // Each server hit becomes an entry with the query as its name and the
                            // numeric phone turned into text. The last argument is 1 here and 2
                            // for the fallback entry.
                            phoneBookBeans.add(new PhoneBookBean(bean.mid, bean.icons, mSearchContent
                                    , bean.nickName, bean.phone + "", 1));
                        }
                        onLoadSuccess(getListDto(phoneBookBeans));
                    }, throwable -> {
                        // A mobile number that matches no user is still offered as an invite entry
                        if (mSearchContent.matches("^((1[3-9][0-9]))\\d{8}$")) {
                            // The pattern needs 11 digits: a 1, a digit from 3 to 9, then nine
                            // more. "13812345678" passes, while "12345678901" fails at its second
                            // digit. The single entry uses the query as name, nickname and phone.
                            ArrayList<PhoneBookBean> phoneBookBeans = new ArrayList<>();
                            phoneBookBeans.add(new PhoneBookBean(0, "", mSearchContent, mSearchContent, mSearchContent, 2));
                            onLoadSuccess(getListDto(phoneBookBeans));
                        } else {
                            onLoadFailed(throwable);
                        }
                    });
        } else {
            // With no phone book and no search there is nothing to request.
            showEmpty();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Emptying the field leaves search mode and shows the cached list again.
        if (TextUtils.isEmpty(s.toString())) {
            isSearch = false;
            notifyDataSetChanged(getListDto(mDataList));
        }
    }

    @Override
    public void onPrepareSearch(EditText editText) {

    }

    @Override
    public boolean onSearchEvent(EditText editText) {
        String editStr = editText.getText().toString();
        // Submitting an empty field shows the cached list, and the keyboard is hidden in either
        // case.
        if (!TextUtils.isEmpty(editStr)) {
            searchResetData(editStr);
        } else {
            notifyDataSetChanged(getListDto(mDataList));
        }
        IMEUtils.hideSoftInput(getActivity());
        return false;
    }

    /**
     * The first pass matches name, nickname or phone and displays the result. The second pass
     * matches only name or phone and decides what happens next. For example, a query that matches
     * only a nickname is shown from the first pass, but the second pass finds nothing, so a server
     * search follows.
     */
    public void searchResetData(String searchStr) {
        mSearchData.clear();
        if ("".equals(searchStr)) {
            mSearchData.addAll(mDataList);
        } else {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).name.contains(searchStr) || mDataList.get(i).nickName.contains(searchStr)
                        || mDataList.get(i).phone.contains(searchStr)) {
                    mSearchData.add(mDataList.get(i));
                }
            }
        }
        notifyDataSetChanged(getListDto(mSearchData));
        mSearchData.clear();
        if ("".equals(searchStr)) {
            mSearchData.addAll(mDataList);
        } else {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).name.contains(searchStr) || mDataList.get(i).phone.contains(searchStr)) {
                    mSearchData.add(mDataList.get(i));
                }
            }
        }
        // Local hits keep search mode off. Otherwise the query is stored and a refresh runs the
        // server search through loadMore.
        if (mSearchData.size() > 0) {
            isSearch = false;
            notifyDataSetChanged(getListDto(mSearchData));
        } else {
            isSearch = true;
            mSearchContent = searchStr;
            triggerRefresh(true);
        }
    }

    @Override
    public void onCancel(EditText editText) {

    }

    private PageListDto<PhoneBookBean> getListDto(ArrayList<PhoneBookBean> phoneBookBeans) {
        // The DTO wraps the given list itself, not a copy, and no paging fields are set.
        PageListDto listDto = new PageListDto<>();
        listDto.dataList = phoneBookBeans;
        return listDto;
    }
}
