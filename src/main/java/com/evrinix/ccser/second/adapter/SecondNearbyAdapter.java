/*
 * Recycler adapter that shows each NearbyBean as an avatar only, and reports row taps to the item
 * click listener with the row position. Each created row gets this adapter as its click listener
 * and, on every bind, its position as tag. onClick packs the tap into a closure over
 * onClick_aroundBody0 and passes it to SingleClickAspect's around advice. onClick_aroundBody0
 * reads the tag and calls mItemClickListener. The join-point description is built once at class
 * initialization.
 */
package com.evrinix.ccser.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.second.bean.NearbyBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;
import com.evrinix.component.utils.BitmapUtil;
import com.evrinix.component.views.CircleImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SecondNearbyAdapter extends BaseRecyclerAdapter<NearbyBean, SecondNearbyAdapter.SecondNearbyHolder> implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    // Join point describing onClick, used by the single click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("SecondNearbyAdapter.java", SecondNearbyAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.second.adapter.SecondNearbyAdapter",
                        "android.view.View", "v", "", "void"), 49);
    }

    public SecondNearbyAdapter(Context context) {
        super(context);
    }

    @Override
    protected SecondNearbyHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_second_nearby, parent, false);
        // The listener is attached once at creation. The position it reports comes from the tag
        // refreshed on each bind.
        view.setOnClickListener(this);
        return new SecondNearbyHolder(view);
    }

    @Override
    protected void onBindBaseViewHolder(SecondNearbyHolder holder, int position) {
        holder.bindData(getItem(position));
        // onClick_aroundBody0 casts this tag back to int, so a row must be bound before it is
        // tapped.
        holder.itemView.setTag(position);
    }

    static final void onClick_aroundBody0(SecondNearbyAdapter adapter, View view, JoinPoint point) {
        // With no item click listener registered, the tap does nothing.
        if (adapter.mItemClickListener != null) {
            adapter.mItemClickListener.onItemClick(adapter, view, (int) view.getTag());
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            // The join point records this adapter as this and target, and the tapped view as its
            // argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundJoinPoint(new SecondNearbyAdapter$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, unchanged through a generic cast. The
     * declared return value is never produced.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public class SecondNearbyHolder extends BaseRecyclerHolder<NearbyBean> {

        @BindView(R.id.user_head)
        CircleImageView mUserHead;

        public SecondNearbyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(NearbyBean o) {
            // Only the avatar is bound: the URL is the base image prefix plus icons, with a
            // nickname-based placeholder.
            GlideUtils.loadHeadImage(getContext(), RetrofitClient.BASE_IMG_URL + o.icons, mUserHead,BitmapUtil.GetUserImageByNickName(getContext(), o.nickName));
        }

        @Override
        public void bindData(BaseFragment fragment, NearbyBean bean) {

        }
    }
}
