/*
 * Lists chat quick replies, each row showing a title and an optional icon. The adapter itself is
 * the click listener of every row and tags each row with its bound position; a click goes through
 * onClick, which hands a closure to SingleClickAspect, and the closure calls handleClick, which
 * reports the tagged position to the registered item listener.
 */
package com.evrinix.ccser.user.letter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.user.letter.bean.QuickReplyBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.strategy.ImageLoader;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;
import com.evrinix.component.views.CircleImageView;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 聊天快捷回复
 */

public class QuickReplyAdapter extends BaseRecyclerAdapter<QuickReplyBean, QuickReplyAdapter.QuickReplyHolder>
        implements View.OnClickListener {
    /**
     * Static description of onClick's execution, built once when the class loads and combined with
     * each click into a JoinPoint.
     */
    private static JoinPoint.StaticPart sClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("QuickReplyAdapter.java", QuickReplyAdapter.class);
        sClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.user.letter.adapter.QuickReplyAdapter",
                        "android.view.View", "v", "", "void"), 52);
    }

    public QuickReplyAdapter(Context context, List<QuickReplyBean> data) {
        super(context, data);
    }

    @Override
    protected QuickReplyHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_quick_reply, parent, false);
        // One listener serves every row; the row is told apart by its tag rather than by a per-row
        // listener.
        view.setOnClickListener(this);
        return new QuickReplyHolder(view);
    }

    @Override
    protected void onBindBaseViewHolder(QuickReplyHolder holder, int position) {
        holder.bindData(getItem(position));
        // The tag is refreshed at every bind, so a recycled row reports its current position, e.g.
        // a row rebound from item 0 to item 7 reports 7.
        holder.itemView.setTag(position);
    }

    /**
     * Without an item listener the click is dropped; the tag must hold an Integer since it is
     * unboxed to int.
     */
    static final void handleClick(QuickReplyAdapter adapter, View v, JoinPoint point) {
        if (adapter.mItemClickListener != null)
            adapter.mItemClickListener.onItemClick(adapter, v, (int) v.getTag());
    }

    //经 SingleClickAspect 过滤重复点击后再执行 handleClick
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(sClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            // handleClick only runs if the aspect proceeds with the closure.
            aspect.aroundJoinPoint(new QuickReplyClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Erasure turns the cast into a no-op, so the original throwable leaves onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public class QuickReplyHolder extends BaseRecyclerHolder<QuickReplyBean> {

        @BindView(R.id.user_msg_text)
        TextView mUserMsgText;

        @BindView(R.id.user_msg_icon)
        CircleImageView mUserMsgIcon;

        public QuickReplyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(QuickReplyBean bindData) {
            mUserMsgText.setText(bindData.title);

            // An empty or null icon hides the image view and skips loading.
            mUserMsgIcon.setVisibility(TextUtils.isEmpty(bindData.icon) ?
                    View.GONE : View.VISIBLE);

            if (!TextUtils.isEmpty(bindData.icon)) {
                ImageLoader.get().loadImage(mUserMsgIcon,
                        RetrofitClient.BASE_IMG_URL + bindData.icon);
            }
        }

        @Override
        public void bindData(BaseFragment bindFragment, QuickReplyBean bindData) {
        }
    }
}
