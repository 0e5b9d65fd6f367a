/*
 * Shows the app's contact details from a ContactBean passed in the arguments and acts on taps.
 * launch parcels the bean, and onViewCreated unparcels it, finds six list items, registers itself
 * as their click listener and fills their text in initData. Tapping the phone item starts a call,
 * and the WeChat item opens an image preview. Each of the other four items hands its text to
 * ViewUtils.copyContent.
 */
package com.evrinix.ccser.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.user.bean.ContactBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.photoselector.PreviewActivity;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.utils.ViewUtils;
import com.evrinix.component.views.CommonListItemView;

import java.util.ArrayList;

/**
 * 联系我们
 */

public class ContacUsFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "ContacUsFragment";
    /**
     * The key's value differs from the constant's name; only the match between launch and
     * onViewCreated matters.
     */
    private static final String CONTACTBEAN = "PhoneBookBean";
    private CommonListItemView mItemPhone;
    private CommonListItemView mItemWechat;
    private CommonListItemView mItemWeibo;
    private CommonListItemView mItemPenguin;
    private CommonListItemView mItemEmail;
    private CommonListItemView mItemAddress;
    /**
     * Set once in onViewCreated; initData and onClick read its fields without a null check, so
     * launch must be given a non-null bean.
     */
    private ContactBean mContact;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.contacus_fragment;
    }

    public static void launch(Context context, ContactBean param) {
        Bundle args = new Bundle();
        args.putParcelable(CONTACTBEAN, param);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "联系我们", args, ContacUsFragment.class));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContact = getArguments().getParcelable(CONTACTBEAN);
        mItemPhone = findViewById(R.id.item_phone);
        mItemWechat = findViewById(R.id.item_wechat);
        mItemWeibo = findViewById(R.id.item_weibo);
        // These ids keep their layout spelling: itme_penguin shows the qq field and itme_crotg
        // shows the email field.
        mItemPenguin = findViewById(R.id.itme_penguin);
        mItemEmail = findViewById(R.id.itme_crotg);
        mItemAddress = findViewById(R.id.itme_address);
        mItemPhone.setOnClickListener(this);
        mItemWechat.setOnClickListener(this);
        mItemWeibo.setOnClickListener(this);
        mItemPenguin.setOnClickListener(this);
        mItemEmail.setOnClickListener(this);
        mItemAddress.setOnClickListener(this);
        // Must run after every item has been found, because it writes into each one.
        initData();
    }

    private void initData() {
        mItemPhone.setText(mContact.telephone);
        // The row shows weixin_name, while a tap uses the separate weixin field as an image path.
        mItemWechat.setText(mContact.weixin_name);
        mItemWeibo.setText(mContact.weiboName);
        mItemPenguin.setText(mContact.qq);
        mItemEmail.setText(mContact.email);
        mItemAddress.setText(mContact.address);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.item_phone) {
            // Dials the same telephone value that initData displays.
            AppUtils.call(getActivity(), getContext(), mContact.telephone);
        } else if (id == R.id.item_wechat) {
            ArrayList imageList = new ArrayList<>();
            // Appends weixin directly to BASE_IMG_URL with no separator added, so the field must
            // be a path relative to that base.
            imageList.add(new Image(RetrofitClient.BASE_IMG_URL + mContact.weixin));
            // The list has one image, so index 0 opens it.
            PreviewActivity.openActivity(getContext(), imageList, 0, false);
        } else if (id == R.id.item_weibo) {
            ViewUtils.copyContent(getContext(), mContact.weiboName);
        } else if (id == R.id.itme_penguin) {
            ViewUtils.copyContent(getContext(), mContact.qq);
        } else if (id == R.id.itme_crotg) {
            ViewUtils.copyContent(getContext(), mContact.email);
        } else if (id == R.id.itme_address) {
            ViewUtils.copyContent(getContext(), mContact.address);
        }
    }
}
