/*
 * Orders follow-list entries by their pinyin text and places entries with a null or "#" key after
 * all others.
 */
package com.evrinix.ccser.util;

import com.evrinix.ccser.bean.MediaMemberFollowAllByMidBean;

import java.util.Comparator;

/**
 * 按拼音首字母排序，"#"（非字母开头）排在最后。
 */
public class PinyinComparator implements Comparator<MediaMemberFollowAllByMidBean.DataBean> {

    @Override
    public int compare(MediaMemberFollowAllByMidBean.DataBean a, MediaMemberFollowAllByMidBean.DataBean b) {
        String pa = a.getPinYin() == null ? "#" : a.getPinYin();
        String pb = b.getPinYin() == null ? "#" : b.getPinYin();
        // The equality check comes first, so two "#" entries compare as 0 rather than both
        // claiming to sort last.
        if (pa.equals(pb)) {
            return 0;
        }
        if ("#".equals(pa)) {
            return 1;
        }
        if ("#".equals(pb)) {
            return -1;
        }
        // String.compareTo compares char codes, so uppercase letters sort before lowercase ones.
        return pa.compareTo(pb);
    }
}
