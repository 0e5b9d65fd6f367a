/*
 * Adds no methods, so any listener of this type can be passed where the base listener is expected.
 */
package app.common.base;

/** 列表条目点击监听的另一个名字，与 {@link base.BaseAdapter.OnItemClickListener} 相同 */
public interface AppRecyclerAdapter {

    interface OnItemClickListener extends base.BaseAdapter.OnItemClickListener {
    }
}
