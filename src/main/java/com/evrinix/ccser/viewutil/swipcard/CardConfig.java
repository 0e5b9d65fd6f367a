package com.evrinix.ccser.viewutil.swipcard;

/**
 * 层叠卡片的层数、缩放、偏移与透明度，同 warning.swipecard.CardConfig（initConfig 后生效）。
 */
public class CardConfig extends com.evrinix.ccser.warning.swipecard.CardConfig {
}
