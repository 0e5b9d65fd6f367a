/*
 * Lists letters for batch deletion, from getReleaseLetters when isRelease is set and from
 * getLetters otherwise, with pull-to-refresh turned off. Every loaded page is added to allItems. A
 * row tap flips the bean's isCheckd flag and updates selectedCount and selectedIdList. Select-all
 * compares the size of selectedIdList with the size of allItems to decide whether to clear or fill
 * the selection. Delete joins the chosen ids with commas, sends type 2 or 1, and on success posts
 * EventMessage(28) and closes the activity.
 */
package com.evrinix.ccser.user.letter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evrinix.baselib.event.EventDispatcher;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.api.LetterService;
import com.evrinix.ccser.event.EventMessage;
import com.evrinix.ccser.user.letter.bean.UserLetterBean;
import com.evrinix.ccser.user.letter.adapter.LetterListAdapter;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.utils.TitleBarUtils;
import com.evrinix.component.ptr.PtrFrameLayout;
import com.evrinix.component.ptr.data.DataLoader;
import com.evrinix.component.ptr.data.ListPage;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;
import com.evrinix.component.views.CommonButton;

import java.util.ArrayList;

public class BatchDeleteLetterFragment extends PullToRefreshListFragment<UserLetterBean> implements View.OnClickListener{

    private TextView backText;
    private TextView selectCountText;
    private CommonButton selectAllButton;
    private TextView deleteButton;
    /**
     * Read from the arguments in onViewCreated; it picks the list endpoint and the delete type, 2
     * or 1.
     */
    private boolean isRelease;

    /**
     * Counted apart from selectedIdList; select-all sets it to allItems.size() and a row tap
     * raises or lowers it by one.
     */
    private int selectedCount = 0;
    private String joinedIds;
    /**
     * Collects every page loaded so far; select-all covers only these items.
     */
    private ArrayList<UserLetterBean> allItems = new ArrayList<UserLetterBean>();
    private ArrayList<Integer> selectedIdList = new ArrayList<Integer>();

    @Override
    public boolean checkCanRefresh(PtrFrameLayout frame, View content, View header) {
        // Always false, so the refresh gesture never starts.
        return false;
    }

    @Override
    protected int getListLayoutId() {
        return R.layout.fragment_batchdelete_letters;
    }

    @Override
    protected DataLoader createAdapter(Context context) {
        return new LetterListAdapter(isRelease);
    }

    @Override
    public void onDataLoaded(ListPage<UserLetterBean> result) {
        super.onDataLoaded(result);
        allItems.addAll(result.items);
    }

    @Override
    protected void loadPage(int pageNumber) {
        // Always asks with a null keyword and id 0.
        requestList(null, 0, pageNumber);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                // Clears the check flags on every loaded item before closing.
                for(UserLetterBean bean : allItems){
                    bean.isCheckd = false;
                    getAdapter().notifyDataSetChanged();
                }
                selectedIdList.clear();
                getActivity().finish();
                break;

            case R.id.tv_selectall:
               // With 10 items loaded: 10 selected clears the selection, while 7 selected clears
               // the list and adds all 10 ids.
               if(selectedIdList.size() == allItems.size()){
                   selectedIdList.clear();
                   for(UserLetterBean bean : allItems){
                       bean.isCheckd = false;
                       getAdapter().notifyDataSetChanged();
                   }
                   selectedCount = 0;
                   selectCountText.setText("多选");
                   selectAllButton.setText("全选");
                   deleteButton.setVisibility(View.GONE);
               }else {
                   selectedIdList.clear();
                   for(UserLetterBean bean : allItems){
                       bean.isCheckd = true;
                       getAdapter().notifyDataSetChanged();
                       selectedIdList.add(bean.id);
                   }
                   selectedCount = allItems.size();
                   selectCountText.setText("已选择" + selectedCount + "条");
                   selectAllButton.setText("取消全选");
                   deleteButton.setVisibility(View.VISIBLE);
               }
               break;

            case R.id.tv_delete:
               joinedIds = "";
                // For ids 5, 9 and 12 the result is "5,9,12"; an empty selection gives "".
                for (int i = 0; i < selectedIdList.size(); i++) {
                    if(i == 0){
                        // 直接将第 1 个 ID 添加到 joinedIds 中
                        joinedIds += String.valueOf(selectedIdList.get(i));
                    }
                    else{
                        // 第 2 个，后面的 ID 前面应该有一个逗号
                        joinedIds += ("," + String.valueOf(selectedIdList.get(i)));
                    }
                }

                deleteLetters(joinedIds, isRelease?2:1);

                break;

            default:

                break;

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isRelease = getArguments().getBoolean("isRelease");
        TitleBarUtils.init(getContext(), findView(R.id.title_layout));

        backText = findView(R.id.tv_back);
        selectCountText = findView(R.id.tv_selectcount);
        selectAllButton = findView(R.id.tv_selectall);
        deleteButton = findView(R.id.tv_delete);
        backText.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

    }

    public static void start(Context context, boolean isRelease) {
        Bundle data = new Bundle();
        data.putBoolean("isRelease", isRelease);
        context.startActivity(CommonFragmentActivity.createIntent(context, null, data, BatchDeleteLetterFragment.class));
    }

    @Override
    protected void requestList(String keyword, int id, int pageNumber) {
        if(isRelease){
            sendRequest(RetrofitClient.get().getService(LetterService.class)
                    .getReleaseLetters(id, pageNumber), this::onDataLoaded, this::onLoadFailed);
        }else {
            sendRequest(RetrofitClient.get().getService(LetterService.class)
                            .getLetters(id, pageNumber), this::onDataLoaded, this::onLoadFailed);
        }

    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // The bean's own isCheckd flag decides whether this tap selects or deselects the row.
        UserLetterBean bean = (UserLetterBean) getAdapter().getItem(position);
        if(bean.isCheckd){
            selectedCount--;
            bean.isCheckd = false;
            // i-- after a removal re-checks the element that moved into index i, so every copy of
            // this id is removed.
            for (int i = 0; i < selectedIdList.size(); i++) {
                if(bean.id == selectedIdList.get(i)){
                    selectedIdList.remove(selectedIdList.get(i));
                    i--;
                }

            }

            selectCountText.setText("已选择" + selectedCount + "条");
            getAdapter().notifyDataSetChanged();

        }else {
            selectedCount ++;
            bean.isCheckd = true;
            getAdapter().notifyDataSetChanged();
            selectedIdList.add(bean.id);

            selectCountText.setText("已选择" + selectedCount + "条");

        }

        // The button label follows the count: "取消全选" when every loaded item is selected, "全选"
        // otherwise.
        if(selectedIdList.size() == allItems.size()){
            selectAllButton.setText("取消全选");
        }else {
            selectAllButton.setText("全选");
        }

        // The delete button is visible only while at least one id is selected.
        if(selectedIdList.size() > 0){
            deleteButton.setVisibility(View.VISIBLE);
        }else {
            deleteButton.setVisibility(View.GONE);
        }

    }

    private void deleteLetters(String ids, int type) {
        showProgress();
        // Failures go to onLoadFailed; only a success posts the event and closes the activity.
        sendRequest(RetrofitClient.get().getService(LetterService.class)
                        .deleteLetters(ids, type),
                result -> {
                    dismissProgress();
                    EventDispatcher.getInstance().post(new EventMessage(28));
                    getActivity().finish();
                },
                this::onLoadFailed);
    }

}
