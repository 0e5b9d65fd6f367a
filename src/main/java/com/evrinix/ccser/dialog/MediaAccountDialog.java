/*
 * Shows a bottom sheet listing the given channels. Tapping one dismisses the sheet and launches
 * OwnerReleaseFragment with that channel.
 */
package com.evrinix.ccser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.media.OwnerReleaseFragment;
import com.evrinix.ccser.media.adapter.MediaAccountAdapter;
import com.evrinix.ccser.media.bean.BindingChannelBean;

import java.util.ArrayList;

/**
 * 绑定了多个频道的号主发布前选择以哪个频道发布，选中后进入号主发布页
 */
public class MediaAccountDialog extends Dialog {

    public MediaAccountDialog(Context context, ArrayList<BindingChannelBean> channels) {
        super(context, R.style.MyWidget_ActionSheet);
        setContentView(R.layout.dialog_owner_releas);
        Window win = getWindow();
        // Clearing the decor padding and forcing MATCH_PARENT width lets the sheet span the full
        // screen width at the bottom.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = win.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The changed attributes are written back with setAttributes so the window applies them.
        win.setAttributes(wl);

        RecyclerView recycler = findViewById(R.id.media_owner_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        MediaAccountAdapter adapter = new MediaAccountAdapter(context);
        adapter.setDataList(channels);
        adapter.setOnItemClickListener((a, view, position) -> {
            dismiss();
            // The position indexes the same channels list given to the adapter, so the two must
            // stay in step.
            OwnerReleaseFragment.launch(getContext(), channels.get(position));
        });
        recycler.setAdapter(adapter);
    }
}
