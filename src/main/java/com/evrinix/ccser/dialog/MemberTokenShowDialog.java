/*
 * Shows a popup for a shared member token and sends the user to the matching screen. The
 * constructor binds views, checks the follow box and calls initData, which picks one of three
 * layouts from mMemberToken.type. The same type values later select the navigation target in
 * onClickBody. Clicks on the three bound views go through onClick, which hands a closure to
 * SingleClickAspect, so the body runs only when the aspect proceeds. isFollow mirrors the follow
 * checkbox and is passed to the navigation helpers.
 */
package com.evrinix.ccser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.advert.AdvertWebFragment;
import com.evrinix.ccser.common.bean.MemberTokenBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.othershome.MenuChildUtils;
import com.evrinix.ccser.othershome.bean.MenuChildBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.xgpush.PushUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.glide.strategy.DiskCacheStrategyEnum;
import com.evrinix.component.glide.strategy.ImageLoader;
import com.evrinix.component.utils.ViewUtils;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.RoundImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MemberTokenShowDialog extends Dialog {

    /**
     * Static description of the onClick execution, built once in the static initializer and shared
     * by every instance when it creates the JoinPoint for each click.
     */
    private static JoinPoint.StaticPart sOnClickStaticPart;

    /**
     * Token shown by this dialog. Its type picks both the layout in initData and the target in
     * onClickBody, and its data supplies every text and image path.
     */
    private final MemberTokenBean mMemberToken;
    /**
     * Fragment passed to the navigation helpers in onClickBody.
     */
    private final BaseFragment mFragment;
    /**
     * Mirrors the follow checkbox through onCheckedChanged and is passed to the navigation targets
     * for types 1 to 4.
     */
    private boolean isFollow;
    /**
     * Set only when showActivity takes the data.type == 1 branch, and read by the type 0 case of
     * go_user_info.
     */
    private MenuChildBean mMenuChild;

    @BindView(R.id.iv_he_head)
    CircleImageView mIvHeHead;
    @BindView(R.id.trill_fans_num)
    TextView mTrillFansNum;
    @BindView(R.id.praise_num)
    TextView mPraiseNum;
    @BindView(R.id.share_num)
    TextView mShareNum;
    @BindView(R.id.user_layout)
    LinearLayout mUserLayout;
    @BindView(R.id.share_user)
    TextView mShareUser;
    @BindView(R.id.cb_follow)
    CheckBox mCbFollow;
    @BindView(R.id.cover_img)
    RoundImageView mCoverImg;
    @BindView(R.id.go_user_info)
    TextView mGoUserInfo;
    @BindView(R.id.trill_layout)
    LinearLayout mTrillLayout;
    @BindView(R.id.fans_Num)
    TextView mFansNum;
    @BindView(R.id.follow_Num)
    TextView mFollowNum;
    @BindView(R.id.user_info_layout)
    LinearLayout mUserInfoLayout;
    @BindView(R.id.layout_1)
    LinearLayout mLayout1;
    @BindView(R.id.activity_img)
    RoundImageView mActivityImg;
    @BindView(R.id.activity_content)
    TextView mActivityContent;
    @BindView(R.id.activity_share_user)
    TextView mActivityShareUser;
    @BindView(R.id.layout_2)
    LinearLayout mLayout2;
    @BindView(R.id.tip_dynamic)
    TextView mTipDynamic;
    @BindView(R.id.menu_img)
    QMUIRadiusImageView mMenuImg;
    @BindView(R.id.menu_content)
    TextView mMenuContent;
    @BindView(R.id.menu_layout)
    LinearLayout mMenuLayout;

    static {
        // Runs before any instance exists, so onClick always finds sOnClickStaticPart set.
        initStaticParts();
    }

    // Describes the onClick join point handed to SingleClickAspect
    private static void initStaticParts() {
        Factory factory = new Factory("MemberTokenShowDialog.java", MemberTokenShowDialog.class);
        sOnClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.dialog.MemberTokenShowDialog",
                        "android.view.View", "view", "", "void"), 193);
    }

    public MemberTokenShowDialog(Context context, BaseFragment fragment, MemberTokenBean memberToken) {
        super(context, R.style.MyWidget_CustomDialog);
        // The content view must exist before ButterKnife.bind, which looks up the annotated views
        // in the window's decor view.
        setContentView(R.layout.member_token_show_dialog);
        ViewUtils.clearClipboard(context);
        ButterKnife.bind(this);
        mMemberToken = memberToken;
        mFragment = fragment;
        // Must come after binding: mCbFollow is null until then, and the listener that copies the
        // checked state into isFollow is attached during bind.
        mCbFollow.setChecked(true);
        initData();
    }

    private void initData() {
        // Values 1, 2 and 4 share showUser, which branches on the same type again. Any value
        // outside 0 to 4 leaves every optional section at its layout default.
        switch (mMemberToken.type) {
            case 0:
                showActivity();
                break;
            case 1:
            case 2:
            case 4:
                showUser();
                break;
            case 3:
                showTrill();
                break;
        }
    }

    private void showActivity() {
        // data.type 1 shows a menu entry inside layout_1 and hides the follow box and the sharer
        // line. Any other value shows the standalone activity card in layout_2.
        if (mMemberToken.data.type == 1) {
            mLayout1.setVisibility(View.VISIBLE);
            mMenuLayout.setVisibility(View.VISIBLE);
            mCbFollow.setVisibility(View.GONE);
            mShareUser.setVisibility(View.GONE);
            mGoUserInfo.setText("查看详情");
            // Kept in a field because the type 0 click on go_user_info opens this menu entry
            // later.
            mMenuChild = mMemberToken.data.menuChildBean;
            // Image paths in the token are relative and are prefixed with
            // RetrofitClient.BASE_IMG_URL.
            GlideUtils.loadVideoImage(getContext(), RetrofitClient.BASE_IMG_URL + mMemberToken.data.url, mMenuImg);
            mMenuContent.setText(mMenuChild.menuName);
        } else {
            mLayout2.setVisibility(View.VISIBLE);
            mActivityImg.setType(1, 3, 5);
            GlideUtils.loadVideoImage(getContext(), RetrofitClient.BASE_IMG_URL + mMemberToken.data.url, mActivityImg);
            mActivityContent.setText(mMemberToken.data.title);
            mActivityShareUser.setText("分享者：" + mMemberToken.shareNickName);
        }
    }

    private void showUser() {
        // All three user variants share the avatar, the follow box and the sharer line set below;
        // only the stats row differs.
        mLayout1.setVisibility(View.VISIBLE);
        mUserLayout.setVisibility(View.VISIBLE);
        if (mMemberToken.type == 1) {
            mTrillLayout.setVisibility(View.VISIBLE);
            // Type 1 shows the fans, praise and share counts, each formatted through
            // AppUtils.changeDouble.
            mTrillFansNum.setText(AppUtils.changeDouble(mMemberToken.data.fansNum));
            mPraiseNum.setText(AppUtils.changeDouble(mMemberToken.data.praiseNum));
            mShareNum.setText(AppUtils.changeDouble(mMemberToken.data.shareNum));
        } else if (mMemberToken.type == 2) {
            mUserInfoLayout.setVisibility(View.VISIBLE);
            mFansNum.setText(AppUtils.changeDouble(mMemberToken.data.fansNum));
            mFollowNum.setText(AppUtils.changeDouble(mMemberToken.data.followNum));
        } else {
            // Reached for type 4: there are no counts, only the dynamic tip, and the action button
            // text is replaced.
            mTipDynamic.setVisibility(View.VISIBLE);
            mGoUserInfo.setText("查看详情");
        }
        // Loads the avatar with icon_tab4_head as the placeholder drawable and automatic disk
        // caching.
        ImageLoader.get().loadImage(mIvHeHead, RetrofitClient.BASE_IMG_URL + mMemberToken.data.icons,
                ContextCompat.getDrawable(getContext(), R.drawable.icon_tab4_head), DiskCacheStrategyEnum.AUTOMATIC);
        mCbFollow.setText("邀您关注：" + mMemberToken.data.nickName);
        mShareUser.setText("分享者：" + mMemberToken.shareNickName);
    }

    private void showTrill() {
        mLayout1.setVisibility(View.VISIBLE);
        mCoverImg.setVisibility(View.VISIBLE);
        mGoUserInfo.setText("打开看看");
        mCoverImg.setType(1, 3, 5);
        // A non-empty gifUrl takes precedence over the static cover url. Both are loaded from
        // BASE_IMG_URL.
        if (!TextUtils.isEmpty(mMemberToken.data.coverBean.gifUrl)) {
            GlideUtils.loadVideoImage(getContext(),
                    RetrofitClient.BASE_IMG_URL + mMemberToken.data.coverBean.gifUrl,
                    mCoverImg);
        } else {
            GlideUtils.loadVideoImage(getContext(),
                    RetrofitClient.BASE_IMG_URL + mMemberToken.data.coverBean.url,
                    mCoverImg);
        }
        mCbFollow.setText("关注TA：" + mMemberToken.data.nickName);
        mShareUser.setText("分享者：" + mMemberToken.shareNickName);
    }

    @OnCheckedChanged(R.id.cb_follow)
    public void onCheckedChanged(boolean isChecked) {
        isFollow = isChecked;
    }

    /**
     * Body of onClick, reached through MemberTokenShowDialog$AjcClosure1 once SingleClickAspect
     * proceeds; it is static, so the dialog arrives as a parameter. open_the_see opens
     * AdvertWebFragment with data.content and an empty second argument. iv_close only dismisses,
     * and go_user_info dispatches on the token type. Every handled case dismisses the dialog after
     * starting its navigation.
     */
    static final void onClickBody(MemberTokenShowDialog dialog, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.open_the_see:
                AdvertWebFragment.launch(dialog.getContext(), "", dialog.mMemberToken.data.content);
                dialog.dismiss();
                break;
            case R.id.iv_close:
                dialog.dismiss();
                break;
            case R.id.go_user_info:
                // Mirrors the type mapping in initData: 0 opens the stored menu entry, 1 the media
                // home, 2 the user center, 3 the media looked up by mediaId and 4 the media tab. A
                // type outside 0 to 4 does nothing, and the dialog stays open.
                switch (dialog.mMemberToken.type) {
                    case 0:
                        MenuChildUtils.menuChild(dialog.getContext(), dialog.mFragment, dialog.mMenuChild);
                        dialog.dismiss();
                        break;
                    case 1:
                        MediaUtils.goMediaHome(dialog.mFragment, dialog.mMemberToken.data.memberId, false,
                                dialog.isFollow);
                        dialog.dismiss();
                        break;
                    case 2:
                        MediaUtils.goUserCenter(dialog.mFragment, dialog.getContext(),
                                dialog.mMemberToken.data.memberId, false, dialog.isFollow);
                        dialog.dismiss();
                        break;
                    case 3:
                        PushUtils.getMediaBean(dialog.mFragment, dialog.mMemberToken.data.mediaId, false,
                                dialog.isFollow);
                        dialog.dismiss();
                        break;
                    case 4:
                        MediaUtils.toMediaTab(dialog.getContext(), dialog.mFragment,
                                dialog.mMemberToken.data.mediaId, false, false, dialog.isFollow);
                        dialog.dismiss();
                        break;
                }
                break;
        }
    }

    /**
     * Wraps the click so that SingleClickAspect decides whether onClickBody runs. The listeners
     * set in MemberTokenShowDialog_ViewBinding call this method for all three ids.
     */
    @SingleClick
    @OnClick({R.id.open_the_see, R.id.iv_close, R.id.go_user_info})
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(sOnClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in the closure's run: the dialog at index 0, the view
            // at 1 and the join point at 2.
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new MemberTokenShowDialog$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // aroundJoinPoint declares Throwable. Rethrowing through sneakyThrow lets onClick keep
            // the listener signature while passing the original exception up unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original object is
        // thrown. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
