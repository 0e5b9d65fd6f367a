package com.evrinix.ccser.base;

/**
 * 主界面与媒体主页等承载 Fragment 的界面的基类，生命周期同 BaseActivity。
 */
public abstract class BaseMainActivity extends BaseActivity {
}
