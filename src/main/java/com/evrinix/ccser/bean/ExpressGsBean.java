package com.evrinix.ccser.bean;

/**
 * 快递公司信息，本地保存
 */
public class ExpressGsBean {
}
