/*
 * Lists family groups in a RecyclerView, each row showing an icon, a name and a halo that turns to
 * the theme color with a check mark when the bean is checked. The adapter itself is every row's
 * click listener. Binding stores the row position as the view's tag, and a click passes through
 * SingleClickAspect, which via SyncFamilyClickClosure calls handleClick to report that position to
 * mItemClickListener. Checked state is read from the beans and never changed here.
 */
package com.evrinix.ccser.affection.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.bean.FamilyGroupBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;
import com.evrinix.component.views.HaloButton;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Description 同步家谱
 */
public class SyncFamilyAdapter extends BaseRecyclerAdapter<FamilyGroupBean,
        SyncFamilyAdapter.SyncFamilyHolder> implements View.OnClickListener {

    /**
     * Describes the execution of this adapter's onClick(View); it is built once in the static
     * block and reused for each click's JoinPoint.
     */
    private static JoinPoint.StaticPart sClickStaticPart;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SyncFamilyAdapter.java", SyncFamilyAdapter.class);
        sClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.affection.adapter.SyncFamilyAdapter",
                        "android.view.View", "v", "", "void"), 49);
    }

    public SyncFamilyAdapter(Context context, List<FamilyGroupBean> list) {
        super(context, list);
    }

    @Override
    protected SyncFamilyHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_sync_family,
                parent, false);
        SyncFamilyHolder holder = new SyncFamilyHolder(view);
        // The listener is attached once per created view; the position goes into the tag at bind
        // time because holders are reused for other items.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    protected void onBindBaseViewHolder(SyncFamilyHolder holder, int position) {
        holder.bindData(getItem(position));
        // Refreshing the tag on every bind keeps the reported position in step with the item
        // currently shown.
        holder.itemView.setTag(position);
    }

    static final void handleClick(SyncFamilyAdapter adapter, View v, JoinPoint point) {
        // With no item listener set the click is ignored; otherwise the position comes from the
        // tag written in onBindBaseViewHolder.
        if (adapter.mItemClickListener != null) {
            adapter.mItemClickListener.onItemClick(adapter, v, (Integer) v.getTag());
        }
    }

    /**
     * Routes the click through SingleClickAspect so repeated clicks are filtered.
     */
    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            // Packs adapter, view and join point into a closure so SingleClickAspect's around
            // advice decides whether handleClick runs.
            JoinPoint point = Factory.makeJP(sClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new SyncFamilyClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public class SyncFamilyHolder extends BaseRecyclerHolder<FamilyGroupBean> {

        private HaloButton mLayoutPic;
        private ImageView mIvIsCheck;
        private ImageView mIconPic;
        private TextView mTvName;

        public SyncFamilyHolder(View itemView) {
            super(itemView);
            mLayoutPic =itemView.findViewById(R.id.halo_pic);
            mIvIsCheck = itemView.findViewById(R.id.iv_is_check);
            mIconPic =itemView.findViewById(R.id.icon_pic);
            mTvName = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void bindData(FamilyGroupBean bean) {
            GlideUtils.loadCircleImage(getContext(),
                    RetrofitClient.BASE_IMG_URL + bean.icons, mIconPic);
            mTvName.setText(bean.named);
            // Checked beans get the theme-colored halo and a visible check icon; unchecked ones
            // get the background color and the icon removed from layout.
            if (bean.isChecked) {
                mLayoutPic.setHaloColor(ContextCompat.getColor(getContext(),
                        R.color.common_theme_color));
                mIvIsCheck.setVisibility(View.VISIBLE);
            } else {
                mLayoutPic.setHaloColor(ContextCompat.getColor(getContext(),
                        R.color.common_bg_color));
                mIvIsCheck.setVisibility(View.GONE);
            }
        }

        @Override
        public void bindData(BaseFragment fragment, FamilyGroupBean item) {

        }
    }
}
