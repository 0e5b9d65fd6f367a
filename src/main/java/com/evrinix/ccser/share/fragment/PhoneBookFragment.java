/*
 * Lists the user's contacts grouped under first letters, either to invite friends or, when opened
 * with a RelativesBean, to invite into a family group, and falls back to a server user search when
 * a local filter finds nothing. The contact payload mPhoneBooks comes from preferences when
 * contact permission is granted and no update is reported; otherwise AppUtils.getPhoneBook is
 * called, and any PhoneBookEvent replaces the payload and triggers a refresh. loadMore posts the
 * payload to the member-invite service and keeps the answer in mDataList, or, while isSearch is
 * set, queries the user search with mSearchContent. Every result passes through getListDto, which
 * buckets contacts into sorted letter sections for the pinned-header list.
 */
package com.evrinix.ccser.share.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.bean.RelativesBean;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.common.bean.SectionBean;
import com.evrinix.ccser.event.PhoneBookEvent;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.share.adapter.FamilyGroupBookAdapter;
import com.evrinix.ccser.share.adapter.PhoneBookAdapter;
import com.evrinix.ccser.share.bean.PhoneBookBean;
import com.evrinix.ccser.user.bean.SearchUserBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshExpandListFragment;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.views.PinnedHeaderExpandableListView;
import com.evrinix.component.views.SearchBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 邀请列表
 */
