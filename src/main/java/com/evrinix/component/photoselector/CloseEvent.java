package com.evrinix.component.photoselector;

import com.evrinix.baselib.event.Event;

/**
 * 选图页未选任何图片就关闭时发出
 */
public class CloseEvent implements Event {
}
