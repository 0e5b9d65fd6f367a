/*
 * Bottom sheet of actions for a user's profile, each bound to one view id in the constructor and
 * handled by a single onClick. Every tap dismisses the sheet first, then runs its action with the
 * opening Activity as the context. Platform taps reuse ShareDialog.shareTo with the given
 * InvitationBean, and the copy and token actions write to the clipboard. Remark, report and shield
 * open other screens; remark and report do so after a server request. The remark row is visible
 * only when isFollow is 1.
 */
package com.evrinix.ccser.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.common.bean.SelectUserBean;
import com.evrinix.ccser.report.ReportFragment;
import com.evrinix.ccser.share.ShareManager;
import com.evrinix.ccser.share.bean.InvitationBean;
import com.evrinix.ccser.user.RemarksSetFragment;
import com.evrinix.ccser.user.SetShieldingFragment;
import com.evrinix.ccser.user.letter.ChatRoomFragment;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.helper.Jumper;

/**
 * 分享用户主页（1 频道主，2 普通用户）：分享到各平台、复制链接、口令、私信、备注、举报、屏蔽
 */
public class ShareUserDialog extends Dialog implements View.OnClickListener {
    private final BaseFragment mFragment;
    /** 打开弹窗的 Activity：各平台只从 Activity 分享（getContext() 是弹窗自己的 ContextThemeWrapper） */
    private final Context mActivity;
    /**
     * Share content arrives ready-made; this sheet never fetches it.
     */
    private final InvitationBean mShare;
    /**
     * The target of the token, chat, remark, report and shield actions.
     */
    private final int mMid;
    /**
     * Sent only with the token request.
     */
    private final int mType;

    public ShareUserDialog(Context context, BaseFragment fragment, InvitationBean share, int mid, int type) {
        // Defaults isFollow to 0, which hides the remark row.
        this(context, fragment, share, mid, type, 0);
    }

    /**
     * @param isFollow 1 表示已关注，已关注的用户才可设置备注
     */
    public ShareUserDialog(Context context, BaseFragment fragment, InvitationBean share, int mid, int type, int isFollow) {
        super(context, R.style.MyWidget_ActionSheet);
        setContentView(R.layout.dialog_share_user);
        mFragment = fragment;
        mActivity = context;
        mShare = share;
        mMid = mid;
        mType = type;
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        // GONE lets the remaining rows close up; the row's click listener is still set below.
        findViewById(R.id.layout_remark).setVisibility(isFollow == 1 ? View.VISIBLE : View.GONE);
        // Every id here routes to onClick, where tv_cancel has no case, so tapping it only
        // dismisses.
        int[] ids = {R.id.layout_wechat, R.id.layout_circle, R.id.layout_weibo, R.id.layout_qq, R.id.layout_space,
                R.id.layout_copy, R.id.layout_pwd, R.id.layout_letter, R.id.layout_remark, R.id.layout_report,
                R.id.layout_shield, R.id.tv_cancel};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Runs for every id, including cancel, before the switch.
        dismiss();
        Context context = mActivity;
        switch (v.getId()) {
            case R.id.layout_wechat:
                ShareDialog.shareTo(context, mShare, ShareManager.ShareType.WX);
                break;
            case R.id.layout_circle:
                ShareDialog.shareTo(context, mShare, ShareManager.ShareType.WX_TIMELINE);
                break;
            case R.id.layout_weibo:
                ShareDialog.shareTo(context, mShare, ShareManager.ShareType.SINA);
                break;
            case R.id.layout_qq:
                ShareDialog.shareTo(context, mShare, ShareManager.ShareType.QQ_FRIEND);
                break;
            case R.id.layout_space:
                ShareDialog.shareTo(context, mShare, ShareManager.ShareType.QQ_QZONE);
                break;
            case R.id.layout_copy:
                copy(mShare.shareUrl, "链接已复制");
                break;
            case R.id.layout_pwd:
                // 生成口令，复制后在本应用中打开可识别
                mFragment.sendRequest(RetrofitClient.get().getService(CommonService.class).addMemberToken(mType, mMid),
                        token -> copy(String.valueOf(token), "口令已复制，快去分享给好友吧"));
                break;
            case R.id.layout_letter:
                ChatRoomFragment.launch(context, mMid);
                break;
            case R.id.layout_remark:
                // Fetches the current setup for mMid and passes it to the remarks screen under
                // EXTRA_REMARKS.
                mFragment.sendRequest(RetrofitClient.get().getService(UserService.class).getMemberSetUp(mMid), bean -> {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(RemarksSetFragment.EXTRA_REMARKS, bean);
                    Jumper.launch(mFragment, "设置", RemarksSetFragment.class, bundle);
                });
                break;
            case R.id.layout_report:
                // Report types are loaded first, then handed with mMid to the report screen.
                mFragment.sendRequest(RetrofitClient.get().getService(MediaService.class).getMediaReportType(0),
                        list -> ReportFragment.launch(context, mMid, list, 2));
                break;
            case R.id.layout_shield:
                // Only the id is filled in on the SelectUserBean that the shield screen receives.
                SelectUserBean user = new SelectUserBean();
                user.id = mMid;
                SetShieldingFragment.launch(context, user);
                break;
        }
    }

    private void copy(String text, String tip) {
        // Puts the text on the clipboard as plain text labelled share, then shows the tip.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("share", text));
        ActivityUIHelper.toast(tip, getContext());
    }
}
