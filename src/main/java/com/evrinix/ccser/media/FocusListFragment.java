/*
 * Shows a searchable, letter-indexed list of followed users and hands the tapped one back to the
 * caller as an activity result. launch puts the list into the fragment arguments of a title-bar
 * host activity. onViewCreated drops entries with no nickname and passes the rest to filledData,
 * which gives each entry an upper-case initial (or "#") from the pinyin of its first character,
 * sorts the list with FocusListComparator and rebuilds the adapter through initData. A search
 * action fetches matching users from the server and sends them down the same path. Clearing the
 * search box runs that path again on the argument list.
 */
package com.evrinix.ccser.media;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.media.adapter.FocusListAdapter;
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

public class FocusListFragment extends BaseFragment implements BaseRecyclerAdapter.onItemClickListener,TextView.OnEditorActionListener, TextWatcher {

    private final static String TAG = "FocusListFragment";
    /**
     * One key both writes the list in launch and reads it back in onViewCreated.
     */
    private final static String FOCUSLIST = "focusList";
    private FocusListAdapter mFocusListAdapter;
    private ClearableEditText mEtsearch;
    private SectionBar mSideBar;
    private RecyclerView mFocusRecycler;
    private TextView mSideDialog;
    /**
     * Holds the argument list after entries without a nickname are removed, and is reused whenever
     * the search box is emptied.
     */
    private ArrayList<FocusListBean> mFocusList;
    private FocusListComparator mFocusComparator;

    /**
     * The caller gets the chosen bean under the extra "focuslist" in its onActivityResult, with
     * the same requestCode.
     */
    public static void launch(Fragment fragment, final ArrayList<FocusListBean> focuslist, int requestCode){
        final Bundle args = new Bundle();
        args.putParcelableArrayList(FOCUSLIST,focuslist);
        fragment.startActivityForResult(TitleBarFragmentActivity.createIntent(fragment.getContext(), "选择@谁", args, FocusListFragment.class), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens, and pans the window instead of resizing
        // it when the keyboard appears.
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_focus_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mFocusComparator = new FocusListComparator();
        // launch must have put the list under FOCUSLIST, because the loop below dereferences it.
        mFocusList = getArguments().getParcelableArrayList(FOCUSLIST);

        // Stepping i back after a removal is needed because remove shifts the next element into
        // index i. For example, with [A, "", "", B] the entry at index 1 is removed twice in a
        // row, leaving [A, B] with nothing skipped.
        for(int i=0;i<mFocusList.size();i++){
            if(TextUtils.isEmpty(mFocusList.get(i).nickName)){
                mFocusList.remove(mFocusList.get(i));
                i--;
            }
        }

        mEtsearch = view.findViewById(R.id.et_search);
        mFocusRecycler = view.findViewById(R.id.focus_recycler);
        mSideDialog = view.findViewById(R.id.side_dialog);

        mSideBar = view.findViewById(R.id.side_bar);

        // Text changes only handle the cleared-box case, while the editor action runs the server
        // search.
        mEtsearch.addTextChangedListener(this);
        mEtsearch.setOnEditorActionListener(this);

        filledData(mFocusList);
    }


    /**
     * Changes the beans in place and sorts the list it is given, so the argument list and search
     * results are reordered directly. For example, a pinyin starting with "z" gives the key "Z",
     * and one starting with a digit gives "#".
     */
    private void filledData(ArrayList<FocusListBean> list) {
        for (int i = 0; i < list.size(); i++) {

            FocusListBean name = list.get(i);
            if (name != null) {
                String nick_name = name.nickName;
                if (!TextUtils.isEmpty(nick_name) && nick_name.length() > 0) {

                    char ch = nick_name.charAt(0);
                    String pinyin;
                    // An entry in AppConstant.PINYIN takes priority over the Pinyin library for
                    // that character.
                    if(TextUtils.isEmpty(AppConstant.PINYIN.get(ch))){
                        pinyin = Pinyin.toPinyin(ch);
                    }else{
                        pinyin = AppConstant.PINYIN.get(ch);
                    }
                    if(!TextUtils.isEmpty(pinyin)){
                        // Only the first letter of the pinyin is kept, upper-cased, so it can be
                        // compared with the A–Z side bar letters.
                        String sortString = pinyin.substring(0,1).toUpperCase();

                        // 正则表达式，判断首字母是否是英文字母
                        if (sortString.matches("[A-Z]")) {
                            name.PinYin = sortString.toUpperCase();
                        } else {
                            name.PinYin = "#";
                        }
                    }else{
                        // When no pinyin is found, PinYin keeps whatever value the bean already
                        // had.
                        LogHelper.d(TAG,"null,name:-> " + nick_name+ "       pinyin:-> "+pinyin);
                    }
                }
            }
        }

        // 根据a-z进行排序源数据
        Collections.sort(list, mFocusComparator);
        initData(list);
    }

    /**
     * Builds a new layout manager and adapter on every call, so each filledData run replaces what
     * the list shows.
     */
    private void initData(ArrayList<FocusListBean> list) {

        mFocusRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mFocusListAdapter = new FocusListAdapter(getContext(), list);
        mFocusRecycler.setAdapter(mFocusListAdapter);

        // The side bar shows the touched letter in mSideDialog while the finger moves over it.
        mSideBar.setTextView(mSideDialog);
        // 设置右侧触摸监听
        mSideBar.setOnTouchingLetterChangedListener(s -> {
            // 该字母首次出现的位置
            int position = 0;
            // Scrolls so that the first entry whose key equals the touched letter sits at the top.
            // If no entry has that letter, the list stays where it is.
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).PinYin.equals(s)) {
                    position = j;
                    ((LinearLayoutManager) mFocusRecycler.getLayoutManager()).scrollToPositionWithOffset(position,0);
                    break;
                }
            }

        });
        // RecyclerView的点击事件
        mFocusListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter parent, View view, int position) {
        FocusListBean data = mFocusListAdapter.getItem(position);


        Intent intent = new Intent();
        Bundle data1 = new Bundle();
        // A zero fmid is filled from mid, so a caller that reads fmid still gets an id.
        if(data.fmid == 0){
            data.fmid = data.mid;
        }
        // The key "focuslist" must match what MediaCommentFragment reads in onActivityResult.
        data1.putParcelable("focuslist", data);

        intent.putExtras(data1);
        getActivity().setResult(Activity.RESULT_OK,intent);
        getActivity().finish();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only an emptied box restores the full list. Typing text does nothing until the search
        // action fires.
        if(TextUtils.isEmpty(s.toString())){
            filledData(mFocusList);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Consumes only the search action and lets every other IME action fall through by
        // returning false.
        if(actionId== EditorInfo.IME_ACTION_SEARCH){
            IMEUtils.hideSoftInput(getActivity());

            String keywords = mEtsearch.getText().toString().trim();
            // Keywords that are blank after trimming send no request, but the keyboard has still
            // been hidden.
            if(!TextUtils.isEmpty(keywords)){
                showWaitingProgress();
                getShareFocus(keywords);
            }


            return true;
        }
        return false;
    }

    private void getShareFocus(String keywords){
        // AppConstants.isList stays true while the request is in flight and is reset only in the
        // success callback.
        AppConstants.isList = true;
        sendRequest(RetrofitClient.get().getService(CommonService.class).getShareFocus(keywords), resultList -> {
                    dismissProgress();
                    AppConstants.isList = false;
                    // An empty result leaves the current list on screen.
                    if(resultList.size() != 0){
                        filledData(resultList);
                    }

                });
    }

}
