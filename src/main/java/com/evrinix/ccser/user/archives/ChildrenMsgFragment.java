/*
 * Shows the child records passed in the fragment arguments and lets the user delete one after
 * entering its ID number. Tapping a row opens a ChildInfoDialog that the user cannot dismiss by
 * touching outside it or pressing back. The confirm handler checks the number against a pattern,
 * gets the age from AppUtils.parseIdCard and then calls deleteChild. deleteChild chains a token
 * request into the delete request and switches the same dialog to its final view. Pressing that
 * view's delete button removes the record and closes the activity once the list is empty.
 */
package com.evrinix.ccser.user.archives;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.common.AppData;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.dialog.ChildInfoDialog;
import com.evrinix.ccser.api.AdvertService;
import com.evrinix.ccser.api.ChildDeleteService;
import com.evrinix.ccser.home.bean.ChildrenMsgBean;
import com.evrinix.ccser.user.archives.adapter.ChildrenMsgAdapter;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.toast.ToastUtils;
import com.evrinix.component.recycler.adapter.RecyclerAdapter;

import java.util.ArrayList;
import java.util.Map;

public class ChildrenMsgFragment extends BaseFragment implements RecyclerAdapter.OnItemClickListener{

    /**
     * Read from the arguments in onViewCreated and given to the adapter; deleteChild removes
     * entries from it and then calls notifyDataSetChanged.
     */
    private ArrayList<ChildrenMsgBean> childrenList;

    private RecyclerView recyclerView;
    private ChildrenMsgAdapter adapter;


    /**
     * Replaced on each row tap; deleteChild reads the ID from this field and updates its views
     * when the response arrives, so it works on the most recently opened dialog.
     */
    private ChildInfoDialog dialog;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_childrenmsg;
    }

    @Override
    public void onItemClick(RecyclerAdapter adapter, View itemView, int position) {
        // The position indexes childrenList directly, the same list the adapter was built with.
        dialog = new ChildInfoDialog(getContext(), childrenList.get(position).name);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getEditView().setVisibility(View.GONE);
        dialog.getResultView().setVisibility(View.VISIBLE);
        dialog.getCancelButton().setOnClickListener(v -> dialog.dismiss());
        // Deletion goes ahead only when the ID is not empty and the parsed age is at most 16. A
        // pattern mismatch shows its own toast and stops there.
        dialog.getConfirmButton().setOnClickListener(v -> {
            //判断身份证是否正确
            int age = 0;
            // The pattern allows 18 characters: a non-zero digit and five digits, a four-digit
            // year starting 1-9, month 01-12, a day group, three digits, and a final digit, X or
            // x.
            if (!dialog.getIdCard().matches("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X|x)$")) {
                ToastUtils.show("身份证号有误，请重新输入", getContext());
                return;
            }else {
                //获取年龄
                Map<String, Object> resultmap = AppUtils.parseIdCard(dialog.getIdCard());
                // The map's "age" entry must hold an Integer, because this cast unboxes it.
                age = (int) resultmap.get("age");
            }
            // Any number that reaches this check has already matched the pattern, so it is not
            // empty and only the age decides: 16 goes on to deleteChild, 17 shows the toast.
            if(TextUtils.isEmpty(dialog.getIdCard()) || age > 16){
                ToastUtils.show("请输入孩子身份证号", getContext());

            }else {
                deleteChild(childrenList.get(position).id,childrenList.get(position).name);
            }
        });
        dialog.show();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires arguments holding a parcelable list under "ChildrenMsgBean".
        childrenList = getArguments().getParcelableArrayList("ChildrenMsgBean");

        recyclerView = findView(R.id.rv_childrenmsg);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChildrenMsgAdapter(getContext(), childrenList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * The delete request is built inside flatMap, so it is sent only after getInfo(0) succeeds.
     */
    private void deleteChild(int id, String name){
        subscribeRequest(RetrofitClient.get()
                .getService(AdvertService.class)
                .getInfo(0)//获取token
                .flatMap(response -> {
                    // Stores the string form of mData in the shared AppData.token before the
                    // delete call is made.
                    AppData.token = response.mData.toString();
                    return RetrofitClient.get()
                            .getService(ChildDeleteService.class)
                            .delete(id,name,dialog.getIdCard());//删除
                }),
                tResponse -> {
                    if (dialog != null || dialog.isShowing()) {
                        dialog.getEditView().setVisibility(View.GONE);
                        dialog.getResultView().setVisibility(View.GONE);
                        dialog.refreshView();
                        dialog.getDeleteButton().setOnClickListener(v -> {
                            dialog.dismiss();
                            // j-- after a removal re-checks index j, which now holds the next
                            // element, so every entry with this id is removed.
                            for (int j = 0; j < childrenList.size(); j++) {
                                if (childrenList.get(j).id == id) {
                                    childrenList.remove(childrenList.get(j));
                                    adapter.notifyDataSetChanged();
                                    j--;

                                    if (childrenList.size() == 0) {
                                        // The host activity closes once the last record is gone.
                                        getActivity().finish();
                                    }
                                }
                            }

                        });

                    }
                });
    }
}
