/*
 * Bottom sheet offering two ways to invite a relative: pick a user inside the app, or ask the
 * server for an invitation and share it to WX. Both actions dismiss the sheet before acting and
 * read the relation, fid and name from the given RelativesBean. The cancel view gets a click
 * listener only through setCancelBtn.
 */
package com.evrinix.ccser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.bean.RelativesBean;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.share.ShareManager;
import com.evrinix.ccser.user.SelectUserFragment;
import com.evrinix.component.base.BaseFragment;

/**
 * 邀请家人：站内邀请（从关注、粉丝或搜索中选择用户）或通过微信发送邀请函
 */
public class RelativesDialog extends Dialog {
    /** SelectUserFragment 中邀请家人的类型 */
    private static final int SELECT_TYPE_RELATIVES = 3;

    private final TextView mCancel;

    public RelativesDialog(Context context, BaseFragment fragment, RelativesBean bean) {
        super(context, R.style.MyWidget_ActionSheet);
        setContentView(R.layout.dialog_invitationd);
        Window win = getWindow();
        // Clearing the decor padding and using full width with bottom gravity makes the sheet span
        // edge to edge along the bottom of the screen.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        mCancel = findViewById(R.id.tv_cancel);
        findViewById(R.id.layout_on_site).setOnClickListener(v -> {
            dismiss();
            SelectUserFragment.launch(context, bean, SELECT_TYPE_RELATIVES);
        });
        findViewById(R.id.layout_wechat).setOnClickListener(v -> {
            dismiss();
            // The server builds the invitation and ShareDialog.shareTo sends the reply; fid is
            // narrowed to int for this request.
            fragment.sendRequest(RetrofitClient.get().getService(CommonService.class)
                            .memberFamilyInit(bean.relation, (int) bean.fid, bean.named),
                    invitation -> ShareDialog.shareTo(context, invitation, ShareManager.ShareType.WX));
        });
    }

    /**
     * A strId of 0 or less keeps the layout's text. The listener replaces any earlier one and must
     * call dismiss itself if the sheet should close.
     */
    public void setCancelBtn(int strId, View.OnClickListener listener) {
        if (strId > 0) {
            mCancel.setText(strId);
        }
        mCancel.setOnClickListener(listener);
    }
}
