/*
 * Shows the user's followed people sorted under first-letter sections, with a side letter bar for
 * jumping, and adds a chosen person to a group. launch packs the list, group id and group type
 * into arguments that onViewCreated reads back. Entries with fmid 10000 are then dropped,
 * filledData gives each entry a section letter and sorts, and initData builds the adapter and side
 * bar. Tapping an item's add button fetches a token, then adds that person to the group, marks the
 * row and posts CommonEvent type 10. A search on the IME action replaces the list with server
 * results, and clearing the text brings back the full list.
 */
package com.evrinix.ccser.group;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.group.adapter.AddGroupUserAdapter;
import com.evrinix.ccser.media.bean.FocusListBean;
import com.evrinix.ccser.media.utils.FocusListComparator;
import com.evrinix.ccser.utills.AppConstant;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.utils.AppConstants;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.views.ClearableEditText;
import com.evrinix.component.views.SectionBar;

import java.util.ArrayList;
import java.util.Collections;

/***
 *添加好友
 */
public class AddGroupUserFragment extends BaseFragment implements BaseRecyclerAdapter.onItemClickListener, TextView.OnEditorActionListener, TextWatcher {
    private static final String FOCUSLIST = "focusList";
    private static final String MEDIDGROUPTYPE = "medidGroupType";
    private static final String GROUPID = "groupId";
    private static final String TAG = "FocusListFragment";
    private RecyclerView mFocusRecycler;
    private SectionBar mSideBar;
    private TextView mSideDialog;
    private FocusListComparator mFocusComparator;
    private ArrayList<FocusListBean> mFocusList;
    private AddGroupUserAdapter mAddGroupUser;
    private ClearableEditText mEtsearch;
    private int mMedidGroupType;
    private int mGroupId;

