/*
 * Recycler adapter that shows each FindBean as an icon and a name, and reports row taps to the
 * item click listener with the row position. Each created row gets this adapter as its click
 * listener and, on every bind, its position as tag. onClick packs the tap into a closure over
 * onClick_aroundBody0 and hands it to SingleClickAspect's around advice. onClick_aroundBody0 is
 * the method that reads the tag and calls mItemClickListener. The join-point description is built
 * once at class initialization and reused for every click.
 */
package com.evrinix.ccser.second.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.second.bean.FindBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.glide.strategy.ImageLoader;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SecondFindAdapter extends BaseRecyclerAdapter<FindBean, SecondFindAdapter.SecondFindHolder> implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    // Join point describing onClick, used by the single click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("SecondFindAdapter.java", SecondFindAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.second.adapter.SecondFindAdapter",
                        "android.view.View", "v", "", "void"), 52);
    }

    public SecondFindAdapter(Context context) {
        super(context);
    }

    @Override
    protected SecondFindHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_function, parent, false);
        SecondFindHolder holder = new SecondFindHolder(view);
        // The listener is set once per created holder. Because the position is read from the tag
        // set in bind, a recycled row reports its current position.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    protected void onBindBaseViewHolder(SecondFindHolder holder, int position) {
        holder.bindData(getItem(position));
        // onClick_aroundBody0 reads this tag back as an int, so every row must pass through bind
        // before it can be tapped.
        holder.itemView.setTag(position);
    }

    static final void onClick_aroundBody0(SecondFindAdapter adapter, View view, JoinPoint point) {
        // With no item click listener registered, the tap is ignored.
        if (adapter.mItemClickListener != null) {
            adapter.mItemClickListener.onItemClick(adapter, view, (int) view.getTag());
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            // The join point names this adapter as both this and target, and the tapped view as
            // its single argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundJoinPoint(new SecondFindAdapter$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Uses a generic cast to rethrow any Throwable, checked ones included, unchanged and
     * unwrapped. The declared return value is never produced.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public class SecondFindHolder extends BaseRecyclerHolder<FindBean> {
        @BindView(R.id.icon_layout)
        LinearLayout mIconLyout;
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_name)
        TextView mTvName;

        public SecondFindHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(FindBean o) {
            // A null or empty icon skips loading altogether. The gif suffix check comes first, so
            // "a.gif" with type 1 still loads as a gif. A non-gif icon is drawn as a circle for
            // type 1 and with rounded corners otherwise.
            if (!TextUtils.isEmpty(o.icon)) {
                if (o.icon.endsWith("gif")) {
                    ImageLoader.get().loadGifImage(mIvIcon, o.icon);
                } else if (o.type == 1) {
                    GlideUtils.loadCircleImage(getContext(), o.icon, mIvIcon);
                } else {
                    GlideUtils.loadRoundCircleImage(getContext(), o.icon, mIvIcon);
                }
            }
            mTvName.setText(o.name);
        }

        @Override
        public void bindData(BaseFragment fragment, FindBean bean) {

        }
    }
}
