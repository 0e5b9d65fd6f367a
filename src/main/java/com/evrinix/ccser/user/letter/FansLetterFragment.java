/*
 * Shows a paged ListView of fans to message, with a search bar added as a list header. Searching
 * is explicit: the search action stores the text and refreshes, while editing refreshes only when
 * the field becomes empty, which resets the filter to null. Refresh and paging both call
 * getMyFansLetter with the stored search text.
 */
package com.evrinix.ccser.user.letter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.popularity.bean.FocusOrFansBean;
import com.evrinix.ccser.user.letter.adapter.FansLetterAdapter;
import com.evrinix.component.ptr.fragments.PageListDtoStatic;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.views.SearchBar;

/**
 * 我的粉丝->私信
 */
public class FansLetterFragment extends PullToRefreshListFragment<FocusOrFansBean>
        implements SearchBar.OnSearchBarStateChangedListener {

    private View mHeadView;
    /**
     * Filter sent with every request; null means no filter.
     */
    private String mSearchContent;

    @BindView(R.id.search_view_bar)
    SearchBar mSearchViewBar;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header is added once the base view exists, on the list returned by getListView.
        loadViewForListView(getListView());
    }

    private void loadViewForListView(ListView listView) {
        // The list itself serves as the inflate parent for layout params; the header is not
        // attached on inflate, and addHeaderView adds it afterwards.
        ViewGroup parent = (ViewGroup) listView;
        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.view_searc_title,
                parent, false);
        ButterKnife.bind(this, mHeadView);
        mSearchViewBar.setOnSearchBarStateChnagedListener(this);
        listView.addHeaderView(mHeadView);
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new FansLetterAdapter(this);
    }

    @Override
    protected void refresh(int pageSize) {
        // A refresh is page 0 of the same request.
        loadMore(null, 0, pageSize);
    }

    @Override
    protected void loadMore(String content, int page, int pageSize) {
        // The content argument is ignored; the filter comes from mSearchContent.
        sendRequest(RetrofitClient.get().getService(UserService.class)
                .getMyFansLetter(page, pageSize, mSearchContent), (PageListDtoStatic<FocusOrFansBean> plds) ->
                onLoadSuccess(plds), this::onLoadFailed);
    }

    @Override
    public void onCancel(EditText editText) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public boolean onSearchEvent(EditText editText) {
        IMEUtils.hideSoftInput(getActivity());
        // Stores the typed text as the filter before the refresh, so the reload uses it; this
        // handler returns true.
        mSearchContent = editText.getText().toString();
        triggerRefresh(false);
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only a cleared field reloads here. For example, deleting the last character sets the
        // filter back to null and reloads the full list, while any other edit waits for the search
        // action.
        if (TextUtils.isEmpty(editable.toString())) {
            mSearchContent = null;
            triggerRefresh(false);
        }
    }

    @Override
    public void onPrepareSearch(EditText editText) {

    }
}
