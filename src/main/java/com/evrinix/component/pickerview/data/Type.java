package com.evrinix.component.pickerview.data;

/**
 * 时间选择器显示的内容
 */
public enum Type {
    /** 年月日时分 */
    ALL,
    /** 年月日 */
    YEAR_MONTH_DAY
}