public class PhoneBookFragment
        extends PullToRefreshExpandListFragment<SectionBean<PhoneBookBean>> implements SearchBar.OnSearchBarStateChangedListener {
    private static final String TAG = PhoneBookFragment.class.getSimpleName();
    /**
     * Argument key for the RelativesBean passed by launch.
     */
    private static final String RELATIVESBEAN = "relativesbean";

    /**
     * Set by searchResetData when the local filter finds nothing; while true, loadMore runs the
     * server search instead of the invite request.
     */
    private boolean isSearch;//是否开起搜索
    private boolean isInvitation;//true邀请好友，false家庭组邀请
    /**
     * Last list returned by the invite service; the local search filters it and an empty search
     * shows it again.
     */
    private ArrayList<PhoneBookBean> mDataList = new ArrayList<>();// 通讯录数据

    private String mSearchContent;

    private RelativesBean mRelativesBean;

    /**
     * JSON text of the contacts, sent as the phones part; while it is null and no search runs,
     * loadMore shows the empty view.
     */
    private String mPhoneBooks;
    /**
     * Reused buffer for local search matches, cleared at the start of each search.
     */
    private final ArrayList<PhoneBookBean> searchData = new ArrayList<>();

    @BindView(R.id.search_view_bar)
    SearchBar mSearchViewBar;

    public static void launch(Context context, RelativesBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(RELATIVESBEAN, bean);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "家庭组邀请", bundle, PhoneBookFragment.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each event replaces the stored payload and starts a refresh, which reaches loadMore
        // through refresh.
        subscribeEvent(PhoneBookEvent.class, phoneBookEvent -> {
            mPhoneBooks = phoneBookEvent.phoneBook;
            triggerRefresh(false);
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mDataList = new ArrayList<>();
        // The stored payload is used only when contact permission is granted and AppUtils reports
        // no change; otherwise mPhoneBooks stays null here and AppUtils.getPhoneBook is called.
        if (XXPermissions.isGranted(getContext(), Permission.Group.CONTACTS) &&
                !AppUtils.isContactUpdate(getContext())) {
            mPhoneBooks = AppPreferences.getPhongBook(getContext());
        } else {
            AppUtils.getPhoneBook(getContext());
        }
        mSearchViewBar.getEditText().setHint("根据名字和手机号搜索");
        mSearchViewBar.getCancelBtn().setVisibility(View.GONE);
        mSearchViewBar.setOnSearchBarStateChnagedListener(this);
        getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Non-null arguments, which launch always supplies, mean family group mode; mRelativesBean
        // is then handed to FamilyGroupBookAdapter.
        if (getArguments() != null) {
            isInvitation = false;
            mRelativesBean = getArguments().getParcelable(RELATIVESBEAN);
        } else {
            isInvitation = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getListView().setDivider(null);
    }

    @Override
    protected boolean shouldUseSectionIndex() {
        return true;
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        if (isInvitation) {
            return new PhoneBookAdapter((PinnedHeaderExpandableListView) getListView(), context, this);
        } else {
            return new FamilyGroupBookAdapter((PinnedHeaderExpandableListView) getListView(), context, this, mRelativesBean);
        }
    }

    @Override
    protected void refresh(int requestId) {
        // A refresh asks for page 0 with no marker, and requestId is passed on in the pageSize
        // position.
        loadMore(null, 0, requestId);
    }

    @Override
    protected void loadMore(@Nullable String nextMarker, int pageNum, int pageSize) {
        // Three cases: a stored payload with no search posts the contacts, a running search
        // queries users, and anything else shows the empty view.
        if (mPhoneBooks != null && !isSearch) {
            ConcurrentHashMap<String, RequestBody> map = new ConcurrentHashMap<>();
            // The payload is sent as it is, as an application/json part named phones.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                    mPhoneBooks);
            map.put("phones", body);
            sendRequest(RetrofitClient.get().getService(UserService.class).gatMemberInvite(map),
                    mDataBeans -> {
                        // The server's answer replaces the local list, so later local searches
                        // filter what the service returned.
                        mDataList = mDataBeans;
                        mSearchViewBar.getEditText().setText("");
                        PageListDto<SectionBean<PhoneBookBean>> book = getListDto(mDataBeans);
                        book.isLastPage = true; // the whole book comes in one answer
                        onLoadSuccess(book);
                    }, this::onLoadFailed);
        } else if (isSearch) {
            sendRequest(RetrofitClient.get().getService(CommonService.class)
                            .getSearchAppUser(pageNum, pageSize, mSearchContent),
                    plds -> {
                        ArrayList<PhoneBookBean> info = new ArrayList<>();
                        PhoneBookBean bean;
                        for (SearchUserBean data : plds.dataList) {
                            // Each hit gets the typed search text as its name, with nickName,
                            // phone as text and member flag 1; since every name is the search
                            // text, all hits fall in the section of its first letter.
                            bean = new PhoneBookBean(data.mid, data.icons, mSearchContent,
                                    data.nickName, data.phone + "", 1);
                            info.add(bean);
                        }
                        mSearchViewBar.getEditText().setText("");
                        onLoadSuccess(getListDto(info));
                    }, t -> {
                        // 搜索内容为手机号时，作为未注册用户展示
                        if (mSearchContent.matches("^((1[3-9][0-9]))\\d{8}$")) {
                            // The pattern accepts 11 digits starting with 13 to 19, such as
                            // 13900000000; such a number becomes one entry with mid 0, member flag
                            // 2 and the number as name, nickname and phone.
                            ArrayList<PhoneBookBean> list = new ArrayList<>();
                            PhoneBookBean bean = null;
                            bean = new PhoneBookBean(0, "", mSearchContent,
                                    mSearchContent, mSearchContent, 2);
                            list.add(bean);
                            mSearchViewBar.getEditText().setText("");
                            onLoadSuccess(getListDto(list));
                        } else {
                            // Any other failed search is reported as a load failure.
                            onLoadFailed(t);
                        }
                    });
        } else {
            showEmpty();
        }
    }

    @Override
    public boolean onSearchEvent(EditText editText) {
        // A non-empty word goes to searchResetData; an empty one shows the full list again without
        // a request. The keyboard is hidden either way and false is returned.
        String searchWord = editText.getText().toString();
        if (!TextUtils.isEmpty(searchWord)) {
            searchResetData(searchWord);
        } else {
            notifyDataSetChanged(getListDto(mDataList));
        }
        IMEUtils.hideSoftInput(getActivity());
        return false;
    }

    public void searchResetData(String s) {
        searchData.clear();
        // An empty string copies the whole list.
        if ("".equals(s)) {
            searchData.addAll(mDataList);

        } else {
            for (int i = 0; i < mDataList.size(); i++) {
                // Case-sensitive substring match on name or phone; for example "138" keeps every
                // contact whose phone contains 138.
                if (mDataList.get(i).name.contains(s) || mDataList.get(i).phone.contains(s)) {
                    searchData.add(mDataList.get(i));
                }
            }
        }
        // Local hits are shown at once and clear the search flag; with none, the word is kept and
        // a server search runs through triggerRefresh and loadMore.
        if (searchData.size() > 0) {
            isSearch = false;
            notifyDataSetChanged(getListDto(searchData));
        } else {
            isSearch = true;
            mSearchContent = s;
            triggerRefresh(true);
        }
    }

    /**
     * 按首字母分组并排序
     */
    private PageListDto<SectionBean<PhoneBookBean>> getListDto(ArrayList<PhoneBookBean> list) {
        // Sections are made in first-seen order and found by letter through sectionMap; for names
        // whose pinyin starts z, a, z this builds Z with two items and A with one, then sorts them
        // by SectionBean's own ordering.
        ArrayList<SectionBean<PhoneBookBean>> sectionList = new ArrayList<>();
        SimpleArrayMap<String, SectionBean<PhoneBookBean>> sectionMap = new SimpleArrayMap<>();
        for (PhoneBookBean item : list) {
            String tag = item.getFirstLetter();
            // A contact with no letter, such as a null or empty name with no earlier firstLetter,
            // is left out of the list.
            if (!TextUtils.isEmpty(tag)) {
                // Keeps one uppercase character even when firstLetter was set elsewhere, such as
                // read from a Parcel.
                tag = tag.substring(0, 1).toUpperCase();
                SectionBean<PhoneBookBean> section = sectionMap.get(tag);
                if (section == null) {
                    section = new SectionBean<>();
                    section.items = new ArrayList<>();
                    section.name = tag;
                    sectionList.add(section);
                    sectionMap.put(tag, section);
                }
                section.items.add(item);
            }
        }
        PageListDto<SectionBean<PhoneBookBean>> dto = new PageListDto<>();
        // Only sections are reordered; items keep their arrival order within each section.
        Collections.sort(sectionList);
        // Only dataList is set here; a caller that needs isLastPage sets it on the result.
        dto.dataList = sectionList;
        return dto;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_phone_book;
    }

    /**
     * SearchBar's text and cancel callbacks are unused; searching happens only through
     * onSearchEvent.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onCancel(EditText editText) {

    }

    @Override
    public void onPrepareSearch(EditText view) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
