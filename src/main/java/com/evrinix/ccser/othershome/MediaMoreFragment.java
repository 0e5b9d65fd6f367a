/*
 * Shows a profile's base information and certification details from a MediaHomeBean passed as a
 * fragment argument. launch stores the bean in a Bundle and opens the fragment in
 * TitleBarFragmentActivity under the user_base_material title. onViewCreated binds the views
 * through ButterKnife, reads the bean back and calls initData, which fills the texts and sets
 * labels and visibility by the bean's certification type. The cb_more checkbox shows or hides the
 * authentication detail block.
 */
package com.evrinix.ccser.othershome;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.ccser.R;
import com.evrinix.ccser.othershome.bean.MediaHomeBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.photoselector.widget.AnimatorUtil;

public class MediaMoreFragment extends BaseFragment implements View.OnClickListener {
    private static final String MEDIAHOMEBEAN = "MediaHomeBean";
    @BindView(R.id.channel_name)
    TextView mChannelName;
    @BindView(R.id.cert_status)
    TextView mCertStatus;
    @BindView(R.id.cert_statu)
    TextView mCertStatu;
    @BindView(R.id.certification_status)
    TextView mCertificationStatus;
    @BindView(R.id.tv_introduction)
    TextView mIntroDuction;
    @BindView(R.id.office_name)
    TextView mOfficeName;
    @BindView(R.id.office_name_layout)
    LinearLayout mOfficeNameLayout;
    @BindView(R.id.certification_time)
    TextView mCertificationTime;
    @BindView(R.id.certification_time_layout)
    LinearLayout mCertificationTimeLayout;
    @BindView(R.id.tv_business_name)
    TextView mTvBusinessName;
    @BindView(R.id.tv_business)
    TextView mTvBusiness;
    @BindView(R.id.business_layout)
    LinearLayout mBusinessLayout;
    @BindView(R.id.tv_range_name)
    TextView mTvRangeName;
    @BindView(R.id.tv_range)
    TextView mTvRange;
    @BindView(R.id.range_layout)
    LinearLayout mRangeLayout;
    @BindView(R.id.tv_explain)
    TextView mTvExplain;
    @BindView(R.id.explain_layout)
    LinearLayout mExplainLayout;
    @BindView(R.id.authentication_msg_layout)
    LinearLayout mAuthenticationMsgLayout;
    @BindView(R.id.cb_more)
    CheckBox mCbMore;
    @BindView(R.id.layout_subject)
    LinearLayout mLayoutSubject;
    @BindView(R.id.certification_name)
    TextView mCertificationName;

    private MediaHomeBean mMediaHome;


    /**
     * The bean is stored with putParcelable, so MediaHomeBean has to be a Parcelable for this call
     * to compile.
     */
    public static void launch(Context context, MediaHomeBean mHome) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(MEDIAHOMEBEAN, mHome);
        context.startActivity(TitleBarFragmentActivity.createIntent(context,
                context.getString(R.string.user_base_material), bundle, MediaMoreFragment.class));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // initData dereferences mMediaHome with no null check, so the fragment must be started
        // with this argument, as launch does. Binding has to run first so that the view fields are
        // set.
        mMediaHome = getArguments().getParcelable(MEDIAHOMEBEAN);
        mCbMore.setOnClickListener(this);
        AnimatorUtil.floatAnim(mCbMore);
        initData();
    }

    private void initData() {
        mChannelName.setText(mMediaHome.nickName);
        if (!TextUtils.isEmpty(mMediaHome.labelName))
            mCertificationStatus.setText(mMediaHome.labelName);
        else
            mCertificationStatus.setText("暂无选择行业");
        //认证状态认证:0未认证,1个人主页,2企业主页,3机构组织
        if (mMediaHome.type == 0) {
            mCertStatus.setText("未认证");
            mCertStatu.setVisibility(View.GONE);
        } else {
            mCertStatus.setText("已认证");
            mLayoutSubject.setVisibility(View.VISIBLE);
            mCertStatu.setVisibility(View.VISIBLE);
            // Type 1 hides the subject block again, and types 2 and 3 relabel the name,
            // registration and range rows. A type outside 1 to 3 keeps the layout's default
            // labels, leaves mCertStatu's text unchanged and keeps the subject block visible.
            switch (mMediaHome.type) {
                case 1:
                    mLayoutSubject.setVisibility(View.GONE);
                    mCertStatu.setText("(个人)");
                    break;
                case 2:
                    mCertificationName.setText("企业名称");
                    mTvBusinessName.setText("工商注册号\n统一社会信用代码");
                    mTvRangeName.setText("经营范围\n一般经营范围");
                    mCertStatu.setText("(企业)");
                    break;
                case 3:
                    mCertificationName.setText("机构名称");
                    mTvBusinessName.setText("组织机构代码");
                    mTvRangeName.setText("机构所在地");
                    mCertStatu.setText("(机构)");
                    break;
            }
        }
        mOfficeName.setText(mMediaHome.enterpriseName);
        mCertificationTime.setText(mMediaHome.certificationTime);
        mTvBusiness.setText(mMediaHome.registrationNumber);
        // The range row is filled only for types 2 and 3, from scopeBusiness or address; other
        // types keep whatever text the layout gives it.
        if (mMediaHome.type == 2)
            mTvRange.setText(mMediaHome.scopeBusiness);
        else if (mMediaHome.type == 3)
            mTvRange.setText(mMediaHome.address);
        mTvExplain.setText(mMediaHome.certificationInstructions);
        mIntroDuction.setText(TextUtils.isEmpty(mMediaHome.briefIntroduction)?"暂无简介":mMediaHome.briefIntroduction);
        // The detail block follows the checkbox's checked state. The onClick registered on mCbMore
        // has an empty body, so this listener alone drives the toggle.
        mCbMore.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mAuthenticationMsgLayout.setVisibility(View.VISIBLE);
            } else {
                mAuthenticationMsgLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_media_more;
    }

    @Override
    public void onClick(View v) {
    }
}
