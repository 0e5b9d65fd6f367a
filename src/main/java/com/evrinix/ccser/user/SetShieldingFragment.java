/*
 * Screen that edits three shielding flags toward one user, isSpublish, isSinteract and isSfollow,
 * each shown by a switch and held as "1" when on or "2" when off. onViewCreated reads whichever
 * bean was passed, adds a confirm button to the title bar and calls getMediaShield, which fills
 * flags and switches from a BlackListBean directly or from a getMediaShield request. Switch
 * listeners keep the flags in step with user changes. Confirming passes through SingleClickAspect
 * into onClickBody and saveOrUpdateMediaShield, which fetches a submit token, saves the flags,
 * posts CommonEvent 26 and finishes.
 */
package com.evrinix.ccser.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.common.bean.SelectUserBean;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.user.bean.BlackListBean;
import com.evrinix.ccser.user.bean.MediaShieldBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.CommonListItemView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 设置屏蔽管理
 */
public class SetShieldingFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = SetShieldingFragment.class.getSimpleName();
    /**
     * Keys for the two launch overloads; each launch sets one, and getMediaShield prefers the
     * BlackListBean when present.
     */
    private static final String SELECTUSERBEAN = "SelectUserBean";
    private static final String BLACKLISTBEAN = "BlackListBean";


    private CommonListItemView mSwitchButton1;
    private CommonListItemView mSwitchButton2;
    private CommonListItemView mSwitchButton3;
    private AppTitleBar mTitleBar;
    private View mRightBar;
    private TextView mRightBarBtn;
    private SelectUserBean mSelectUserBean;
    private BlackListBean mBlackList;

    /**
     * Flags sent to the server as "1" or "2"; they stay null until ShieldStatus or a switch
     * listener sets them.
     */
    private String isSpublish;
    private String isSinteract;
    private String isSfollow;
    /**
     * Id of the user whose settings are edited, taken from mid of a BlackListBean or id of a
     * SelectUserBean.
     */
    private int mUserId;


    public static void launch(Context context, SelectUserBean selectUserBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SELECTUSERBEAN, selectUserBean);
        Intent intent = TitleBarFragmentActivity.createIntent(context, "设置屏蔽", bundle, SetShieldingFragment.class);
        context.startActivity(intent);
    }

    /**
     * 重载
     */
    public static void launch(Context context, BlackListBean blackListBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BLACKLISTBEAN, blackListBean);
        Intent intent = TitleBarFragmentActivity.createIntent(context, "设置屏蔽", bundle, SetShieldingFragment.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_set_shielding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSelectUserBean = getArguments().getParcelable(SELECTUSERBEAN);
        mBlackList = getArguments().getParcelable(BLACKLISTBEAN);

        mTitleBar = getTitleBar();
        mRightBar = View.inflate(getActivity(), R.layout.title_bar_txt_tip, null);
        mRightBarBtn = mRightBar.findViewById(R.id.title_bar_tv);
        mRightBarBtn.setText("确定");
        // This fragment becomes the right bar's click listener; onClickBody acts only on the id
        // right_title_bar.
        mTitleBar.setRightViewBar(mRightBar, this);

        mSwitchButton1 = view.findViewById(R.id.switch_button1);
        mSwitchButton2 = view.findViewById(R.id.switch_button2);
        mSwitchButton3 = view.findViewById(R.id.switch_button3);
        // Listeners are attached before getMediaShield loads values; ShieldStatus sets the flags
        // itself as well as the switches.
        onCheckedChanged();
        getMediaShield();
    }


    /**
     * Static onClick join-point descriptor, built once in ajc$preClinit and passed to
     * Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SetShieldingFragment.java", SetShieldingFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.user.SetShieldingFragment", "android.view.View", "v", "", "void"), 93);
    }

    /**
     * Run by SetShieldingFragmentClickClosure; only the right_title_bar id triggers a save, any
     * other id is ignored.
     */
    static final void onClickBody(SetShieldingFragment obj, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.right_title_bar:
                obj.saveOrUpdateMediaShield();
                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] objArr = {this, view, makeJP};
            aspectOf.aroundJoinPoint(new SetShieldingFragmentClickClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    //屏蔽
    public void onCheckedChanged() {
        // Each switch maps checked to "1" and unchecked to "2", the same encoding ShieldStatus
        // uses.
        mSwitchButton1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isSpublish = "1";
            } else {
                isSpublish = "2";
            }
        });

        mSwitchButton2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isSinteract = "1";
            } else {
                isSinteract = "2";
            }
        });

        mSwitchButton3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isSfollow = "1";
            } else {
                isSfollow = "2";
            }
        });

    }

    private void saveOrUpdateMediaShield() {
        // The token is stored in BaseConstant.SUBMIT_TOKEN inside flatMap, then mUserId and the
        // three flags are saved; on success CommonEvent 26 goes to the default EventBus before the
        // screen finishes.
        sendRequest(RetrofitClient.get()
                .getService(CommonService.class)
                .getToken(0)
                .flatMap(response -> {
                    BaseConstant.SUBMIT_TOKEN = response.mData.toString();
                    return RetrofitClient.get().getService(UserService.class).saveOrUpdateMediaShield(mUserId, isSpublish, isSinteract, isSfollow);
                }), o -> {
            ActivityUIHelper.toast("设置成功", getContext());
            EventBus.getDefault().post(new CommonEvent(26));
            getActivity().finish();
        });
    }

    private void getMediaShield() {
        MediaShieldBean bean = new MediaShieldBean();
        // A BlackListBean already carries the flags, so no request is made; otherwise the settings
        // are fetched by the SelectUserBean id.
        if (mBlackList != null) {
            bean.isSpublish = mBlackList.isSpublish;
            bean.isSinteract = mBlackList.isSinteract;
            bean.isSfollow = mBlackList.isSfollow;
            mUserId = mBlackList.mid;
            ShieldStatus(bean);
        } else {
            mUserId = mSelectUserBean.id;
            sendRequest(RetrofitClient.get().getService(UserService.class).getMediaShield(mUserId), getBlackRelationBean -> ShieldStatus(getBlackRelationBean));
        }
    }

    /**
     * Turns the bean's int flags into the string form and sets the matching switch; only exactly 1
     * counts as on, so 0 or 2 both give "2" and an unchecked switch.
     */
    private void ShieldStatus(MediaShieldBean getBlackRelationBean) {
        if (getBlackRelationBean.isSpublish == 1) {
            isSpublish = "1";
            mSwitchButton1.getSwitch().setCheckedImmediately(true);
        } else {
            isSpublish = "2";
            mSwitchButton1.getSwitch().setCheckedImmediately(false);
        }

        if (getBlackRelationBean.isSinteract == 1) {
            isSinteract = "1";
            mSwitchButton2.getSwitch().setCheckedImmediately(true);
        } else {
            isSinteract = "2";
            mSwitchButton2.getSwitch().setCheckedImmediately(false);
        }

        if (getBlackRelationBean.isSfollow == 1) {
            isSfollow = "1";
            mSwitchButton3.getSwitch().setCheckedImmediately(true);
        } else {
            isSfollow = "2";
            mSwitchButton3.getSwitch().setCheckedImmediately(false);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast lets checked exceptions pass through onClick undeclared; the method
        // never returns normally.
        throw (T) throwable;
    }
}
