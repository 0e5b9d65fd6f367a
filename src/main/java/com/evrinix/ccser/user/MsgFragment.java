/*
 * Lists six message categories, each with an unread count and a link to its own screen. Counts
 * appear in two ways: from the InfoTotalBean passed to launch, and from MsgRemindEvent. In
 * onResume the fragment fetches fresh counts and posts them as that event, and its own subscriber
 * then redraws them. Any other subscriber, such as a home-screen badge, gets the same numbers.
 * showCounts checks both the binding and the data, because events can arrive before the view
 * exists.
 */
package com.evrinix.ccser.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.databinding.FragmentMsgBinding;
import com.evrinix.ccser.event.MsgRemindEvent;
import com.evrinix.ccser.home.bean.InfoTotalBean;
import com.evrinix.ccser.message.CommentMsgFragment;
import com.evrinix.ccser.message.PraiseMsgFragment;
import com.evrinix.ccser.message.RemindMsgFragment;
import com.evrinix.ccser.message.SystemMsgFragment;
import com.evrinix.ccser.message.WarningMsgFragment;
import com.evrinix.ccser.user.letter.PrivateLetterFragment;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.views.CommonListItemView;

/**
 * 消息中心：评论、点赞、@我、私信、系统消息、预警消息及各自未读数
 */
public class MsgFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument key that launch writes and onViewCreated reads for the initial counts.
     */
    private static final String INFO_TOTAL = "infoTotal";
    private FragmentMsgBinding mBinding;

    public static void launch(Context context, InfoTotalBean infoTotal) {
        Bundle args = new Bundle();
        args.putParcelable(INFO_TOTAL, infoTotal);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "消息", args, MsgFragment.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_msg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before the view is bound, so events arriving that early pass
        // through the mBinding null check in showCounts.
        subscribeEvent(MsgRemindEvent.class, event -> showCounts(event.infoTotal));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding = FragmentMsgBinding.bind(view);
        for (View item : new View[]{mBinding.commentsItem, mBinding.praiseItem, mBinding.remindMe,
                mBinding.directMessages, mBinding.systemMsg, mBinding.warningItem}) {
            item.setOnClickListener(this);
        }
        // Missing arguments or a missing bean become null, which leaves every count blank until
        // the first event arrives.
        showCounts(getArguments() == null ? null : getArguments().getParcelable(INFO_TOTAL));
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从各消息页返回后重新取未读数，并通知首页角标
        sendRequest(RetrofitClient.get().getService(CommonService.class).getMediaInfo(0),
                info -> EventBus.getDefault().post(new MsgRemindEvent(info)), e -> {
                });
    }

    private void showCounts(InfoTotalBean info) {
        // Returns without touching the view when either the binding or the data is absent.
        if (mBinding == null || info == null) {
            return;
        }
        showCount(mBinding.commentsItem, info.mediaCommentInfo);
        showCount(mBinding.praiseItem, info.mediaPraiseInfo);
        showCount(mBinding.remindMe, info.mediaRemindInfo);
        showCount(mBinding.directMessages, info.privateLetterInfo);
        showCount(mBinding.systemMsg, info.systemInfo);
        showCount(mBinding.warningItem, info.warningInfo);
    }

    private void showCount(CommonListItemView item, int count) {
        // Positive counts show as numbers and zero or below shows nothing; for example, 3 shows
        // "3" and 0 shows an empty label.
        item.setRightText(count > 0 ? String.valueOf(count) : "");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.comments_item) {
            CommentMsgFragment.launch(getContext());
        } else if (id == R.id.praise_item) {
            PraiseMsgFragment.launch(getContext());
        } else if (id == R.id.remind_me) {
            RemindMsgFragment.launch(getContext());
        } else if (id == R.id.direct_messages) {
            PrivateLetterFragment.launch(getContext());
        } else if (id == R.id.system_msg) {
            SystemMsgFragment.launch(getContext());
        } else if (id == R.id.warning_item) {
            WarningMsgFragment.launch(getContext());
        }
    }
}
