/*
 * Shows whom someone follows in a pinned-header expandable list built on BasePopularityAdapter.
 * OthersFocusHolder binds each child row and turns a follow-state code into button text. The first
 * header gets a 更多 link whenever OthersFocusFragment.mCount is 1, with no login check. A tap on
 * that header goes through onClick, which wraps the body in an AspectJ join point and closure for
 * SingleClickAspect's around advice. The body opens CommonFocusFragment with the adapter's own
 * title. Both the header rule and getCount read the static OthersFocusFragment.mCount.
 */
package com.evrinix.ccser.othershome.adapter;

import android.content.Context;
import android.view.View;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.othershome.CommonFocusFragment;
import com.evrinix.ccser.othershome.OthersFocusFragment;
import com.evrinix.ccser.popularity.adapter.BasePopularityAdapter;
import com.evrinix.ccser.popularity.adapter.BasePopularityHolder;
import com.evrinix.ccser.popularity.bean.FocusOrFansBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.views.PinnedHeaderExpandableListView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @description: 他的关注
 **/
public class OthersFocusAdapter extends BasePopularityAdapter {
    /**
     * Static description of the onClick execution join point, set once at class load and reused on
     * every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        // Must run before any click, since onClick passes ajc$tjp_0 to Factory.makeJP.
        ajc$preClinit();
    }

    // Join point for the @SingleClick-woven onClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("OthersFocusAdapter.java", OthersFocusAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.othershome.adapter.OthersFocusAdapter",
                        "android.view.View", "v", "", "void"), 48);
    }

    public OthersFocusAdapter(PinnedHeaderExpandableListView mPtrExpandableListView, Context context, BaseFragment baseFragment) {
        super(mPtrExpandableListView, context, baseFragment);
    }

    @Override
    protected void bindView(View view, int groupPosition, int childPosition, boolean isLastChild) {
        // The child is cast to FocusOrFansBean, and a new holder wraps the recycled view on every
        // bind.
        new OthersFocusHolder(getContext(),mFragment, view).bindData((FocusOrFansBean) getChild(groupPosition, childPosition));
    }

    @Override
    protected void bindHeader(View view, int groupPosition) {
        super.bindHeader(view, groupPosition);
        // Both conditions must hold. Otherwise the link is hidden and the header's click listener
        // is removed, so a recycled header does not keep an old one.
        if (groupPosition == 0 && OthersFocusFragment.mCount == 1) {
            tvMore.setText("更多");
            tvMore.setVisibility(View.VISIBLE);
            view.setOnClickListener(this);
        } else {
            tvMore.setVisibility(View.GONE);
            view.setOnClickListener(null);
        }
    }

    static final void onClick_aroundBody0(OthersFocusAdapter adapter, View v, JoinPoint point) {
        // The click body that the closure runs passes mItemTitle as the title and the value 1; the
        // view and the join point are not used.
        CommonFocusFragment.launch(adapter.getContext(), adapter.mItemTitle, 1);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // The advice receives a closure holding this, v and the join point, and the body runs only
        // if the advice proceeds that closure. Any Throwable from the advice is rethrown unchanged
        // through rethrow$.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new OthersFocusAdapter$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public class OthersFocusHolder extends BasePopularityHolder {

        public OthersFocusHolder(Context context,BaseFragment fragment, View itemView) {
            super(context,fragment,itemView);
        }

        @Override
        public void setBtnText(int pos,boolean isFollow) {
            // pos is a follow-state code. 1 shows 已关注 and 2 shows 互相关注, both selected. 3 offers +
            // 关注 unless the row is the logged-in user, whose button is hidden. Any other value
            // leaves the button as it was.
            switch (pos) {
                case 1://已关注
                    mTvGuanzhu.setVisibility(View.VISIBLE);
                    mTvGuanzhu.setText("已关注");
                    mTvGuanzhu.setSelected(true);
                    break;
                case 2://互相关注
                    mTvGuanzhu.setVisibility(View.VISIBLE);
                    mTvGuanzhu.setText("互相关注");
                    mTvGuanzhu.setSelected(true);
                    break;
                case 3://+关注
                    if (mFocusBean.mid == SessionHelper.getLoginUserId()) {
                        mTvGuanzhu.setVisibility(View.GONE);
                    } else {
                        mTvGuanzhu.setVisibility(View.VISIBLE);
                        mTvGuanzhu.setText("+ 关注");
                        mTvGuanzhu.setSelected(false);
                        // Only the + 关注 state routes the button's clicks to the holder.
                        mTvGuanzhu.setOnClickListener(this);
                    }
                    break;
            }
        }
    }

    @Override
    public int getCount() {
        // Passes the static OthersFocusFragment.mCount as the group position, so changing that
        // field changes what this adapter counts.
        return super.getChildrenCount(OthersFocusFragment.mCount);
    }

    /**
     * The cast to the type parameter is erased at runtime, so any Throwable, checked or not, is
     * thrown as it is without a throws clause. The return type exists only so that callers can
     * write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
