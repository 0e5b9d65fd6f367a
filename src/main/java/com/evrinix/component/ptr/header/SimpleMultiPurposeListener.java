package com.evrinix.component.ptr.header;

import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

/**
 * 刷新头与加载尾的全部回调，按需覆盖
 */
public class SimpleMultiPurposeListener extends SimpleMultiListener {
}
