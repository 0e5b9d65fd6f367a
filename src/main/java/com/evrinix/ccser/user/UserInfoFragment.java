/*
 * Shows and edits the logged-in user's profile: phone binding, real-name status, QR card, gender,
 * birthday, nickname, signature and labels. onViewCreated binds the rows to this fragment as click
 * listener, and onClick passes each click to SingleClickAspect with a closure that runs
 * onClick_aroundBody0 if the aspect proceeds. Edits come back through the date picker callback,
 * onActivityResult (request codes 7 and 8) or the label dialog. Gender, birthday, nickname and
 * signature edits go through updateMember, which gets a submit token, sends the update, saves the
 * returned fields into the local DBUser and posts CommonEvent(5). mSex, mBirthday and mSign are
 * sent together on every update, so each edit also carries the current values of the others.
 */
package com.evrinix.ccser.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.dialog.InterestDialog;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.login.bean.LoginBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.commonlibrary.database.dbhelper.DBOperator;
import com.evrinix.commonlibrary.database.entity.DBUser;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.pickerview.TimePickerDialog;
import com.evrinix.component.pickerview.data.Type;
import com.evrinix.component.ptr.pulltorefresh.SingleEditorFragment;
import com.evrinix.component.views.CommonListItemView;

import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UserInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle key for a page name that onViewCreated uses to open the birthday picker or signature
     * editor at once.
     */
    private static final String FAMILYTYPE = "familyType";
    private static final String TAG = "UserInfoFragment";
    /**
     * Static part for the onClick(View) execution join point, built once in the static initializer
     * and reused by every onClick call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private CommonListItemView mRegAccount;
    private CommonListItemView mQrcodeCard;
    private CommonListItemView mUserBirthday;
    private CommonListItemView mUserNick;
    private CommonListItemView mRegAddress;
    private CommonListItemView mUserSign;
    private RelativeLayout mLabelLayout;
    private TextView mUserLabels;

    private CommonListItemView mRealName;
    private CommonListItemView mRegTime;
    private RadioButton mRadioMale;
    private RadioButton mRadioFemale;
    private String mNickName;
    private String mBirthday;
    private String mSign;
    private long mUserId;
    private String mPhotoUrl;
    private String mFileUrl;
    /**
     * 1 is male and 2 is female, as set by the radio buttons.
     */
    private int mSex;//修改性别时需把型别带上
    private String mFamilyType;
    /**
     * Raw labels string; the first character is always dropped before it is shown.
     */
    private String mLabels;


    /**
     * Local user record, read in onViewCreated; updateMember writes server results into it and
     * saves it, and restores the nickname row from it on failure.
     */
    private DBUser mDbUser;
    /**
     * Status 1 shows as verified, 3 as a prompt for manual review, 4 as under review, 5 as failed,
     * and any other value as a prompt to verify.
     */
    private int mRealNameStatus;

    static {
        ajc$preClinit();
    }

    /**
     * Describes the public onClick method taking a View v and returning void, as the execution
     * join point that SingleClickAspect wraps.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("UserInfoFragment.java", UserInfoFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.user.UserInfoFragment", "android.view.View", "v",
                        "", "void"), 225);
    }

    /**
     * An empty page name matches neither case of the switch in onViewCreated, so no editor opens
     * on its own.
     */
    public static void launch(Context context) {
        launch(context, "");
    }

    /**
     * Opens this fragment under the title "个人信息" (personal info); the page name always goes into
     * the arguments, even when empty.
     */
    public static void launch(Context context, String familyType) {
        Bundle args = new Bundle();
        args.putString(FAMILYTYPE, familyType);
        context.startActivity(TitleBarFragmentActivity.createIntent(context,
                "个人信息", args, UserInfoFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Type 6 marks the user as verified and shows the QR icon without reloading; types 16 and
        // 24 reload the whole profile; any other type is ignored.
        subscribeEvent(CommonEvent.class, result -> {
            if (result.mType == 6) {
                mRealName.setRightText("已认证");
                mQrcodeCard.setRightText("");
                mQrcodeCard.setRightIconResource(R.drawable.icon_qrcode);
            } else if (result.mType == 16) {
                initData();
            } else if (result.mType == 24) {
                initData();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read at once here for updateMember to update later; initData reads the user again
        // asynchronously to fill the rows.
        mDbUser = SessionHelper.getLoginUser(getActivity());
        mFamilyType = getArguments().getString(FAMILYTYPE);
        mRegAccount = view.findViewById(R.id.reg_account);
        mQrcodeCard = view.findViewById(R.id.qrcode_card);
        mUserBirthday = view.findViewById(R.id.user_birthday);
        mUserNick = view.findViewById(R.id.user_nick);
        mRegAddress = view.findViewById(R.id.reg_address);
        mUserSign = view.findViewById(R.id.user_sign);
        mLabelLayout = view.findViewById(R.id.user_labels);
        mUserLabels = view.findViewById(R.id.labels_text);
        mRealName = view.findViewById(R.id.real_name);
        mRegTime = view.findViewById(R.id.reg_time);
        mRadioMale = view.findViewById(R.id.radio_male);
        mRadioFemale = view.findViewById(R.id.radio_female);

        mRegAccount.setOnClickListener(this);
        mQrcodeCard.setOnClickListener(this);
        mUserBirthday.setOnClickListener(this);
        mUserNick.setOnClickListener(this);
        mRegAddress.setOnClickListener(this);
        mUserSign.setOnClickListener(this);
        mLabelLayout.setOnClickListener(this);
        mRealName.setOnClickListener(this);
        mRegTime.setOnClickListener(this);
        mRadioMale.setOnClickListener(this);
        mRadioFemale.setOnClickListener(this);
        // "MyBirthdayPage" opens the date picker and "MySignPage" opens the signature editor with
        // request code 8; any other value opens nothing.
        switch (mFamilyType) {
            case "MyBirthdayPage":
                setBirthday();
                break;
            case "MySignPage":
                SingleEditorFragment.launch("更改个性签名", 15, mSign, "请输入个性签名（最多15个字）", this, 8);
                break;

        }
        initData();

    }

    //初始化用户信息
    private void initData() {
        // When no user is logged in, the login screen opens and the rows stay empty.
        if (SessionHelper.isLoggedIn(getContext())) {
            // Loads the user off the UI thread, then fills the fields and rows in the callback; no
            // error handler is given.
            executeUITask(() -> SessionHelper.getLoginUser(getContext()), data -> {
                mUserId = data.getMid();
                mNickName = data.getNickName();
                mBirthday = data.getBirthday();
                mSign = data.getSign();
                mSex = data.getGender();
                mFileUrl = data.getIcons();
                mLabels = data.getLabels();
                mRealNameStatus = data.getStatus();
                // The full photo URL is the image base URL plus the icon path, while mFileUrl
                // keeps the bare path that updateMember sends.
                mPhotoUrl = RetrofitClient.BASE_IMG_URL + data.getIcons();

                // A phone of 0 shows "未绑定" (unbound); the reg_account and real_name click handlers
                // compare the row text with this same string.
                if (data.getPhone() == 0) {
                    mRegAccount.setRightText("未绑定");
                } else {
                    mRegAccount.setRightText(data.getPhone() + "");
                }

                // The QR row gets its icon only for status 1; every other status shows "未生成" (not
                // generated).
                switch (mRealNameStatus) {
                    case 1:
                        mRealName.setRightText("已认证");
                        mQrcodeCard.setRightIconResource(R.drawable.icon_qrcode);
                        break;
                    case 3:
                        mRealName.setRightText("去人工审核");
                        mQrcodeCard.setRightText("未生成");
                        break;
                    case 4:
                        mRealName.setRightText("审核中");
                        mQrcodeCard.setRightText("未生成");
                        break;
                    case 5:
                        mRealName.setRightText("审核失败");
                        mQrcodeCard.setRightText("未生成");
                        break;
                    default:
                        mRealName.setRightText("去认证");
                        mQrcodeCard.setRightText("未生成");
                        break;
                }
                // A gender other than 1 or 2 leaves both radio buttons as they were.
                if (data.getGender() == 1) {
                    mRadioMale.setChecked(true);
                } else if (data.getGender() == 2) {
                    mRadioFemale.setChecked(true);
                }
                mUserBirthday.setRightText(data.getBirthday());
                mUserNick.setRightText(data.getNickName());
                if (!TextUtils.isEmpty(data.getPosition())) {
                    mRegAddress.setRightText(data.getPosition());
                }
                // Signatures of 15 or more characters are cut; for example, an 18-character
                // signature shows its first 15 characters and then "...".
                if (!TextUtils.isEmpty(mSign) && mSign.length() >= 15) {
                    mUserSign.setRightText(mSign.substring(0, 15) + "...");
                } else {
                    mUserSign.setRightText(mSign);
                }
                mRegTime.setRightText(data.getRegTime());
                if (!TextUtils.isEmpty(mLabels)) {
                    // Drops the first character; for example, a 6-character labels string shows
                    // its last 5 characters.
                    mUserLabels.setText(mLabels.substring(1, data.getLabels().length()));
                } else {
                    mUserLabels.setText("未选择");
                }

            }, null);
        } else {
            LoginFragment.launch(getActivity());
        }
    }


    /**
     * The real click handler, run by the closure once the aspect proceeds; being static, it
     * reaches the fragment's state only through the fragment parameter.
     */
    static final void onClick_aroundBody0(UserInfoFragment fragment, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.qrcode_card:
                fragment.showQrCard(true);
                break;
            case R.id.user_labels://标签
                // Fetches the media labels, then opens InterestDialog with the current labels
                // preselected.
                fragment.sendRequest(RetrofitClient.get().getService(CommonService.class).getMediaLabel(0), data -> {
                    InterestDialog dialog = new InterestDialog(fragment.getContext(), fragment, data, fragment.mLabels);
                    dialog.setOkBtn(view -> {
                        dialog.setUserLeabl();
                        // A selection is accepted only when more than two labels are chosen; with
                        // fewer, mLabels and the row keep their old values.
                        if (dialog.getSelectIdList().size() > 2) {
                            fragment.mLabels = dialog.getLabels();
                            fragment.mUserLabels.setText(fragment.mLabels.substring(1));
                        }
                    });
                    dialog.show();
                });

                break;
            case R.id.real_name://实名认证
                // With no phone bound, the binding dialog opens instead of the real-name check.
                if ("未绑定".equals(fragment.mRegAccount.getRightText())) {
                    AppUtils.showBindingDialog(fragment.getContext(), fragment);
                } else {
                    fragment.showQrCard(false);
                }
                break;
            case R.id.radio_male://男
                // Sets the gender, then sends it with a null nickname and the current birthday and
                // signature.
                fragment.mSex = 1;

                fragment.updateMember(null, fragment.mSex, fragment.mBirthday, fragment.mSign);
                break;
            case R.id.radio_female://女
                fragment.mSex = 2;
                fragment.updateMember(null, fragment.mSex, fragment.mBirthday, fragment.mSign);
                break;
            case R.id.reg_account:
                if ("未绑定".equals(fragment.mRegAccount.getRightText())) {
                    AppUtils.showBindingDialog(fragment.getContext(), fragment);
                }
                break;
            case R.id.user_birthday:

                fragment.setBirthday();
                break;
            case R.id.user_nick://昵称
                // Opens the nickname editor with a 16-character limit and request code 7, seeded
                // with the row's current text.
                SingleEditorFragment.launch("更改昵称", 16, fragment.mUserNick.getRightText().toString(), fragment, 7);
                break;
            case R.id.user_sign:
                SingleEditorFragment.launch("更改个性签名", 15, fragment.mSign, "请输入个性签名（最多15个字）", fragment, 8);
                break;
        }
    }

    //点击经由 SingleClickAspect 处理后再执行 onClick_aroundBody0
    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            // Builds this click's join point with the fragment as this and target and v as the
            // argument; the closure captures the fragment, view and join point for
            // onClick_aroundBody0.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new UserInfoFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the aspect, checked ones included, escape onClick
            // unchanged without being declared.
            throw rethrow(throwable);
        }
    }


    /**
     * Date picker limited to the range from 116 years ago up to now, starting at the birthday
     * shown in the row or at the current time if that row is empty.
     */
    private void setBirthday() {
        Calendar minCalendar = Calendar.getInstance();
        // Only the year is moved back 116; month, day and time of day stay as they are now.
        minCalendar.set(Calendar.YEAR, minCalendar.get(Calendar.YEAR) - 116);
        long currentTime;
        if (!TextUtils.isEmpty(mUserBirthday.getRightText().toString())) {
            // Adds a time of " 00:00" to the date-only text from the row before converting it to
            // milliseconds.
            currentTime = DateTimeUtils.Date2ms(mUserBirthday.getRightText().toString() + " 00:00");
        } else {
            currentTime = System.currentTimeMillis();
        }

        new TimePickerDialog.Builder(getActivity())
                .setCallBack((timePickerView, millseconds) -> {
                    mBirthday = DateTimeUtils.formatDate(millseconds);
                    mUserBirthday.setRightText(mBirthday);
                    updateMember(null, mSex, mBirthday, mSign);
                })
                .setCyclic(false)
                .setMinMillseconds(minCalendar.getTime().getTime())
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(currentTime)
                .setType(Type.YEAR_MONTH_DAY)
                .build()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor returns no result and changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Request code 7 is the nickname editor; this is the only path that sends a non-null
        // nickname.
        if (requestCode == 7) {//修改昵称 调到接口
            mNickName = data.getStringExtra("extra.content");
            mUserNick.setRightText(mNickName);
            updateMember(mNickName, mSex, mBirthday, mSign);

        }
        if (requestCode == 8) {

            mSign = data.getStringExtra("extra.content");
            // Longer than 15 characters is cut to 15 plus "..."; exactly 15 characters are shown
            // whole here.
            if (mSign.length() > 15) {
                mUserSign.setRightText(mSign.substring(0, 15) + "...");
            } else {
                mUserSign.setRightText(mSign);
            }
            updateMember(null, mSex, mBirthday, mSign);
        }
    }

    /**
     * 修改用户信息
     */
    private void updateMember(String nickName, int sex, String birthday, String sign) {

        // The progress dialog is closed in both the success and the error callback.
        showWaitingProgress();
        // The token request runs first and its data is stored in BaseConstant.SUBMIT_TOKEN;
        // flatMap sends the member update only after that, with the current icon path mFileUrl.
        sendRequest(RetrofitClient.get().getService(CommonService.class).getToken(0)
                .flatMap(data -> {
                    BaseConstant.SUBMIT_TOKEN = data.mData.toString();
                    return RetrofitClient.get().getService(UserService.class)
                            .updateMember(nickName, sex, birthday, sign, mFileUrl, null);
                }), result -> {
            dismissProgress();
            // The result is cast to LoginBean; its nickname, gender, birthday and signature
            // overwrite the local record, which is saved before CommonEvent(5) is posted.
            LoginBean user = (LoginBean) result;
            ActivityUIHelper.toast("修改成功", getContext());
            mDbUser.setNickName(user.userInfo.nickName);
            mDbUser.setGender(user.userInfo.gender);
            mDbUser.setBirthday(user.userInfo.birthday);
            mDbUser.setSign(user.userInfo.sign);
            DBOperator.getInstance(getContext()).getUserDao().update(mDbUser);
            EventBus.getDefault().post(new CommonEvent(5));
        }, throwable -> {
            dismissProgress();
            // On failure only the nickname row is reset from the stored record; other rows keep
            // the edited values.
            mUserNick.setRightText(mDbUser.getNickName());
            defaultRetrofitErrorHandle(throwable);
        });
    }

    /**
     * 我的二维码名片
     *
     * @param isQr 来自二维码名片为true，来自实名认证为false
     */
    private void showQrCard(boolean isQr) {
        //去生成二维码，或则去审核状态查询
        if (mRealNameStatus == 1) {
            // A cached status of 1 skips the server check: the QR card opens, or a real-name click
            // gets a toast that verification is already done.
            if (isQr) {
                QrCardFragment.launch(getContext(), mUserId, mPhotoUrl, mNickName);
            } else {
                ActivityUIHelper.toast("已认证，无需再次操作", getContext());
            }
        } else {
            // Otherwise the server's current real-name record decides; a true status acts as
            // verified, and any other shows the audit dialog for the record's type.
            // mRealNameStatus is not changed here.
            sendRequest(RetrofitClient.get().getService(CommonService.class).getMemberRealNameVoByMid(0), data -> {

                if (data.status) {
                    if (isQr) {
                        QrCardFragment.launch(getContext(), mUserId, mPhotoUrl, mNickName);
                    } else {
                        ActivityUIHelper.toast("已认证，无需再次操作", getContext());
                    }
                } else {
                    AppUtils.showAuditDialog(getContext(), this, data.type);
                }
            });
        }
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_userinfo;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
