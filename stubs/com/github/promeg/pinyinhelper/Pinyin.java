// Stand-in for TinyPinyin's Pinyin: the upper-case toneless pinyin of a Chinese character (read by JPinyin); other
// characters come back as they are.
package com.github.promeg.pinyinhelper;

import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

public class Pinyin {
    public static String toPinyin(char c) {
        String[] readings = PinyinHelper.convertToPinyinArray(c, PinyinFormat.WITHOUT_TONE);
        if (readings == null || readings.length == 0) {
            return String.valueOf(c);
        }
        return readings[0].replace('ü', 'v').toUpperCase();
    }
}
