/*
 * Shows a paged, pull-to-refresh list of app users found by keyword, opened inside a title-bar
 * host activity with an isClient flag. The search bar sets mSearchContent. Submitting a search or
 * clearing the text triggers a refresh, which asks CommonService.getSearchAppUser for page 0.
 * Later pages come through loadMore with the same keyword. Each loaded bean gets the fragment's
 * isClient flag before the base class takes the page.
 */
package com.evrinix.ccser.user.letter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.user.bean.SearchUserBean;
import com.evrinix.ccser.user.letter.adapter.UserLetterAdapter;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.views.SearchBar;

import java.util.Iterator;

/**
 * 私信聊天
 */

public class SearchLetterFragment extends PullToRefreshListFragment<SearchUserBean> implements SearchBar.OnSearchBarStateChangedListener {

    private static final String TAG = "SearchLetterFragment";
    @BindView(R.id.search_view_bar)
    SearchBar mSearchViewBar;

    /**
     * Keyword sent with each page request; it is null until a search is submitted and goes back to
     * null when the box is emptied.
     */
    private String mSearchContent = null;

    private static final String EXTRA_ISCLIENT = "isClient";

    /**
     * Puts isClient in the arguments bundle under the key that onViewCreated reads back.
     */
    public static void launch(Context context,boolean isClient) {
        Bundle extras = new Bundle();
        extras.putBoolean(EXTRA_ISCLIENT, isClient);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "私信", extras, SearchLetterFragment.class));
    }

    private boolean isClient;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // This needs arguments to be set, as launch does; without them getArguments() returns null
        // and this line throws.
        isClient = getArguments().getBoolean(EXTRA_ISCLIENT);
        mSearchViewBar.setOnSearchBarStateChnagedListener(this);
    }

    @Override
    public void onPrepareSearch(EditText editText) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onCancel(EditText editText) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fergment_search_letter;
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new UserLetterAdapter(this);
    }

    @Override
    protected void refresh(int pageSize) {
        // A refresh loads the first page, with no cursor and page index 0.
        loadMore(null, 0, pageSize);
    }

    @Override
    protected void loadMore(String cursor, final int page, final int defPageSize) {
        // The cursor is ignored: paging uses the page index and page size, and the current keyword
        // goes with every call.
        sendRequest(RetrofitClient.get().getService(CommonService.class)
                        .getSearchAppUser(page,defPageSize,mSearchContent),
                plds -> onLoadSuccess(plds),this::onLoadFailed);
    }

    @Override
    public void onLoadSuccess(PageListDto<SearchUserBean> dto) {
        // Every bean in the page is stamped with the fragment's flag before the page is handed to
        // the base class.
        Iterator iterator = dto.dataList.iterator();
        while (iterator.hasNext()){
            SearchUserBean bean = (SearchUserBean) iterator.next();
            bean.isClient = isClient ;
        }
        super.onLoadSuccess(dto);
    }

    @Override
    public boolean onSearchEvent(EditText editText) {
        IMEUtils.hideSoftInput(getActivity());
        // An empty submission stores an empty string rather than null, and that string is still
        // sent as the keyword.
        mSearchContent = editText.getText().toString();
        triggerRefresh(false);
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the box sets the keyword back to null and reloads. Non-empty edits do nothing
        // until a search event.
        if (TextUtils.isEmpty(s.toString())){
            mSearchContent = null;
            triggerRefresh(false);
        }
    }


}
