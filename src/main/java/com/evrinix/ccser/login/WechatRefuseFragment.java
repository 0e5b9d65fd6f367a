/*
 * Asks the user to turn WeChat public-account messages back on. The open button sends a WeChat SDK
 * subscribe-message request when WeChat is installed, and the close button finishes the activity.
 * The reply arrives as a WXRefuseEvent. getSubscribe then requests an access token from WeChat's
 * token endpoint, uses it to send a public message to the replying user's openId, and finishes the
 * activity on success.
 */
package com.evrinix.ccser.login;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.login.bean.WXRefuseEvent;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.views.CommonButton;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 拒绝微信公众号页面
 */

public class WechatRefuseFragment extends BaseFragment implements View.OnClickListener {
    private CommonButton mBtnGoOpen;
    private ImageButton mIbClose;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_wechat_refuse;
    }

    public static void launch(Context context) {
        context.startActivity(CommonFragmentActivity.createIntent(context, null, null, WechatRefuseFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before the view exists, so that WXRefuseEvent responses reach
        // getSubscribe.
        subscribeEvent(WXRefuseEvent.class, this::getSubscribe);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBtnGoOpen = findViewById(R.id.btn_go_open);
        mIbClose = findViewById(R.id.ib_close);
        mBtnGoOpen.setOnClickListener(this);
        mIbClose.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_go_open://去开启
                //订阅消息的授权
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                //发送订阅的模板参数
                SubscribeMessage.Req req1 = new SubscribeMessage.Req();
                // Scene 1000 and this template id are sent again to sendPublicMsg in getSubscribe,
                // so the two places must match.
                req1.scene = 1000;
                req1.templateID = "Q7KmfLvjjVO2U5kYm8nQZ3Z5MpycqaWOnjHpO2aNN0g";
                final IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                // The request goes out only when WeChat is installed; otherwise a toast is shown
                // instead.
                if (api.isWXAppInstalled()) {
                    api.sendReq(req1);
                } else {
                    ActivityUIHelper.toast(getContext().getString(R.string.wechat_is_not_installed), getContext());
                }
                break;
            case R.id.ib_close://关闭
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Acts only on type 18 responses; any other type is ignored.
     */
    private void getSubscribe(WXRefuseEvent wxRefuseEvent) {
        // 18: 订阅消息的回调类型
        if (wxRefuseEvent.mResp.getType() == 18) {
            Map<String, RequestBody> params = new HashMap<>();
            // Each form field is sent as its own RequestBody part with the media type "form-data".
            MediaType type = MediaType.parse("form-data");
            params.put("grant_type", RequestBody.create(type, "client_credential"));//固定值
            params.put("appid", RequestBody.create(type, "YOUR_WECHAT_APP_ID"));
            params.put("secret", RequestBody.create(type, "YOUR_WECHAT_APP_SECRET"));
            // Two calls are chained here: the token response's mAccessToken, together with the
            // openId from the WeChat response, feeds sendPublicMsg. The activity is finished only
            // after both calls succeed, and a failure in either goes to
            // defaultRetrofitErrorHandle.
            sendRequest(RetrofitClient.get().getService(CommonService.class).getWechatToken(params
                    , "https://api.weixin.qq.com/cgi-bin/token?").flatMap(tokenBean ->
                    RetrofitClient.get().getService(CommonService.class).sendPublicMsg
                            (tokenBean.mAccessToken, wxRefuseEvent.mResp.openId, "Q7KmfLvjjVO2U5kYm8nQZ3Z5MpycqaWOnjHpO2aNN0g"
                                    , 1000, "wechat_public_push_responseUrl", "wechat_public_push_title"
                                    , "wechat_public_push_content"))
                    , o3 -> getActivity().finish(), this::defaultRetrofitErrorHandle);
        }
    }
}
