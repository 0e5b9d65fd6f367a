/*
 * Shows a list of head image paths as circular images and reports row clicks to the base adapter's
 * item listener. Each bind stores the row's position as the item view's tag. A click on a view
 * that uses this adapter as its listener enters onClick, which hands a closure to
 * SingleClickAspect's around advice. When that advice runs the closure, onClick_aroundBody0 reads
 * the tag back and passes it to mItemClickListener as the position.
 */
package com.evrinix.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.strategy.DiskCacheStrategyEnum;
import com.evrinix.component.glide.strategy.ImageLoader;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.live.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LivePeopleAdapter extends BaseRecyclerAdapter<String, LivePeopleAdapter.LivePeopleHolder> implements View.OnClickListener {
    // AspectJ join point for onClick, routed through SingleClickAspect
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    /**
     * Runs once from the static initializer, so the shared join point description exists before
     * any onClick builds its per-call join point from it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("LivePeopleAdapter.java", LivePeopleAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evrinix.live.adapter.LivePeopleAdapter", "android.view.View", "v", "", "void"), 47);
    }

    public LivePeopleAdapter(Context context) {
        super(context);
    }


    @Override
    protected LivePeopleHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_live_people, parent, false);
        return new LivePeopleHolder(view);
    }

    @Override
    protected void onBindBaseViewHolder(LivePeopleHolder holder, int position) {
        holder.bindData(getItem(position));
        // The tag is the only link from a clicked view back to its row. It is rewritten on every
        // bind because recycled views move between positions.
        holder.itemView.setTag(position);
    }


    /**
     * Holds the real click body. With no listener set, the click is dropped. The tag must be the
     * Integer set in onBindBaseViewHolder, or the cast fails.
     */
    static final void onClick_aroundBody0(LivePeopleAdapter adapter, View v, JoinPoint joinPoint) {
        if (adapter.mItemClickListener != null) {
            adapter.mItemClickListener.onItemClick(adapter, v, (Integer) v.getTag());
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order adapter, view, join point must match the indexes read back in
            // LivePeopleAdapter$AjcClosure1.run.
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new LivePeopleAdapter$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    public class LivePeopleHolder extends BaseRecyclerHolder<String> {
        private final CircleImageView mPeopleHead;

        public LivePeopleHolder(View itemView) {
            super(itemView);
            mPeopleHead = itemView.findViewById(R.id.people_head);
        }

        @Override
        public void bindData(BaseFragment fragment, String headUrl) {
        }


        @Override
        public void bindData(String headUrl) {
            ImageLoader.get().loadImage(mPeopleHead, RetrofitClient.BASE_IMG_URL + headUrl, ContextCompat.getDrawable(getContext(), R.drawable.icon_tab4_head), DiskCacheStrategyEnum.AUTOMATIC);
        }
    }
}
