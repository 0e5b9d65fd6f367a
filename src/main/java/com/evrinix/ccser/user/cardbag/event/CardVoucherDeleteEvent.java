/*
 * Wraps one card voucher id in an object that implements the baselib Event interface.
 */
package com.evrinix.ccser.user.cardbag.event;

import com.evrinix.baselib.event.Event;

/**
 * 卡券删除事件
 */
public class CardVoucherDeleteEvent implements Event {
    public int cardVoucherId;

    public CardVoucherDeleteEvent(int cardVoucherId) {
        this.cardVoucherId = cardVoucherId;
    }
}