    /**
     * The three Bundle keys here are the ones onViewCreated reads, so this fragment expects to be
     * opened only through this method.
     */
    public static void launch(Context context, ArrayList<FocusListBean> list, int groupId, int medidGroupType) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(FOCUSLIST, list);
        bundle.putInt(GROUPID, groupId);
        bundle.putInt(MEDIDGROUPTYPE, medidGroupType);
        context.startActivity(TitleBarFragmentActivity.createIntent(
                context, "添加好友", bundle, AddGroupUserFragment.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_focus_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window rather than resizing it and keeps the soft keyboard hidden when the
        // screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFocusComparator = new FocusListComparator();
        mFocusList = getArguments().getParcelableArrayList(FOCUSLIST);
        mMedidGroupType = getArguments().getInt(MEDIDGROUPTYPE);
        mGroupId = getArguments().getInt(GROUPID);
        //移除 fmid 为 10000 的条目
        for (int i = 0; i < mFocusList.size(); i++) {
            if (mFocusList.get(i).fmid == 10000) {
                mFocusList.remove(mFocusList.get(i));
                i--;
            }
        }
        mEtsearch = view.findViewById(R.id.et_search);
        mFocusRecycler = view.findViewById(R.id.focus_recycler);
        mSideDialog = view.findViewById(R.id.side_dialog);
        mSideBar = view.findViewById(R.id.side_bar);
        mEtsearch.addTextChangedListener(this);
        mEtsearch.setOnEditorActionListener(this);
        mEtsearch.setVisibility(View.GONE);
        filledData(mFocusList);
    }


    /**
     * Entries with a null or empty nickName are skipped and keep whatever PinYin they already
     * hold. The list is sorted in place, so adapter positions match the caller's list afterwards.
     */
    private void filledData(ArrayList<FocusListBean> arrayList) {
        for (int i = 0; i < arrayList.size(); i++) {
            FocusListBean sortModel = arrayList.get(i);
            if (sortModel != null) {
                String name = sortModel.nickName;
                if (!TextUtils.isEmpty(name) && name.length() > 0) {
                    //汉字转换成拼音
                    char c1 = name.charAt(0);
                    // Looks the first character up in AppConstant.PINYIN first and uses the Pinyin
                    // library's conversion only when that lookup gives an empty result.
                    String pinyin = TextUtils.isEmpty(AppConstant.PINYIN.get(c1)) ? Pinyin.toPinyin(c1) : AppConstant.PINYIN.get(c1);
                    if (!TextUtils.isEmpty(pinyin)) {
                        // Only the first letter of the pinyin is used: a result of "ZHANG" gives
                        // "Z", while a result starting with "9" fails the A–Z match below and
                        // becomes "#".
                        String sortString = pinyin.substring(0, 1).toUpperCase();
                        // 正则表达式，判断首字母是否是英文字母
                        if (sortString.matches("[A-Z]")) {
                            sortModel.PinYin = sortString.toUpperCase();
                        } else {
                            sortModel.PinYin = "#";
                        }
                    } else {
                        LogHelper.d(TAG, "null,name:-> " + name + "       pinyin:-> " + pinyin);
                    }
                }
            }

        }
        // The comparator is expected to group equal section letters together, since the side bar
        // listener jumps to the first match.
        Collections.sort(arrayList, mFocusComparator);
        initData(arrayList);
    }

    /**
     * Called on every filledData run, so each refresh or search builds a new adapter and re-binds
     * the side bar to the list just shown.
     */
    private void initData(ArrayList<FocusListBean> arrayList) {
        mFocusRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mAddGroupUser = new AddGroupUserAdapter(getContext(), arrayList);
        mFocusRecycler.setAdapter(mAddGroupUser);
        mSideBar.setTextView(mSideDialog);
        // The listener captures this arrayList, so letter jumps search whichever list was shown
        // last; a letter with no entries leaves the scroll where it is.
        mSideBar.setOnTouchingLetterChangedListener(letter -> {
            int position;
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).PinYin.equals(letter)) {
                    position = i;
                    ((LinearLayoutManager) mFocusRecycler.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    return;
                }
            }
        });
        mAddGroupUser.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        // Only clicks on the add button inside a row are handled; other views in the row do
        // nothing.
        switch (view.getId()) {
            case R.id.tv_add:
                showWaitingProgress();
                // flatMap chains the two calls: the token is stored in BaseConstant.SUBMIT_TOKEN
                // before updateFollowToGid runs with this group id and the clicked row's fmid.
                sendRequest(RetrofitClient.get().getService(CommonService.class).getToken(0)
                        .flatMap(response -> {
                            BaseConstant.SUBMIT_TOKEN = response.mData.toString();
                            return RetrofitClient.get().getService(CommonService.class).updateFollowToGid(mGroupId, mAddGroupUser.getItem(position).fmid);
                        }), o -> {
                    // On success the row is flagged and redrawn, and CommonEvent type 10 tells
                    // EditGroupFragment to reload its groups.
                    mFocusList.get(position).have = true;
                    mAddGroupUser.notifyDataSetChanged();
                    dismissProgress();
                    EventBus.getDefault().post(new CommonEvent(10));
                });
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only an emptied search box acts here, rebuilding the list from mFocusList; other typing
        // waits for the search action.
        if (TextUtils.isEmpty(s.toString())) {
            filledData(mFocusList);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the search action; any other action returns false so the default
        // handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            /*隐藏软键盘*/
            IMEUtils.hideSoftInput(getActivity());
            String szSearch = mEtsearch.getText().toString().trim();//搜索框输入的文字
            // Blank or all-space input is ignored without showing progress or sending a request.
            if (!TextUtils.isEmpty(szSearch)) {
                showWaitingProgress();
                getShareFocus(szSearch);
            }
            return true;
        }
        return false;
    }

    /**
     * AppConstants.isList stays true while the request runs and is cleared in the success
     * callback; an empty result leaves the current list on screen.
     */
    private void getShareFocus(String search) {
        AppConstants.isList = true;
        sendRequest(RetrofitClient.get().getService(CommonService.class).getShareFocus(mMedidGroupType, search), arrayList -> {
            dismissProgress();
            AppConstants.isList = false;
            if (arrayList.size() != 0) {
                filledData(arrayList);
            }
        });
    }
}
