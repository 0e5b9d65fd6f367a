/*
 * A RecyclerView adapter that lists archive history entries from ChildrenDnaBean items. It has no
 * header or footer handling, so adapter position i is data index i, and that index is stored as
 * the row tag. Row clicks pass through SingleClickAspect to onClick_aroundBody0, which gives the
 * tag to mItemClickListener. HistoryArchivesHolser shows the sample number, the creation time and
 * year, a fixed rating and a type badge chosen from isEnd and status.
 */
package com.evrinix.ccser.user.archives.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.user.archives.bean.ChildrenDnaBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HistoryArchivesAdapter extends BaseRecyclerAdapter<ChildrenDnaBean, HistoryArchivesAdapter.HistoryArchivesHolser> implements View.OnClickListener {
    /**
     * Built once in ajc$preClinit and reused for the join point of every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HistoryArchivesAdapter.java", HistoryArchivesAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.user.archives.adapter.HistoryArchivesAdapter",
                        "android.view.View", "v", "", "void"), 49);
    }

    public HistoryArchivesAdapter(Context context, List<ChildrenDnaBean> list) {
        super(context, list);
    }

    @Override
    protected HistoryArchivesHolser onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_history_archives, parent, false);
        HistoryArchivesHolser historyArchivesHolser = new HistoryArchivesHolser(view);
        // The listener is set once per created row view and stays with it when the holder is
        // recycled, so only the tag has to change on each bind.
        view.setOnClickListener(this);
        return historyArchivesHolser;
    }


    @Override
    protected void onBindBaseViewHolder(HistoryArchivesHolser historyArchivesHolser, int i) {
        historyArchivesHolser.bindData(getItem(i));
        // The tag is reset on every bind because a recycled holder can show a different position.
        historyArchivesHolser.itemView.setTag(i);
    }

    static final void onClick_aroundBody0(HistoryArchivesAdapter adapter, View v, JoinPoint joinPoint) {
        // With no listener set, the click is dropped; otherwise the listener gets the index stored
        // as the tag.
        if (adapter.mItemClickListener != null)
            adapter.mItemClickListener.onItemClick(adapter, v, (Integer) v.getTag());
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            // Each click builds a join point and hands SingleClickAspect a closure; the aspect
            // decides whether onClick_aroundBody0 runs.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new HistoryArchivesAdapter$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect are rethrown unchanged through rethrow$.
            throw rethrow$(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable be thrown without wrapping or declaring it.
        throw (T) thrown;
    }

    public class HistoryArchivesHolser extends BaseRecyclerHolder<ChildrenDnaBean> {

        private final TextView mArchivesSerial;
        private final RatingBar mRbGrade;
        private final TextView mArchivesTime;
        private final TextView mArchivesYear;
        private final ImageView mArchivesType;


        public HistoryArchivesHolser(View itemView) {
            super(itemView);
            mArchivesSerial = itemView.findViewById(R.id.archives_serial);//编号
            mRbGrade = itemView.findViewById(R.id.rb_grade);//星级
            mArchivesTime = itemView.findViewById(R.id.archives_time);//建档时间
            mArchivesYear = itemView.findViewById(R.id.archives_year);//建档年
            mArchivesType = itemView.findViewById(R.id.archives_type);//建档类型
        }

        @Override
        public void bindData(ChildrenDnaBean data) {
            mArchivesSerial.setText(data.sampleNum);
            // addTime holds seconds and is cast to long before it is multiplied by 1000. Example:
            // 1,600,000,000 × 1000 would exceed the int maximum of 2,147,483,647, but as a long it
            // stays exact.
            mArchivesTime.setText("建档时间" + DateTimeUtils.formatYMDHmd(((long) data.addTime) * 1000));
            // The year label is the first four characters of the same formatted time text.
            mArchivesYear.setText(DateTimeUtils.formatYMDHmd(((long) data.addTime) * 1000).substring(0, 4));
            // The rating is always set to 4, whatever the data holds.
            mRbGrade.setRating(4);

            // isEnd takes priority: an ended record shows the termination badge whatever its
            // status.
            if (data.isEnd()) {//是否完结
                mArchivesType.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.archives_termination));
            } else {
                // Status 4 shows the overdue badge, status 3 the nearly overdue badge, and any
                // other value clears the image so a recycled row drops its old badge.
                switch (data.status) {
                    case 4:
                        mArchivesType.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.archives_overdue));
                        break;
                    case 3:
                        mArchivesType.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.archives_will_overdue));
                        break;
                    // For other statuses no image is shown.
                    default:
                        mArchivesType.setImageDrawable(null);
                        break;
                }
            }
        }

        /**
         * This overload is empty; the adapter only calls the single-argument bindData.
         */
        @Override
        public void bindData(BaseFragment fragment, ChildrenDnaBean data) {
        }
    }
}
