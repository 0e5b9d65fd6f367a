/*
 * Shows a list of groups where row 0 is an add-group entry and each later row shows a group name
 * followed by its member count in brackets. The whole row is the click target. Binding tags each
 * row view with its position. A click goes through SingleClickAspect's around advice, which may
 * call onClick_aroundBody0 through the closure, so that the item click listener receives that
 * position.
 */
package com.evrinix.ccser.group.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.StringUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.user.bean.GroupBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;
import com.evrinix.component.views.CommonListItemView;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditGroupAdapter extends BaseRecyclerAdapter<GroupBean, EditGroupAdapter.EditGroupHolder>
        implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("EditGroupAdapter.java", EditGroupAdapter.class);
        // Describes the execution of onClick(View) once at class load, so each click only builds a
        // join point from it.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.group.adapter.EditGroupAdapter",
                        "android.view.View", "v", "", "void"), 46);
    }

    public EditGroupAdapter(Context context, List<GroupBean> groupBeans) {
        super(context, groupBeans);
    }

    @Override
    protected EditGroupHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_edit_group, parent, false);
        EditGroupHolder holder = new EditGroupHolder(view);
        // Because the row itself holds the listener, onClick_aroundBody0 can read the position
        // straight from the clicked view's tag.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    protected void onBindBaseViewHolder(EditGroupHolder holder, int position) {
        holder.bindData(getItem(position), position);
        // Rewritten on every bind because recycled row views move between positions.
        holder.itemView.setTag(position);
    }

    static final void onClick_aroundBody0(EditGroupAdapter adapter, View view, JoinPoint joinPoint) {
        if (adapter.mItemClickListener != null) {
            // The view here is the row, whose tag onBindBaseViewHolder set to its adapter
            // position.
            adapter.mItemClickListener.onItemClick(adapter, view, (Integer) view.getTag());
        }
    }

    // The click is routed through SingleClickAspect before reaching onClick_aroundBody0
    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Packs this adapter, the view and the join point in the order the closure's run
            // method unpacks them; the aspect decides whether run executes.
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new EditGroupAdapter$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ throws the caught Throwable unchanged, checked or not; its RuntimeException
            // return type only lets this line compile as a throw.
            throw rethrow$(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public class EditGroupHolder extends BaseRecyclerHolder<GroupBean> {

        private String mGroupStr;
        private ImageView mIvAdd;
        private CommonListItemView mGroupName;

        public EditGroupHolder(View itemView) {
            super(itemView);
            mIvAdd = itemView.findViewById(R.id.iv_add);
            mGroupName = itemView.findViewById(R.id.group_name);
        }

        @Override
        public void bindData(GroupBean bean) {
        }

        @Override
        public void bindData(BaseFragment fragment, GroupBean bean) {
        }

        public void bindData(GroupBean bean, int pos) {
            // Position 0 is treated as the add entry whatever the bean holds, and shows only the
            // bean's name in the theme colour.
            if (pos == 0) {
                mIvAdd.setImageResource(R.drawable.icon_group_add);
                mGroupName.setTextColor(getContext().getResources().getColor(R.color.common_theme_color));
                mGroupName.setRightIconResource(getContext().getResources().getColor(R.color.no_color));
                mGroupName.setText(bean.name);
            } else {
                mIvAdd.setImageResource(R.drawable.icon_group_zu);
                mGroupName.setTextColor(getContext().getResources().getColor(R.color.text_color));
                // For name "Friends" and count 3 this builds "Friends (3)", and highlight colours
                // indices 8 to 11, the bracketed count; if the name itself contains "(", the
                // highlight starts at that earlier bracket instead.
                mGroupStr = bean.name + " (" + bean.count + ")";
                mGroupName.setText(StringUtils.highlight(mGroupStr, mGroupStr.indexOf("("), mGroupStr.length(), 0xFF6C6C6C));
            }
        }
    }
}
