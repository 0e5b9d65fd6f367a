package base;

/**
 * 列表条目点击监听的另一个名字，与 {@link BaseAdapter.OnItemClickListener} 相同。
 */
public interface RecyclerItemAdapter {

    interface OnItemClickListener extends BaseAdapter.OnItemClickListener {
    }
}
