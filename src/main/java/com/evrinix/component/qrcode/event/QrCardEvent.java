package com.evrinix.component.qrcode.event;

import com.evrinix.baselib.event.Event;

/**
 * 打开个人名片二维码界面
 */
public class QrCardEvent implements Event {
}
