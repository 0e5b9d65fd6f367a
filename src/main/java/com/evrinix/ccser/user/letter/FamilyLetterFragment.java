/*
 * Lists the chats of one family, chosen by the id in the arguments, below a search-bar header.
 * Every text change stores the search text and starts an auto refresh. Refresh and paging both go
 * through recyclerLoadMore to getFamilyLetter with the family id and that text. Tapping a row
 * opens the chat room for its mid, with the position adjusted for the header.
 */
package com.evrinix.ccser.user.letter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.user.letter.adapter.ChatListAdapter;
import com.evrinix.ccser.user.letter.bean.ChatListBean;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.fragments.PageListDtoStatic;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshRecyclerFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.views.SearchBar;

public class FamilyLetterFragment extends PullToRefreshRecyclerFragment<ChatListBean, ChatListAdapter
        .ChatListHolder> implements SearchBar.OnSearchBarStateChangedListener {

    private static final String TAG = "FamilyLetterFragment";
    /**
     * Bundle key for the family id; Bundle.getLong returns 0 if the key is missing.
     */
    private static final String EXTRA_FID = "FID";

    private View mHeadView;
    /**
     * Family id sent with every page request, read from the arguments in initView.
     */
    private long mBabyFid;
    @BindView(R.id.search_view_bar)
    SearchBar mSearchViewBar;
    /**
     * Search text sent with each request; it is null until the first text change, then holds the
     * field's current text, which may be empty.
     */
    private String mSearchContent;

    public static void launch(Context context, String nickname, long babyFid) {
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_FID, babyFid);
        // The title is the nickname followed by the 的家庭 suffix.
        context.startActivity(TitleBarFragmentActivity.createIntent(context, nickname + "的家庭",
                bundle, FamilyLetterFragment.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a CommonEvent whose mType is 9 reloads, and it does so through the refresh layout's
        // auto refresh rather than a direct request.
        subscribeEvent(CommonEvent.class, event -> {
            if (event.mType == 9) {
                getSmartRefresh().autoRefresh();
            }
        });
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mBabyFid = getArguments().getLong(EXTRA_FID);
        loadViewForListView(getRecyclerView());
    }

    private void loadViewForListView(RecyclerView recyclerView) {
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        // Inflated against the RecyclerView's parent for layout params only; binding ButterKnife
        // to this header is what fills mSearchViewBar.
        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.view_searc_title,
                parent, false);
        ButterKnife.bind(this, mHeadView);
        mSearchViewBar.setHint("输入亲友的角色/呢称/手机号码");
        mSearchViewBar.setOnSearchBarStateChnagedListener(this);
        getRecyclerAdapter().addHeaderView(mHeadView);
    }

    @Override
    protected BaseRecyclerAdapter createRecyclerAdapter() {
        ChatListAdapter chatListAdapter = new ChatListAdapter(getContext());
        chatListAdapter.setFragment(this);
        return chatListAdapter;
    }

    @Override
    protected void recyclerRefresh(int pageSize) {
        // A refresh is a load of page 0 through the same request.
        recyclerLoadMore(null, 0, pageSize);
    }

    @Override
    protected void recyclerLoadMore(String content, int page, int pageSize) {
        // The content argument is ignored; the filter comes from mSearchContent, so each load uses
        // whatever afterTextChanged stored last.
        sendRequest(RetrofitClient.get().getService(UserService.class)
                .getFamilyLetter(page, pageSize, mBabyFid, mSearchContent), (PageListDtoStatic<ChatListBean> plds) ->
                        onLoadSuccess(plds), this::onLoadFailed);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View itemView, int position) {
        super.onItemClick(adapter, itemView, position);
        // Subtracts one for the search header at adapter position 0; for example, tapping position
        // 1 opens the first chat.
        ChatListBean chatListBean = (ChatListBean) getRecyclerAdapter().getItem(position - 1);
        ChatRoomFragment.launch(getContext(), chatListBean.mid);
    }

    @Override
    public void onCancel(EditText editText) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public boolean onSearchEvent(EditText editText) {
        // The search action only hides the keyboard, because filtering already runs on each text
        // change.
        IMEUtils.hideSoftInput(getActivity());
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs on every edit, so typing three characters asks for three auto refreshes; clearing
        // the field sends an empty string, not null.
        mSearchContent = editable.toString();
        getSmartRefresh().autoRefresh();
    }

    @Override
    public void onPrepareSearch(EditText editText) {

    }
}
