/*
 * Displays the signed-in user's profile as read from AppConfig.getUserInfo(). initView caches that
 * user info and looks up every row view. initData copies fields into members and fills each row's
 * text, radio state and icon. initData reads both the cached userInfo and the views, so it must
 * run after initView.
 */
package com.hjq.demo.ui.activity;

import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.config.AppConfig;
import app.network.ApiService;
import com.hjq.demo.http.model.UserInfoBean;
import com.hjq.demo.widget.CommonListItemView;
import com.evrinix.ccser.R;

import java.util.List;

public final class UserInfoActivity extends BaseActivity{

    private RadioButton radioMale;
    private RadioButton radioFemale;
    private CommonListItemView regAccount;
    private CommonListItemView qrcodeCard;
    private CommonListItemView userBirthday;
    private CommonListItemView userNick;
    private CommonListItemView regAddress;
    private CommonListItemView userSign;
    private CommonListItemView realName;
    private CommonListItemView regTime;
    private RelativeLayout userLabels;
    private TextView labelsTextView;

    private UserInfoBean userInfo;

    private int status; //实名认证状态 1 已认证 3 提交人工 4 人工审核 5 人工审核失败
    private long userId;
    private java.lang.String nickName;
    private java.lang.String birthday;
    private java.lang.String sign; // 个性签名
    private int gender; // 1男 2女
    private java.lang.String avatarUrl; //头像完整url
    private java.lang.String icons; //头像, 需要+http base去发送
    private java.lang.String labelsText;

    @Override
    public int getLayoutId() {
        return R.layout.userinfo_activity;
    }

    /**
     * Joins the labels with "、" between items and none after the last, so ["a","b","c"] becomes
     * "a、b、c". An empty list gives an empty string, which initData shows as "未选择".
     */
    private String joinLabels(List<String> labels){
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < labels.size(); i++) {
            stringBuffer.append(labels.get(i));
            if(i<labels.size()-1){
                stringBuffer.append("、");
            }
        }
        return stringBuffer.toString();
    }

    @Override
    public void initView() {
        userInfo = AppConfig.getUserInfo();

        regAccount = findViewById(R.id.reg_account);
        qrcodeCard = findViewById(R.id.qrcode_card);
        userBirthday = findViewById(R.id.user_birthday);
        userNick = findViewById(R.id.user_nick);
        regAddress = findViewById(R.id.reg_address);
        userSign = findViewById(R.id.user_sign);
        userLabels = findViewById(R.id.user_labels);
        labelsTextView = findViewById(R.id.labels_text);
        realName = findViewById(R.id.real_name);
        regTime = findViewById(R.id.reg_time);

        radioMale = findViewById(R.id.radio_male);
        radioFemale = findViewById(R.id.radio_female);
    }

    @Override
    public void initData() {
        userId = userInfo.mid;
        nickName = userInfo.nickName;
        birthday = userInfo.birthday;
        sign = userInfo.sign;
        gender = userInfo.gender;
        icons = userInfo.icons;
        labelsText = joinLabels(userInfo.labels);
        status = userInfo.status;
        // Builds the full avatar address by prefixing the server URL to the stored icon path.
        avatarUrl = ApiService.SERVER_URL + userInfo.icons;
        long phone = userInfo.phone;
        // A phone value of 0 means no phone is bound. Any other value is shown as its decimal
        // text.
        regAccount.setRightText(phone==0?"未绑定":""+userInfo.phone);
        // Status values other than 1, 3, 4 and 5 (for example 0 or 2) fall to default and show
        // "去认证". Only status 1 puts the QR code icon on the card row.
        switch (status){
            default:
                realName.setRightText("去认证");
                break;
            case 1:
                realName.setRightText("已认证");
                qrcodeCard.setRightIconRes(R.drawable.icon_qrcode);
                break;
            case 3:
                realName.setRightText("去人工审核");
                break;
            case 4: //正在审核
                realName.setRightText("审核中");
                break;
            case 5: //审核失败
                realName.setRightText("审核失败");
                break;
        }
        // Pairs with case 1 above: every other status marks the QR card as not generated.
        if(status != 1){
            qrcodeCard.setRightText("未生成");
        }
        // A gender other than 1 or 2 leaves both radio buttons unchecked.
        if(userInfo.gender ==1){
            radioMale.setChecked(true);
        }else if(userInfo.gender ==2){
            radioFemale.setChecked(true);
        }
        userBirthday.setRightText(userInfo.birthday);
        userNick.setRightText(userInfo.nickName);
        // When position is null or empty, the address row keeps whatever text the layout gives it.
        if(!TextUtils.isEmpty(userInfo.position)){
            regAddress.setRightText(userInfo.position);
        }
        // A signature of 15 or more characters shows only its first 15 followed by "...". A
        // 20-character signature shows 15 characters plus "...", and so does a 15-character one.
        // Shorter, empty or null signatures are passed through unchanged.
        if(!TextUtils.isEmpty(sign)&& sign.length()>=15){
            userSign.setRightText(sign.substring(0,15)+"...");
        }else{
            userSign.setRightText(sign);
        }
        regTime.setRightText(userInfo.regTime);
        if(!TextUtils.isEmpty(labelsText)){
            labelsTextView.setText(labelsText);
        }else{
            labelsTextView.setText("未选择");
        }
    }

}
