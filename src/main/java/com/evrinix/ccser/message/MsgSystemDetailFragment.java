/*
 * Shows one system message as a title, a shortened timestamp and HTML content rendered in a
 * CommonWebView, with a button that opens ProposalFragment. The message arrives either as a
 * Parcelable argument or, for a push launch, is fetched by id with getInformationById. Both paths
 * end in initDatat, which fills the views. Leaving the screen finishes the host activity and, for
 * push launches, starts MainActivity first.
 */
package com.evrinix.ccser.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.apiservice.MessageService;
import com.evrinix.ccser.message.bean.SystemMsgBean;
import com.evrinix.ccser.user.ProposalFragment;
import com.evrinix.ccser.webkit.CommonWebView;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.views.CommonButton;

public class MsgSystemDetailFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = MsgSystemDetailFragment.class.getSimpleName();

    private final String mEncoding = "UTF-8";
    private final String mMimeType = "text/html";
    private final String mHead = "<head><style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style></head>";

    private static final String SYSTEMMSGBEAN = "SystemMsgBean";
    private static final String ISPUSH = "isPush";
    private static final String MSGID = "msgId";

    private TextView mTvTitle;
    private TextView mTvTime;
    private CommonWebView mSystemMsgWeb;
    private CommonButton mBtnEvaluate;
    private SystemMsgBean mSystemMsgBean;
    private boolean isPush;
    private int mMsgId;

    /**
     * Used when the caller already holds the message; the detail screen renders it without a
     * network call.
     */
    public static void launch(Context ctx, SystemMsgBean mSystemMsgBean) {
        Bundle args = new Bundle();
        args.putParcelable(SYSTEMMSGBEAN, mSystemMsgBean);
        ctx.startActivity(
                TitleBarFragmentActivity.createIntent(ctx, "系统消息详情", args, MsgSystemDetailFragment.class));
    }

    /**
     * Used for push launches, where only the id is known; the screen fetches the message itself
     * and uses a different title.
     */
    public static void launch(Context ctx, int msgId, boolean isPush) {
        Bundle args = new Bundle();
        args.putBoolean(ISPUSH, isPush);
        args.putInt(MSGID, msgId);
        ctx.startActivity(
                TitleBarFragmentActivity.createIntent(ctx, "资讯", args, MsgSystemDetailFragment.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragmnet_msg_system_detail;
    }

    @Override
    public void onViewCreated(View itemView, Bundle savedInstanceState) {
        super.onViewCreated(itemView, savedInstanceState);
        mSystemMsgBean = getArguments().getParcelable(SYSTEMMSGBEAN);
        isPush = getArguments().getBoolean(ISPUSH);
        mMsgId = getArguments().getInt(MSGID);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvTime = itemView.findViewById(R.id.tv_time);
        mSystemMsgWeb = itemView.findViewById(R.id.system_msg_web);
        // With wide viewport and overview mode off, the page is laid out at the view's width, not
        // zoomed out; together with the injected img max-width rule, this keeps images within the
        // screen.
        mSystemMsgWeb.getSettings().setUseWideViewPort(false);
        mSystemMsgWeb.getSettings().setLoadWithOverviewMode(false);
        mBtnEvaluate = itemView.findViewById(R.id.btn_evaluate);
        mBtnEvaluate.setOnClickListener(this);

        // A bean argument takes priority. With no bean and isPush false, nothing is loaded and the
        // views stay empty.
        if (mSystemMsgBean != null) {
            initDatat();
        } else if (isPush) {
            // The evaluate button is hidden on the push path, so it shows only for messages passed
            // in directly.
            mBtnEvaluate.setVisibility(View.GONE);
            sendRequest(RetrofitClient.get().getService(MessageService.class).getInformationById(mMsgId), systemMsgBean -> {
                mSystemMsgBean = systemMsgBean;
                initDatat();
            });
        }
    }


    private void initDatat() {
        mTvTitle.setText(mSystemMsgBean.title);
        // Drops the last three characters of addTime, so a value ending in "12:30:45" shows as
        // "12:30". A null addTime or one shorter than three characters throws here.
        mTvTime.setText(mSystemMsgBean.addTime.substring(0, mSystemMsgBean.addTime.length() - 3));
        // The style resets all margins and padding and caps images at the page width while keeping
        // their aspect ratio.
        String head = "<head>" +
                "<style>" +
                "*{margin:0;padding:0;}" +
                "img{max-width: 100%; width:auto; height:auto;}" +
                "</style>" +
                "</head>";
        // The message content is placed as-is inside the body, so any markup it carries is
        // rendered.
        String html = "<html>" + head + "<body>" + mSystemMsgBean.content + "</body></html>";
        // With a null base URL, WebView uses about:blank, so relative links and image paths in the
        // content do not resolve against any server.
        mSystemMsgWeb.loadDataWithBaseURL(null, html, mMimeType, mEncoding, null);
    }

    @Override
    public void onClick(View v) {
        // Only the evaluate button is registered with this listener; it opens the proposal screen
        // with no argument.
        switch (v.getId()) {
            case R.id.btn_evaluate:
                ProposalFragment.launch(getContext(), null);
                break;
        }
    }

    @Override
    public boolean onBackStack() {
        // A push launch has no earlier screen to return to, so MainActivity is opened before this
        // activity finishes.
        if (isPush) {
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
        getActivity().finish();
        return true;
    }
}
