/*
 * Sorts FocusListBean entries by PinYin: "@" entries come first, "#" entries come last, and all
 * others follow natural string order.
 */
package com.evrinix.ccser.media.utils;

import com.evrinix.ccser.media.bean.FocusListBean;

import java.util.Comparator;

public class FocusListComparator implements Comparator<FocusListBean> {
    /**
     * 实现排序
     */
    @Override
    public int compare(FocusListBean firstBean, FocusListBean secondBean) {
        // Two "@" entries or two "#" entries tie here, so the branches below only see mixed pairs.
        if (("@".equals(firstBean.PinYin) || "#".equals(firstBean.PinYin))
                && firstBean.PinYin.equals(secondBean.PinYin)) {
            return 0;
        } else if ("@".equals(firstBean.PinYin) || "#".equals(secondBean.PinYin)) {
            return -1;
        } else if ("#".equals(firstBean.PinYin) || "@".equals(secondBean.PinYin)) {
            return 1;
        } else {
            return firstBean.PinYin.compareTo(secondBean.PinYin);
        }
    }
}
