/*
 * Shows a two-entry menu in a list for handling drafts. The chosen entry is passed to
 * MediaUtils.deleteMediaDraft together with the fragment, the context and this dialog.
 */
package com.evrinix.ccser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.dialog.adapter.MenuAdapter;
import com.evrinix.ccser.dialog.bean.MenuBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;

import java.util.ArrayList;

public class MenuDialog extends Dialog implements BaseRecyclerAdapter.onItemClickListener {

    private BaseFragment mFragment;
    private RecyclerView mReportRecycler;
    private ArrayList<MenuBean> mMenuList;
    private MenuAdapter mMenuAdapter;

    /**
     * Used only by the first entry. If setDraftId was never called, it stays null and both entries
     * make the same call.
     */
    private String mDraftId;

    public MenuDialog(Context context, BaseFragment fragment) {
        super(context, R.style.MyWidget_CustomDialog);
        setContentView(R.layout.report_dialog);
        mFragment = fragment;
        mReportRecycler = findViewById(R.id.report_recycler);

        mReportRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        initData();
    }

    public void setDraftId(String draftId) {
        mDraftId = draftId;
    }

    private void initData() {
        // List order defines the positions that onItemClick switches on, so reordering the entries
        // changes which call each one makes.
        mMenuList = new ArrayList<>();
        mMenuList.add(new MenuBean("删除草稿"));
        mMenuList.add(new MenuBean("清空草稿箱"));
        mMenuAdapter = new MenuAdapter(getContext(), mMenuList);
        mReportRecycler.setAdapter(mMenuAdapter);
        mMenuAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        switch (position) {
            case 0:
                MediaUtils.deleteMediaDraft(mFragment, getContext(), this, mDraftId);
                break;
            case 1:
                // Passes null instead of mDraftId for the second entry.
                MediaUtils.deleteMediaDraft(mFragment, getContext(), this, null);
                break;
        }
    }
}
