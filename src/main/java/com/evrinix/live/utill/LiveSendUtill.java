/*
 * Builds one chat message as a JSON map and sends it through the socket service when one is given.
 */
package com.evrinix.live.utill;

import com.evrinix.baselib.network.gson.GsonUtil;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.live.websocket.JWebSocketClientService;

import java.util.HashMap;
import java.util.Map;

/**
 * 向直播间发送消息（与 LiveFragment 发言相同的格式）
 */
public class LiveSendUtill {

    /**
     * @param type 1 文字 2 抢购/关注 3 分享
     */
    public static void openLive(JWebSocketClientService service, int memberLiveId, String content, int type) {
        // A null service makes the call a no-op, so nothing is sent or queued.
        if (service == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("memberLiveId", memberLiveId);
        // The sender is the logged-in user, and isExit is sent as false on every message built
        // here.
        map.put("memberId", SessionHelper.getLoginUserId());
        map.put("content", content);
        map.put("type", type);
        map.put("isExit", false);
        service.sendMsg(GsonUtil.beanToString(map));
    }
}
