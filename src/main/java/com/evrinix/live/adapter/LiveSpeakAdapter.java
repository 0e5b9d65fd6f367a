/*
 * Shows lines of the form name, colon, content, each with either a head image or a text button,
 * and reports taps on that button to the base adapter's item listener. The adapter registers
 * itself on each row's tv_follow view when the row is created, and each bind tags that view with
 * the row's position. A tap enters onClick, which wraps the click body in a
 * LiveSpeakAdapter$AjcClosure1 and hands it to SingleClickAspect's around advice. Running the
 * closure calls onClick_aroundBody0, which passes the tag on as the position.
 */
package com.evrinix.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.strategy.DiskCacheStrategyEnum;
import com.evrinix.component.glide.strategy.ImageLoader;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.live.R;
import com.evrinix.live.livebean.LiveSpeakBean;
import com.evrinix.live.utill.LiveUtill;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LiveSpeakAdapter extends BaseRecyclerAdapter<LiveSpeakBean, LiveSpeakAdapter.LiveSpeakHolder> implements View.OnClickListener {
    // AspectJ join point for onClick, routed through SingleClickAspect
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LiveSpeakAdapter.java", LiveSpeakAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evrinix.live.adapter.LiveSpeakAdapter", "android.view.View", "v", "", "void"), 49);
    }

    public LiveSpeakAdapter(Context context) {
        super(context);
    }

    @Override
    protected LiveSpeakHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(R.layout.item_live_speak, parent, false);
        View follow = itemView.findViewById(R.id.tv_follow);
        // Registered once per created view rather than on each bind, because the listener does not
        // depend on the row. The position it needs comes from the tag set in onBindBaseViewHolder.
        follow.setOnClickListener(this);
        return new LiveSpeakHolder(itemView);
    }

    @Override
    protected void onBindBaseViewHolder(LiveSpeakHolder holder, int position) {
        holder.bindData(getItem(position));
        View itemView = holder.itemView;
        View follow = itemView.findViewById(R.id.tv_follow);
        // The position goes on tv_follow, the view this adapter listens to. It is reset on every
        // bind because recycled rows change position.
        follow.setTag(position);
    }


    /**
     * Drops the click when no listener is set. Otherwise, the tag from onBindBaseViewHolder is
     * unboxed as the position.
     */
    static final void onClick_aroundBody0(LiveSpeakAdapter adapter, View v, JoinPoint joinPoint) {
        if (adapter.mItemClickListener != null) {
            adapter.mItemClickListener.onItemClick(adapter, v, (Integer) v.getTag());
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // The per-call join point pairs the static description with this adapter and the
            // clicked view.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new LiveSpeakAdapter$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public class LiveSpeakHolder extends BaseRecyclerHolder<LiveSpeakBean> {

        private final CircleImageView mUserHead;
        private final TextView mUserSpeak;
        private final TextView mTvFollow;

        public LiveSpeakHolder(View itemView) {
            super(itemView);
            mUserHead = itemView.findViewById(R.id.user_head);
            mUserSpeak = itemView.findViewById(R.id.user_speak);
            mTvFollow = itemView.findViewById(R.id.tv_follow);
        }

        @Override
        public void bindData(BaseFragment fragment, LiveSpeakBean item) {

        }

        @Override
        public void bindData(LiveSpeakBean info) {
            // Shortens the name in the bean itself, so later readers of the bean see the short
            // form. A nine-character name becomes its first three characters plus "...", six
            // characters in all, and a rebind shortens it again to the same value. Names of four
            // characters or fewer are kept, and a null name throws here.
            if (info.nickName.length() > 4)
                info.nickName = info.nickName.substring(0, 3) + "...";

            // Types 1 to 3 each set both views' visibility. Any other type leaves both as the
            // recycled row last had them.
            switch (info.type) {
                case 1:
                    mUserHead.setVisibility(View.VISIBLE);
                    mTvFollow.setVisibility(View.GONE);
                    ImageLoader.get().loadImage(mUserHead, info.nickName, ContextCompat.getDrawable(getContext(), R.drawable.icon_tab4_head), DiskCacheStrategyEnum.AUTOMATIC);
                    break;
                case 2:
                    mUserHead.setVisibility(View.GONE);
                    mTvFollow.setVisibility(View.VISIBLE);
                    mTvFollow.setText("我也关注");
                    break;
                case 3:
                    mUserHead.setVisibility(View.GONE);
                    mTvFollow.setVisibility(View.VISIBLE);
                    mTvFollow.setText("我也分享");
                    break;
            }
            // The styled text is built from the prefix "name:" and the full line "name:content",
            // using the name as already shortened above.
            mUserSpeak.setText(LiveUtill.generateSp(getContext(), info.nickName + ":", info.nickName + ":" + info.content));
        }
    }
}
