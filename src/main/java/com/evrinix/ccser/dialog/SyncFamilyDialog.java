/*
 * Dialog that shows family members in a four-column grid, where each tap toggles the tapped item's
 * isChecked in the caller's list. Confirm collects the checked items and sends them as JSON
 * together with fid to the sync request. On success it closes, shows a toast and posts CommonEvent
 * 20.
 */
package com.evrinix.ccser.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.adapter.SyncFamilyAdapter;
import com.evrinix.ccser.affection.bean.FamilyGroupBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.helper.ActivityUIHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步家谱：把孩子其它家庭中的亲人同步到本家庭，默认全选，点选切换
 */
public class SyncFamilyDialog extends Dialog {

    public SyncFamilyDialog(Context context, BaseFragment fragment, long fid, List<FamilyGroupBean> list) {
        super(context, R.style.MyWidget_CustomDialog);
        setContentView(R.layout.dialog_sync_family);
        RecyclerView recycler = findViewById(R.id.test_recycler);
        recycler.setLayoutManager(new GridLayoutManager(context, 4));
        SyncFamilyAdapter adapter = new SyncFamilyAdapter(context, list);
        adapter.setOnItemClickListener((parent, view, position) -> {
            // Changes the caller's beans directly, so the selections stay on them after the dialog
            // closes.
            list.get(position).isChecked = !list.get(position).isChecked;
            adapter.notifyItemChanged(position);
        });
        recycler.setAdapter(adapter);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_determine).setOnClickListener(v -> {
            List<FamilyGroupBean> selected = new ArrayList<>();
            for (FamilyGroupBean bean : list) {
                if (bean.isChecked) selected.add(bean);
            }
            // With nothing checked, no request is sent and the dialog stays open.
            if (selected.isEmpty()) {
                ActivityUIHelper.toast("请选择要同步的亲人", context);
                return;
            }
            // Gson serializes the selected beans in list order; for example, two checked items
            // become a two-element JSON array.
            fragment.sendRequest(RetrofitClient.get().getService(ArchivesService.class).synFamily(fid, new Gson().toJson(selected)), o -> {
                // Dismissed only once the request succeeds.
                dismiss();
                ActivityUIHelper.toast("同步成功", context);
                // 家庭成员列表重新加载
                EventBus.getDefault().post(new CommonEvent(20));
            });
        });
    }
}
