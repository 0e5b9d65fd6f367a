/*
 * Lists the clues posted under one warning, each a WarningClueBean drawn in item_warn_details. A
 * clue with status 1 shows in black on white, with an optional reply prefix and optional phone and
 * image buttons; any other status shows only greyed content. The image button opens a preview of
 * the clue's pictures. Calling and replying first check the session and send the user to login
 * when nobody is signed in. The host fragment passed in supplies the activity used for calling and
 * for login.
 */
package com.evrinix.ccser.warning.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.utils.timeutil.FormatUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.warning.ReplyFragment;
import com.evrinix.ccser.warning.bean.WarningClueBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.photoselector.PreviewActivity;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.ptr.fragments.BaseGuardianAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;

import java.util.ArrayList;

/**
 * 预警详情
 */
public class WarnDetailsAdapter extends BaseGuardianAdapter<WarningClueBean> {

    /**
     * Host fragment; only its activity is used, to place a call and to open the login screen.
     */
    private BaseFragment mFragment;

    public WarnDetailsAdapter(BaseFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    protected BaseListHolder<WarningClueBean> createHolder(View itemView, int type) {
        return new WarningClueHolder(itemView);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_warn_details;
    }

    public class WarningClueHolder extends BaseListHolder<WarningClueBean> implements View.OnClickListener {


        private ImageView mIvHead; //头像
        private TextView mTvNick;//昵称
        private TextView mTvTime;//发布时间
        private TextView mTvHuifu;//回复
        private TextView mTvContent;
        private ImageView mIbImgs;
        private ImageView mIbPhone;
        /**
         * Phone number copied from the bean at bind time and dialled when the phone button is
         * tapped.
         */
        private String mPhone;
        private WarningClueBean mWarnClueBean;
        /**
         * Full image addresses for the bound clue; the list is reused across bindings and handed
         * to the preview screen.
         */
        private ArrayList<Image> mImageList = new ArrayList<>();


        public WarningClueHolder(View itemView) {
            super(itemView);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvNick = itemView.findViewById(R.id.tv_nick);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvHuifu = itemView.findViewById(R.id.tv_huifu);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mIbImgs = itemView.findViewById(R.id.ib_imgs);
            mIbPhone = itemView.findViewById(R.id.ib_phone);
            mIbImgs.setOnClickListener(this);
            mIbPhone.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindData(WarningClueBean bean) {
            mWarnClueBean = bean;
            if (!TextUtils.isEmpty(bean.nickName)) {
                // Nicknames longer than 8 characters are cut in the bean itself to the first 8
                // plus an ellipsis, so abcdefghij becomes abcdefgh…. Binding the same bean again
                // leaves it unchanged, because the 9-character result cuts back to the same text.
                if (bean.nickName.length() > 8) {
                    bean.nickName = bean.nickName.substring(0, 8) + "…";
                }
            }

            // The image list is rebuilt only when the clue has pictures. Otherwise it keeps the
            // previous clue's images, but in every such case the image button is hidden, so those
            // images cannot be opened.
            if (bean.imgUrls != null && bean.imgUrls.size() > 0) {
                if (mImageList.size() > 0){
                    mImageList.clear();
                }
                for (String url : bean.imgUrls) {
                    Image image = new Image(RetrofitClient.BASE_IMG_URL + url);
                    mImageList.add(image);
                }
            }
            mPhone = bean.phone;

            // The avatar loads as a circle from RetrofitClient.BASE_IMG_URL followed by the bean's
            // icons path.
            GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + bean.icons, mIvHead);
            mTvNick.setText(bean.nickName);
            mTvTime.setText(FormatUtils.getDescriptionTimeFromDateString(bean.addTime));
            if (bean.status == 1) {
                mTvContent.setTextColor(Color.BLACK);
                mTvContent.setBackgroundColor(Color.WHITE);
                // parentId 0 marks a top-level clue with no reply prefix; otherwise the prefix
                // reads 回复, then the parent's nickname and a colon.
                if (bean.parentId == 0) {
                    mTvHuifu.setText("");
                } else {
                    mTvHuifu.setText("回复" + bean.parentNickName + ":");
                }
                mTvContent.setText(bean.content);
                // The phone button appears only when isPhone is 1 and a number is present.
                if (bean.isPhone == 1 && !TextUtils.isEmpty(bean.phone)) {
                    mIbPhone.setVisibility(View.VISIBLE);
                } else {
                    mIbPhone.setVisibility(View.GONE);
                }
                if (bean.imgUrls != null && bean.imgUrls.size() > 0) {
                    mIbImgs.setVisibility(View.VISIBLE);
                } else {
                    mIbImgs.setVisibility(View.GONE);
                }
            } else {
                // Every status other than 1 resets the optional parts, so a recycled row that last
                // showed a status-1 clue keeps no stale prefix or buttons. The content is drawn
                // grey on a light grey background.
                mTvHuifu.setText("");
                mIbImgs.setVisibility(View.GONE);
                mIbPhone.setVisibility(View.GONE);
                mTvContent.setText(bean.content);
                mTvContent.setTextColor(0xff919191);
                mTvContent.setBackgroundColor(0xfff0f0f0);
            }
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.ib_imgs://查看图片
                    // The preview opens at the first image in the current clue's list.
                    PreviewActivity.openActivity(getContext(), mImageList,0,false);
                    break;
                case R.id.ib_phone://拨打电话
                    // Calling needs a logged-in session; without one, the login screen opens from
                    // the host fragment's activity instead.
                    if (SessionHelper.isLoggedIn(getContext())){
                        AppUtils.call(getAdapter().mFragment.getActivity(),getContext(), mPhone);
                    }else {
                        LoginFragment.launch(getAdapter().mFragment.getActivity());
                    }
                    break;
                default:
                    // Any other tap, normally on the row itself, opens the reply screen for this
                    // clue, again only for a logged-in user.
                    if (SessionHelper.isLoggedIn(getContext())){
                        ReplyFragment.launch(getContext(), mWarnClueBean);
                    }else {
                        LoginFragment.launch(getAdapter().mFragment.getActivity());
                    }
                    break;
            }
        }

        private WarnDetailsAdapter getAdapter() {
            return WarnDetailsAdapter.this;
        }
    }
}
