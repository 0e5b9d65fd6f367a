/*
 * Receives the results the WeChat SDK hands back, turns each into an event or a share callback,
 * then closes at once; it shows no UI of its own. Login results go out on two event buses: the
 * app's EventBus for every outcome, and greenrobot's only on success.
 */
package com.evrinix.ccser.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.ccser.bean.other.WXloginBean;
import com.evrinix.ccser.login.bean.WXLoginEvent;
import com.evrinix.ccser.login.bean.WXRefuseEvent;
import com.evrinix.ccser.share.ShareManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页：授权登录结果发送 WXLoginEvent（授权成功另在 greenrobot 的 EventBus 上把授权码以 WXloginBean 交给 A 的登录页），订阅消息结果发送 WXRefuseEvent，分享结果给出提示
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String APP_ID = "WECHAT_APP_ID_PLACEHOLDER";
    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        // handleIntent returns false when the intent is not an SDK callback, and the activity then
        // closes.
        if (!mApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest callback intent.
        setIntent(intent);
        if (!mApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Incoming requests are not processed; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            EventBus.getDefault().post(new WXLoginEvent((SendAuth.Resp) resp));
            // Only a successful authorization carries a usable code, so only that case is
            // forwarded, with the fixed "weixin" type.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new WXloginBean("weixin", ((SendAuth.Resp) resp).code));
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {
            EventBus.getDefault().post(new WXRefuseEvent(resp));
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ShareManager.doShareCompleteAction(this, false);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ShareManager.doShareCancleAction(this, false);
            } else {
                ShareManager.doShareFailedAction(this, false);
            }
        }
        // Every response, handled or not, ends by finishing the activity.
        finish();
    }
}
