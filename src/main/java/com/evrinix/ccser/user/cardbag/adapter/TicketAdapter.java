/*
 * Lists the user's movie tickets: each position gets a freshly inflated row and a new TicketHolder
 * filled from that TicketBean, showing name, release period, cinema, ticket count, cover and code.
 * Tapping a row requests the ticket's details by id and opens the details screen with the result.
 */
package com.evrinix.ccser.user.cardbag.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.timeutil.TimeUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.user.cardbag.TicketDetails;
import com.evrinix.ccser.user.cardbag.bean.TicketBean;
import com.evrinix.component.banner.ResUtils;
import com.evrinix.component.bean.RXHelper;
import com.evrinix.component.glide.strategy.ImageLoader;
import com.evrinix.component.ptr.fragments.BaseListAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;

public class TicketAdapter extends BaseListAdapter<TicketBean> {
    private final LayoutInflater mInflater;

    public TicketAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row and holder are built on every call, ignoring convertView. Unlike the other
        // adapters here, the row is not tagged with its holder.
        View view = mInflater.inflate(R.layout.item_ticket, parent, false);
        TicketHolder ticketHolder = new TicketHolder(view);
        TicketBean ticketBean = getItem(position);
        ticketHolder.bindData(ticketBean);
        return view;
    }

    public class TicketHolder extends BaseListHolder<TicketBean> implements View.OnClickListener {

        @BindView(R.id.movie_name)
        TextView mMovieName;
        @BindView(R.id.movie_time)
        TextView mMovieTime;
        @BindView(R.id.movie_cinema)
        TextView mMovieCinema;
        @BindView(R.id.movie_num)
        TextView mMovieNum;
        @BindView(R.id.movie_img)
        QMUIRadiusImageView mMovieImg;
        @BindView(R.id.movie_code)
        TextView mMovieCode;
        /**
         * Ticket shown by this row, set in bindData and read when the row is tapped.
         */
        private TicketBean mTicketBean;

        public TicketHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void bindData(TicketBean ticketBean) {
            mTicketBean = ticketBean;
            mMovieName.setText(ticketBean.name);
            // Both release times are millisecond values formatted with a pattern string from
            // resources, then joined with a fixed connecting character.
            String startTime = TimeUtils.milliseconds2String(ticketBean.releaseStartTime, ResUtils.getString(R.string.year_month_day_hour));
            String endTime = TimeUtils.milliseconds2String(ticketBean.releaseEndTime, ResUtils.getString(R.string.year_month_day_hour));
            mMovieTime.setText(startTime + "至" + endTime);
            mMovieCinema.setText(ticketBean.nameThcater);
            // Ticket count followed by a fixed suffix text.
            mMovieNum.setText(ticketBean.number + "张电影票");
            ImageLoader.get().loadImage(mMovieImg, RetrofitClient.BASE_IMG_URL + ticketBean.cover);
            mMovieCode.setText(ticketBean.cardNumber);
        }

        @Override
        public void onClick(View view) {
            RXHelper helper = new RXHelper();
            // Uses its own RXHelper rather than a fragment. On success the details bean opens
            // TicketDetails; the error callback is empty, so a failed request leaves the screen
            // unchanged.
            helper.execute(RetrofitClient.get().getService(UserService.class).getMovieDetails(mTicketBean.id), bean -> TicketDetails.launch(getContext(), bean), e -> {});
        }
    }
}
