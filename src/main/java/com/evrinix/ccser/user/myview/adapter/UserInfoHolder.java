/*
 * Fills the profile header section from the InitMineBean inside a ProgramBean: avatar, nickname,
 * signature, level, four counters and the private-message label. Taps on its areas are routed to
 * matching screens. The label can be refreshed later through updateCountDown without rebinding the
 * whole header.
 */
package com.evrinix.ccser.user.myview.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.media.MyMediaFragment;
import com.evrinix.ccser.popularity.FansFragment;
import com.evrinix.ccser.popularity.FocusFragment;
import com.evrinix.ccser.user.HeadFragment;
import com.evrinix.ccser.user.UserInfoFragment;
import com.evrinix.ccser.user.letter.PrivateLetterFragment;
import com.evrinix.ccser.user.myview.bean.InitMineBean;
import com.evrinix.ccser.user.myview.bean.ProgramBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.warning.GuardianFragment;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.strategy.DiskCacheStrategyEnum;
import com.evrinix.component.glide.strategy.ImageLoader;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.CommonButton;
import com.evrinix.component.views.MarqueeTextView;

public class UserInfoHolder extends MyRecyclerHolder {

    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_signin)
    TextView mSignin;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.tv_qian)
    MarqueeTextView mTvQian;
    @BindView(R.id.tv_level)
    CommonButton mTvLevel;
    @BindView(R.id.release_num)
    TextView mReleaseNum;
    @BindView(R.id.guard_num)
    TextView mGuardNum;
    @BindView(R.id.follow_num)
    TextView mFollowNum;
    @BindView(R.id.fans_num)
    TextView mFansNum;

    /**
     * Kept together with the tag set below, so code that holds the item view can get this holder
     * back with getTag().
     */
    private final View mConvertView;

    public UserInfoHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mConvertView = itemView;
        mConvertView.setTag(this);
    }

    @Override
    public void bindData(BaseFragment pFragment, ProgramBean data) {
        // Only the userInfo part of the section is used, and the fragment is ignored.
        bindData(data.userInfo);
    }

    public void bindData(InitMineBean data) {

        // The icons path is always appended to BASE_IMG_URL. icon_tab4_head is the placeholder
        // drawable, passed with the AUTOMATIC disk cache strategy.
        ImageLoader.get()
                .loadImage(mIvHead,
                        RetrofitClient.BASE_IMG_URL + data.icons,
                        ContextCompat.getDrawable(getContext(), R.drawable.icon_tab4_head),
                        DiskCacheStrategyEnum.AUTOMATIC);


        mUserName.setText(data.nickName);

        // A null or empty signature falls back to a fixed placeholder sentence in the marquee
        // view.
        if (TextUtils.isEmpty(data.sign)) {
            mTvQian.setText("这个人有点懒什么都没写");
        } else {
            mTvQian.setText(data.sign);
        }

        // Level 3 shows "Lv.3".
        mTvLevel.setText("Lv." + data.level);

        // Each counter is formatted through AppUtils.changeDouble before it is shown.
        mReleaseNum.setText(AppUtils.changeDouble(data.mediaCount));
        mGuardNum.setText(AppUtils.changeDouble(data.warningCollectCount));
        mFollowNum.setText(AppUtils.changeDouble(data.followCount));
        mFansNum.setText(AppUtils.changeDouble(data.fsCount));

        // Uses the same text rules as updateCountDown: a positive unread count is shown with the
        // private-message word, and zero or less shows only the label. Tabs pad both forms.
        if (data.letterNum > 0) {
            mSignin.setText("\t" + AppUtils.changeDouble(data.letterNum) + "条私信" + "\t\t");
        } else {
            mSignin.setText("\t私信\t\t");
        }

    }

    /**
     * Updates only the private-message label, with the same output as the letterNum branch of
     * bindData. A count of 0 or -1 gives the bare label.
     */
    public void updateCountDown(int count) {
        if (count > 0) {
            mSignin.setText("\t" + AppUtils.changeDouble(count) + "条私信" + "\t\t");
        } else {
            mSignin.setText("\t私信\t\t");
        }
    }

    @OnClick({R.id.iv_head, R.id.name_layout, R.id.letter_layout, R.id.release_layout
            , R.id.guard_layout, R.id.follow_layout, R.id.fans_layout
    })
    @SingleClick
    public void onViewClicked(View view) {
        // Each id listed in the annotation opens its own screen through the holder's context. The
        // media and guardian screens are launched with true, and any other id does nothing.
        switch (view.getId()) {
            case R.id.name_layout:
                UserInfoFragment.launch(getContext());
                break;
            case R.id.iv_head:
                HeadFragment.launch(getContext());
                break;
            case R.id.letter_layout:
                PrivateLetterFragment.launch(getContext());
                break;
            case R.id.release_layout:
                MyMediaFragment.launch(getContext(), true);
                break;
            case R.id.guard_layout:
                GuardianFragment.launch(getContext(), true);
                break;
            case R.id.follow_layout:
                FocusFragment.launch(getContext());
                break;
            case R.id.fans_layout:
                FansFragment.launch(getContext());
                break;
        }
    }
}
