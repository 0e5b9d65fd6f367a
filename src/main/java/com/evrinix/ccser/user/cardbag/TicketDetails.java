/*
 * Shows one movie ticket from the TicketBean passed to launch. The screen includes the cover,
 * name, validity range, cinema, count, code, address, phone, order number, purchase time, viewing
 * notes and a QR code of the card number. mTicket is shared between onViewCreated and onClick, so
 * both rely on the argument being present. The QR bitmap is encoded through executeUITask after a
 * short post delay, using the image view's measured width, and is then loaded into the view. The
 * call button dials the cinema phone. The navigation button copies the cinema fields into a
 * ChannelMerchantsBean for the route map.
 */
package com.evrinix.ccser.user.cardbag;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.timeutil.TimeUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.databinding.TicketDetailsBinding;
import com.evrinix.ccser.map.RouteMapFragment;
import com.evrinix.ccser.media.bean.ChannelMerchantsBean;
import com.evrinix.ccser.user.cardbag.bean.TicketBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.glide.strategy.ImageLoader;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

/**
 * 电影票详情：影片、影院、券码二维码、须知；可拨打影院电话、导航到影院
 */
public class TicketDetails extends BaseFragment implements View.OnClickListener {

    private static final String EXTRA_TICKET = "ticket";
    private TicketDetailsBinding mBinding;
    private TicketBean mTicket;

    public static void launch(Context context, TicketBean ticket) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_TICKET, ticket);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "电影票", args, TicketDetails.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.ticket_details;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding = TicketDetailsBinding.bind(view);
        // Assumes the ticket argument is present; every field read below and both click actions
        // depend on it.
        mTicket = getArguments().getParcelable(EXTRA_TICKET);
        // One pattern from resources formats the validity start, the validity end and the purchase
        // time.
        String pattern = getString(R.string.year_month_day_hour);
        ImageLoader.get().loadImage(mBinding.movieImg, RetrofitClient.BASE_IMG_URL + mTicket.cover);
        mBinding.movieName.setText(mTicket.name);
        // The validity range joins the formatted start and end times with "至".
        mBinding.movieTime.setText(TimeUtils.milliseconds2String(mTicket.releaseStartTime, pattern) + "至"
                + TimeUtils.milliseconds2String(mTicket.releaseEndTime, pattern));
        mBinding.movieCinema.setText(mTicket.nameThcater);
        // The count is followed by a fixed suffix, so 2 shows as "2张电影票".
        mBinding.movieNum.setText(mTicket.number + "张电影票");
        mBinding.movieCode.setText(mTicket.cardNumber);
        mBinding.movieAddress.setText(mTicket.address);
        mBinding.phoneNumber.setText(mTicket.tel);
        // The order number shown is the ticket id turned into text.
        mBinding.orderNumber.setText(String.valueOf(mTicket.id));
        mBinding.purchaseTime.setText(TimeUtils.milliseconds2String(mTicket.addTime, pattern));
        mBinding.needToKnow.setText(mTicket.watchNotice);
        mBinding.callPhone.setOnClickListener(this);
        mBinding.movieNavigation.setOnClickListener(this);
        // 等布局量出宽度后再生成券码二维码
        mBinding.qrcodeImg.postDelayed(() -> executeUITask(
                () -> QRCodeEncoder.syncEncodeQRCode(mTicket.cardNumber, BGAQRCodeUtil.dp2px(getContext(), mBinding.qrcodeImg.getMeasuredWidth())),
                bitmap -> GlideUtils.localBitmapImage(getContext(), bitmap, mBinding.qrcodeImg), null), 100);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.call_phone) {
            // Dials the cinema number that is also shown in phoneNumber.
            AppUtils.call(getActivity(), getContext(), mTicket.tel);
        } else if (v.getId() == R.id.movie_navigation) {
            // The route map gets only the name, address, coordinates and phone; no other ticket
            // data is passed on.
            ChannelMerchantsBean cinema = new ChannelMerchantsBean();
            cinema.name = mTicket.nameThcater;
            cinema.address = mTicket.address;
            cinema.latitude = mTicket.latitude;
            cinema.longitude = mTicket.longitude;
            cinema.phone = mTicket.tel;
            RouteMapFragment.launch(getContext(), cinema);
        }
    }
}
